/*
 * Defines a one-time job that syncs place groups through the place sync repository once the device
 * has a network connection. doWork reports success when the sync result passes isSuccessful and
 * otherwise asks WorkManager to retry, so a failing sync repeats under WorkManager's backoff with
 * no attempt limit set in this code.
 */
package com.alsaria.zap.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.alsaria.zap.repo.PlaceSyncRepository
import com.alsaria.zap.utils.isSuccessful

class SyncPlaceGroupsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val placesRepo: PlaceSyncRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return if (placesRepo.syncPlaceGroups().isSuccessful()) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    companion object {
        fun getWorkRequest(): OneTimeWorkRequest {
            val constraintBuilder = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The input data is built empty, and doWork reads none of it.
            val inputData = Data.Builder()
                .build()

            return OneTimeWorkRequest.Builder(SyncPlaceGroupsWorker::class.java)
                .setConstraints(constraintBuilder)
                .setInputData(inputData)
                .addTag("app_sync_place_groups")
                .build()
        }
    }
}
