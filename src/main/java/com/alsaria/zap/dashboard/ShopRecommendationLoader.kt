/*
 * Requests a shop recommendation for the configured campaign, then either shows it or falls back
 * to the shop home page. The view model's recommendation flow and banner visibility hold the
 * outcome. An analytics event is tracked each time a recommendation is shown. Loading and error
 * reporting follow the same constructor flags as the other dashboard loaders.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.analytics.events.AnalyticsEvents
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.experience.CampaignSource
import com.alsaria.zap.model.launchdarkly.ShopHomePageViaRecommendationSettings
import my.setel.client.model.experience.PetronasShopRecommendation
import base.BaseViewModel

class ShopRecommendationLoader(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleErrors: Boolean,
    private val viewModel: DashboardViewModel,
    private val settings: ShopHomePageViaRecommendationSettings
) {
    suspend fun load() {

        if (showLoading) baseViewModel.setLoading(true)
        // A null campaign key is sent as an empty string instead of skipping the request.
        val response = viewModel.getFuellingRepository().getRecommendation(
            PetronasShopRecommendation::class.java,
            settings.getCampaignKey() ?: "",
            CampaignSource.SHOP_HOMEPAGE
        )
        when (response) {
            is Either.Value -> {
                val products = response.value.products
                // An empty product list takes the same path as a failed request: the
                // recommendation is cleared and fetchShopHomeFor is called.
                if (products.isEmpty()) {
                    viewModel.getShopRecommendationFlow().value = null
                    viewModel.fetchShopHomeFor()
                } else {
                    viewModel.getShopRecommendationFlow().value = response.value
                    // While a recommendation is shown, the shop banner is hidden.
                    viewModel.getShopBannerVisible().value = false
                    viewModel.getAnalyticsTracker()
                        .track(
                            AnalyticsEvents.ProductRecommendationShownEvent(
                                response.value
                            )
                        )
                }
            }

            is Either.Failure -> {
                viewModel.getShopRecommendationFlow().value = null
                viewModel.fetchShopHomeFor()
            }
        }
        if (handleErrors) {
            when (response) {
                is Either.Failure -> {
                    baseViewModel.handleError(response.error)
                }

                is Either.Value -> {}
            }
        }

        if (showLoading) baseViewModel.setLoading(false)
    }
}
