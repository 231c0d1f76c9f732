package com.alsaria.zap.parking.onstreet

import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source
import org.junit.Assert.assertEquals
import org.junit.Test

class ParkingOnStreetSourceTest {
    /** Home sources also count as hourly or monthly; a source outside every set is none of them. */
    @Test
    fun eachSourceFallsInItsGroups() {
        fun groups(source: Source) = listOf(source.isHome(), source.isHourlyPass(), source.isMonthlyPass())

        assertEquals(listOf(true, true, false), groups(Source.HOURLY_PARKING_FAIL))
        assertEquals(listOf(true, false, true), groups(Source.HOME_MONTHLY_PASS_RENEW))
        assertEquals(listOf(false, false, false), groups(Source.PARKING_SUCCESS))
    }
}
