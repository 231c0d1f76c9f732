/*
 * Fetches a personalised offer campaign variation and routes it into DashboardViewModel state.
 * When showLoading is set, load turns the loading flag on before the fetch and off after it. An
 * offer that requires the goal's remaining duration goes to handleCampaignVariation. Any other
 * successful variation is stored in pageIndex and lastBannerTime is set. On failure, API errors
 * are tracked, pageIndex is cleared and, if reportErrors is set, the error is passed to
 * handleError.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.analytics.events.AnalyticsEvents
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.experience.CampaignSource
import com.alsaria.zap.model.launchdarkly.PersonalisationCampaignSetting
import base.BaseViewModel
import my.setel.client.model.experience.PersonalisedOffer

internal class PersonalisedOfferLoader(
    private val showLoading: Boolean,
    private val base: BaseViewModel,
    private val reportErrors: Boolean,
    private val model: DashboardViewModel,
    private val setting: PersonalisationCampaignSetting,
) {
    suspend fun load() {
        if (showLoading) {
            base.setLoading(true)
        }
        // A missing campaign key becomes an empty string instead of skipping the fetch.
        val result = model.queryState.fetchCampaignVariation(
            PersonalisedOffer::class.java,
            setting.campaignKey.orEmpty(),
            CampaignSource.OFFER
        )
        if (result is Either.Value) {
            val value = result.value
            // A null data payload falls to the else branch, so the variation is still stored in
            // pageIndex.
            val data = value.data as PersonalisedOffer?
            if (data != null && data.requiredGetGoalRemainingDuration) {
                model.handleCampaignVariation(value)
            } else {
                model.pageIndex.value = value
                model.lastBannerTime = System.currentTimeMillis()
            }
        }
        if (result is Either.Failure) {
            if (result.error is DomainError.ApiError) {
                model.autoAssistanceRepository.track(
                    AnalyticsEvents.ApiError((result.error as DomainError.ApiError), "experience")
                )
            }
            // Clearing on failure means an earlier variation does not stay in pageIndex.
            model.pageIndex.value = null
        }
        if (reportErrors && result is Either.Failure) {
            base.handleError(result.error)
        }
        if (showLoading) {
            base.setLoading(false)
        }
    }
}
