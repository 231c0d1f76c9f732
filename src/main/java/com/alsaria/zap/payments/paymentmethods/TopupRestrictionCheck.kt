/*
 * Fetches the account's state restriction and emits its top-up block flag on statusEvents,
 * optionally toggling loading around the call.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.model.Either
import base.BaseViewModel

private suspend fun BaseViewModel.topupRestrictionCheck(
    isLoading: Boolean,
    isHandleErrors: Boolean,
    viewModel: PaymentMethodViewModel,
) {
    if (isLoading) setLoading(true)

    val result = viewModel.accountRepository.getStateRestriction()

    if (result is Either.Value) {
        viewModel.statusEvents.emit(result.value.isUserBlockedFromTopup)
    }

    // Without isHandleErrors, a failure emits nothing and is ignored.
    if (isHandleErrors && result is Either.Failure) {
        handleError(result.error)
    }

    if (isLoading) setLoading(false)
}
