package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.locationCard.LocationCard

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
    ): Int = compareValues(b.isWithinGeofence, a.isWithinGeofence)
}
