package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.locationCard.LocationCard

/**
 * Comparator decorator that adds tie-breaking logic based on priority.
 * <p>
 * When the delegate comparator considers two items equal (returns 0),
 * this comparator compares them by their priority field.
 */
class LocationCardTieBreakComparator(
    private val comparator: Comparator<LocationCard>
) : Comparator<LocationCard> {
    override fun compare(
        a: LocationCard,
        b: LocationCard
    ): Int {
        val result = comparator.compare(a, b)
        // Priority is only consulted when the delegate reports a tie.
        return if (result != 0) {
            result
        } else {
            // Priority is compared ascending, so a lower priority value comes first among tied
            // cards.
            compareValues(a.priority, b.priority)
        }
    }
}
