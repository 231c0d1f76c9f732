package com.alsaria.zap.parking.onstreet.searchlocation

import my.setel.client.model.parking.streetparking.Council

/**
 * Orders councils by name, the same ordering as CouncilNameComparator.
 */
class CouncilNameSortComparator : Comparator<Council> {
    override fun compare(
        p0: Council,
        p1: Council,
    ): Int = compareValues(p0.name, p1.name)
}
