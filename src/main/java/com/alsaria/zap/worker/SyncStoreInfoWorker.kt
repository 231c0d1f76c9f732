/*
 * Runs a one-off store sync through ShopInCarRepo once a network is connected; WorkManager retries
 * the work whenever syncStores() returns a result that fails isSuccessful().
 */
package com.alsaria.zap.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.utils.isSuccessful

/**
 * WorkManager's default factory expects only a Context and WorkerParameters, so a custom
 * WorkerFactory must supply the repo here.
 */
class SyncStoreInfoWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val shopInCarRepo: ShopInCarRepo,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        return if (shopInCarRepo.syncStores().isSuccessful()) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    companion object {
        /**
         * Rebuilt on each read, with empty input data and the tag used to find or cancel this job.
         */
        val workRequest: OneTimeWorkRequest
            get() =
                OneTimeWorkRequest.Builder(SyncStoreInfoWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build(),
                    )
                    .setInputData(Data.Builder().build())
                    .addTag("app_sync_store_info")
                    .build()
    }
}
