package repository

import my.setel.client.model.maintenance.CountrySystemMaintenanceStateDto
import my.setel.client.model.maintenance.CountrySystemMaintenanceStateDto.Services
import my.setel.client.model.maintenance.FutureMaintenancePeriodDto
import my.setel.client.model.maintenance.FutureMaintenancePeriodDto.ScopeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MaintenanceStateMapperTest {

    private val periods = listOf(
        FutureMaintenancePeriodDto(scope = ScopeEnum.ANDROID, announcementText = "android"),
        FutureMaintenancePeriodDto(scope = ScopeEnum.SYSTEMWIDE, announcementText = "system"),
    )

    @Test
    fun systemWidePeriodIsAnnouncedBeforeAnAndroidOne() {
        val state = CountrySystemMaintenanceStateDto(futureMaintenancePeriods = periods)
        assertEquals("system", state.toMaintenanceState(debugMode = false).announcement?.text)
        assertEquals(
            "android",
            CountrySystemMaintenanceStateDto(futureMaintenancePeriods = periods.take(1))
                .toMaintenanceState(debugMode = false).announcement?.text,
        )
        assertNull(CountrySystemMaintenanceStateDto().toMaintenanceState(debugMode = false).announcement)
    }

    @Test
    fun globalLockFollowsAndroidSystemOrAccountsAndDebugModeLiftsEveryOutage() {
        assertTrue(CountrySystemMaintenanceStateDto(isAndroid = true).toMaintenanceState(false).isGlobalLocker)
        assertTrue(CountrySystemMaintenanceStateDto(isEntireSystem = true).toMaintenanceState(false).isGlobalLocker)
        val accountsDown = CountrySystemMaintenanceStateDto(
            services = Services(isAccounts = true, isPayments = true),
            futureMaintenancePeriods = periods,
        )
        assertTrue(accountsDown.toMaintenanceState(false).isGlobalLocker)
        assertFalse(CountrySystemMaintenanceStateDto().toMaintenanceState(false).isGlobalLocker)

        val debug = accountsDown.toMaintenanceState(debugMode = true)
        assertFalse(debug.isGlobalLocker || debug.isPayments)
        assertEquals("system", debug.announcement?.text)
    }
}
