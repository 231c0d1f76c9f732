/*
 * Builds an e-wallet pay method from the current wallet, sends it as JSON to prepare a purchase
 * for the order, and reports the outcome through circleActionEvents. A blocked result emits
 * PurchaseCompleted, any other successful result a PurchasePrompt carrying the prepared value, and
 * a failure PurchaseFailed, all before the optional error dialog.
 */
package com.alsaria.zap.home

import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import kotlinx.coroutines.flow.first
import my.setel.client.model.payments.EWalletPayMethod
import my.setel.client.model.payments.EWalletPayMethodData

suspend fun HomeViewModel.preparePurchase(
    base: BaseViewModel,
    showBlockingLoadingIndicator: Boolean = true,
    showErrorDialog: Boolean = false,
    orderId: String,
) {
    if (showBlockingLoadingIndicator) {
        base.setLoading(true)
    }

    // Only the first wallet value is taken, so this suspends until the wallet flow emits once.
    val wallet = walletRepo.observeWallet().first()
    val payMethod = EWalletPayMethod(
        type = WalletType.getServerName(wallet.type),
        data = wallet.cardId?.let { EWalletPayMethodData(cardTokenId = it) },
    )

    val res = walletRepo.preparePurchase(jsonConverter.toJson(payMethod), orderId)
    when (res) {
        is Either.Value -> {
            if (checkPurchaseBlocked(res.value)) {
                circleActionEvents.emit(PurchaseCompleted)
            } else {
                circleActionEvents.emit(PurchasePrompt(res.value))
            }
        }
        is Either.Failure -> {
            circleActionEvents.emit(PurchaseFailed)
        }
    }

    if (showErrorDialog) {
        when (res) {
            is Either.Failure -> base.handleError(res.error)
            else -> {}
        }
    }

    if (showBlockingLoadingIndicator) {
        base.setLoading(false)
    }
}
