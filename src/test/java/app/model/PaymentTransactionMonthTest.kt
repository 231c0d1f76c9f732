/*
 * Checks that payment transactions count as the same month only when both month and year match.
 */
package app.model

import my.setel.client.model.payments.TransactionDto.StatusEnum
import my.setel.client.model.payments.TransactionDto.TypeEnum
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

/** Payment history groups its rows under one header per month. */
class PaymentTransactionMonthTest {
    /**
     * clear() resets every field, milliseconds included, and each instant is set to noon; months
     * are zero-based, so callers pass Calendar constants.
     */
    private fun at(year: Int, month: Int, day: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month, day, 12, 0) }.time

    private fun transaction(createdAt: Date) =
        PaymentTransaction("id", null, "account", "10.00", StatusEnum.SUCCESS, TypeEnum.TOPUP, createdAt)

    @Test
    fun rowsOfOneMonthShareAGroupButTheSameMonthOfAnotherYearDoesNot() {
        val march = transaction(at(2024, Calendar.MARCH, 1))

        // The first and last day of March fall in one group.
        assertTrue(march.isSameMonth(transaction(at(2024, Calendar.MARCH, 31))))
        assertFalse(march.isSameMonth(transaction(at(2024, Calendar.APRIL, 1))))
        // The same month a year later is a separate group, so the year is compared too.
        assertFalse(march.isSameMonth(transaction(at(2025, Calendar.MARCH, 1))))
    }
}
