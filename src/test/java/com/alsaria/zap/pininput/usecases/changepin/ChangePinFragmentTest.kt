/*
 * Checks that ChangePinFragment finishes its activity with IS_CANCEL_FINGERPRINT set when the
 * navigation listener answers false to every call. The fragment is hosted only up to CREATED, and
 * its lazy view model throws if read, so this path must not touch the view model. The private
 * navigationListener field on BaseFragment is set by reflection before startPinActivation is
 * invoked by name with the new PIN.
 */
package com.alsaria.zap.pininput.usecases.changepin

import android.app.Application
import androidx.lifecycle.Lifecycle
import app.navigation.NavigationListener
import com.alsaria.zap.ui.fragment.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.call
import testing.hosted

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangePinFragmentTest {

    @Test
    fun aChangedPinWhoseFingerprintPromptIsNotShownStillClosesTheScreenWithFingerprintOff() {
        val screen = hosted(ChangePinFragment(), lazy { error("not read") }, Lifecycle.State.CREATED)
        // The host shows no biometric prompt, as this build's hosts do.
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }
            .set(screen, answering<NavigationListener> { false })

        // Drives the path that runs once a new PIN is accepted.
        screen.call("startPinActivation", "123456")

        assertEquals(true, screen.requireActivity().isFinishing)
        // The result intent must carry the flag as true; the default of false makes a missing
        // extra fail the test.
        assertEquals(true, shadowOf(screen.requireActivity()).resultIntent.getBooleanExtra("IS_CANCEL_FINGERPRINT", false))
    }
}
