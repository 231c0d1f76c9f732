/*
 * Checks routes in two ways. Static checks inflate a navigation graph and resolve an action id,
 * looked up from a source destination, to the screen class it targets. Live checks drive a
 * controller built by movingNavController through actions, then read the current screen, its
 * arguments or what back returns to. One test instead calls MoreV2Fragment's private settings
 * handler with a recording NavigationView and compares the calls it makes.
 */
package com.alsaria.zap.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavOptions
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.navigation.NavigationListener
import app.navigation.NavigationView
import app.settings.SettingsItem
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.cafemesra.catalogue.CafeMesraCatalogueFragmentDirections
import com.alsaria.zap.cafemesra.checkout.CafeMesraCheckoutFragment
import com.alsaria.zap.cafemesra.checkout.CafeMesraCheckoutFragmentDirections
import com.alsaria.zap.cafemesra.checkout.CafeMesraPlaceOrderFragment
import com.alsaria.zap.cafemesra.offer.CafeMesraOfferListingBottomSheetFragment
import com.alsaria.zap.cstore.purchase.StorePurchaseSuccessFragmentDirections
import com.alsaria.zap.ewallet.duitnow.LinkMobileNumberFailedFragment
import com.alsaria.zap.ewallet.duitnow.LinkMobileNumberFragment
import com.alsaria.zap.fuel.purchase.FuelPurchaseFlowFragment
import com.alsaria.zap.guestmode.inbox.GuestInboxDetailsFragment
import com.alsaria.zap.guestmode.inbox.GuestInboxTabFragmentDirections
import com.alsaria.zap.model.launchdarkly.GuestInboxMessage
import com.alsaria.zap.referfriend.ReferFriendFragment
import com.alsaria.zap.settings.appearance.AppearanceFragment
import com.alsaria.zap.settings.duitnow.DuitNowSettingsFragment
import com.alsaria.zap.settings.duitnow.DuitNowSettingsFragmentDirections
import com.alsaria.zap.settings.duitnow.id.DuitNowIdFragment
import com.alsaria.zap.settings.duitnow.id.DuitNowIdFragmentDirections
import com.alsaria.zap.settings.duitnow.id.UnlinkSuccessFragment
import com.alsaria.zap.settings.language.LanguageFragment
import com.alsaria.zap.settings.more.v2.MoreV2Fragment
import com.alsaria.zap.settings.more.v2.MoreV2FragmentDirections
import com.alsaria.zap.shopincar.catalogue.ShopInCarRouteFragmentDirections
import com.alsaria.zap.shopincar.catalogue.ShopInCarStoreCatalogueFragmentDirections
import com.alsaria.zap.shopincar.checkout.ShopInCarCheckoutFragment
import com.alsaria.zap.ui.fragment.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Calls
import testing.answering
import testing.api
import testing.blank
import testing.movingNavController
import testing.quietAnalytics
import testing.screen

