/*
 * Orders station rows by their distance field, nearest first, via compareValues.
 */
package com.alsaria.zap.deals.station

import app.dashboard.home.StationRow

class RowDistanceComparator : Comparator<StationRow> {
    override fun compare(o1: StationRow, o2: StationRow): Int {
        return compareValues(o1.distance, o2.distance)
    }
}
