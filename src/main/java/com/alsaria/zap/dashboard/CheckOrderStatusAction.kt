/*
 * Runs one order-status check for orderId through the view model's fuelling repository. The
 * loading indicator is shown around the call only when showLoading is set.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import base.BaseViewModel

class CheckOrderStatusAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val dashboardViewModel: DashboardViewModel,
    private val orderId: String,
) {

    suspend operator fun invoke() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val result = dashboardViewModel.fuellingRepository.checkOrderStatus(orderId)
        // A successful result is ignored. Only an Either.Failure reaches the shared error handler,
        // and only when handleError is true.
        if (handleError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
