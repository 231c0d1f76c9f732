/*
 * Checks that a wallet MobileAppConfigurationDto maps field by field to an Ipay88Config. It also
 * checks how the payment URL predicates classify URLs by their path.
 */
package payment2

import my.setel.client.model.payments.MobileAppConfigurationDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentUrlMatchersTest {
    @Test
    fun walletConfigurationBecomesTheIpay88Config() {
        val config = MobileAppConfigurationDto(host = "https://pay.example/", merchantKey = "key", merchantCode = "M01")
            .toIpay88Config()

        // Ipay88Config takes the merchant code before the key, so mapping those two fields the
        // wrong way round would fail this equality.
        assertEquals(Ipay88Config("https://pay.example/", "M01", "key"), config)
    }

    @Test
    fun entryPageIsBothAnEntryAndAWalletRedirectButNoTopupProcess() {
        val entry = "https://payment.example/epayment/entry_v2.asp?ref=1"

        // The query string after the page name still counts as a match. The same URL satisfies two
        // predicates but not the top-up one, which matches only a path like the one checked after
        // it.
        assertTrue(entry.isIpay88EntryUrl())
        assertTrue(entry.isWalletRedirectUrl())
        assertFalse(entry.isTopupProcessUrl())
        assertTrue("https://api.example/wallets/topups/process/abc".isTopupProcessUrl())
    }
}
