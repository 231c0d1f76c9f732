/*
 * Builds the receipt states to display. It adds email verification for anything but a store order
 * purchase, then a pending top-up entry for a pending top-up that has a timeout.
 */
package com.alsaria.zap.receipt

import com.alsaria.zap.data.entity.SetelReceipt
import my.setel.client.model.payments.TransactionDto

class ReceiptActionsBuilder {
    suspend fun create(
        receipt: SetelReceipt,
        isStoreOrderPurchase: Boolean,
        orderId: String,
    ): List<ReceiptState> {
        val receiptActions = mutableListOf<ReceiptState>()
        if (!isStoreOrderPurchase) receiptActions.add(ReceiptState.VerifyEmail(orderId))

        if (receipt is SetelReceipt.TopUp && receipt.status == TransactionDto.StatusEnum.PENDING && receipt.topupTimeout != null) {
            // The timeout is passed to PendingTopUp as an Int via toInt.
            receipt.topupTimeout?.let { retryAmount ->
                receiptActions.add(
                    ReceiptState.PendingTopUp(retryAmount.toInt())
                )
            }
        }
        return receiptActions
    }
}
