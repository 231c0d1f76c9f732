/*
 * Fetches the shop catalogue described by the home-page settings and writes it, or null on
 * failure, into the model's catalogue state before hiding the shop banner.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.ShopHomePageSettings
import base.BaseViewModel

suspend fun loadCatalogue(
    fetchingData: Boolean,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean,
    model: DashboardViewModel,
    shopHomePageSettings: ShopHomePageSettings
) {
    if (fetchingData) {
        baseViewModel.setLoading(true)
    }

    // With no catalogue settings, tenant and slug become empty strings and maxItems defaults to
    // 10.
    val response = model.dashboardRepo.fetchCatalogues(
        tenantId = shopHomePageSettings.catalogue?.tenantId.orEmpty(),
        catalogueGroupSlug = shopHomePageSettings.catalogue?.catalogueSlug.orEmpty(),
        maxItems = shopHomePageSettings.catalogue?.maxItems ?: 10
    )
    if (response is Either.Value) {
        model._catalogueState.value = response.value.catalogue
    }
    if (response is Either.Failure) {
        model._catalogueState.value = null
    }

    // Reached on success and failure alike.
    model.shopBannerVisible.value = false

    if (handleErrors && response is Either.Failure) {
        baseViewModel.handleError(response.error)
    }

    if (fetchingData) {
        baseViewModel.setLoading(false)
    }
}
