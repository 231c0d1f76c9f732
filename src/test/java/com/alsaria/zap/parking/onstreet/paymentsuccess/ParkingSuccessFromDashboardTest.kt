/*
 * Checks two ways out of the on-street payment success screen when the dashboard reached it by
 * deep link: back leaves the whole on-street graph for home, and add-more-time opens its bottom
 * sheet. Each test builds a nav controller over the home graph that really moves between
 * destinations, navigates by the internal success link and reads the current destination's class
 * from home.screen. The second test also hosts the fragment with a prebuilt view model and
 * attaches the controller to its view, so the fragment's own navigation acts on that controller.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.Navigation
import com.alsaria.zap.R
import com.alsaria.zap.network.services.StreetParkingService
import com.alsaria.zap.repo.StreetParkingRepo
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.api.parking.StreetParkingApi
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingVehicleStateData
import my.setel.client.model.parking.streetparking.UnitDuration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.TransactionsRepository
import testing.answering
import testing.api
import testing.featureManager
import testing.hosted
import testing.inline
import testing.injected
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
        // The link has resolved to the success fragment inside the home graph.
        assertEquals(ParkingOnStreetPaymentSuccessFragment::class.java.name, home.screen)

        // As the screen's back press does for the DASHBOARD source.
        assertTrue(home.popBackStack(R.id.parkingOnStreetNavGraph, true))
        // Popping parkingOnStreetNavGraph inclusively removes it and everything above it, leaving
        // homeFragment on top.
        assertEquals(R.id.homeFragment, home.currentDestination?.id)
    }

    @Test
    fun addMoreTimeOnTheSuccessOpenedOnTheDashboardOpensItsSheet() {
        val home = movingNavController(RuntimeEnvironment.getApplication(), R.navigation.nav_graph_home)
        // Same link as the first test except that its first boolean segment is false.
        home.navigate(NavDeepLinkRequest.Builder.fromUri(Uri.parse("setel://internal_deeplink_parking_onstreet_parking_payment_success/%7B%7D/false/false/DASHBOARD/null")).build())
        // One available option, so the sheet has a duration to offer once the vehicle state loads.
        val oneHour = DurationData(value = BigDecimal.ONE, isAvailable = true, estimatedAmount = BigDecimal("0.80"), displayedDuration = DisplayedDuration(BigDecimal.ONE, UnitDuration.HOUR))
        val args = bundleOf("source" to ParkingOnStreetPaymentSuccessFragment.Source.DASHBOARD, "parkingUserSession" to ParkingUserSession(parkingId = "ps-1", streetParkingLocationId = "loc-1"))
        // getVehicleState returns oneHour as its only option, and every other call gets an empty
        // session list.
        val api = api<StreetParkingApi> { name, _ -> if (name == "getVehicleState") StreetParkingVehicleStateData(durationOptions = listOf(oneHour)) else emptyList<ParkingUserSession>() }
        // Built from the same bundle as the fragment, so both see the DASHBOARD source and the
        // session at loc-1.
        val model = ParkingOnStreetPaymentSuccessViewModel(StreetParkingRepo(inline, StreetParkingService(api).injected()), SavedStateHandle.createHandle(null, args), answering<TransactionsRepository> { MutableStateFlow(false) }, featureManager())
        val screen = ParkingOnStreetPaymentSuccessFragment().apply { arguments = args }
        hosted(screen, lazyOf(model))
        // Set after hosting because requireView needs the created view; from then on the
        // fragment's view finds home as its controller.
        Navigation.setViewNavController(screen.requireView(), home)

        // The user asks for more time: the durations load, then the sheet should open over the screen.
        screen.requireView().findViewById<View>(R.id.button_add_more_time)!!.performClick()
        // Lets the durations load and the navigation they trigger run before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // The sheet is now the current destination.
        assertEquals(ParkingAddMoreTimeBottomSheetFragment::class.java.name, home.screen)
    }
}
