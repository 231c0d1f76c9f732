/*
 * Orders station rows by ascending distance, nearest first; compareValues ranks a null distance
 * before any value.
 */
package com.alsaria.zap.dashboard

import dashboardmodel.StationRow
import kotlin.comparisons.compareValues

internal class StationRowComparator: Comparator<StationRow> {
    override fun compare(a: StationRow, b: StationRow): Int =
        compareValues(a.distance, b.distance)
}
