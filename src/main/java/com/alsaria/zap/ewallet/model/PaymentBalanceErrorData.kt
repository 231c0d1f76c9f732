/*
 * Parcelable snapshot of a payment attempt that could not be covered by the wallet. It holds the
 * amount due, the wallet balance and the payment method. It decides whether payment is blocked and
 * how much to top up.
 */
package com.alsaria.zap.ewallet.model

import android.os.Parcelable
import com.alsaria.zap.Constants
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.model.WalletType
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.math.RoundingMode

@Parcelize
data class PaymentBalanceErrorData(
    val amount: BigDecimal = BigDecimal.ZERO,
    val walletBalance: BigDecimal?,
    val isValidTopupAmount: Boolean?,
    val paymentMethod: PaymentMethod?,
    val isCardMaintenance: Boolean = false,
    val walletType: WalletType = WalletType.SETEL,
) : Parcelable {

    /**
     * Blocked when no method is chosen, the method has expired, or the card is under maintenance.
     */
    fun isPaymentBlocked() = paymentMethod == null || paymentMethod.isExpired() || isCardMaintenance

    /**
     * Charges the shortfall, but never less than the minimum top-up. Example: amount 12.00 and
     * balance 5.999 give a shortfall of 6.01; with a minimum of 10, the charge is 10.
     */
    fun getChargeAmount(): BigDecimal = if ((Constants.minTopUpAmount > computeShortfall())) {
        Constants.minTopUpAmount
    } else {
        computeShortfall()
    }

    /**
     * A null balance counts as zero. Only the balance is truncated to cents, so fractional cents
     * never reduce the shortfall.
     */
    private fun computeShortfall(): BigDecimal =
        amount.subtract((walletBalance ?: BigDecimal.ZERO).setScale(2, RoundingMode.DOWN))

}
