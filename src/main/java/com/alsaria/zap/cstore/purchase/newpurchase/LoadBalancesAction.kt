/*
 * Refreshes sub-wallet balances and, when the fetch succeeds, emits the merchant info for an
 * already prepared purchase so the screen can go on; a failed fetch emits nothing and is reported
 * only when showErrors is set. Loading is switched on before the call and off after it only when
 * showLoading is true.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import base.BaseViewModel
import com.alsaria.zap.ewallet.duitnow.OngoingTransaction
import com.alsaria.zap.model.Either
import my.setel.client.model.payments.PreparePurchaseResponse

suspend fun loadBalancesAction(
    showLoading: Boolean,
    uiController: BaseViewModel,
    showErrors: Boolean,
    newPurchaseViewModel: NewPurchaseViewModel,
    preparePurchaseResponse: PreparePurchaseResponse,
    ongoingTransaction: OngoingTransaction?,
    showSuccess: Boolean,
) {
    if (showLoading) {
        uiController.setLoading(true)
    }

    // The emitted event carries the given prepare response, not the fetched balances.
    when (val response = newPurchaseViewModel.walletRepo.fetchSubWalletBalances()) {
        is Either.Value -> {
            newPurchaseViewModel.mfaEventsF.emit(
                ScanningQRStatus.ShowMerchantInfo(
                    data = preparePurchaseResponse,
                    ongoingTransaction = ongoingTransaction,
                    isShowLinkTrustedDeviceSuccess = showSuccess
                )
            )
        }

        is Either.Failure -> {
            if (showErrors) {
                uiController.handleError(response.error)
            }
        }
    }

    if (showLoading) {
        uiController.setLoading(false)
    }
}
