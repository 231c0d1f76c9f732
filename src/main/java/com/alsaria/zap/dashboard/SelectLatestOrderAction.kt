/*
 * Loads all orders and picks the one with the earliest createdAt. It makes that order the selected
 * and saved order, starts observing it and publishes its orderId in pumpIdState. A failed fetch
 * clears pumpIdState.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.data.repo.OrderDataRepository
import com.alsaria.zap.model.Either
import base.BaseViewModel

class SelectLatestOrderAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val dashboardViewModel: DashboardViewModel,
) {

    suspend operator fun invoke() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val result = dashboardViewModel.orderRepository.fetchOrders()
        // On success, every fetched order must have a non-null createdAt. For example, orders
        // created at 10:00 and 09:00 select the 09:00 one. An empty list yields null, which skips
        // the block and sets pumpIdState to null.
        when (result) {
            is Either.Value -> {
                // Keep the order with the earliest createdAt
                dashboardViewModel.pumpIdState.value = result.value
                    .minByOrNull { readOrder -> readOrder.createdAt!!.time }
                    ?.let { earliestOrder ->
                        dashboardViewModel.orderRepository.setSelectedOrderId(earliestOrder.orderId)
                        dashboardViewModel.orderRepository.saveOrder(OrderDataRepository.fromReadOrder(earliestOrder))
                        // Observation is tied to the view model as lifecycle owner and needs a
                        // non-null orderId.
                        dashboardViewModel.fuelPurchaseRepo.observeOrder(
                            lifecycleOwner = dashboardViewModel,
                            orderId = earliestOrder.orderId!!,
                            onSuccess = NoOpCallback,
                            onError = NoOpAction,
                        )
                        // The block's last value, this orderId, becomes the new pumpIdState.
                        earliestOrder.orderId!!
                    }
            }

            is Either.Failure -> {
                dashboardViewModel.pumpIdState.value = null
            }
        }

        if (handleError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
