/*
 * Runs a one-off background job that syncs the personalised top up campaign when both the user's
 * stored preference and the PERSONALISED_TOPUP_CAMPAIGN setting are enabled. doWork fetches the
 * preferences before reading one value of the flag setting, and calls syncTopupCampaign only when
 * both checks pass; buildRequest supplies the network-constrained request.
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
import com.alsaria.zap.model.launchdarkly.PersonalisationCampaignSetting
import com.alsaria.zap.network.services.ExperienceRemoteRepository
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.firstOrNull

/**
 * Syncs the personalised top up campaign when the preference and the campaign are enabled.
 */
class SyncPersonalisedTopupWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val experienceRepo: ExperienceRemoteRepository,
    private val featureManager: FeatureManager,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val preferences = experienceRepo.getPreferences()
        // firstOrNull takes a single emission instead of observing; it yields null if the flow
        // completes empty, and the null fallback can also make the setting null.
        val campaignSetting = featureManager
            .observeValue(
                featureFlag = FeatureFlag.PERSONALISED_TOPUP_CAMPAIGN,
                fallback = null,
                javaClazz = PersonalisationCampaignSetting::class.java,
            )
            .firstOrNull()

        val guestPreference = preferences.personalisedTopupPreference()
        // The == true checks make a null preference or setting count as disabled, which skips the
        // sync.
        if (guestPreference?.isEnabled == true && campaignSetting?.isEnabled == true) {
            // A null campaign key is sent as an empty string.
            experienceRepo.syncTopupCampaign(campaignSetting.campaignKey.orEmpty())
        }

        // Skipped and completed syncs both report success, so neither case is retried.
        return Result.success()
    }

    companion object {
        fun buildRequest(): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val inputData = Data.Builder().build()

            return OneTimeWorkRequestBuilder<SyncPersonalisedTopupWorker>()
                .setConstraints(constraints)
                .setInputData(inputData)
                .addTag("app_sync_personalised_topup")
                .build()
        }
    }
}
