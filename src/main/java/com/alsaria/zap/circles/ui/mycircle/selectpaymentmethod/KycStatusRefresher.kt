/*
 * Fetches the latest verification and stores whether it is approved in a shared state flow. It can
 * also turn the view model's loading indicator on before the fetch and off after it, and pass a
 * failure to the view model's error handler.
 */
package com.alsaria.zap.circles.ui.mycircle.selectpaymentmethod

import base.BaseViewModel
import com.alsaria.zap.model.Either
import kotlinx.coroutines.flow.MutableStateFlow
import app.kyc.FetchLatestVerification

internal object KycStatusRefresher {

    suspend fun refresh(
        checkKycApprovedUseCase: FetchLatestVerification,
        showLoading: Boolean,
        baseViewModel: BaseViewModel,
        showError: Boolean,
        kycApprovedState: MutableStateFlow<Boolean>,
    ) {
        if (showLoading) {
            baseViewModel.setLoading(true)
        }
        val result = checkKycApprovedUseCase.fetchLatestVerification()
        // On failure the state keeps its previous value, so a flow seeded with true stays true.
        if (result is Either.Value) {
            kycApprovedState.value = result.value.isApproved()
        }
        if (showError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) {
            baseViewModel.setLoading(false)
        }
    }
}
