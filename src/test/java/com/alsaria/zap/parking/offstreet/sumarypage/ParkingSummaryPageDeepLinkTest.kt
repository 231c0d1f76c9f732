package com.alsaria.zap.parking.offstreet.sumarypage

import android.app.Application
import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import com.alsaria.zap.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingSummaryPageDeepLinkTest {

    /** Takes the graph's destinations without creating their screens. */
    private class Screens(private val kind: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(kind)
    }

    @Test
    fun theDashboardsOffStreetParkingCardOpensTheSummaryPage() {
        val context = RuntimeEnvironment.getApplication()
        val nav = NavHostController(context)
        for (kind in listOf("fragment", "dialog", "activity")) nav.navigatorProvider.addNavigator(kind, Screens(kind))
        nav.setGraph(R.navigation.nav_graph_home)

        // The link as the dashboard's off-street parking card builds it.
        val link = context.getString(R.string.deeplink_ticket_compliance).replace("{autoShowDisruptedLaneBottomSheet}", "false")
        nav.navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse(link)).build())

        assertEquals(R.id.parkingSummaryPageFragment, nav.currentDestination?.id)
    }
}
