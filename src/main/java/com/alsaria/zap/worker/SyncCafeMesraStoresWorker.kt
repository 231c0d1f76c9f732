/*
 * Defines a one-time job that syncs stores through CafeMesraRepo and waits for a network
 * connection. getWorkRequest stores the force flag in the input data, and doWork reads it back
 * under the same key before calling syncStores.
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
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.utils.isSuccessful

class SyncCafeMesraStoresWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val cafeMesraRepo: CafeMesraRepo,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // An absent key reads as false, which gives a sync that is not forced.
        val forceSync = inputData.getBoolean(KEY_FORCE_SYNC, false)
        return if (cafeMesraRepo.syncStores(forceSync).isSuccessful()) {
            Result.success()
        } else {
            // A retry makes WorkManager run the job again later under its backoff policy with the
            // same input data, so a forced sync stays forced.
            Result.retry()
        }
    }

    companion object {
        private const val KEY_FORCE_SYNC = "key_force_sync"

        fun getWorkRequest(forceSync: Boolean): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val data = workDataOf(
                KEY_FORCE_SYNC to forceSync,
            )

            return OneTimeWorkRequestBuilder<SyncCafeMesraStoresWorker>()
                .setConstraints(constraints)
                .setInputData(data)
                .addTag("app_sync_cafe_mesra_stores")
                .build()
        }
    }
}
