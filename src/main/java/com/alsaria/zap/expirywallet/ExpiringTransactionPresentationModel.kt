/*
 * Holds one expiring transaction's fields and derives display values from its status, reference
 * type and voucher code.
 */
package com.alsaria.zap.expirywallet

import androidx.annotation.StringRes
import com.alsaria.zap.R
import java.util.Date
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.TransactionDto

data class ExpiringTransactionPresentationModel(
    val headerText: String?,
    val createdDate: Date,
    val expiryDate: Date?,
    private val referenceType: IndexTransactionsDto.ReferenceType?,
    private val amount: String,
    private val status: TransactionDto.StatusEnum,
    val voucherCode: String?
) {
    private val isVoucher: Boolean
        get() = referenceType == IndexTransactionsDto.ReferenceType.VOUCHERS

    val isExpired: Boolean
        get() = status == TransactionDto.StatusEnum.EXPIRED

    val isPending: Boolean
        get() = status == TransactionDto.StatusEnum.PENDING

    /**
     * An expired transaction with amount "10" displays as "- 10"; any other status shows the
     * amount unchanged.
     */
    val displayAmount: String
        get() = if (isExpired) "- $amount" else amount

    /**
     * A blank code such as "  " counts as no voucher.
     */
    val hasVoucher: Boolean
        get() = !voucherCode.isNullOrBlank()

    @get:StringRes
    val headerResId: Int
        get() = if (isVoucher) {
            R.string.expiring_reward_voucher_title
        } else {
            R.string.expiring_reward_points_title
        }
}
