/*
 * Checks InsufficientBalanceData's arithmetic. The minimum top-up is the input amount minus the
 * balance cut down to cents, never less than ten. A wallet is insufficient when the amount exceeds
 * its balance.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import com.alsaria.zap.db.model.Wallet
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class InsufficientBalanceDataTest {

    /**
     * Builds data for an amount and a wallet balance. The last two arguments are always null and
     * false.
     */
    private fun data(input: String, balance: String?) =
        InsufficientBalanceData(BigDecimal(input), Wallet(balance = balance?.let(::BigDecimal)), null, false)

    @Test
    fun minimumTopUpIsTheShortfallAgainstTheBalanceCutToCents() {
        // 30.00 - 3.45 (3.456 cut down to cents)
        assertEquals(BigDecimal("26.55"), data("30.00", "3.456").getMinimumTopUp())
    }

    @Test
    fun minimumTopUpNeverGoesBelowTheSmallestTopUp() {
        // 12.00 - 8.00 = 4.00, which is raised to 10.
        assertEquals(BigDecimal.TEN, data("12.00", "8.00").getMinimumTopUp())
        // A balance above the amount gives a negative shortfall, and 10 still comes back.
        assertEquals(BigDecimal.TEN, data("5.00", "50.00").getMinimumTopUp())
    }

    @Test
    fun aSetelWalletIsInsufficientWhenTheAmountExceedsItsBalance() {
        assertTrue(data("12.00", "8.00").isInsufficient())
        // 5.00 against a 50.00 balance is covered.
        assertFalse(data("5.00", "50.00").isInsufficient())
        // With no payment method the method counts as unavailable.
        assertTrue(data("5.00", "50.00").isPaymentMethodUnavailable())
    }
}
