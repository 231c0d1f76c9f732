/*
 * Orders announcement items by ascending priority() using compareValues, so if priority() can be
 * null, those items sort first.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.announcement.Announcement

class AnnouncementComparator : Comparator<Announcement.AnnouncementItem> {
    override fun compare(
        o1: Announcement.AnnouncementItem,
        o2: Announcement.AnnouncementItem
    ): Int = compareValues(o1.priority(), o2.priority())
}
