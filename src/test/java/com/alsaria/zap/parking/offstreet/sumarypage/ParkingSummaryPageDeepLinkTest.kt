/*
 * Checks that the link string the off-street card builds resolves, in the home navigation graph,
 * to the parking summary page.
 */
package com.alsaria.zap.parking.offstreet.sumarypage

import android.app.Application
import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import com.alsaria.zap.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.movingNavController

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingSummaryPageDeepLinkTest {

    @Test
    fun theDashboardsOffStreetParkingCardOpensTheSummaryPage() {
        val context = RuntimeEnvironment.getApplication()
        // Built on the home graph, the graph the link has to resolve in.
        val nav = movingNavController(context, R.navigation.nav_graph_home)

        // The link as the dashboard's off-street parking card builds it.
        val link = context.getString(R.string.deeplink_ticket_compliance).replace("{autoShowDisruptedLaneBottomSheet}", "false")
        // The filled-in link is matched against the graph's deep links as a request.
        nav.navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse(link)).build())

        // Only the destination id is compared; the argument values are not checked.
        assertEquals(R.id.parkingSummaryPageFragment, nav.currentDestination?.id)
    }
}
