/*
 * Checks that the fuel receipt screen can be popped off the back stack in both graphs that reach
 * it, the fuel purchase flow graph and the home graph. Each pop must land on the screen that
 * opened the receipt.
 */
package com.alsaria.zap.fuel.purchase.complete

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.fuel.purchase.FuelPurchaseFragment
import com.alsaria.zap.fuel.purchase.FuelPurchaseFragmentDirections
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.movingNavController
import testing.screen

/**
 * The receipt after fuelling is left by popping its own destination: back pops the id that the
 * screen holds as a number, skipping the card revalidation pops fuelCompleteFragmentV2.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FuelCompleteLeaveTest {

    /**
     * One set-up activity supplies the context for both nav controllers.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val receipt = ReceiptPresentationModel(orderId = "order-1")

    @Test
    fun backAndSkipLeaveTheReceiptInTheFlowAndFromHome() {
        val flow = movingNavController(activity, R.navigation.nav_graph_fuel_purchase_flow)
        flow.navigate(FuelPurchaseFragmentDirections.actionFuelPurchaseFragmentToFuelCompleteFragment(receipt))
        // The inclusive pop must succeed and leave the fuelling screen on top.
        assertTrue(flow.popBackStack(2131364462, true))
        assertEquals(FuelPurchaseFragment::class.java.name, flow.screen)

        val home = movingNavController(activity, R.navigation.nav_graph_home)
        // Opened through the global action, the receipt sits directly above the home start screen.
        home.navigate(NavGraphHomeDirections.actionGlobalFuelCompleteFragment(receipt))
        // Popping the receipt's destination inclusively must return to the home screen.
        assertTrue(home.popBackStack(R.id.fuelCompleteFragmentV2, true))
        assertEquals(R.id.homeFragment, home.currentDestination?.id)
    }
}
