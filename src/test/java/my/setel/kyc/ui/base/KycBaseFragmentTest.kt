/*
 * Hosts KycSelfieErrorFragment in KycHost and checks that the progress dialog follows the view
 * model's loading state across a trip to the background. The dialog is a child fragment tagged
 * "circular_progress_dialog".
 */
package my.setel.kyc.ui.base

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.alsaria.zap.R
import com.ixrerex.sdk.retry.IxrerexRetryReason
import my.setel.kyc.ui.component.userconsent.KycHost
import my.setel.kyc.ui.dialog.error.KycSelfieErrorFragment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KycBaseFragmentTest {

    @Test
    fun loadingThatEndsWhileInTheBackgroundHidesTheProgressOnReturn() {
        // The app theme is set before setup, so the activity and its views inflate with the
        // theme's attributes.
        val host = Robolectric.buildActivity(KycHost::class.java).apply { get().setTheme(R.style.Theme_Zap) }.setup()
        val screen = KycSelfieErrorFragment.newInstance(IxrerexRetryReason(1))
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        screen.viewModel.setLoadingState(true)
        // Idling the main looper lets the posted loading update show the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(screen.childFragmentManager.findFragmentByTag("circular_progress_dialog"))

        // Loading ends after the state has been saved, while the screen is stopped.
        host.pause().stop().saveInstanceState(Bundle())
        screen.viewModel.setLoadingState(false)
        host.restart().resume()
        // The resumed screen has caught up with the loading state, so the dialog must be gone once
        // the looper idles.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(screen.childFragmentManager.findFragmentByTag("circular_progress_dialog"))
    }
}
