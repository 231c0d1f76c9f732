/*
 * Checks where the shop-in-car and cafe screens navigate when they leave. Each test uses nav hosts
 * from movingNavHost loaded with the app's navigation graphs. Screens are attached only up to
 * CREATED, without views, and their private leave methods are called by reflection. That way each
 * test runs just the navigation step and asserts the controller's current destination afterwards.
 * shopFromThePump replays the pump screen's proceed path so that each shopping session starts from
 * the pump destination.
 */
package com.alsaria.zap.shopincar

import android.app.Application
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import com.alsaria.zap.NavGraphFuelPurchaseFlowDirections
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.cafemesra.CafeMesraRouteFragmentDirections
import com.alsaria.zap.cafemesra.catalogue.CafeMesraCatalogueFragmentDirections
import com.alsaria.zap.cafemesra.checkout.CafeMesraCheckoutFragment
import com.alsaria.zap.cafemesra.checkout.CafeMesraCheckoutFragmentDirections
import com.alsaria.zap.cafemesra.checkout.CafeMesraPlaceOrderFragment
import com.alsaria.zap.fuel.purchase.select.PayButtonState
import com.alsaria.zap.fuel.purchase.select.PayValidationResult
import com.alsaria.zap.fuel.purchase.select.PumpSelectFragment
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.shopincar.catalogue.ShopInCarRouteFragment
import com.alsaria.zap.shopincar.catalogue.ShopInCarStoreCatalogueFragment
import com.alsaria.zap.shopincar.catalogue.ShopInCarStoreCatalogueFragmentDirections
import com.alsaria.zap.shopincar.catalogue.ShopInCarStoreSelectFragment
import com.alsaria.zap.shopincar.catalogue.ShopInCarStoreSelectFragmentDirections
import com.alsaria.zap.shopincar.checkout.ShopInCarCheckoutFragment
import com.alsaria.zap.shopincar.checkout.ShopInCarCheckoutViewModel
import com.alsaria.zap.ui.fragment.BaseFragment
import java.lang.reflect.Proxy
import my.setel.client.model.stores.StoreTriggerEventEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.blank
import testing.featureManager
import testing.hosted
import testing.movingNavHost

