/*
 * Defines a one-time job that refreshes maintenance status through MaintenanceStatusSource once
 * the device has a network connection. getWorkRequest builds the request with that constraint, an
 * empty input and a tag, and doWork only calls refresh.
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
import repository.MaintenanceStatusSource

class SyncAppVersionsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val mobileVersionsRepo: MaintenanceStatusSource,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        mobileVersionsRepo.refresh()
        // Success follows any normal return from refresh, so a refresh that fails without throwing
        // is not retried.
        return Result.success()
    }

    companion object {
        fun getWorkRequest(): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            val data = workDataOf()

            return OneTimeWorkRequestBuilder<SyncAppVersionsWorker>()
                .setConstraints(constraints)
                .setInputData(data)
                .addTag("app_sync_app_versions")
                .build()
        }
    }
}
