/*
 * Runs a one-off background job that asks the wallet repository to sync fleet accounts, but only
 * while the FLEET_ACCOUNTS_SYNC flag is on. buildRequest creates the work request, and WorkManager
 * later calls doWork once the network constraint is met.
 */
package com.alsaria.zap.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.WalletRepository
import app.featureflags.FeatureFlag
import java.io.IOException

/**
 * Syncs fleet accounts through the wallet repository when the feature is enabled.
 */
class SyncFleetAccountsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val featureManager: FeatureManager,
    private val walletRepo: WalletRepository,
) :
    CoroutineWorker(appContext, workerParams) {
    @Throws(IOException::class)
    override suspend fun doWork(): Result {
        if (featureManager.isEnabled(FeatureFlag.FLEET_ACCOUNTS_SYNC)) {
            walletRepo.syncFleetAccounts()
        }

        // Success is returned whether or not the flag allowed a sync, so a disabled flag never
        // asks WorkManager to retry.
        return Result.success()
    }

    companion object {
        fun buildRequest(): OneTimeWorkRequest {
            // CONNECTED holds the job until a network connection is available.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val inputData = Data.Builder().build()

            return OneTimeWorkRequestBuilder<SyncFleetAccountsWorker>()
                .setConstraints(constraints)
                .setInputData(inputData)
                .addTag("app_sync_fleet_accounts")
                .build()
        }
    }
}
