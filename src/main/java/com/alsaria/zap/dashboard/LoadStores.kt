/*
 * Loads shop-only stores for the current station and turns the outcome into one of two model
 * events. Changed store data that includes that station is emitted on stationEvents. Every other
 * outcome emits Unit on paymentFlowEvents.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import my.setel.client.model.stores.StoreTriggerEventEnum
import base.BaseViewModel

suspend fun loadStoreEvents(
    model: DashboardViewModel,
    showLoader: Boolean,
    baseViewModel: BaseViewModel,
    displayError: Boolean,
) {
    if (showLoader) {
        baseViewModel.setLoading(true)
    }
    val stores =
        model.paymentRepo.loadStores(
            model.currentStation?.stationId().orEmpty(),
            StoreTriggerEventEnum.SHOP_ONLY,
        )
    when (stores) {
        is Either.Value -> {
            val body = stores.value.body()

            // A null body, or a list without the current station, falls through to the
            // payment-flow event.
            if (body != null && body.any { it.stationId == model.currentStation?.stationId() }) {
                if (model.paymentRepo.isStoreChanged(body)) {
                    // The sync time is recorded before emitting, and only when the repository
                    // reports the stores as changed.
                    model.paymentRepo.setLastSyncTime(System.currentTimeMillis())
                    model.stationEvents.emit(body)
                } else {
                    model.paymentFlowEvents.emit(Unit)
                }
            } else {
                model.paymentFlowEvents.emit(Unit)
            }
        }

        is Either.Failure -> {
            model.paymentFlowEvents.emit(Unit)
        }
    }

    if (displayError && stores is Either.Failure) {
        baseViewModel.handleError(stores.error)
    }

    if (showLoader) {
        baseViewModel.setLoading(false)
    }
}
