/*
 * Checks that MiniAppActivity adds no fragment when the maintenance repository reports a global
 * lock. The activity is created, its injected fields are set by hand, and then its lifecycle is
 * run.
 */
package com.alsaria.zap.miniapp

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import com.alsaria.zap.ui.activity.BaseHiltActivity
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.MaintenanceStatusSource
import testing.answering

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiniAppActivityTest {

    @Test
    fun aGlobalLockLaysNoMaintenanceScreenOverAMiniApp() {
        val controller = Robolectric.buildActivity(MiniAppActivity::class.java)
        // get returns the instance before onCreate, so its fields can be set before setup runs the
        // lifecycle.
        val activity = controller.get()
        // Given what the component would inject: an active app version and a global lock.
        BaseHiltActivity::class.java.getDeclaredField("injected").apply { isAccessible = true }.set(activity, true)
        activity.maintenanceStatusSource = answering<MaintenanceStatusSource> { MutableStateFlow(false) }
        activity.maintenanceRepository = answering<MaintenanceRepository> { MutableStateFlow(MaintenanceState(isGlobalLocker = true)) }

        // setup drives the activity through create, start and resume, reading the sources set
        // above.
        controller.setup()
        // Idling runs work posted to the main looper, so a maintenance fragment added late would
        // still be caught by the check.
        shadowOf(Looper.getMainLooper()).idle()

        // The fragment manager must hold no fragment at all.
        assertEquals(emptyList<Fragment>(), activity.supportFragmentManager.fragments)
    }
}
