/*
 * Runs a one-off station sync through StationRepo once a network is connected, and asks
 * WorkManager to retry whenever the sync's result fails isSuccessful().
 */
package com.alsaria.zap.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.utils.isSuccessful

class SyncStationsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val stationRepo: StationRepo,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // Returning retry makes WorkManager reschedule this work under its backoff policy rather
        // than ending it.
        return if (stationRepo.syncStations().isSuccessful()) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    companion object {
        /**
         * This is a getter, so each read builds a new request with its own id; the shared tag lets
         * callers query or cancel them together.
         */
        val workRequest: OneTimeWorkRequest
            get() =
                OneTimeWorkRequest.Builder(SyncStationsWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build(),
                    )
                    .setInputData(Data.Builder().build())
                    .addTag("app_sync_stations")
                    .build()
    }
}
