/*
 * Checks the navigation around the fuel purchase PIN screen. The first test moves a nav controller
 * over the fuel purchase flow graph from the fuelling screen to the PIN screen and back, and
 * checks the argument passed and the graph entry on the back stack. The second builds a fragment
 * tree in which the PIN screen sits in a host nested inside a plain fragment under the home
 * graph's host. It has the PIN screen deliver an error snackbar, then checks that the home
 * controller ends on the pump selection screen.
 */
package com.alsaria.zap.fuel.purchase

import android.app.Application
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.alsaria.zap.R
import com.alsaria.zap.fuel.purchase.select.PumpSelectFragmentDirections
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.pininput.usecases.fuel.FuelPurchasePinFragment
import com.alsaria.zap.pininput.usecases.fuel.FuelPurchasePinFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.call
import testing.hosted
import testing.movingNavController
import testing.movingNavHost
import testing.screen
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FuelPurchasePinRouteTest {

    @Test
    fun theFuellingScreenAsksForThePinInItsGraphAndThePinScreenReturnsToIt() {
        val flow = movingNavController(RuntimeEnvironment.getApplication(), R.navigation.nav_graph_fuel_purchase_flow)
        flow.navigate(FuelPurchaseFragmentDirections.actionFuelPurchaseFragmentToFuelPurchasePinFragment("Enter PIN", "To pay for fuel"))
        assertEquals(FuelPurchasePinFragment::class.java.name, flow.screen)
        // The title given to the action arrives as the title argument of the PIN screen's back
        // stack entry.
        assertEquals("Enter PIN", flow.currentBackStackEntry?.arguments?.getString("title"))
        // The PIN screen takes its purchase view model from the graph that it stands in.
        assertEquals(R.id.fuel_purchase_graph, flow.getBackStackEntry(R.id.fuel_purchase_graph).destination.id)

        // The order id goes back to the fuelling screen, which must then be the current screen.
        flow.navigate(FuelPurchasePinFragmentDirections.actionFuelPurchasePinFragmentToFuelPurchaseFragment("order-1"))
        assertEquals(FuelPurchaseFragment::class.java.name, flow.screen)
    }

    @Test
    fun aPumpThatTurnsTheOrderDownReturnsToThePumpScreenOutsideTheFlowsHost() {
        val activity = themedActivity().setup().get()
        val home = movingNavHost(activity.supportFragmentManager, R.navigation.nav_graph_home)
        // The pump selection screen is entered first, with its station id, so that it sits on the
        // back stack to return to.
        home.navController.navigate(R.id.pumpSelectFragment, bundleOf("stationId" to "station-1"))
        // The purchase flow screen is then opened from it by its generated action.
        home.navController.navigate(PumpSelectFragmentDirections.actionPumpSelectFragmentToFuelPurchaseFlowFragment(stationId = "station-1"))
        // The purchase flow screen holds its own host, in which the PIN screen stands.
        val flow = Fragment().also { home.childFragmentManager.beginTransaction().add(it, null).commitNow() }
        // commitNow adds each fragment at once, so the next step can use that fragment's child
        // fragment manager.
        val flowHost = NavHostFragment().also { flow.childFragmentManager.beginTransaction().add(it, null).commitNow() }
        // The PIN screen sits in the nested host and stops at CREATED. Its view model throws if
        // read, so the test fails if the snackbar path touches it.
        val pin = hosted(FuelPurchasePinFragment(), lazy { error("no view model") }, Lifecycle.State.CREATED, activity, flowHost.childFragmentManager)

        // deliverSnackbar is called by name with an error snackbar, as a pump turning the order
        // down would show it.
        pin.call("deliverSnackbar", "Pump not available", SnackbarType.ERROR)

        // The move must happen on the home controller, two hosts above the PIN screen.
        assertEquals(R.id.pumpSelectFragment, home.navController.currentDestination?.id)
    }
}
