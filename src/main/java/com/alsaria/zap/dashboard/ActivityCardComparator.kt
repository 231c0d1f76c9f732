package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.activityCard.ActivityCard

/**
 * Comparator for activity cards sorted by creation date in descending order.
 */
class ActivityCardComparator : Comparator<ActivityCard> {
    /**
     * Arguments are swapped so newer createdAt values sort first.
     */
    override fun compare(
        a: ActivityCard,
        b: ActivityCard
    ): Int = compareValues(b.createdAt, a.createdAt)
}
