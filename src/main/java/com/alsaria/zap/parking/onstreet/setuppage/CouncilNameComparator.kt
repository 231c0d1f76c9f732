/*
 * Orders councils by name ignoring case, uppercasing under Locale.ROOT so device locale never
 * changes the order.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import java.util.Locale
import my.setel.client.model.parking.streetparking.Council

internal object CouncilNameComparator : Comparator<Council> {
    override fun compare(
        o1: Council,
        o2: Council,
    ): Int = compareValues(o1.name?.uppercase(Locale.ROOT), o2.name?.uppercase(Locale.ROOT))
}
