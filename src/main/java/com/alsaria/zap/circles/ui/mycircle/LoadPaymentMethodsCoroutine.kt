/*
 * Fetches the available circle payment methods and emits a triple for the user to pick from: the
 * auto top-up state, the selected method's id and the full list, sent as a circle action event.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.model.Either
import base.BaseViewModel

suspend fun loadPaymentMethodsCoroutine(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleErrors: Boolean,
    viewModel: MyCircleViewModel,
): Unit {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }

    val res = viewModel.circlesRepo.getAvailablePaymentMethods()
    if (res is Either.Value) {
        val value = res.value
        // A choice is only offered when more than one method is available
        if (value.size > 1) {
            viewModel.circleActionEvents.emit(
                Triple(
                    viewModel.isAutoTopUpEnabledState,
                    viewModel.selectedPaymentMethodState.value.id,
                    value,
                ),
            )
        }
    }

    // Failures reach the error handler only when handleErrors is set; otherwise a failed fetch
    // emits nothing at all.
    if (handleErrors && res is Either.Failure) {
        baseViewModel.handleError(res.error)
    }

    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
