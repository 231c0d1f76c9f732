package com.alsaria.zap.parking.onstreet.paymentsuccess

import android.app.Application
import android.net.Uri
import androidx.navigation.NavDeepLinkRequest
import com.alsaria.zap.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.movingNavController
import testing.screen

/** The success screen that the dashboard opened leaves with the whole on-street flow it stands in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingSuccessFromDashboardTest {

    @Test
    fun backFromTheSuccessOpenedOnTheDashboardReturnsToTheDashboard() {
        val home = movingNavController(RuntimeEnvironment.getApplication(), R.navigation.nav_graph_home)
        // As DiscoveryFragment opens a settled payment's success screen, by its link.
        val link = Uri.parse("setel://internal_deeplink_parking_onstreet_parking_payment_success/%7B%7D/true/false/DASHBOARD/null")
        home.navigate(NavDeepLinkRequest.Builder.fromUri(link).build())
        assertEquals(ParkingOnStreetPaymentSuccessFragment::class.java.name, home.screen)

        // As the screen's back press does for the DASHBOARD source.
        assertTrue(home.popBackStack(R.id.parkingOnStreetNavGraph, true))
        assertEquals(R.id.homeFragment, home.currentDestination?.id)
    }
}
