package com.alsaria.zap.parking.onstreet.searchlocation


/**
 * Orders strings through compareValues.
 */
class StringOrderComparator : Comparator<String> {
    /**
     * Delegates entirely to compareValues, so the ordering is whatever it defines.
     */
    override fun compare(
        p0: String,
        p1: String,
    ) = compareValues(p0, p1)
}
