/*
 * Builds a single-item checkout receipt from a payment transaction the caller already has and
 * emits it as a CheckoutReceiptReady event, with no repository call. The receipt, its one line
 * item, the caller's label and the original transaction all travel together in that event.
 */
package com.alsaria.zap.payments.history

import java.math.BigDecimal
import kotlin.collections.listOf
import my.setel.client.model.payments.CheckoutMerchantDetailDto
import my.setel.client.model.payments.CheckoutOrderItemDto
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import qh.PaymentTransaction

internal suspend fun PaymentHistoryViewModel.emitCheckoutReceipt(
    transaction: PaymentTransaction,
    label: String?,
) {
    // The same transaction amount feeds this item's price and the receipt total, so the total
    // always equals the one product's price.
    val item = CheckoutOrderItemDto(
        name = transaction.merchantName().orEmpty(),
        price = BigDecimal(transaction.amount()),
    )
    val receipt = CheckoutReceiptOrderResponse(
        orderId = transaction.orderId(),
        createdAt = transaction.createdAt(),
        total = BigDecimal(transaction.amount()),
        merchant = CheckoutMerchantDetailDto(
            brandName = transaction.merchantName(),
        ),
        referenceId = transaction.referenceId().orEmpty(),
        paymentId = transaction.paymentId(),
        receiptUrl = transaction.receiptUrl().orEmpty(),
        products = listOf(item),
        networkId = transaction.isNetworkPayment(),
    )
    mutableEvents.emit(
        PaymentHistoryEvent.CheckoutReceiptReady(
            receipt = receipt,
            label = label,
            item = item,
            transaction = transaction,
        ),
    )
}