/**
 * The screens' own directions lead, in the app's graphs, from the screen that uses them to the
 * screen that they name.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreenRoutesTest {

    private fun inflate(graphId: Int): NavGraph {
        // A real FragmentActivity supplies the fragment manager the navigators need. The container
        // id is never used, because these graphs are only inflated, never navigated.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Inflation needs a registered navigator for each destination kind in the graph. A graph
        // with a destination kind missing here would fail to inflate.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
            addNavigator(ActivityNavigator(activity))
        }
        return NavInflater(activity, provider).inflate(graphId)
    }

    // The class of the screen that the action leads to from the destination `from`.
    private fun NavGraph.screenAfter(from: Int, directions: NavDirections): String {
        // NavDestination.getAction also searches the parent graphs, so global actions resolve from
        // any destination inside them. An action missing from both throws with the action id and
        // the source id.
        val action = checkNotNull(findNode(from)?.getAction(directions.actionId)) { "no action ${directions.actionId} at $from" }
        // A target that is a nested graph resolves to its start destination, one level deep. Any
        // node other than a fragment or dialog ends in error.
        return when (val node = checkNotNull(findNode(action.destinationId)).let { if (it is NavGraph) it.findNode(it.startDestinationId) else it }) {
            is FragmentNavigator.Destination -> node.className
            is DialogFragmentNavigator.Destination -> node.className
            else -> error("not a screen: $node")
        }
    }

    /**
     * The cast means a dialog or a graph at this id throws ClassCastException, not a mismatch.
     */
    private fun NavGraph.screenAt(id: Int) = (checkNotNull(findNode(id)) as FragmentNavigator.Destination).className

    @Test
    fun moreTabOpensItsSettingsScreens() {
        val graph = inflate(R.navigation.nav_graph_home)
        // The More tab destination itself is MoreV2Fragment.
        assertEquals(MoreV2Fragment::class.java.name, graph.screenAt(R.id.more_tab))
        assertEquals(AppearanceFragment::class.java.name, graph.screenAfter(R.id.more_tab, MoreV2FragmentDirections.actionMoreTabToAppearanceFragment()))
        assertEquals(LanguageFragment::class.java.name, graph.screenAfter(R.id.more_tab, MoreV2FragmentDirections.actionMoreTabToLanguageFragment()))
        assertEquals(DuitNowSettingsFragment::class.java.name, graph.screenAfter(R.id.more_tab, MoreV2FragmentDirections.actionMoreTabToDuitNowSettings()))
    }

    @Test
    fun moreTabPersonalInfoPreferencesAndNotificationsOpenTheirScreens() {
        val calls = Calls()
        val home = api<NavigationView>(calls) { _, _ -> null }
        // The fragment is never attached. The two private fields on BaseFragment that the handler
        // uses are set by reflection below.
        val more = blank(MoreV2Fragment::class.java)
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }
            .set(more, answering<NavigationListener> { if (it == "getNavigator") home else null })
        BaseFragment::class.java.getDeclaredField("analyticManager").apply { isAccessible = true }.set(more, quietAnalytics())
        // The handler is private, so it is invoked by reflection, once for each settings item.
        val select = MoreV2Fragment::class.java.getDeclaredMethod("onSettingsItemSelected", SettingsItem::class.java).apply { isAccessible = true }
        select.invoke(more, SettingsItem.PersonalInfo)
        select.invoke(more, SettingsItem.Preferences)
        select.invoke(more, SettingsItem.Notifications)
        // Each item leads to its own method on the navigation view, in the order the items were
        // selected.
        assertEquals(listOf("navigateToEditProfile", "openPreferences", "openNotificationSettings"), calls.map { it.first })
        // The edit-profile call receives the single argument "settings".
        assertEquals(listOf<Any?>("settings"), calls.first().second)
    }

    @Test
    fun duitNowSettingsOpenTheIdScreenAndItsLinkSteps() {
        val graph = inflate(R.navigation.nav_graph_home)
        val settings = R.id.duitNowSettings
        // Both link steps start from the DuitNow settings destination.
        assertEquals(DuitNowIdFragment::class.java.name, graph.screenAfter(settings, DuitNowSettingsFragmentDirections.actionDuitNowSettingsFragmentToDuitNowIdFragment()))
        assertEquals(LinkMobileNumberFragment::class.java.name, graph.screenAfter(settings, DuitNowSettingsFragmentDirections.actionDuitNowSettingsFragmentToLinkMobileNumberFragment()))
        val id = R.id.duitNowIdActivity
        // The phone number and the null below are just the arguments each action builder requires.
        assertEquals(UnlinkSuccessFragment::class.java.name, graph.screenAfter(id, DuitNowIdFragmentDirections.actionDuitNowIdFragmentToUnlinkSuccessFragment("60123456789")))
        assertEquals(LinkMobileNumberFailedFragment::class.java.name, graph.screenAfter(id, DuitNowIdFragmentDirections.actionDuitNowIdFragmentToLinkMobileNumberFailedFragment(null)))
    }

    @Test
    fun cafeCatalogueLeadsToCheckoutOffersAndPlaceOrder() {
        val graph = inflate(R.navigation.nav_graph_home)
        assertEquals(CafeMesraCheckoutFragment::class.java.name, graph.screenAfter(R.id.cafeMesraCatalogueFragment, CafeMesraCatalogueFragmentDirections.actionCafeMesraCatalogueFragmentToCafeMesraCheckoutFragment()))
        val checkout = R.id.cafeMesraCheckoutFragment
        assertEquals(CafeMesraOfferListingBottomSheetFragment::class.java.name, graph.screenAfter(checkout, CafeMesraCheckoutFragmentDirections.actionCafeMesraCheckoutFragmentToCafeMesraOfferListingBottomSheetFragment()))
        assertEquals(CafeMesraPlaceOrderFragment::class.java.name, graph.screenAfter(checkout, CafeMesraCheckoutFragmentDirections.actionCafeMesraCheckoutFragmentToCafeMesraPlaceOrderFragment()))
        // The placed order's details take the place-order step's place (the pop that it navigates
        // with), so back leads to the checkout, not to a second PIN and order.
        val home = movingNavController(RuntimeEnvironment.getApplication(), R.navigation.nav_graph_home)
        // Jumps straight to checkout by id, so the back stack holds checkout under the steps that
        // follow.
        home.navigate(checkout)
        home.navigate(CafeMesraCheckoutFragmentDirections.actionCafeMesraCheckoutFragmentToCafeMesraPlaceOrderFragment())
        // The place-order step must be on top before the details replace it.
        assertEquals(R.id.cafeMesraPlaceOrderFragment, home.currentDestination?.id)
        // Popping up to placeOrderFragment inclusive removes it and everything above it before the
        // order details are pushed.
        home.navigate(NavGraphHomeDirections.actionGlobalCafeMesraOrderDetails("{}"), NavOptions.Builder().setPopUpTo(R.id.placeOrderFragment, true).build())
        home.popBackStack()
        // Back from the details lands on checkout, one step below the removed place-order screen.
        assertEquals(checkout, home.currentDestination?.id)
    }

    @Test
    fun inCarCombosCheckOutAsTheCatalogueDoes() {
        val home = movingNavController(RuntimeEnvironment.getApplication(), R.navigation.nav_graph_home)
        // The next action belongs to the route screen, so the graph this global action enters must
        // put that screen in reach.
        home.navigate(NavGraphHomeDirections.actionGlobalDeliver2me())
        home.navigate(ShopInCarRouteFragmentDirections.actionShopInCarRouteFragmentToShopInCarStoreCatalogueFragment())
        // The combos screen is now current, and the next action is resolved from there.
        home.navigate(ShopInCarStoreCatalogueFragmentDirections.actionShopInCarStoreCatalogueFragmentToShopInCarCombosFragment())
        // The cart bar of both (their shared base) checks out with the catalogue's action.
        home.navigate(ShopInCarStoreCatalogueFragmentDirections.actionShopInCarStoreCatalogueFragmentToShopInCarCheckoutFragment())
        // The checkout screen is reached from combos with the catalogue's action.
        assertEquals(ShopInCarCheckoutFragment::class.java.name, home.screen)
    }

    @Test
    fun storePurchaseSuccessOpensReferAFriendAndTheFuelFlowOnAZeroCompletion() {
        val home = movingNavController(RuntimeEnvironment.getApplication(), R.navigation.nav_graph_home)
        // Enters the store purchase graph by id, with an empty JSON object as its receipt
        // argument.
        home.navigate(R.id.nav_graph_store_purchase, bundleOf("receiptDtoJson" to "{}"))
        // The success screen's actions resolve from the destination this graph opened on.
        home.navigate(StorePurchaseSuccessFragmentDirections.actionStorePurchaseSuccessFragmentToInviteFriendFragment(true))
        assertEquals(ReferFriendFragment::class.java.name, home.screen)
        // Popping the refer-a-friend screen returns to the success screen, so the fuel action
        // starts from there.
        home.popBackStack()
        home.navigate(StorePurchaseSuccessFragmentDirections.actionStorePurchaseSuccessFragmentToNavGraphFuelPurchaseFlow("o1", true))
        assertEquals(FuelPurchaseFlowFragment::class.java.name, home.screen)
        // The order id "o1" given to the action reaches the fuel flow's back stack entry as the
        // "orderId" argument.
        assertEquals("o1", home.currentBackStackEntry?.arguments?.getString("orderId"))
    }

    @Test
    fun guestInboxOpensAMessage() {
        // The guest home graph is a separate graph from nav_graph_home.
        val graph = inflate(R.navigation.nav_graph_guest_home)
        val message = GuestInboxMessage()
        // A default GuestInboxMessage is enough to build the action from the inbox tab.
        assertEquals(GuestInboxDetailsFragment::class.java.name, graph.screenAfter(R.id.bottom_nav_inbox, GuestInboxTabFragmentDirections.actionInboxTabToGuestInboxDetailsFragment(message)))
    }
}
