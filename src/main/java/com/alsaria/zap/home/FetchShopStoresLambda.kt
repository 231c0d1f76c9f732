/*
 * Requests shop-only stores from the cafe repository. It emits the response body as the store
 * list, or emits the error on the error events. Loading and error handling on the base view model
 * are optional.
 */
package com.alsaria.zap.home

import my.setel.client.model.stores.StoreTriggerEventEnum
import base.BaseViewModel

internal class FetchShopStoresLambda(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val model: HomeActivityViewModel,
) {
    suspend operator fun invoke() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }

        // All other parameters keep their default values
        val result = model.getCafeMesraRepo().getStores(
            triggerEvent = StoreTriggerEventEnum.SHOP_ONLY
        )
        model.setLoading(false)

        when (result) {
            is com.alsaria.zap.model.Either.Value -> {
                // A null response body is emitted as an empty list, so subscribers always get a
                // list on success.
                model.getStoreListEvents().emit(result.value.body() ?: emptyList())
            }
            is com.alsaria.zap.model.Either.Failure -> {
                model.getErrorEvents().emit(result.error)
            }
        }

        if (handleError && result is com.alsaria.zap.model.Either.Failure) {
            baseViewModel.handleError(result.error)
        }

        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
