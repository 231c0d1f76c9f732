/*
 * Asks configRepo to load the pending result and ignores a successful value here. A failure
 * matters only when handleError is set, and then goes to onError. When showLoading is set, loading
 * is switched on and off around the call.
 */
package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.model.Either

internal class LoadPendingResultJob(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val handleError: Boolean,
    private val dashboard: DashboardViewModel,
) {

    suspend fun load() {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }

        val result = dashboard.configRepo.loadPendingResult()

        if (handleError && result is Either.Failure) {
            baseViewModel.onError(result.error)
        }

        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
