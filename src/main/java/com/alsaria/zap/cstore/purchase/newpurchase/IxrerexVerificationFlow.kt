/*
 * Fetches the KYC state through the view model's use case and turns it into an event on one of two
 * view model flows. The call can be wrapped in a loading indicator, and failures can be reported
 * to the UI controller.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.model.Either
import app.kyc.KycState
import base.BaseViewModel

internal class IxrerexVerificationFlow(
  private val showLoading: Boolean,
  private val uiController: BaseViewModel,
  private val showErrors: Boolean,
  private val viewModel: NewPurchaseViewModel,
) {
  suspend fun invoke() {
    if (showLoading) {
      uiController.setLoading(true)
    }

    val result = viewModel.getLatestVerificationUseCase.fetchKycState()

    if (result is Either.Value) {
      when (val kycState = result.value) {
        is KycState.ShowKycStatus -> {
          viewModel._ixrerexVerificationEvents.emit(kycState.ixrerexVerificationDto)
        }

        KycState.ShowKycScreen -> {
          viewModel._retryEvents.emit(Unit)
        }

        // A successful result with no state emits nothing, but loading is still cleared below.
        null -> Unit
      }
    }
    if (showErrors && result is Either.Failure) {
      uiController.handleError(result.error)
    }

    if (showLoading) {
      uiController.setLoading(false)
    }
  }
}
