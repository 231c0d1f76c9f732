/*
 * Fetches user attributes through AccountRepository in a one-off job that waits for a connected
 * network.
 */
package com.alsaria.zap.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import com.alsaria.zap.repo.AccountRepository

class SyncUserAttributesWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val accountRepo: AccountRepository,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // The fetch's outcome is not inspected; once the call returns, the work is marked
        // successful, so WorkManager never schedules a retry from its result.
        accountRepo.fetchUserAttributes()
        return Result.success()
    }

    companion object {
        /**
         * Each read creates a new request with its own id, tagged so WorkManager can look it up or
         * cancel it.
         */
        val workRequest: OneTimeWorkRequest
            get() =
                OneTimeWorkRequest.Builder(SyncUserAttributesWorker::class.java)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build(),
                    )
                    .setInputData(Data.Builder().build())
                    .addTag("app_sync_user_attributes")
                    .build()
    }
}
