/*
 * Holds the inputs for an insufficient-balance case and works out the top-up amount and the
 * blocking conditions from them.
 */
package com.alsaria.zap.deals.details.mixedPriceDeal

import android.os.Parcelable
import com.alsaria.zap.Constants
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.parcelize.Parcelize

@Parcelize
data class InsufficientBalanceData(
    val inputAmount: BigDecimal,
    val wallet: Wallet,
    val paymentMethod: PaymentMethod?,
    val isCardMaintenance: Boolean,
) : Parcelable {

    /**
     * The balance is first cut down to 2 decimals, with null treated as zero, and the result is
     * never below Constants.minTopUpAmount. Example: an input of 20 and a balance of 12.349 give
     * 20 − 12.34 = 7.66, which is then raised to the minimum if it falls below it.
     */
    val requiredTopUp: BigDecimal
        get() =
            inputAmount
                .subtract((wallet.balance ?: BigDecimal.ZERO).setScale(2, RoundingMode.DOWN))
                .coerceAtLeast(Constants.minTopUpAmount)

    val isPaymentMethodUnavailable: Boolean
        get() =
            paymentMethod == null ||
                paymentMethod.isExpired() ||
                isCardMaintenance

    /**
     * Compares against the balance without rounding, with null counted as zero.
     */
    val isExceedingBalance: Boolean
        get() = inputAmount > (wallet.balance ?: BigDecimal.ZERO)
}
