/*
 * Checks toMaintenanceState on a CountrySystemMaintenanceStateDto. It covers which announcement is
 * picked from the future maintenance periods, how service outages become flags, and how debug mode
 * clears outages but keeps the announcement. Every test shares one list of periods: an
 * Android-scoped one first, then a system-wide one.
 */
package repository

import my.setel.client.model.maintenance.CountrySystemMaintenanceStateDto
import my.setel.client.model.maintenance.FutureMaintenancePeriodDto
import my.setel.client.model.maintenance.FutureMaintenancePeriodDto.ScopeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MaintenanceStateMapperTest {

    /**
     * The system-wide period comes second in the list and still wins, so the pick does not go by
     * list order.
     */
    private val periods = listOf(
        FutureMaintenancePeriodDto(scope = ScopeEnum.ANDROID, announcementText = "android"),
        FutureMaintenancePeriodDto(scope = ScopeEnum.SYSTEMWIDE, announcementText = "system"),
    )

    @Test
    fun systemWideAnnouncementWinsAndAccountsOutageLocksTheApp() {
        val state = CountrySystemMaintenanceStateDto(
            services = CountrySystemMaintenanceStateDto.Services(isAccounts = true, isPayments = true),
            futureMaintenancePeriods = periods,
        ).toMaintenanceState(debugMode = false)

        assertEquals("system", state.announcement?.text)
        // An accounts outage sets the global locker.
        assertTrue(state.isGlobalLocker)
        // The payments flag passes through.
        assertTrue(state.isPayments)
        // Rewards, never set, stays false.
        assertFalse(state.isRewards)
    }

    @Test
    fun androidAnnouncementIsUsedAloneAndNoPeriodMeansNoAnnouncement() {
        assertEquals(
            "android",
            CountrySystemMaintenanceStateDto(futureMaintenancePeriods = periods.take(1))
                .toMaintenanceState(debugMode = false).announcement?.text,
        )
        // A default DTO has no periods, so there is no announcement and no lock.
        val empty = CountrySystemMaintenanceStateDto().toMaintenanceState(debugMode = false)
        assertNull(empty.announcement)
        assertFalse(empty.isGlobalLocker)
    }

    @Test
    fun debugModeClearsOutagesButKeepsTheAnnouncement() {
        val state = CountrySystemMaintenanceStateDto(
            isEntireSystem = true,
            services = CountrySystemMaintenanceStateDto.Services(isPayments = true),
            futureMaintenancePeriods = periods,
        ).toMaintenanceState(debugMode = true)

        // Debug mode clears both the entire-system outage and the payments outage.
        assertFalse(state.isGlobalLocker)
        assertFalse(state.isPayments)
        assertEquals("system", state.announcement?.text)
    }
}
