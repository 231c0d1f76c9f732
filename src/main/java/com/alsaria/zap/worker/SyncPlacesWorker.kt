/*
 * Builds and runs a one-time job that syncs places via the place sync repository, requiring a
 * connected network. doWork maps a result that passes isSuccessful to success and every other
 * result to retry, leaving the timing of repeats to WorkManager's backoff; nothing here caps the
 * number of retries.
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

class SyncPlacesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val placesRepo: PlaceSyncRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return if (placesRepo.syncPlaces().isSuccessful()) {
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

            // Empty input, since the worker takes no parameters from it.
            val inputData = Data.Builder()
                .build()

            return OneTimeWorkRequest.Builder(SyncPlacesWorker::class.java)
                .setConstraints(constraintBuilder)
                .setInputData(inputData)
                .addTag("app_sync_places")
                .build()
        }
    }
}
