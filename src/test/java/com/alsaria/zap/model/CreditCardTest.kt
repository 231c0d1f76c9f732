/*
 * Checks that CreditCard reports VISA or MASTERCARD only for numbers that pass the Luhn check, and
 * UNKNOWN otherwise. It also checks that reading tokenizationRequestId without an account throws
 * IllegalStateException.
 */
package com.alsaria.zap.model

import com.alsaria.zap.utils.CardUtils.Companion.CreditCardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class CreditCardTest {

    private fun type(number: String?) = CreditCard(cardNumber = number).creditCardType

    @Test
    fun onlyVisaAndMastercardNumbersPassingLuhnAreValid() {
        assertEquals(CreditCardType.VISA, type("4111111111111111"))
        assertEquals(CreditCardType.MASTERCARD, type("5555555555554444"))

        // A Visa pattern without a valid checksum, another scheme (Amex), no number.
        assertEquals(CreditCardType.UNKNOWN, type("4111111111111112"))
        assertEquals(CreditCardType.UNKNOWN, type("378282246310005"))
        assertEquals(CreditCardType.UNKNOWN, type(null))
        // A failed checksum also makes isCardValid false.
        assertFalse(CreditCard(cardNumber = "4111111111111112").isCardValid())
    }

    @Test
    fun theTokenizationIdNeedsAnAccount() {
        assertThrows(IllegalStateException::class.java) {
            // Only a card number is set, so no account is available for the id.
            CreditCard(cardNumber = "4111111111111111").tokenizationRequestId
        }
    }
}
