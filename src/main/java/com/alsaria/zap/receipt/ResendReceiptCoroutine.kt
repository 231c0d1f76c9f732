/*
 * Resends the receipt currently held in the view model's receipt flow by choosing the wallet
 * repository call that matches the receipt's subtype, then reports the outcome. A "sent" status
 * emits the recipient email on the toast flow and clears timeline loading, while any other status
 * or a failure emits null. Loading is shown and hidden around the call only when showLoading is
 * set, and errors reach baseViewModel.handleError only when shouldHandleError is set.
 */
package com.alsaria.zap.receipt

import base.BaseViewModel
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto

/**
 * Resends the receipt currently held by [viewModel] through the endpoint matching its type.
 */
suspend fun ResendReceiptCoroutine(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    shouldHandleError: Boolean,
    viewModel: ReceiptViewModel) {
    if (showLoading) {
        baseViewModel.setLoading(true)
    }
    // This takes a snapshot of the current receipt, so later changes to the flow do not affect
    // this resend.
    val value = viewModel.receiptFlow.value
    // A subtype with a nullable id yields null when the id is missing, and a null receipt yields
    // null too. OPT, PosCds and POS orders pass their id directly.
    val either = when (value) {
        is SetelReceipt.Store -> value.orderId?.let { orderId ->
            viewModel.walletRepo.resendStoreOrder(orderId)
        }
        is SetelReceipt.TopUp -> value.transactionId.let { topupId ->
            viewModel.walletRepo.resendTopupReceipt(topupId)
        }
        is SetelReceipt.Toll -> value.orderId?.let { orderId ->
            viewModel.walletRepo.resendTollOrder(orderId)
        }
        is SetelReceipt.MixedPriceDeal -> value.orderId?.let { orderId ->
            viewModel.walletRepo.resendDealOrderReceipt(orderId)
        }
        is SetelReceipt.AutoAssistance -> value.orderId?.let { orderId ->
            viewModel.walletRepo.resendAutoAssistance(orderId)
        }
        is SetelReceipt.OffStreetParking -> value.orderId?.let { orderId ->
            viewModel.walletRepo.resendParkingOrder(orderId)
        }
        is SetelReceipt.OnStreetParking -> value.orderId?.let { orderId ->
            viewModel.walletRepo.resendStreetParkingOrder(orderId)
        }
        is SetelReceipt.QRParking -> value.orderId?.let { orderId ->
            viewModel.walletRepo.resendQRParkingOrder(orderId)
        }
        is SetelReceipt.OPTOrder -> viewModel.walletRepo.resendOPTOrder(value.orderId)
        is SetelReceipt.PosCdsOrder -> viewModel.walletRepo.resendPosCdsOrder(value.orderId)
        is SetelReceipt.CheckoutOrder, is SetelReceipt.EcomCheckoutOrder -> value.orderId?.let { orderId ->
            viewModel.walletRepo.resendCheckoutOrder(orderId)
        }
        is SetelReceipt.PosOrder -> viewModel.walletRepo.resendPOSOrder(value.orderId)
        is SetelReceipt.BillsReloads -> value.referenceId?.let { billId ->
            viewModel.walletRepo.resendBillsReloadsReceipt(billId)
        }
        is SetelReceipt.BillsReloadsRefund -> value.referenceId?.let { billId ->
            viewModel.walletRepo.resendBillsReloadsReceipt(billId)
        }
        null -> null
    }
    if (either is Either.Value) {
        val result: ResendReceiptStatusSuccessDto = either.value
        // The comparison ignores case, so "SENT" counts as sent, and any other status is treated
        // like a failure for the toast.
        if (!result.status.equals("sent", true)) {
            viewModel.mutableToasts.emit(null)
        } else {
            viewModel.mutableToasts.emit(result.email)
            // Timeline loading is reset only on the sent path.
            viewModel.mutableTimelineLoading.value = false
        }
    }
    if (either is Either.Failure) {
        viewModel.mutableToasts.emit(null)
    }
    // A receipt without an id to resend counts as an unknown error.
    val resendResult = either ?: Either.Failure(DomainError.UnknownError)
    // A missing id reaches handleError as UnknownError here, but it emits no toast above.
    if (shouldHandleError) {
        if (resendResult is Either.Failure) {
            baseViewModel.handleError(resendResult.error)
        }
    }
    if (showLoading) {
        baseViewModel.setLoading(false)
    }
}
