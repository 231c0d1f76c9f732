/*
 * Refreshes the view model's store repository, showing loading during the call when showLoading is
 * true and forwarding a failed Either to handleError only when handleError is true.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import base.BaseViewModel

class RefreshWithLoadingAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val dashboardViewModel: DashboardViewModel,
) {

    suspend operator fun invoke() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val result = dashboardViewModel.storeRepo.refresh()
        if (handleError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
