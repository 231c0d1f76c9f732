/*
 * Checks the add-card form rules on a Mastercard-range number that passes the Luhn check, against
 * variants that each differ in a single field.
 */
package com.alsaria.zap.payments.addcard

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The add-card form: what may be sent, and what passes as a card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddCardRuleTest {

    private val form = AddCardRule(holderName = "Ali Ng", cardNumber = "5555555555554444", cardExpiryDate = "1230", cardCvv = "123")

    @Test
    fun aMastercardPassingLuhnWithAFutureExpiryIsValidAndSendsItsExpiryAsMonthOverYear() {
        assertTrue(form.isFullyValid)
        assertEquals("12/30", form.toCreditCard().expDate)
        // A three-digit expiry can't be split into month and year, and comes out as "00/00".
        assertEquals("00/00", form.copy(cardExpiryDate = "123").getFormattedExpiry())
    }

    @Test
    fun aFullLengthFormIsReadyToSendButFailsOnAWrongDigitBrandMonthOrPastExpiry() {
        // Each variant has full-length fields, so it may be sent, yet one field fails: a last
        // digit that breaks Luhn, a number of a rejected brand, month 13, and an expiry already
        // past.
        listOf(
            form.copy(cardNumber = "5555555555554445"),
            form.copy(cardNumber = "6011111111111117"),
            form.copy(cardExpiryDate = "1330"),
            form.copy(cardExpiryDate = "0124"),
        ).forEach {
            assertTrue(it.isReadyToSubmit)
            assertFalse(it.isFullyValid)
        }
        // A two-digit CVV or a one-letter name keeps the form from being sent at all.
        assertFalse(form.copy(cardCvv = "12").isReadyToSubmit)
        assertFalse(form.copy(holderName = "A").isReadyToSubmit)
    }
}
