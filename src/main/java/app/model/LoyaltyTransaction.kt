/*
 * Mutable loyalty transaction record that converts itself into a history list item. toListItem
 * reads the fields, derives bonus, pending, failed and external flags through the helpers, and
 * formats the amount with a sign chosen by type and revoke status. The lateinit id, state,
 * issuedBy and type must be assigned before toListItem is called, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package app.model

import com.alsaria.zap.utils.formatDate
import android.text.format.DateUtils
import com.alsaria.zap.loyalty.transactions.LoyaltyHistory
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.loyalty.TransactionDto.IssuedByEnum
import my.setel.client.model.loyalty.TransactionDto.StatusEnum
import my.setel.client.model.loyalty.TransactionDto.TypeEnum
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

open class LoyaltyTransaction {
    lateinit var id: String
    var merchantName: String? = null
    var transactionDate: Date? = null
    var points: Long? = null
    var refundedAmount: Long? = null
    lateinit var state: TransactionDto.StatusEnum
    lateinit var issuedBy: TransactionDto.IssuedByEnum
    lateinit var type: TransactionDto.TypeEnum
    var description: String? = null
    var reference: String? = null
    var batchId: Long? = null
    var balanceAfter: Long? = null
    var category: String? = null
    var subCategory: String? = null
    var note: String? = null
    var expiryDate: Date? = null
    var tags: List<String>? = null
    var merchantCode: String? = null
    var storeName: String? = null
    var receiptUrl: String? = null
    var sourceCode: String? = null
    var orderId: String? = null
    var pointsMultiplier: Float? = null
    var cashbackAmount: Float? = null
    var pointsEarned: Float? = null
    var bonusPoints: Float? = null
    var redeemedPoints: Float? = null
    var pointsRedeemed: Float? = null
    var statusText: String? = null

    /**
     * Uses US grouping, then joins the sign prefix and points with a space. For example, REDEEM
     * with 1500 points gives "- 1,500", while EARN gives " 1,500" with a leading space.
     */
    private fun formatAmount(): String {
        val nfmt = NumberFormat.getInstance(Locale.US) as DecimalFormat

        // The when has no else branch, so it must cover every TypeEnum value.
        val pattern = when (type) {
            TypeEnum.REDEEM,
            TypeEnum.EXTERNALREDEEM,
            TypeEnum.EARNREVERSAL,
            TypeEnum.REDEEM_CAPTURE -> "-"

            // These types normally show no sign, but they get a minus when sourceCode marks the
            // transaction revoked.
            TypeEnum.REDEEMREVERSAL,
            TypeEnum.EARN,
            TypeEnum.EXTERNALEARN,
            TypeEnum.REDEEMVOID,
            TypeEnum.EARNVOID,
            TypeEnum.ADJUSTMENT -> if (isRevoked()) "-" else ""
        }
        // A void with a nonzero refund shows only the refunded amount, with no sign or space. For
        // example, 200 becomes "200".
        return if (hasVoidAmount()) {
            nfmt.format(refundedAmount)
        } else {
            "$pattern ${nfmt.format(points)}"
        }
    }

    private fun isSetelEarn(): Boolean =
        (type == TypeEnum.EARN || type == TypeEnum.EXTERNALEARN) && issuedBy == IssuedByEnum.SETEL

    private fun isExternal(): Boolean =
        type == TypeEnum.EXTERNALEARN || type == TypeEnum.EXTERNALREDEEM

    /**
     * PETRONAS-issued transactions are active only on the device's current day, SETEL-issued ones
     * only while PENDING, and any other issuer is never active.
     */
    fun isActive(): Boolean =
        if (type == TypeEnum.REDEEM_CAPTURE) {
            false
        } else {
            when {
                issuedBy == IssuedByEnum.PETRONAS ->
                    transactionDate?.run { DateUtils.isToday(this.time) } ?: false

                issuedBy == IssuedByEnum.SETEL -> state == StatusEnum.PENDING
                else -> false
            }
        }

    /**
     * A null sourceCode counts as not revoked, and the prefix match is case-sensitive.
     */
    fun isRevoked(): Boolean = sourceCode?.startsWith("revoke_") ?: false

    /**
     * A null or zero refund falls back to the signed points format.
     */
    fun hasVoidAmount(): Boolean {
        return (type == TypeEnum.EARNVOID && (refundedAmount ?: 0L) != 0L)
    }

    internal fun toListItem(showLoyaltyPointsProcessingStatus: Boolean): LoyaltyHistory.LoyaltyTransaction {
        val transactionId = id
        val merchant = merchantName ?: ""
        val formattedDate = transactionDate?.let {
            it.formatDate()
        }
            ?: ""
        // A missing date is shown as "", while createdAt falls back to the moment the item is
        // built.
        val createdDate = transactionDate ?: Date()
        val isFailed = state == TransactionDto.StatusEnum.FAILED
        val isExternalTransaction = isExternal()
        val isSetelEarnTransaction = isSetelEarn()
        // The FAILED check matters for PETRONAS items, which isActive treats as active by date
        // alone.
        val isActive = showLoyaltyPointsProcessingStatus && isActive() && state != TransactionDto.StatusEnum.FAILED
        val points = formatAmount()
        return LoyaltyHistory.LoyaltyTransaction(
            id = transactionId,
            title = merchant,
            date = formattedDate,
            createdAt = createdDate,
            amount = points,
            isBonus = isSetelEarnTransaction,
            isPending = isActive,
            isFailed = isFailed,
            isExternal = isExternalTransaction
        )
    }
}
