/*
 * Refreshes the user's device list and hands it to the view model, along with the skip-trusted
 * flag and the payment context, to decide the next step. A failed fetch skips that hand-off and is
 * reported only when showErrors is set. Loading is shown during the call when showLoading is set.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.model.Either
import my.setel.client.model.payments.DuitNowSessionResponse
import base.BaseViewModel

/**
 * This fetches the latest devices
 */
internal class UserDevicesFlow(
  private val showLoading: Boolean,
  private val uiController: BaseViewModel,
  private val showErrors: Boolean,
  private val viewModel: NewPurchaseViewModel,
  private val skipTrustedCheck: Boolean,
  private val paymentMessage: String,
  private val sessionResponse: DuitNowSessionResponse,
) {
  suspend operator fun invoke() {
    if (showLoading) {
      uiController.setLoading(true)
    }
    // forceRefresh = true bypasses any cached device list so the trusted check sees current devices.
    val devices =
      viewModel.accountRepo.fetchUserDevices(forceRefresh = true)
    if (devices is Either.Value) {
      viewModel.handleUserDevices(
        devices.value,
        skipTrustedCheck,
        paymentMessage,
        sessionResponse,
      )
    }
    if (showErrors && devices is Either.Failure) {
      uiController.handleError(devices.error)
    }

    if (showLoading) {
      uiController.setLoading(false)
    }
  }
}
