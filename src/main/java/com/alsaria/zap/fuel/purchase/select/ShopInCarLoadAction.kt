/*
 * Fetches stores for the view model's station with the shop-while-fuelling trigger and the view
 * model's reimburse flag, optionally showing loading around the call and reporting a failure.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.model.Either
import base.BaseViewModel
import my.setel.client.model.stores.StoreTriggerEventEnum

class ShopInCarLoadAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showErrors: Boolean,
    private val model: PumpSelectViewModel
) {
    suspend fun run() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        // The four parameters between the trigger event and the reimburse flag keep their defaults
        val result = model.shopInCarRepo.fetchStores(
            model.stationId,
            StoreTriggerEventEnum.SHOP_WHILE_FUELLING,
            isFullyReimburseToWallet = model.isFullyReimburseToWallet
        )
        // The result is only checked for failure; nothing from a successful fetch is kept by this
        // method, and the error is reported only when showErrors is set.
        if (showErrors && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
