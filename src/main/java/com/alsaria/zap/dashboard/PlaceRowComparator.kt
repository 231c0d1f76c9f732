/*
 * Orders place rows by ascending distance. compareValues treats null as the smallest value.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.model.PlaceRow

private class PlaceRowComparator : Comparator<PlaceRow> {
    override fun compare(p1: PlaceRow, p2: PlaceRow) = compareValues(p1.distance, p2.distance)
}
