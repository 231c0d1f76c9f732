/*
 * Decides from the balance, the wallet ceiling and the wallet type whether a typed amount is valid
 * and payable for the pay-with-QR flow. Instances are immutable, so a new input is applied by
 * copying with a new inputAmount, which parses and validates it again.
 */
package payqr

import com.alsaria.zap.Constants
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.model.WalletType

import java.math.BigDecimal

internal data class PayWithQRAmountInputRule(
    private val balance: BigDecimal = BigDecimal.ZERO,
    val inputAmount: String = "",
    val walletType: WalletType = WalletType.SETEL,
    val defaultPaymentMethod: PaymentMethod? = null,
    private val maxWalletLimit: BigDecimal = Constants.defaultMaxWalletLimit,
    private val payWithQRFlowState: PayWithQRResult? = null,
) {

    /**
     * Text that does not parse as a number counts as zero.
     */
    private val parsedInputAmount: BigDecimal = inputAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO

    /**
     * Example: a limit of 200 and a balance of 50 give 150.
     */
    val remainingLimit: BigDecimal
        get() = maxWalletLimit.subtract(balance)

    // The amount above the balance must fit within the remaining wallet limit, which must be at least 10.
    val isInputValid = remainingLimit >= BigDecimal.TEN && parsedInputAmount.subtract(balance)
        .let { it >= BigDecimal.ZERO && it <= remainingLimit }

    /**
     * True only for SETEL or SUB_WALLET, and only when the balance is zero or the amount exceeds
     * it. With a balance of 50, an input of 50 is not payable.
     */
    val isPayable: Boolean
        get() = (balance.signum() == 0 || (inputAmount.toBigDecimalOrNull() ?: BigDecimal.ZERO) > balance) && walletType in listOf(
            WalletType.SETEL,
            WalletType.SUB_WALLET,
        )
}
