/*
 * Orders home section items by ascending order, and compareValues puts any null first.
 */
package com.alsaria.zap.dashboard

import app.dashboard.home.HomeSectionItem

class SortKeyComparator : Comparator<HomeSectionItem> {
    override fun compare(a: HomeSectionItem, b: HomeSectionItem): Int =
        compareValues(a.order, b.order)
}
