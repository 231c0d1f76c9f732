package com.alsaria.zap.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.alsaria.zap.R
import com.alsaria.zap.cafemesra.catalogue.CafeMesraCatalogueFragmentDirections
import com.alsaria.zap.cafemesra.checkout.CafeMesraCheckoutFragment
import com.alsaria.zap.cafemesra.checkout.CafeMesraCheckoutFragmentDirections
import com.alsaria.zap.cafemesra.checkout.CafeMesraPlaceOrderFragment
import com.alsaria.zap.cafemesra.offer.CafeMesraOfferListingBottomSheetFragment
import com.alsaria.zap.ewallet.duitnow.LinkMobileNumberFailedFragment
import com.alsaria.zap.ewallet.duitnow.LinkMobileNumberFragment
import com.alsaria.zap.guestmode.inbox.GuestInboxDetailsFragment
import com.alsaria.zap.guestmode.inbox.GuestInboxTabFragmentDirections
import com.alsaria.zap.model.launchdarkly.GuestInboxMessage
import com.alsaria.zap.settings.appearance.AppearanceFragment
import com.alsaria.zap.settings.duitnow.DuitNowSettingsFragment
import com.alsaria.zap.settings.duitnow.DuitNowSettingsFragmentDirections
import com.alsaria.zap.settings.duitnow.id.DuitNowIdFragment
import com.alsaria.zap.settings.duitnow.id.DuitNowIdFragmentDirections
import com.alsaria.zap.settings.duitnow.id.UnlinkSuccessFragment
import com.alsaria.zap.settings.language.LanguageFragment
import com.alsaria.zap.settings.more.v2.MoreV2Fragment
import com.alsaria.zap.settings.more.v2.MoreV2FragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The screens' own directions lead, in the app's graphs, from the screen that uses them to the
 * screen that they name.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreenRoutesTest {

    private fun inflate(graphId: Int): NavGraph {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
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
        val action = checkNotNull(findNode(from)?.getAction(directions.actionId)) { "no action ${directions.actionId} at $from" }
        return when (val node = checkNotNull(findNode(action.destinationId))) {
            is FragmentNavigator.Destination -> node.className
            is DialogFragmentNavigator.Destination -> node.className
            else -> error("not a screen: $node")
        }
    }

    private fun NavGraph.screenAt(id: Int) = (checkNotNull(findNode(id)) as FragmentNavigator.Destination).className

    @Test
    fun moreTabOpensItsSettingsScreens() {
        val graph = inflate(R.navigation.nav_graph_home)
        assertEquals(MoreV2Fragment::class.java.name, graph.screenAt(R.id.more_tab))
        assertEquals(AppearanceFragment::class.java.name, graph.screenAfter(R.id.more_tab, MoreV2FragmentDirections.actionMoreTabToAppearanceFragment()))
        assertEquals(LanguageFragment::class.java.name, graph.screenAfter(R.id.more_tab, MoreV2FragmentDirections.actionMoreTabToLanguageFragment()))
        assertEquals(DuitNowSettingsFragment::class.java.name, graph.screenAfter(R.id.more_tab, MoreV2FragmentDirections.actionMoreTabToDuitNowSettings()))
    }

    @Test
    fun duitNowSettingsOpenTheIdScreenAndItsLinkSteps() {
        val graph = inflate(R.navigation.nav_graph_home)
        val settings = R.id.duitNowSettings
        assertEquals(DuitNowIdFragment::class.java.name, graph.screenAfter(settings, DuitNowSettingsFragmentDirections.actionDuitNowSettingsFragmentToDuitNowIdFragment()))
        assertEquals(LinkMobileNumberFragment::class.java.name, graph.screenAfter(settings, DuitNowSettingsFragmentDirections.actionDuitNowSettingsFragmentToLinkMobileNumberFragment()))
        val id = R.id.duitNowIdActivity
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
    }

    @Test
    fun guestInboxOpensAMessage() {
        val graph = inflate(R.navigation.nav_graph_guest_home)
        val message = GuestInboxMessage()
        assertEquals(GuestInboxDetailsFragment::class.java.name, graph.screenAfter(R.id.bottom_nav_inbox, GuestInboxTabFragmentDirections.actionInboxTabToGuestInboxDetailsFragment(message)))
    }
}
