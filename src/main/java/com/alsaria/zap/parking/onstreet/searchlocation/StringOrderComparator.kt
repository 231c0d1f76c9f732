package com.alsaria.zap.parking.onstreet.searchlocation

import comparison.ComparisonUtils

/**
 * Orders strings through ComparisonUtils.compareValues.
 */
class StringOrderComparator : Comparator<String> {
    /**
     * Delegates entirely to ComparisonUtils.compareValues, so the ordering is whatever it defines.
     */
    override fun compare(
        p0: String,
        p1: String,
    ) = ComparisonUtils.compareValues(p0, p1)
}
