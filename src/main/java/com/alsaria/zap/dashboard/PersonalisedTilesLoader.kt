/*
 * Fetches the mini app tiles campaign variation, sending whether the user is at a fuel station as
 * an attribute. The result goes into cachedSearchState, or null on failure. dunningInfo is set to
 * false after every fetch, whatever the outcome. Errors go to handleError only when reportErrors
 * is set, and the loading flag wraps the work only when showLoading is set.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.experience.CampaignSource
import com.alsaria.zap.model.launchdarkly.PersonalisationCampaignSetting
import base.BaseViewModel
import my.setel.client.model.experience.PersonalisedTiles

internal class PersonalisedTilesLoader(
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
        // With one entry this gives, for example, app_user_at_fuel_station=true; further entries
        // would be joined with a pipe.
        val attribute = mapOf(
            "app_user_at_fuel_station" to model.offstreetPaymentState.value
        ).entries.joinToString("|", transform = EntryFormatter.FORMATTER)

        val result = model.queryState.fetchCampaignVariationWithAttributes(
            PersonalisedTiles::class.java,
            setting.campaignKey.orEmpty(),
            CampaignSource.MINI_APP_TILES,
            attribute
        )
        if (result is Either.Value) {
            model.cachedSearchState.value = result.value
        }
        if (result is Either.Failure) {
            model.cachedSearchState.value = null
        }
        model.dunningInfo.value = false
        if (reportErrors && result is Either.Failure) {
            base.handleError(result.error)
        }
        if (showLoading) {
            base.setLoading(false)
        }
    }
}
