/*
 * Fetches the latest KYC verification and stores whether it is approved in isKycVerified, inside
 * the base view model's loading state.
 */
package com.alsaria.zap.payments.topup

import base.BaseViewModel
import com.alsaria.zap.model.Either

object VerificationStatusLoader {
    suspend fun load(
        showLoading: Boolean,
        base: BaseViewModel,
        showError: Boolean,
        model: TopupSelectAmountViewModel,
    ) {
        if (showLoading) base.setLoading(true)
        // On failure the previous isKycVerified value stays unchanged. The error reaches the base
        // handler only when showError is set.
        model.checkKycApprovedUseCase.fetchLatestVerification().let { eitherResult ->
            if (eitherResult is Either.Value) {
                model.isKycVerified.value = eitherResult.value.isApproved()
            }
            if (showError && eitherResult is Either.Failure) {
                base.handleError(eitherResult.error)
            }
        }
        if (showLoading) base.setLoading(false)
    }
}
