/*
 * Fetches the KYC state and routes it: a status to show emits its verification data, a screen
 * request emits a Unit signal, and other states do nothing. Failures are passed to the error
 * handler only when requested, and loading is toggled around the call when asked.
 */
package com.alsaria.zap.payments.topup

import base.BaseViewModel
import com.alsaria.zap.model.Either
import kotlinx.coroutines.flow.MutableSharedFlow
import app.kyc.GetRejectedKycStatus
import app.kyc.KycState
import my.setel.client.model.verifications.IxrerexVerificationDto

internal suspend fun VerifyIxrerexCoroutine(
    baseViewModel: BaseViewModel,
    kycStatus: GetRejectedKycStatus,
    ixrerexVerificationFlow: MutableSharedFlow<IxrerexVerificationDto>,
    kycVerifiedFlow: MutableSharedFlow<Unit>,
    showLoading: Boolean,
    reportError: Boolean,
) {
    if (showLoading) baseViewModel.setLoading(true)
    // The result is an Either, so a Failure emits nothing on either flow.
    when (val kycState = kycStatus.fetchKycState()) {
        is Either.Value -> {
            when (val value = kycState.value) {
                is KycState.ShowKycStatus -> ixrerexVerificationFlow.emit(value.ixrerexVerificationDto)
                KycState.ShowKycScreen -> kycVerifiedFlow.emit(Unit)
                else -> {}
            }
        }
        is Either.Failure -> {
            if (reportError) {
                baseViewModel.handleError(kycState.error)
            }
        }
    }
    if (showLoading) baseViewModel.setLoading(false)
}
