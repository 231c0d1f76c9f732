package com.alsaria.zap.dashboard.stationlist

import app.dashboard.home.StationRow
import util.ComparisonUtils

/**
 * Orders rows by distance ascending. How rows without a distance are placed is left to
 * ComparisonUtils.compareNullable.
 */
class StationRowComparator : Comparator<StationRow> {
    override fun compare(
        a: StationRow,
        b: StationRow
    ): Int = ComparisonUtils.compareNullable(a.distance, b.distance)
}
