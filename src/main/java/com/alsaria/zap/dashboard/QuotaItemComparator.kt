package com.alsaria.zap.dashboard

import app.dashboard.home.StationRow

class QuotaItemComparator : Comparator<StationRow> {
    /**
     * Rows sort by distance, nearest first; a row whose distance is unknown (-1) comes first.
     */
    override fun compare(o1: StationRow, o2: StationRow) = compareValues(o1.distance, o2.distance)
}
