/*
 * Selects a payment method by its id through the repository and, on success, reloads the member
 * limit via loadMaxMembers; failures reach handleError only when isShowError is set.
 */
package com.alsaria.zap.circles.ui.mycircle

import base.BaseViewModel
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.model.Either

internal suspend fun MyCircleViewModel.updatePaymentMethod(
    isShowLoading: Boolean,
    baseViewModel: BaseViewModel,
    isShowError: Boolean,
    paymentMethod: CirclesPaymentMethod,
) {
    if (isShowLoading) {
        baseViewModel.setLoading(true)
    }
    when (val updateMethodResult = circlesRepo.selectPaymentMethod(paymentMethod.id)) {
        is Either.Value -> {
            updateMethodResult.value
            loadMaxMembers()
        }
        is Either.Failure -> if (isShowError) {
            baseViewModel.handleError(updateMethodResult.error)
        }
    }
    // Loading is cleared only after loadMaxMembers returns or the error is handled.
    if (isShowLoading) {
        baseViewModel.setLoading(false)
    }
}
