/*
 * Checks that a card whose expiry month was last month counts as expired.
 */
package com.alsaria.zap.utils

import java.util.Calendar
import org.junit.Assert.assertTrue
import org.junit.Test

class CardUtilsTest {

    @Test
    fun aCardWhoseExpiryMonthEndedLastMonthIsExpired() {
        val lastMonth = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }

        // Calendar months count from 0, so adding 1 gives a month from 1 to 12.
        assertTrue(CardUtils.isCardExpired(null, lastMonth[Calendar.MONTH] + 1, lastMonth[Calendar.YEAR]))
    }
}
