/*
 * Checks that an Error subsidy state becomes the breakdown dialog's SystemUnavailable state. That
 * state keeps the error code and shows the whole 50.00 paid as the fuel total. The order is marked
 * unsubsidised, and the dialog shows the card's last four digits.
 */
package com.alsaria.zap.fuelsubsidy

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.WalletType
import java.math.BigDecimal
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class FuelSubsidyStateTest {

    @Test
    fun errorStateShowsTheUnsubsidisedPurchaseAsSystemUnavailable() {
        val paid = BigDecimal("50.00")
        val dialog = FuelSubsidyState.Error(errorCode = "E1").toBreakdownDialogState(
            currentWallet = Wallet(type = WalletType.VISA_CARD, cardLastFour = "4242"),
            userPaidAmount = paid,
            nonSubsidisedVolume = BigDecimal("12.5"),
            nonSubsidisedPrice = BigDecimal("4.00"),
            governmentSubsidisedPrice = BigDecimal("2.05"),
        )

        // The cast throws and fails the test if another state comes back; after it, the
        // SystemUnavailable fields can be read directly.
        dialog as FuelSubsidyPaymentBreakdownDialogState.SystemUnavailable
        assertEquals("E1", dialog.errorCode)
        assertEquals(FuelSubsidyInfo.SYSTEM_UNAVAILABLE, dialog.subsidyInfo)
        assertEquals(paid, dialog.data.totalFuelAmount)
        assertEquals(paid, dialog.data.userPaidAmount)
        assertEquals("4242", dialog.data.cardLastFourDigits)
        assertFalse(dialog.data.isSubsidisedOrder)
    }
}
