/*
 * Fetches the current order through the view model's event bus, turning loading on and off around
 * the call when showLoading is set and passing a failure to handleError only when handleError is
 * true.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import base.BaseViewModel

class FetchCurrentOrderAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val dashboardViewModel: DashboardViewModel,
) {

    suspend operator fun invoke() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val result = dashboardViewModel.eventBus.fetchCurrentOrder()
        if (handleError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
