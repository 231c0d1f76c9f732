/*
 * Fetches a single order by orderId from the fuelling repository. The result value is not kept
 * here: the action only manages the loading flag and forwards an Either.Failure to the base view
 * model.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import base.BaseViewModel

class FetchOrderByIdAction(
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
        val result = dashboardViewModel.fuellingRepository.fetchOrder(orderId)
        if (handleError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
