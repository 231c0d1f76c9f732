package com.alsaria.zap.dashboard.stationlist

import app.dashboard.home.StationRow

/**
 * Orders rows by distance ascending. How rows without a distance are placed is left to
 * compareValues.
 */
class StationRowComparator : Comparator<StationRow> {
    override fun compare(
        a: StationRow,
        b: StationRow
    ): Int = compareValues(a.distance, b.distance)
}
