/*
 * Runs the deleted-places sync from PlaceSyncRepository as a one-time WorkManager job that needs a
 * network connection. The request carries no input, and its tag lets callers look up or cancel
 * this work.
 */
package com.alsaria.zap.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.alsaria.zap.repo.PlaceSyncRepository
import com.alsaria.zap.utils.isSuccessful

/**
 * Simple worker to sync deleted places.
 */
class SyncDeletedPlacesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val placesRepo: PlaceSyncRepository,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // An unsuccessful result makes WorkManager run the job again later under its backoff
        // policy, so a failed sync is attempted again instead of being dropped.
        return if (placesRepo.syncDeletedPlaces().isSuccessful()) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    companion object {
        fun getWorkRequest(): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val data = workDataOf()

            return OneTimeWorkRequestBuilder<SyncDeletedPlacesWorker>()
                .setConstraints(constraints)
                .setInputData(data)
                .addTag("app_sync_deleted_places")
                .build()
        }
    }
}
