package com.alsaria.zap.home

import base.BaseViewModel
import com.alsaria.zap.analytics.events.CafeMesraEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.shopincar.receipt.ShopInCarReceiptDto

class HomeViewModel

private suspend fun HomeViewModel.fetchFraudProfile(
    progressAware: Boolean,
    viewModel: BaseViewModel,
    emitError: Boolean,
    stationId: String,
    sessionId: String?,
) {
    if (progressAware) viewModel.setLoading(true)

    val result = customerLimitationRepo.readCurrentUserFraudProfile()

    // This clears loading on this view model unconditionally, whether or not progressAware is set,
    // before the result is handled; the receiver may differ from the viewModel argument.
    setLoading(false)

    when (result) {
        is Either.Value -> fraudProfileEvents.emit(Triple(result.value.isUserBlockedFromCharge, stationId, sessionId))
        is Either.Failure -> {
            // A failed fraud-profile read is tracked as an unavailable entry, then a payment
            // cancel is emitted so the flow does not proceed without a fraud decision.
            analyticManager.track(
                CafeMesraEvent.EntryUnavailable(
                    reason = "fraud_profile",
                    code = result.error.errorCode,
                    message = result.error.errorMessage,
                ),
            )
            paymentCancelEvents.emit(Unit)
        }
    }

    // Errors reach the UI only when emitError is set; failures are otherwise silent apart from the
    // events above.
    if (emitError && result is Either.Failure) viewModel.handleError(result.error)

    // Loading is cleared only after events are emitted, so a suspending emit keeps the indicator
    // shown until collectors accept the value.
    if (progressAware) viewModel.setLoading(false)
}

private suspend fun HomeViewModel.fetchUserRestriction(
    progressAware: Boolean,
    viewModel: BaseViewModel,
    emitError: Boolean,
) {
    if (progressAware) viewModel.setLoading(true)

    val result = customerLimitationRepo.readCurrentUserRestriction()

    when (result) {
        is Either.Value -> {
            // Blocked from either charging or top-up counts as restricted; only a successful read
            // emits, so failure leaves the last refresh state.
            val isRestricted = result.value.isUserBlockedFromCharge || result.value.isUserBlockedFromTopup
            refreshEvents.emit(isRestricted)
        }

        is Either.Failure -> Unit
    }

    if (emitError && result is Either.Failure) viewModel.handleError(result.error)

    if (progressAware) viewModel.setLoading(false)
}

private suspend fun HomeViewModel.fetchCheckoutReceipt(
    progressAware: Boolean,
    viewModel: BaseViewModel,
    emitError: Boolean,
    orderId: String,
) {
    if (progressAware) viewModel.setLoading(true)

    val result = walletRepo.readCheckoutOrder(orderId)

    when (result) {
        is Either.Value -> receiptEvents.emit(
            ReceiptDestination.CheckoutOrder(
                data = result.value,
                orderId = orderId,
            ),
        )

        is Either.Failure -> Unit
    }

    if (emitError && result is Either.Failure) viewModel.handleError(result.error)

    if (progressAware) viewModel.setLoading(false)
}

private suspend fun HomeViewModel.fetchCheckoutReceiptDetail(
    progressAware: Boolean,
    viewModel: BaseViewModel,
    emitError: Boolean,
    id: String,
) {
    if (progressAware) viewModel.setLoading(true)

    val result = walletRepo.readCheckoutOrder(id)

    when (result) {
        is Either.Failure -> Unit

        is Either.Value -> {
            // Reads the same checkout order as fetchCheckoutReceipt but routes it as an insurance
            // order receipt.
            receiptEvents.emit(ReceiptDestination.InsuranceOrder(result.value, id))
        }
    }

    if (emitError && result is Either.Failure) viewModel.handleError(result.error)

    if (progressAware) viewModel.setLoading(false)
}

private suspend fun HomeViewModel.fetchShopInCarReceipt(
    progressAware: Boolean,
    viewModel: BaseViewModel,
    emitError: Boolean,
    orderId: String,
) {
    if (progressAware) viewModel.setLoading(true)

    val result = shopInCarRepo.fetchOrderDetails(orderId)

    when (result) {
        is Either.Value -> {
            val orderDetails = result.value
            // The station is only looked up when the order carries a station id
            val stationDetails = orderDetails.stationId?.let {
                // The station is looked up without a check for failure, and its result is passed
                // into the receipt as is, so the receipt is still emitted when no station is
                // found.
                stationRepo.getStation(it)
            }

            receiptEvents.emit(
                value = ReceiptDestination.ShopInCarDestination(
                    receipt = ShopInCarReceiptDto(
                        orderDetails = orderDetails,
                        station = stationDetails,
                    ),
                ),
            )
        }

        is Either.Failure -> Unit
    }

    if (emitError && result is Either.Failure) viewModel.handleError(result.error)

    if (progressAware) viewModel.setLoading(false)
}
