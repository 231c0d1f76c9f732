/*
 * Renders the payment-failed fragment under Robolectric for an hourly failure and checks the title
 * and subtitle text it shows. One bundle serves as both the fragment's arguments and the view
 * model's saved state, so the screen and its model read the same error message. The parking API
 * behind the repository throws for any call it gets.
 */
package com.alsaria.zap.parking.onstreet.parkingpaymentfailed

import android.app.Application
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.R
import com.alsaria.zap.network.services.StreetParkingService
import com.alsaria.zap.repo.StreetParkingRepo
import my.setel.client.api.parking.StreetParkingApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.api
import testing.hosted
import testing.inline
import testing.injected
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingPaymentFailedFragmentTest {

    @Test
    fun anHourlyFailureShowsItsTitleAboveTheErrorMessage() {
        val args = bundleOf("errorMessage" to "Your card was declined")
        val repo = StreetParkingRepo(inline, StreetParkingService(api<StreetParkingApi> { name, _ -> throw UnsupportedOperationException(name) }).injected())
        val model = ParkingPaymentFailedViewModel(repo, SavedStateHandle.createHandle(null, args))
        // The prebuilt model is handed in through lazyOf, so the fragment uses it instead of
        // making its own; the activity is set up before the fragment is hosted in it.
        val screen = hosted(ParkingPaymentFailedFragment().apply { arguments = args }, lazyOf(model), activity = themedActivity().setup().get())

        // With only errorMessage in the arguments, the expected title is the hourly
        // change-duration one, read from resources so the check follows that string's text.
        assertEquals(screen.getString(R.string.hourly_change_duration_failed_title), screen.requireView().findViewById<TextView>(R.id.title_text)!!.text.toString())
        assertEquals("Your card was declined", screen.requireView().findViewById<TextView>(R.id.subtitle_text)!!.text.toString())
    }
}
