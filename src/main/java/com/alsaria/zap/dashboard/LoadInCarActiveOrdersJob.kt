/*
 * Fetches the active in-car orders and selects the first one that was not cancelled successfully.
 * If there is none, it clears the active order, publishes null and schedules polling. A failed
 * fetch clears the active order and is always reported under "readInCarActiveOrders". It also
 * reaches onError when handleError is set. When showLoading is set, loading wraps all of this.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.isCancelSuccess
import com.alsaria.zap.utils.reportError

internal class LoadInCarActiveOrdersJob(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val dashboard: DashboardViewModel,
) {

    suspend fun load() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }

        val inCarOrder = dashboard.shopInCarRepo.fetchActiveOrders()

        if (inCarOrder is Either.Value) {
            // firstOrNull keeps list order, so of two live orders only the earlier one is
            // selected, and an empty list goes to the else branch.
            val activeShopInCarSession = inCarOrder.value.firstOrNull { !it.isCancelSuccess }

            if (activeShopInCarSession != null) {
                dashboard.selectOrder(activeShopInCarSession.orderId)
            } else {
                dashboard.updateActiveInCarOrder(null)
                dashboard.shopInCarRepo.publishOrder(null)
                // Polling is scheduled only when no active order is found, not after a failed
                // fetch.
                dashboard.scheduleShopInCarPolling()
            }
        }

        if (inCarOrder is Either.Failure) {
            val e = inCarOrder.error

            dashboard.updateActiveInCarOrder(null)
            e.reportError("readInCarActiveOrders")
        }

        if (handleError && inCarOrder is Either.Failure) {
            baseViewModel.onError(inCarOrder.error)
        }

        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
