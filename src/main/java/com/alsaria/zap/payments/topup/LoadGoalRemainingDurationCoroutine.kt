/*
 * Loads a goal's remaining duration from the rewards API into the view model, optionally showing
 * loading around the call and reporting failures through the base view model.
 */
package com.alsaria.zap.payments.topup

import base.BaseViewModel
import com.alsaria.zap.model.Either
import app.remote.api.RewardsApi

internal suspend fun LoadGoalRemainingDurationCoroutine(
    viewModel: TopupViewModel2,
    baseViewModel: BaseViewModel,
    rewardsApi: RewardsApi,
    showLoading: Boolean,
    reportError: Boolean,
    goalId: String,
) {
    if (showLoading) baseViewModel.setLoading(true)
    val result = rewardsApi.getGoalRemainingDuration(goalId)
    if (result is Either.Value) {
        viewModel._goalRemainingDuration.value = result.value
        viewModel.applyGoalRemainingDuration(goalId)
    }
    if (result is Either.Failure) {
        // A failure clears any earlier duration, even when errors are not reported.
        viewModel._goalRemainingDuration.value = null
    }
    if (reportError && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }
    if (showLoading) baseViewModel.setLoading(false)
}
