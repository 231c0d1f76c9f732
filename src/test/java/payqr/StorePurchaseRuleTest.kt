/*
 * Checks StorePurchaseRule against failed store orders that carry only a purchase amount. It
 * covers whether the amount fits within the wallet's limit, and which wallets may pay.
 */
package payqr

import com.alsaria.zap.model.WalletType
import java.math.BigDecimal
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StorePurchaseRuleTest {
    private fun order(amount: Int) = StoreOrderFail(purchaseAmount = BigDecimal(amount))

    @Test
    fun shortfallMustFitTheRemainingLimit() {
        val rule = StorePurchaseRule(balance = BigDecimal(20), maxWalletLimit = BigDecimal(1500))

        // Balance 20 with limit 1500 leaves 1480. An order of 50 is 30 short, which fits; 1600 is
        // 1580 short, which does not.
        assertTrue(rule.isAmountWithinLimit(order(50)))
        assertFalse(rule.isAmountWithinLimit(order(1600)))
        // A remaining limit under 10 rejects any amount.
        assertFalse(StorePurchaseRule(balance = BigDecimal(1495), maxWalletLimit = BigDecimal(1500)).isAmountWithinLimit(order(1500)))
    }

    @Test
    fun onlyAShortBalanceOfATopupWalletCanPay() {
        // Balance 20 is short of the 50 order, with the default wallet type.
        assertTrue(StorePurchaseRule(balance = BigDecimal(20)).canPayWith(order(50)))
        // Balance 100 already covers 50, so this wallet does not qualify.
        assertFalse(StorePurchaseRule(balance = BigDecimal(100)).canPayWith(order(50)))
        // Even when short, a SMARTPAY wallet is refused.
        assertFalse(StorePurchaseRule(balance = BigDecimal(20), walletType = WalletType.SMARTPAY).canPayWith(order(50)))
    }
}
