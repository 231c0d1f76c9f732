package com.alsaria.zap.dashboard

import base.BaseViewModel
import com.alsaria.zap.model.Either

/**
 * - If `param` is true, calls `hideLoading.setLoading(true)`
 * - Calls the auto assistance repo's `getLatestJob()` suspend function
 * - If `checkError` is true and the result is a Failure, calls `hideLoading.handleError`
 * - If `param` is true, calls `hideLoading.setLoading(false)`
 */
suspend fun dashboardRefreshCoroutine(
    param: Boolean,
    hideLoading: BaseViewModel,
    checkError: Boolean,
    viewModel: DashboardViewModel
) {
    // Loading is set off only if getLatestJob returns; if it throws, the indicator stays on.
    if (param) {
        hideLoading.setLoading(true)
    }
    val result = viewModel.getAutoAssistanceRepo().getLatestJob()
    // When checkError is false, a Failure result is silently ignored.
    if (checkError) {
        if (result is Either.Failure) {
            hideLoading.handleError(result.error)
        }
    }
    if (param) {
        hideLoading.setLoading(false)
    }
}
