/*
 * Checks, under Robolectric, how the home activity answers fragment results that ask it to close
 * screens. A dashboard request empties the fragment back stack and returns the navigation graph to
 * the home destination. A pay-tab request navigates to the QR payment destination and selects it
 * in the bottom bar. The activity is built once per test, made to listen for those results and
 * moved to STARTED, because fragment result listeners receive results only once their lifecycle is
 * at least started.
 */
package com.alsaria.zap.home

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.alsaria.zap.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeClosingScreensTest {

    // The constructed activity hearing closing screens as creating it does, then started.
    private val activity = constructedHomeActivity().apply {
        hearClosingScreens()
        (lifecycle as LifecycleRegistry).currentState = Lifecycle.State.STARTED
    }
    private val fragments = activity.supportFragmentManager
    private val nav = (fragments.findFragmentByTag("home_nav_host") as NavHostFragment).navController

    @Test
    fun aScreenAskingForTheDashboardClosesEveryScreenBackToIt() {
        nav.navigate(R.id.action_global_stationDetailsFragment)
        // The extra fragment on the back stack gives the dashboard request something beyond the
        // graph to close, and the first assertion shows it was popped.
        fragments.beginTransaction().add(Fragment(), "laid over").addToBackStack("laid over").commit()
        fragments.executePendingTransactions()

        fragments.setFragmentResult("request_key_show_dashboard", Bundle.EMPTY)
        fragments.executePendingTransactions()

        assertEquals(0, fragments.backStackEntryCount)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    @Test
    fun theParkingMenuAskingForThePayTabOpensIt() {
        // setupWithNavController ties the bar's selected item to the current destination, which
        // the second assertion reads back.
        activity.bar.setupWithNavController(nav)
        nav.navigate(R.id.action_global_parking)
        // The menu's QR card pops the graph's start, inclusive, before it asks.
        nav.popBackStack(R.id.homeFragment, true)

        fragments.setFragmentResult("request_key_show_pay_tab", Bundle.EMPTY)

        assertEquals(R.id.fragment_scan_qr_payment, nav.currentDestination?.id)
        assertEquals(R.id.fragment_scan_qr_payment, activity.bar.selectedItemId)
    }
}
