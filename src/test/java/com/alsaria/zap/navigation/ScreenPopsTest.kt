/*
 * Drives the home and fuel purchase navigation graphs through a test nav controller on a
 * Robolectric activity, and checks where each screen's pop or popUpTo lands. Each test navigates
 * into a flow, pops by a destination id, then checks the current or previous destination. The test
 * first asserts that popBackStack returned true, because the call returns false and leaves the
 * stack untouched when the id is not on the back stack.
 */
package com.alsaria.zap.navigation

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import com.alsaria.zap.NavGraphFuelPurchaseFlowDirections
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.cafemesra.CafeMesraRouteFragmentDirections
import com.alsaria.zap.fuel.purchase.FuelPurchaseFragment
import com.alsaria.zap.fuel.purchase.FuelPurchaseRouteFragment
import com.alsaria.zap.shopincar.catalogue.ShopInCarRouteFragmentDirections
import com.alsaria.zap.topup.voucher.VoucherSource
import java.math.BigDecimal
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
 * Screens that leave by popping their own destination inclusively pop ids that the graphs hold:
 * the voucher top-up by number, the shopping-while-fuelling flow by name.
 * Screens that leave a whole flow pop the destination where it started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenPopsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh, set-up activity to host
     * its controllers.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun voucherTopupAndShoppingWhileFuellingLeaveThemselves() {
        val home = movingNavController(activity, R.navigation.nav_graph_home)
        home.navigate(NavGraphHomeDirections.actionGlobalDeliver2me())
        home.navigate(ShopInCarRouteFragmentDirections.actionShopInCarRouteFragmentToShopInCarStoreCatalogueFragment())

        home.navigate(NavGraphHomeDirections.actionGlobalTopupVoucher(BigDecimal.TEN, VoucherSource.SHOP_IN_CAR_CHECKOUT))
        // The raw number is the id the top-up screen pops inclusively. True here means that id was
        // on the back stack, and popping it returns to the catalogue beneath.
        assertTrue(home.popBackStack(2131366358, true))
        assertEquals(R.id.shopInCarStoreCatalogueFragment, home.currentDestination?.id)

        val flow = movingNavController(activity, R.navigation.nav_graph_fuel_purchase_flow)
        flow.navigate(NavGraphFuelPurchaseFlowDirections.actionGlobalShopInCarLessIntrusiveFlowFragment())
        // The third argument saves the popped entries' state. Where the stack lands depends only
        // on the inclusive pop of the flow screen, which returns to the fuel purchase screen.
        assertTrue(flow.popBackStack(R.id.shopInCarFlowFragment, true, true))
        assertEquals(FuelPurchaseFragment::class.java.name, flow.screen)
    }

    @Test
    fun lessIntrusiveCheckoutCafeOrderingAndSafetySheetLeaveTheirFlows() {
        // The checkout inside shopping-while-fuelling pops the flow screen by number.
        assertEquals(R.id.shopInCarFlowFragment, 2131365104)

        val home = movingNavController(activity, R.navigation.nav_graph_home)
        home.navigate(NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue = true))
        home.navigate(CafeMesraRouteFragmentDirections.actionCafeMesraRouteFragmentToCafeMesraCatalogueFragment())
        // Popping the ordering graph inclusively removes both Cafe Mesra screens at once, leaving
        // home on top.
        assertTrue(home.popBackStack(R.id.mobile_order_navigation, true))
        assertEquals(R.id.homeFragment, home.currentDestination?.id)

        home.navigate(NavGraphHomeDirections.actionGlobalSafetyReminderBottomSheetDialogFragment("station"))
        // popUpTo is applied before the new screen is pushed, so the safety sheet is gone
        // afterwards. The previous entry being home proves that.
        home.navigate(
            NavGraphHomeDirections.actionGlobalFuelPurchase("station"),
            NavOptions.Builder().setPopUpTo(R.id.fuelFragmentX, inclusive = true).build(),
        )
        assertEquals(FuelPurchaseRouteFragment::class.java.name, home.screen)
        assertEquals(R.id.homeFragment, home.previousBackStackEntry?.destination?.id)
    }
}
