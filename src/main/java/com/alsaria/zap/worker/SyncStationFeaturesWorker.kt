/*
 * Runs a one-time job that fetches station feature types from the station repository while the
 * network is connected. When the fetch result passes isSuccessful the work succeeds; otherwise it
 * returns retry, so WorkManager schedules another attempt with backoff and this code sets no limit
 * on attempts.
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

class SyncStationFeaturesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val stationRepo: StationRepo,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return if (stationRepo.fetchStationFeatureTypes().isSuccessful()) {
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

            // The request carries an empty Data object, and doWork reads no input.
            val inputData = Data.Builder()
                .build()

            return OneTimeWorkRequest.Builder(SyncStationFeaturesWorker::class.java)
                .setConstraints(constraintBuilder)
                .setInputData(inputData)
                .addTag("app_sync_station_features")
                .build()
        }
    }
}
