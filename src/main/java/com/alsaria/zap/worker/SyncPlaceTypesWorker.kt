/*
 * Defines a one-time job that syncs place types through the place sync repository once a network
 * connection is available. The sync result is checked with isSuccessful: a pass ends the work as
 * success, anything else returns retry, so WorkManager reruns it with backoff and this code sets
 * no retry limit.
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

class SyncPlaceTypesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val placesRepo: PlaceSyncRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return if (placesRepo.syncPlaceTypes().isSuccessful()) {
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

            // Built with no keys, and doWork reads nothing from it.
            val inputData = Data.Builder()
                .build()

            return OneTimeWorkRequest.Builder(SyncPlaceTypesWorker::class.java)
                .setConstraints(constraintBuilder)
                .setInputData(inputData)
                .addTag("app_sync_place_types")
                .build()
        }
    }
}
