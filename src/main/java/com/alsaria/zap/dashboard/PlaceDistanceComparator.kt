package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.model.PlaceRow
import comparison.ComparisonUtils

/**
 * Orders place rows by ascending distance.
 */
class PlaceDistanceComparator : Comparator<PlaceRow> {
    override fun compare(a: PlaceRow, b: PlaceRow): Int =
        ComparisonUtils.compare(a.distance, b.distance)
}