/** The shop-in-car and cafe screens leave through destinations that their graphs hold. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopScreensLeaveTest {

    /**
     * One activity hosts every fragment and nav host in a test.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Runs [screen]'s own [step], with [screen] standing in [host] (created, without its view). */
    private fun <F : BaseFragment> leave(host: NavHostFragment, screen: F, step: String, viewModel: Lazy<ViewModel> = lazy { error("unread") }) {
        // Adding the screen to the host's child fragment manager makes that host the nearest
        // NavHostFragment above it, so its navigation acts on that host's controller.
        hosted(screen, viewModel, Lifecycle.State.CREATED, activity, host.childFragmentManager)
        // getDeclaredMethod finds only methods declared by the screen's own class that take no
        // arguments.
        screen.javaClass.getDeclaredMethod(step).apply { isAccessible = true }.invoke(screen)
    }

    /** The pump (created) proceeds into the shop-in-car graph, whose route screen opens the stores or the catalogue. */
    private fun shopFromThePump(home: NavHostFragment, showStoreSelection: Boolean) {
        val pump = hosted(PumpSelectFragment(), lazy { error("unread") }, Lifecycle.State.CREATED, activity, home.childFragmentManager)
        // The proxy answers true for isShopInCarEnabled and false for any other call.
        val shopInCar = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PayButtonState.PayButtonInfo::class.java)) { _, m, _ -> m.name == "isShopInCarEnabled" }
        // hasSingleStore is the inverse of showStoreSelection. With one store the route screen
        // goes to the catalogue; otherwise it shows store selection.
        PumpSelectFragment::class.java.getDeclaredMethod("onProceed", PayValidationResult.Proceed::class.java).apply { isAccessible = true }
            .invoke(pump, PayValidationResult.Proceed(shopInCar as PayButtonState.PayButtonInfo, hasSingleStore = !showStoreSelection))
        // The route screen receives the arguments of the back-stack entry the pump navigated to.
        // It decides from those where to go.
        val route = ShopInCarRouteFragment().apply { arguments = home.navController.currentBackStackEntry?.arguments }
        // Capping the route screen at CREATED runs its creation without a view.
        home.childFragmentManager.beginTransaction().add(route, null).setMaxLifecycle(route, Lifecycle.State.CREATED).commitNow()
    }

    @Test
    fun skippingShopInCarFromTheStoresOrTheCatalogueReturnsToThePump() {
        val home = movingNavHost(activity.supportFragmentManager, R.navigation.nav_graph_home)
        val nav = home.navController
        nav.navigate(R.id.pumpSelectFragment, bundleOf("stationId" to "s1"))
        shopFromThePump(home, showStoreSelection = true)
        leave(home, ShopInCarStoreSelectFragment(), "setResultAndPop")
        // Popping from store selection must land back on the pump, not on the shop-in-car route.
        assertEquals(R.id.pumpSelectFragment, nav.currentDestination?.id)

        // The second round starts again from the pump, which the first round returned to.
        shopFromThePump(home, showStoreSelection = true)
        nav.navigate(ShopInCarStoreSelectFragmentDirections.actionShopInCarStoreSelectFragmentToShopInCarStoreCatalogueFragment())
        leave(home, ShopInCarStoreCatalogueFragment(), "navigateToPurchase")
        assertEquals(R.id.pumpSelectFragment, nav.currentDestination?.id)
    }

    @Test
    fun checkingOutWhileFuellingLeavesTheShoppingGraphForThePump() {
        val home = movingNavHost(activity.supportFragmentManager, R.navigation.nav_graph_home)
        val nav = home.navController
        nav.navigate(R.id.pumpSelectFragment, bundleOf("stationId" to "s1"))
        // One store: the route screen opens its catalogue, which checks out.
        shopFromThePump(home, showStoreSelection = false)
        // With one store, the route screen already opened the catalogue, so this step goes
        // straight on to checkout.
        nav.navigate(ShopInCarStoreCatalogueFragmentDirections.actionShopInCarStoreCatalogueFragmentToShopInCarCheckoutFragment())
        leave(home, ShopInCarCheckoutFragment(), "proceedToPurchase")
        // The pump screen, which hears the proceed result once shown, continues the purchase.
        assertEquals(R.id.pumpSelectFragment, nav.currentDestination?.id)
    }

    @Test
    fun theCafeCartLeavesItselfAndAClosedOutletLeavesTheHomeGraph() {
        val home = movingNavHost(activity.supportFragmentManager, R.navigation.nav_graph_home)
        val nav = home.navController
        // Builds the cafe back stack: route, then catalogue, then checkout.
        nav.navigate(NavGraphHomeDirections.actionGlobalCafeMesra(isShowCatalogue = true))
        nav.navigate(CafeMesraRouteFragmentDirections.actionCafeMesraRouteFragmentToCafeMesraCatalogueFragment())
        nav.navigate(CafeMesraCatalogueFragmentDirections.actionCafeMesraCatalogueFragmentToCafeMesraCheckoutFragment())
        leave(home, CafeMesraCheckoutFragment(), "navigateBack")
        // navigateBack pops only the cart, leaving the catalogue current.
        assertEquals(R.id.cafeMesraCatalogueFragment, nav.currentDestination?.id)

        nav.navigate(CafeMesraCatalogueFragmentDirections.actionCafeMesraCatalogueFragmentToCafeMesraCheckoutFragment())
        nav.navigate(CafeMesraCheckoutFragmentDirections.actionCafeMesraCheckoutFragmentToCafeMesraPlaceOrderFragment())
        leave(home, CafeMesraPlaceOrderFragment(), "popToPreviousScreen")
        // The destination being null shows the place-order step popped the whole home graph, not
        // just the cafe screens.
        assertNull(nav.currentDestination)
    }

    @Test
    fun theInCarCheckoutEndsShoppingWhileFuellingOnTheFuelFlowThatHoldsIt() {
        // The home host holds the fuel purchase flow screen, whose host holds the shopping flow
        // screen, whose host holds the checkout.
        val home = movingNavHost(activity.supportFragmentManager, R.navigation.nav_graph_home)
        // A plain fragment's child manager holds the fuel flow host, so the nav hosts nest as they
        // do in the app.
        val fuelFlowScreen = Fragment().also { home.childFragmentManager.beginTransaction().add(it, null).commitNow() }
        val fuel = movingNavHost(fuelFlowScreen.childFragmentManager, R.navigation.nav_graph_fuel_purchase_flow)
        fuel.navController.navigate(NavGraphFuelPurchaseFlowDirections.actionGlobalShopInCarLessIntrusiveFlowFragment())
        val shoppingScreen = Fragment().also { fuel.childFragmentManager.beginTransaction().add(it, null).commitNow() }
        // The shopping host is given no graph. The assertion on the fuel controller expects the
        // checkout's step to navigate on the fuel flow host instead.
        val shopping = NavHostFragment().also { shoppingScreen.childFragmentManager.beginTransaction().add(it, null).commitNow() }

        // These three fields set the case: shopping while fuelling, started with one-tap fuel on.
        val repo = blank(
            ShopInCarRepo::class.java,
            "featureManager" to featureManager(),
            "triggerEvent" to StoreTriggerEventEnum.SHOP_WHILE_FUELLING,
            // Shopping while fuelling started from one-tap fuelling.
            "oneTapEnabled" to true,
        )
        // lazyOf hands over a ready view model, because this step reads it, unlike leave's
        // default, which fails if read.
        val checkout = lazyOf(blank(ShopInCarCheckoutViewModel::class.java, "shopInCarRepo" to repo))
        leave(shopping, ShopInCarCheckoutFragment(), "finishLessIntrusiveCheckout", checkout)
        // Ending shopping must bring the fuel flow to its purchase screen.
        assertEquals(R.id.fuelPurchaseFragment, fuel.navController.currentDestination?.id)
    }
}
