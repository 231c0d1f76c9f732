/*
 * Checks the two ways the home graph enters the shop-in-car graph, using nav controllers built by
 * movingNavController over nav_graph_home. From the pump select screen, the action lands on the
 * shop-in-car route screen and carries the trigger argument along. From home, the global action
 * followed by the route's catalogue action lands on the store catalogue, and one pop returns to
 * home.
 */
package com.alsaria.zap.fuel.purchase.select

import android.app.Application
import androidx.core.os.bundleOf
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.shopincar.catalogue.ShopInCarRouteFragmentDirections
import my.setel.client.model.stores.StoreTriggerEventEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.movingNavController

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PumpShopInCarRouteTest {

    /**
     * Each call builds a fresh controller over the home graph and moves it to the given
     * destination, so each scenario starts from its own back stack.
     */
    private fun homeAt(destination: Int, args: android.os.Bundle?) = movingNavController(RuntimeEnvironment.getApplication(), R.navigation.nav_graph_home).apply {
        navigate(destination, args)
    }

    @Test
    fun shoppingFromThePumpAndFromTheStoreRouteOpensTheInCarStore() {
        val pump = homeAt(R.id.pumpSelectFragment, bundleOf("stationId" to "s1"))
        pump.navigate(PumpSelectFragmentDirections.actionPumpSelectFragmentToNavGraphDeliver2me(StoreTriggerEventEnum.SHOP_WHILE_FUELLING, true))
        // The shop-in-car graph starts at its route screen, with the pump's store choice.
        assertEquals(R.id.shopInCarRouteFragment, pump.currentDestination?.id)
        // The trigger travels as a Serializable argument of the route screen's back stack entry.
        assertEquals(StoreTriggerEventEnum.SHOP_WHILE_FUELLING, pump.currentBackStackEntry?.arguments?.getSerializable("trigger"))

        val route = homeAt(R.id.homeFragment, null)
        route.navigate(NavGraphHomeDirections.actionGlobalDeliver2me(showStoreSelection = false))
        route.navigate(ShopInCarRouteFragmentDirections.actionShopInCarRouteFragmentToShopInCarStoreCatalogueFragment("c1"))
        assertEquals(R.id.shopInCarStoreCatalogueFragment, route.currentDestination?.id)
        // The route screen, a dialog, gives way to the screen that it opens.
        route.popBackStack()
        // A single pop lands on homeFragment, so the route entry was not left under the catalogue.
        assertEquals(R.id.homeFragment, route.currentDestination?.id)
    }
}
