/*
 * Checks two derived checks on SetelReceipt variants: whether an off-street parking check-in fell
 * on a different calendar day from the transaction date, and whether a QR parking receipt's
 * duration counts as valid.
 */
package com.alsaria.zap.data.entity

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

class SetelReceiptTest {

    /**
     * Fixes the year, month, day, hour and minute. Seconds and milliseconds stay at the current
     * clock's values, which matters only for exact equality.
     */
    private fun at(day: Int, hour: Int): Date =
        Calendar.getInstance().apply { set(2026, Calendar.MARCH, day, hour, 0) }.time

    @Test
    fun parkingCheckInCountsAsAnotherDayByCalendarDate() {
        fun receipt(checkIn: Date?, paid: Date?) =
            SetelReceipt.OffStreetParking(orderId = "o", transactionDate = paid, checkInAt = checkIn)
        // Same day, 8:00 to 22:00, counts as the same day.
        assertFalse(receipt(at(3, 8), at(3, 22)).isCheckInOnDifferentDay())
        // Only an hour apart, 23:00 to midnight, but across two dates, so it counts as a different
        // day.
        assertTrue(receipt(at(3, 23), at(4, 0)).isCheckInOnDifferentDay())
        // A missing check-in with a known payment date counts as a different day.
        assertTrue(receipt(null, at(4, 0)).isCheckInOnDifferentDay())
        // With both dates missing the answer is false.
        assertFalse(receipt(null, null).isCheckInOnDifferentDay())
    }

    @Test
    fun qrParkingWithBothTimesAndADurationHasAValidDuration() {
        // The two hours from 8:00 to 10:00 equal 7200 seconds, the duration given here.
        val receipt = SetelReceipt.QRParking(orderId = "o", startTime = at(3, 8), endTime = at(3, 10), duration = 7200L)
        assertTrue(receipt.isDurationValid())
    }
}
