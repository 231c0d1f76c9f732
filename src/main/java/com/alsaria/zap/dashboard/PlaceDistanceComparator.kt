/*
 * Orders PlaceRow items by ascending distance, and compareValues puts any null first.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.model.PlaceRow

class PlaceDistanceComparator : Comparator<PlaceRow> {
    override fun compare(a: PlaceRow, b: PlaceRow): Int =
        compareValues(a.distance, b.distance)
}
