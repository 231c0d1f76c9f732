package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.model.Either
import base.BaseViewModel

/**
 * Utility class to handle delete circle operations
 */
class DeleteCircleAction(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val model: MyCircleViewModel
) {

    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        val result = model.circlesRepo.deleteCircle()
        when (result) {
            is Either.Value -> {
                // After deletion both a refresh and a payment method change event fire, in this order; neither
                // fires on failure.
                model.refreshEvents.emit(Unit)
                model.paymentMethodChangeEvents.emit(Unit)
            }
            is Either.Failure -> Unit
        }
        // Errors are reported only when requested, and loading is cleared afterwards on both
        // outcomes.
        if (showError && result is Either.Failure) baseViewModel.handleError(result.error)
        if (showLoading) baseViewModel.setLoading(false)
    }
}
