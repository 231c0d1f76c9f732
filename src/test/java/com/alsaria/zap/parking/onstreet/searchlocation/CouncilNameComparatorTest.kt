/*
 * Sorts councils with CouncilNameComparator and checks that one with no name goes first, then
 * named ones in alphabetical order.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import my.setel.client.model.parking.streetparking.Council
import org.junit.Assert.assertEquals
import org.junit.Test

class CouncilNameComparatorTest {
    @Test
    fun councilsSortByNameWithoutNamesFirst() {
        val councils = listOf(Council(name = "Klang"), Council(name = null), Council(name = "Ampang"))

        val sorted = councils.sortedWith(CouncilNameComparator())

        assertEquals(listOf(null, "Ampang", "Klang"), sorted.map { it.name })
    }
}
