/*
 * Fetches the circle once and emits it paired with source on _circleLoaded. The loading indicator
 * and error reporting go through the separate base view model, and each is switched on by its own
 * flag.
 */
package com.alsaria.zap.circles.ui.addmembers

import base.BaseViewModel
import com.alsaria.zap.circles.ui.mycircle.MyCircleFragment
import com.alsaria.zap.model.Either

class CircleLoadLambda(
    val showLoading: Boolean,
    val viewModel: BaseViewModel,
    val showErrors: Boolean,
    val model: AddMembersViewModel,
    val source: MyCircleFragment.Source,
) {
    suspend operator fun invoke() {
        if (showLoading) {
            viewModel.setLoading(true)
        }

        val res = model.circlesRepository.getCircle()

        if (res is Either.Value) {
            model._circleLoaded.emit(source to res.value)
        }

        // Without showErrors, failures are dropped.
        if (showErrors && res is Either.Failure) {
            viewModel.handleError(res.error)
        }

        if (showLoading) {
            viewModel.setLoading(false)
        }
    }
}
