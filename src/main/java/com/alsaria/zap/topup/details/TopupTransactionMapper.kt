/*
 * Converts a PaymentTransaction into the TopupTransaction variant used by the top-up detail
 * screens, or returns null when no branch matches. The branches are checked in order and the first
 * match wins. So a transaction for which isRewardsTopup() is true becomes Cashback even when its
 * subtype equals the REWARDS value. Every variant receives the raw amount string and createdAt
 * passed through formatDate.
 */
package com.alsaria.zap.topup.details

import com.alsaria.zap.utils.formatCurrencyDecimal
import app.model.PaymentTransaction
import com.alsaria.zap.ui.adapter.TransactionSubType
import com.alsaria.zap.utils.formatDate

fun PaymentTransaction.toTopupTransaction(): TopupTransaction? {
    return when {
        // Cashback is the only variant that keeps walletBalance exactly as received, while the
        // other branches reformat it.
        isRewardsTopup() -> {
            // A null descriptor and an empty one both become a null customTitle, here and in the
            // subtype branches below.
            TopupTransaction.Cashback(
                amount = amount,
                walletBalance = walletBalance,
                createdAt = createdAt.formatDate(),
                customTitle = descriptor.orEmpty().ifEmpty { null }
            )
        }

        subtype == TransactionSubType.REDEEM_LOYALTY_POINTS.value -> {
            // A walletBalance that is null or does not parse as a BigDecimal yields a null
            // balance, and bindAmounts then hides the wallet-balance group.
            TopupTransaction.LoyaltyRedemption(
                amount = amount,
                walletBalance = walletBalance?.toBigDecimalOrNull()?.formatCurrencyDecimal(),
                createdAt = createdAt.formatDate(),
            )
        }

        subtype == TransactionSubType.TOPUP_EXTERNAL.value -> {
            TopupTransaction.TopupExternal(
                amount = amount,
                walletBalance = walletBalance?.toBigDecimalOrNull()?.formatCurrencyDecimal(),
                createdAt = createdAt.formatDate(),
                customTitle = descriptor.orEmpty().ifEmpty { null }
            )
        }

        subtype == TransactionSubType.REFUND_EXTERNAL.value -> {
            TopupTransaction.RefundExternal(
                amount = amount,
                walletBalance = walletBalance?.toBigDecimalOrNull()?.formatCurrencyDecimal(),
                createdAt = createdAt.formatDate(),
                customTitle = descriptor.orEmpty().ifEmpty { null }
            )
        }

        subtype == TransactionSubType.REWARDS.value -> {
            TopupTransaction.Rewards(
                amount = amount,
                walletBalance = walletBalance?.toBigDecimalOrNull()?.formatCurrencyDecimal(),
                createdAt = createdAt.formatDate(),
                customTitle = descriptor.orEmpty().ifEmpty { null }
            )
        }

        isMadaniAdjustment() -> {
            // For EMadaniCredit and EbeliaCredit the balance field is built from amount rather
            // than walletBalance, so an unparseable amount gives a null balance.
            TopupTransaction.EMadaniCredit(
                amount = amount,
                walletBalance = amount.toBigDecimalOrNull()?.formatCurrencyDecimal(),
                createdAt = createdAt.formatDate()
            )
        }

        isEbeliaAdjustment() -> {
            TopupTransaction.EbeliaCredit(
                amount = amount,
                walletBalance = amount.toBigDecimalOrNull()?.formatCurrencyDecimal(),
                createdAt = createdAt.formatDate()
            )
        }

        else -> null
    }
}
