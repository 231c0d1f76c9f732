package com.alsaria.zap.dashboard

import app.dashboard.home.StationRow

class QuotaItemComparator : Comparator<StationRow> {
    /**
     * Rows sort by location through compareValues, which puts nulls first.
     */
    override fun compare(o1: StationRow, o2: StationRow) = compareValues(o1.location, o2.location)
}
