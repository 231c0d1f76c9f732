/*
 * Loads the circle's member limit and stores it on the view model, or resets it on failure. Either
 * way it then shows the given circle's members, and both loading and error reporting are opt-in
 * flags.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.model.Either
import base.BaseViewModel

suspend fun loadMaxMembersCoroutine(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean,
    viewModel: MyCircleViewModel,
    circle: SetelCircle,
): Unit {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    val res = viewModel.circlesRepo.getMaxMembersInfo()
    when (res) {
        is Either.Value -> {
            val info = res.value
            viewModel.updateCircleMaximumMembers(info)
            viewModel.showCircleMembers(circle)
        }
        is Either.Failure -> {
            res.error
            // Failure resets the limit instead of keeping a previous value, yet the members are
            // still shown.
            viewModel.resetMax()
            viewModel.showCircleMembers(circle)
        }
    }

    if (handleErrors && res is Either.Failure) {
        baseViewModel.handleError(res.error)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
