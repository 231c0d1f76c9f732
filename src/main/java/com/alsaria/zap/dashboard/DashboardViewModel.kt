package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.PromotionHomePageSettings
import com.alsaria.zap.model.launchdarkly.ShopHomePageSettings
import base.BaseViewModel

class DashboardViewModel {

    /**
     * Each loader pairs setLoading(true) and setLoading(false) under the same showLoader flag, so
     * the indicator is only touched when the caller asked for it.
     */
    private suspend fun setPopupHidden(showLoader: Boolean, state: BaseViewModel, showError: Boolean) {
        if (showLoader) state.setLoading(true)
        val result = fuelOrderRepo.updateUserSettings(
            hashMapOf(
                "app_retail_fuel_order_hide_popup_credit_debit_preauth_explainer" to true
            )
        )
        // A failure is dropped silently when showError is false; the loader is still turned off
        // afterwards.
        if (result is Either.Failure && showError) state.handleError(result.error)
        if (showLoader) state.setLoading(false)
    }


    private suspend fun reload(showLoader: Boolean, state: BaseViewModel, showError: Boolean) {
        if (showLoader) state.setLoading(true)
        when (val result = authRepo.getIndexTransactions()) {
            is Either.Value -> {}
            is Either.Failure -> {
                if (showError) state.handleError(result.error)
            }
        }
        if (showLoader) state.setLoading(false)
    }


    private suspend fun readCard(showLoader: Boolean, state: BaseViewModel, showError: Boolean) {
        if (showLoader) state.setLoading(true)
        val result = configRepo.readCard()
        when (result) {
            is Either.Value -> {
                val data = result.value
                reloadDashboard()
            }
            is Either.Failure -> setErrorState(true)
        }
        if (showError && result is Either.Failure) state.handleError(result.error)
        if (showLoader) state.setLoading(false)
    }

    private suspend fun loadPromotions(
        showLoader: Boolean,
        state: BaseViewModel,
        showError: Boolean,
        settings: PromotionHomePageSettings
    ) {
        if (showLoader) state.setLoading(true)
        walletLoadingFlow.value = true
        val result = promotionsRepo.getLatestPromotions(settings.maxItems)
        when (result) {
            is Either.Value -> {
                promotionsFlow.value = result.value
            }
            is Either.Failure -> promotionsFlow.value = null
        }
        // The wallet loading flag is cleared only after promotionsFlow has its new value, so
        // observers never see loading end with stale promotions.
        walletLoadingFlow.value = false
        if (showError && result is Either.Failure) state.handleError(result.error)
        if (showLoader) state.setLoading(false)
    }


    private suspend fun loadOrder(showLoader: Boolean, state: BaseViewModel, showError: Boolean, orderId: String) {
        if (showLoader) state.setLoading(true)
        val result = shopInCarRepo.fetchOrderDetails(orderId)
        when (result) {
            is Either.Value -> {
                val order = result.value
                // Polling is scheduled before currentOrder is replaced and published.
                scheduleShopInCarPolling()
                currentOrder = order

                // Publish
                shopInCarRepo.publishOrder(currentOrder)
            }
            is Either.Failure -> {
                // On failure the cleared order is still published, so listeners drop the previous
                // order instead of keeping it.
                currentOrder = null
                shopInCarRepo.publishOrder(currentOrder)
            }
        }
        if (showError && result is Either.Failure) state.handleError(result.error)
        if (showLoader) state.setLoading(false)
    }

    private suspend fun loadCatalogue(
        showLoader: Boolean,
        state: BaseViewModel,
        showError: Boolean,
        settings: ShopHomePageSettings
    ) {
        if (showLoader) state.setLoading(true)
        // Absent catalogue settings fall back to an empty tenant, an empty slug and at most 10
        // items, so the fetch is still attempted rather than skipped.
        val result = catalogueRepo.fetchCatalogue(
            settings.catalogue?.tenantId ?: "",
            settings.catalogue?.catalogueSlug ?: "",
            settings.catalogue?.maxItems ?: 10
        )
        when (result) {
            is Either.Value -> {
                catalogue.value = result.value.catalogue
            }
            is Either.Failure -> {
                catalogue.value = null
            }
        }
        // This clears the shared loading flag on success and failure alike; it is never set to
        // true in this method.
        loadingFlow.value = false
        if (showError && result is Either.Failure) state.handleError(result.error)
        if (showLoader) state.setLoading(false)
    }

    private suspend fun refreshAndEmit(showLoader: Boolean, state: BaseViewModel, showError: Boolean) {
        if (showLoader) state.setLoading(true)
        val result = authRepo.fetchLatestTransactions()
        when (result) {
            is Either.Value -> if (result.value.isNotEmpty()) actionEvents.emit(
                DashboardAction.CheckDuitNowPendingTransaction
            )
            is Either.Failure -> {}
        }
        if (showError && result is Either.Failure) state.handleError(result.error)
        if (showLoader) state.setLoading(false)
    }

}
