package com.alsaria.zap.fuel.purchase

import android.app.Application
import com.alsaria.zap.R
import com.alsaria.zap.pininput.usecases.fuel.FuelPurchasePinFragment
import com.alsaria.zap.pininput.usecases.fuel.FuelPurchasePinFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.movingNavController
import testing.screen

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FuelPurchasePinRouteTest {

    @Test
    fun theFuellingScreenAsksForThePinInItsGraphAndThePinScreenReturnsToIt() {
        val flow = movingNavController(RuntimeEnvironment.getApplication(), R.navigation.nav_graph_fuel_purchase_flow)
        flow.navigate(FuelPurchaseFragmentDirections.actionFuelPurchaseFragmentToFuelPurchasePinFragment("Enter PIN", "To pay for fuel"))
        assertEquals(FuelPurchasePinFragment::class.java.name, flow.screen)
        assertEquals("Enter PIN", flow.currentBackStackEntry?.arguments?.getString("title"))
        // The PIN screen takes its purchase view model from the graph that it stands in.
        assertEquals(R.id.fuel_purchase_graph, flow.getBackStackEntry(R.id.fuel_purchase_graph).destination.id)

        flow.navigate(FuelPurchasePinFragmentDirections.actionFuelPurchasePinFragmentToFuelPurchaseFragment("order-1"))
        assertEquals(FuelPurchaseFragment::class.java.name, flow.screen)
    }
}
