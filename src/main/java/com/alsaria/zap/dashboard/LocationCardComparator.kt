package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.locationCard.LocationCard
import comparison.ComparisonUtils

/**
 * Comparator for location cards, sorted by geofence status in descending order.
 */
class LocationCardComparator : Comparator<LocationCard> {
    /**
     * Swapped arguments put cards inside the geofence ahead of those outside.
     */
    override fun compare(
        a: LocationCard,
        b: LocationCard
    ): Int = ComparisonUtils.compare(b.isWithinGeofence, a.isWithinGeofence)
}
