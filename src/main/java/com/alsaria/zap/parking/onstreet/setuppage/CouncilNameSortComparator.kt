package com.alsaria.zap.parking.onstreet.setuppage

import java.util.Locale
import my.setel.client.model.parking.streetparking.Council

/**
 * Same ordering as CouncilNameComparator: uppercased names under Locale.ROOT, with null handling
 * left to compareValues.
 */
internal object CouncilNameSortComparator : Comparator<Council> {
    override fun compare(
        o1: Council,
        o2: Council,
    ): Int = compareValues(o1.name?.uppercase(Locale.ROOT), o2.name?.uppercase(Locale.ROOT))
}
