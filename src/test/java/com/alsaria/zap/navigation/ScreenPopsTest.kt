package com.alsaria.zap.navigation

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.alsaria.zap.NavGraphFuelPurchaseFlowDirections
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.fuel.purchase.FuelPurchaseFragment
import com.alsaria.zap.shopincar.catalogue.ShopInCarStoreCatalogueFragmentDirections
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
 * the in-car checkout and the voucher top-up by number, the shopping-while-fuelling flow by name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenPopsTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun checkoutVoucherTopupAndShoppingWhileFuellingLeaveThemselves() {
        val home = movingNavController(activity, R.navigation.nav_graph_home)
        home.navigate(R.id.shopInCarStoreCatalogueFragment)
        home.navigate(ShopInCarStoreCatalogueFragmentDirections.actionShopInCarStoreCatalogueFragmentToShopInCarCheckoutFragment())
        assertTrue(home.popBackStack(2131364460, true))
        assertEquals(R.id.shopInCarStoreCatalogueFragment, home.currentDestination?.id)

        home.navigate(NavGraphHomeDirections.actionGlobalTopupVoucher(BigDecimal.TEN, VoucherSource.SHOP_IN_CAR_CHECKOUT))
        assertTrue(home.popBackStack(2131366358, true))
        assertEquals(R.id.shopInCarStoreCatalogueFragment, home.currentDestination?.id)

        val flow = movingNavController(activity, R.navigation.nav_graph_fuel_purchase_flow)
        flow.navigate(NavGraphFuelPurchaseFlowDirections.actionGlobalShopInCarLessIntrusiveFlowFragment())
        assertTrue(flow.popBackStack(R.id.shopInCarFlowFragment, true, true))
        assertEquals(FuelPurchaseFragment::class.java.name, flow.screen)
    }
}
