/*
 * Builds a BaseActivity subclass under Robolectric whose injection takes a
 * MobileVersionCheckerImpl backed by a stubbed MobileVersionsApi and a shared MaintenanceState
 * flow. The companion fields are set before each activity is built, because injectOnce reads them
 * during setup. The tests expect an inactive version to start UpdateAppActivity and an active one
 * to start nothing, and a global lock to reach showMaintenance while a payments-only outage does
 * not.
 */
package com.alsaria.zap.ui.activity

import android.app.Application
import android.os.Looper
import app.navigation.NavigationListener
import com.alsaria.zap.network.services.MobileVersionsService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import my.setel.client.api.maintenance.MobileVersionsApi
import my.setel.client.model.maintenance.MobileVersionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.MaintenanceStatusSource
import repository.MobileVersionCheckerImpl
import testing.answering
import testing.api
import testing.injected

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaintenanceAndUpdateTest {

    /** A navigation host given the version check and system state that the component would inject. */
    class Host : BaseActivity(), NavigationListener by answering<NavigationListener>({ null }) {
        // Records each state passed to showMaintenance so the test can assert on it.
        val shown = ArrayList<MaintenanceState>()

        override fun injectOnce() {
            // Read while the activity is set up, so the test must assign versions before building
            // the host.
            maintenanceStatusSource = versions
            maintenanceRepository = answering<MaintenanceRepository> { system }
        }

        override fun showMaintenance(state: MaintenanceState) {
            shown += state
        }
    }

    companion object {
        lateinit var versions: MaintenanceStatusSource
        /**
         * One flow shared by every host; a value set after setup reaches a host that is already
         * running.
         */
        val system = MutableStateFlow(MaintenanceState())
    }

    /**
     * The status string is turned into the API answer with fromValue, and refresh runs blocking so
     * the checker holds that status before any activity reads it.
     */
    private fun checked(status: String) = MobileVersionCheckerImpl(
        MobileVersionsService(api<MobileVersionsApi> { _, _ -> MobileVersionStatus(MobileVersionStatus.StatusEnum.fromValue(status)!!) }).injected(),
    ).also { runBlocking { it.refresh() } }

    @Test
    fun anInactiveAppVersionOpensTheForcedUpdateAndAnActiveOneOpensNothing() {
        versions = checked("inactive")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The first activity started during setup must be the forced update screen.
        assertEquals(UpdateAppActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)

        versions = checked("active")
        // A fresh host built after an active check starts no activity.
        assertNull(shadowOf(Robolectric.buildActivity(Host::class.java).setup().get()).nextStartedActivity)
    }

    @Test
    fun aGlobalLockShowsTheMaintenanceScreenAndAPaymentsOutageDoesNot() {
        versions = checked("active")
        // A payments outage alone, set before the host is built, must leave shown empty.
        system.value = MaintenanceState(isPayments = true)
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        assertEquals(emptyList<MaintenanceState>(), host.shown)

        system.value = MaintenanceState(isGlobalLocker = true)
        // Idling lets the host handle the new global-lock value on the main looper before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), host.shown.map { it.isGlobalLocker })
    }
}
