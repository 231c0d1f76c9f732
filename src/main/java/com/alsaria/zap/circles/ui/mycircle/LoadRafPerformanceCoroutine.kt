/*
 * Loads referral performance and keeps only its code on the view model as referralCode. A failure
 * leaves any earlier code in place and is reported only when handleErrors is set.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.model.Either
import base.BaseViewModel

suspend fun loadRafPerformanceCoroutine(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean,
    viewModel: MyCircleViewModel,
): Unit {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    val result = viewModel.rafPerformanceRepo.getRafPerformance()
    if (result is Either.Value) {
        viewModel.referralCode = result.value.code
    }

    if (handleErrors && result is Either.Failure) {
        baseViewModel.handleError(result.error)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
