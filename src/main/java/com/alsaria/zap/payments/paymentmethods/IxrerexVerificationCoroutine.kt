/*
 * Fetches the KYC state and routes it. A status state emits its verification data, the screen
 * state triggers a reload event, and other states do nothing.
 */
package com.alsaria.zap.payments.paymentmethods

import base.BaseViewModel
import com.alsaria.zap.model.Either
import app.kyc.KycState

private suspend fun PaymentMethodsViewModel.runIxrerexVerification(showLoading: Boolean, baseViewModel: BaseViewModel, showErrors: Boolean) {
    if (showLoading) baseViewModel.setLoading(true)
    getLatestVerificationUseCase.fetchKycState().apply {
        if (this is Either.Value) {
            when (val state = value) {
                is KycState.ShowKycStatus -> _ixrerexVerificationFlow.emit(state.ixrerexVerificationDto)
                KycState.ShowKycScreen -> reloadEvents.emit(Unit)
                else -> Unit
            }
        }
        // Errors are shown only when showErrors is set, and loading wraps the whole fetch.
        if (showErrors && this is Either.Failure) baseViewModel.handleError(error)
    }
    if (showLoading) baseViewModel.setLoading(false)
}
