/*
 * Fetches the latest promotions, capped at the home-page settings' item limit, into the dashboard
 * model. The refreshing flag is set around the call, and the loader is shown too when requested. A
 * failure is passed to the error handler only when displayError is set.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.PromotionHomePageSettings
import base.BaseViewModel

suspend fun loadPromotions(
    model: DashboardViewModel,
    showLoader: Boolean,
    baseViewModel: BaseViewModel,
    displayError: Boolean,
    promotionHomeSettings: PromotionHomePageSettings,
) {
    if (showLoader) {
        baseViewModel.setLoading(true)
    }
    model.refreshing.value = true

    // Get promotions
    val promotions =
        model.promotionTracker.getLatestPromotions(promotionHomeSettings.maxItems)
    when (promotions) {
        is Either.Value -> {
            model.promotions.value = promotions.value
        }

        is Either.Failure -> {
            // A failure replaces any earlier promotions with null instead of keeping the old list.
            model.promotions.value = null
        }
    }
    model.refreshing.value = false

    if (displayError && promotions is Either.Failure) {
        baseViewModel.handleError(promotions.error)
    }

    if (showLoader) {
        baseViewModel.setLoading(false)
    }
}
