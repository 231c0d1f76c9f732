/*
 * Prepares a purchase for a scanned merchant payload: it pauses scanning, waits for the first
 * non-null wallet, turns that wallet's type and card id into an e-wallet pay method as JSON, and
 * sends it to the wallet repository. On success it emits the merchant info or, when payment is
 * unavailable, sets the view model's loading flow. On failure it waits two seconds, resumes
 * scanning, then reports the error if showErrors is set.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import my.setel.client.model.payments.EWalletPayMethod
import my.setel.client.model.payments.EWalletPayMethodData
import kotlin.time.Duration.Companion.seconds

suspend fun preparePurchaseAction(
    showLoading: Boolean,
    uiController: BaseViewModel,
    showErrors: Boolean,
    newPurchaseViewModel: NewPurchaseViewModel,
    payload: String,
) {
    if (showLoading) {
        uiController.setLoading(true)
    }

    // Scanning pauses before the request; only a failed request resumes it.
    newPurchaseViewModel._shouldScan.emit(false)

    // Suspends until the wallet flow emits a non-null wallet, and uses only that first one.
    val wallet = newPurchaseViewModel.walletRepo
        .observeWallet()
        .filterNotNull()
        .first()

    val walletType = WalletType.getServerName(wallet.type)

    // A wallet without a card id sends no method data.
    val paymentMethod =
        newPurchaseViewModel.jsonConverter.toJson(
            EWalletPayMethod(
                paymentMethod = walletType,
                paymentMethodData = wallet.cardId?.let { EWalletPayMethodData(it) }
            )
        )

    // The scanned payload is sent as the merchant id.
    val response = newPurchaseViewModel
        .walletRepo
        .preparePurchase(method = paymentMethod, merchantId = payload)

    when (response) {
        is Either.Value -> {
            // An unavailable payment signals the restriction instead of the merchant info.
            if (newPurchaseViewModel.isPaymentUnavailable(response.value)) {
                newPurchaseViewModel._loading.emit(true)
            } else {
                newPurchaseViewModel.mfaEventsF
                    .emit(ScanningQRStatus.ShowMerchantInfo(response.value))
            }
        }

        is Either.Failure -> {
            // Wait briefly before resuming scanning
            delay(2.seconds)
            newPurchaseViewModel._shouldScan.emit(true)
        }
    }

    // Errors are reported after the two-second wait, so scanning resumes first.
    if (showErrors && response is Either.Failure) {
        uiController.handleError(response.error)
    }

    if (showLoading) {
        uiController.setLoading(false)
    }
}
