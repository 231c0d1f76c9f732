/*
 * Builds a receipt status from a transaction's state, then may override it as pending. The state
 * picks the status text and failed flag; if processing status is requested, the transaction is not
 * failed and isActive() holds, a copy switches the status to pending with a reason chosen by
 * issuer, card state and type.
 */
package loyalty.receipt

import app.model.LoyaltyTransaction
import com.alsaria.zap.R
import my.setel.client.model.loyalty.TransactionDto

fun LoyaltyTransaction.toReceiptStatus(
    processingStatusFlag: Boolean,
    isLoyaltyCardActive: Boolean
): MesraReceiptStatus {
    var receiptStatus = MesraReceiptStatus(
        transactionName = merchantName,
        status = when (state) {
            TransactionDto.StatusEnum.SUCCESSFUL -> R.string.mesra_transaction_receipt_successful
            TransactionDto.StatusEnum.VOIDED -> R.string.mesra_transaction_receipt_voided
            TransactionDto.StatusEnum.FAILED -> R.string.mesra_transaction_receipt_failed
            TransactionDto.StatusEnum.PENDING -> R.string.mesra_transaction_receipt_pending
            else -> null
        },
        isFailed = state == TransactionDto.StatusEnum.FAILED,
    )

    if (processingStatusFlag && !receiptStatus.isFailed && isActive()) {
        // There is no else, so every IssuedByEnum value is covered; for example SETEL with an
        // active card on an EARN gets the earn pending text.
        val pendingReason = when (issuedBy) {
            TransactionDto.IssuedByEnum.SETEL -> {
                if (isLoyaltyCardActive && type == TransactionDto.TypeEnum.REDEEM) {
                    R.string.connecting_to
                } else {
                    if (!isLoyaltyCardActive)
                        R.string.no_internet_transaction_pending
                    else R.string.mesra_transaction_receipt_earn_pending_description
                }
            }
            TransactionDto.IssuedByEnum.PETRONAS -> R.string.mesra_transaction_receipt_earn_pending_description
        }

        receiptStatus = receiptStatus.copy(
            status = R.string.mesra_transaction_receipt_pending,
            isPending = true,
            pendingReason = pendingReason,
        )
    }

    return receiptStatus
}
