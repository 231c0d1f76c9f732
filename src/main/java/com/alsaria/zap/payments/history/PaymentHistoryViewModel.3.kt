package com.alsaria.zap.payments.history

import app.model.PaymentTransaction
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.model.Either
import com.alsaria.zap.shopincar.receipt.ShopInCarReceiptDto
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.setel.client.model.payments.CheckoutMerchantDetailDto
import my.setel.client.model.payments.CheckoutOrderItemDto
import my.setel.client.model.payments.CheckoutReceiptOrderResponse

/**
 * Loading is shown and errors are surfaced only when the caller asks, so background prefetches can
 * run silently.
 */
private suspend fun PaymentHistoryViewModel.loadPosReceipt(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleError: Boolean,
    orderId: String,
    referenceId: String,
) {
    if (showLoading) baseViewModel.setLoading(true)

    // On failure nothing is emitted; the error reaches the user only if handleError is set.
    when (val currentData = walletRepo.readPOSOrder(orderId)) {
        is Either.Value -> {
            transactionEvents.emit(
                ReceiptDestination.PosOrder(
                    currentData.value,
                    referenceId,
                ),
            )
        }
        is Either.Failure -> if (handleError) baseViewModel.handleDomainError(currentData.error)
    }

    // Loading is cleared after either branch, but an exception thrown by the repository or emit
    // would leave it on.
    if (showLoading) baseViewModel.setLoading(false)
}

private suspend fun PaymentHistoryViewModel.loadShopInCarReceipt(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleError: Boolean,
    orderId: String,
    transaction: PaymentTransaction,
) {
    if (showLoading) baseViewModel.setLoading(true)

    when (val currentData = shopInCarRepo.fetchOrderDetails(orderId)) {
        is Either.Value -> {
            // The station is only looked up when the order has a station id; otherwise the receipt
            // gets a null station.
            val station = currentData.value.stationId?.let { stationRepo.getStation(it) }
            val result = ShopInCarReceiptDto(currentData.value, station, transaction.descriptor)
            transactionEvents.emit(
                ReceiptDestination.ShopInCarDestination(result),
            )
        }
        is Either.Failure -> if (handleError) baseViewModel.handleDomainError(currentData.error)
    }

    if (showLoading) baseViewModel.setLoading(false)
}

/**
 * Builds a receipt locally from the transaction alone, with no repository call, so there is no
 * loading state or error path.
 */
private suspend fun PaymentHistoryViewModel.buildShopInCarCheckout(
    transaction: PaymentTransaction,
    referenceId: String,
) {
    // The single line item carries the whole transaction amount under the merchant name, so the
    // item total equals the order total.
    val item =
        CheckoutOrderItemDto(
            transaction.merchantName.orEmpty(),
            null,
            null,
            null,
            null,
            transaction.amount.toBigDecimal(),
        )

    val result =
        CheckoutReceiptOrderResponse(
            transaction.referenceId,
            transaction.createdAt,
            transaction.amount.toBigDecimal(),
            null,
            transaction.userId.orEmpty(),
            transaction.referenceType?.value.orEmpty(),
            null,
            null,
            null,
            listOf(item),
            CheckoutMerchantDetailDto(
                transaction.merchantName,
                null,
                null,
                null,
            ),
            transaction.subMerchantName,
            transaction.isSmartpayTopup,
        )
    // Emitted as an auto top-up order even though the data comes from a shop-in-car transaction.
    transactionEvents.emit(
        ReceiptDestination.SmartpayAutoTopupOrder(
            result,
            referenceId,
            item,
            transaction,
        ),
    )
}

/**
 * Reads the checkout order for a top-up receipt; the order id also serves as the reference id of
 * the emitted destination.
 */
private suspend fun PaymentHistoryViewModel.loadCheckoutReceipt(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleError: Boolean,
    orderId: String,
) {
    if (showLoading) baseViewModel.setLoading(true)

    when (val finalData = walletRepo.readCheckoutOrder(orderId)) {
        is Either.Value -> {
            transactionEvents.emit(
                ReceiptDestination.SmartpayTopupOrder(
                    finalData.value,
                    orderId,
                ),
            )
        }
        is Either.Failure -> if (handleError) baseViewModel.handleDomainError(finalData.error)
    }

    if (showLoading) baseViewModel.setLoading(false)
}

private suspend fun PaymentHistoryViewModel.loadCStoreReceipt(
    showLoading: Boolean,
    baseViewModel: BaseViewModel,
    handleError: Boolean,
    orderId: String,
    transaction: PaymentTransaction,
) {
    if (showLoading) baseViewModel.setLoading(true)
    when (
        val finalData = storeOrderRepo.readStoreOrder(orderId)
    ) {
        is Either.Value -> {
            // The station is looked up by the order's retailer id; a missing retailer id becomes
            // an empty string and still goes to the lookup.
            val stationId = withContext(Dispatchers.IO) { stationRepo.getStation(finalData.value.retailerId.orEmpty()) }
            val result = StoreReceiptDto(transaction.walletBalance, finalData.value, stationId, transaction.descriptor)
            transactionEvents.emit(
                ReceiptDestination.StoreDestination(result),
            )
        }
        is Either.Failure -> if (handleError) baseViewModel.handleDomainError(finalData.error)
    }
    if (showLoading) baseViewModel.setLoading(false)
}
