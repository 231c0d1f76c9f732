/*
 * Checks the order QuotaItemComparator gives station rows: a row without a distance comes first,
 * then rows by ascending distance.
 */
package com.alsaria.zap.dashboard

import android.app.Application
import app.dashboard.home.StationRow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuotaItemComparatorTest {

    @Test
    fun stationsSortNearestFirstWithUnknownDistanceAhead() {
        val rows = listOf(StationRow("far", distance = 900), StationRow("unknown"), StationRow("near", distance = 50))

        // Input order is far (900), unknown, near (50). Sorted, the unknown row moves ahead and 50
        // precedes 900.
        assertEquals(listOf("unknown", "near", "far"), rows.sortedWith(QuotaItemComparator()).map { it.id })
    }
}
