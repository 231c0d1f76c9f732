/*
 * Checks a failed store purchase against the wallet's balance, type and cap. `canPayWith` looks at
 * balance and wallet type, and `isAmountWithinLimit` tests the shortfall against the room left
 * under `maxWalletLimit`.
 */
package payqr

import com.alsaria.zap.Constants
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.model.WalletType
import java.math.BigDecimal

data class StorePurchaseRule(
    val balance: BigDecimal = BigDecimal.ZERO,
    val walletType: WalletType = WalletType.SETEL,
    val defaultPaymentMethodLiveData: PaymentMethod? = null,
    val maxWalletLimit: BigDecimal = Constants.defaultMaxWalletLimit,
    val isCardMaintenance: Boolean = false,
) {
    private val threshold = BigDecimal.TEN

    val remainingLimit
        get() = maxWalletLimit.subtract(balance)

    fun canPayWith(
        storeOrderFail: StoreOrderFail,
    ): Boolean {
        // BigDecimal `==` also compares scale, so a balance of 0.00 misses the first test and
        // falls through to the amount check. For example, a balance of 5 and an amount of 8 give
        // true for SETEL.
        return if (balance == BigDecimal.ZERO || storeOrderFail.purchaseAmount > balance) {
            walletType == WalletType.SETEL || walletType == WalletType.SUB_WALLET
        } else {
            false
        }
    }

    fun isAmountWithinLimit(storeOrderFail: StoreOrderFail): Boolean {
        // Less than 10 of headroom rejects outright. For example, a cap of 1000 with a balance of
        // 995 leaves 5, so the result is false.
        if (remainingLimit < threshold) return false

        val isPositive = BigDecimal.ZERO
        val topUpAmount = getExcessOverBalance(storeOrderFail)

        // The shortfall must lie between zero and `remainingLimit`, inclusive. For example, a
        // balance of 50, an amount of 80 and a cap of 1000 give a shortfall of 30 within 950, so
        // the result is true.
        return topUpAmount >= isPositive && topUpAmount <= remainingLimit
    }

    fun getExcessOverBalance(storeOrderFail: StoreOrderFail): BigDecimal =
        storeOrderFail.purchaseAmount.subtract(balance)
}
