/*
 * Checks that ParkingSummaryPageFragment can open the self-void reason sheet a second time after
 * the user has closed the first one. The model gets one active session and a wallet stub whose
 * flows stay empty, and exit requests are sent straight to it. A fragment lifecycle callback fills
 * each child sheet's injected fields before it attaches. The sheet is found by its tag, the sheet
 * class's canonical name.
 */
package com.alsaria.zap.parking.offstreet.sumarypage

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.alsaria.zap.R
import com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.EditSelfVoidedReasonBottomSheetFragment
import com.alsaria.zap.parking.offstreet.sumarypage.selfvoid.SelfVoidedViewModel
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.ui.fragment.BaseBottomSheetFragment
import com.alsaria.zap.ui.fragment.HiltBottomSheet
import java.util.Date
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.parking.Session
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.blank
import testing.featureManager
import testing.hosted
import testing.quietAnalytics
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParkingSummaryPageFragmentTest {

    @Test
    fun exitingAgainAfterClosingTheReasonSheetOpensItAgain() {
        val activity = themedActivity().setup().get()
        // An active session with id s-1, checked in at the epoch.
        val session = ParkingSessionData(ParkingSessionState.Active, ParkingSession(ParkingSessionDuration(0, 1, 0), Session(checkinAt = Date(0), id = "s-1")), null)
        val parking = blank(ParkingRepo::class.java, "summaryFlow" to flowOf(session))
        // No wallet list arrives, so the summary is never drawn and only the requests reach the screen.
        val model = SummaryPageViewModel(answering<WalletRepository> { emptyFlow<Any>() }, parking, featureManager())
        val screen = ParkingSummaryPageFragment().apply { arguments = Bundle() }
        // Hosted up to STARTED with the model built above.
        hosted(screen, lazyOf(model), Lifecycle.State.STARTED, activity)
        // The reason sheet is injected as the app's graph injects it.
        screen.childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Registered with false, so only the screen's direct children are touched. Pre-attach
            // runs before a child's onAttach, so these fields are set before the child uses them.
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                // Every attaching child is treated as a HiltBottomSheet and a
                // BaseBottomSheetFragment. A child of another type would make these sets or the
                // cast throw.
                HiltBottomSheet::class.java.getDeclaredField("injected").apply { isAccessible = true }.set(f, true)
                HiltBottomSheet::class.java.getDeclaredField("componentContext").apply { isAccessible = true }.set(f, activity)
                (f as BaseBottomSheetFragment).analyticManager = quietAnalytics()
                // The sheet gets a SelfVoidedViewModel over the same parking repo as the screen.
                EditSelfVoidedReasonBottomSheetFragment::class.java.getDeclaredField("viewModel\$delegate").apply { isAccessible = true }
                    .set(f, lazyOf(SelfVoidedViewModel(parking)))
            }
        }, false)
        val tag = EditSelfVoidedReasonBottomSheetFragment::class.java.canonicalName

        // As the exit alert's exit button asks, then the user closes the sheet and asks again.
        model.emitExitRequest(null)
        // Lets the request reach the fragment and the sheet be added.
        shadowOf(Looper.getMainLooper()).idle()
        // Closed through its own close button. The !! fail the test if the sheet or the button is
        // missing.
        screen.childFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById<View>(R.id.button_close)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        model.emitExitRequest(null)
        // The second request is idled the same way, so the check reads the settled child
        // fragments.
        shadowOf(Looper.getMainLooper()).idle()

        // A sheet is present again, so closing the first one did not stop a later request from
        // opening another.
        assertNotNull(screen.childFragmentManager.findFragmentByTag(tag))
    }
}
