/*
 * Hosts HelpRegistrationFragment in a themed activity and checks that the back arrow in its header
 * toolbar finishes the activity.
 */
package com.alsaria.zap.zendesk.intro

import android.app.Application
import android.widget.ImageButton
import androidx.core.view.children
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentHelpRegistrationBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.hosted
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpRegistrationFragmentTest {

    @Test
    fun theHeadersBackArrowLeavesTheScreen() {
        val activity = themedActivity().setup().get()
        // hosted attaches the fragment to the given activity, with a plain BaseViewModel supplied
        // lazily.
        val screen = hosted(HelpRegistrationFragment(), lazyOf(BaseViewModel()), activity = activity)

        val toolbar = FragmentHelpRegistrationBinding.bind(screen.requireView()).header.toolbar
        // The header's toolbar has no arrow of its own; the click reaches the button that shows one.
        toolbar.setNavigationIcon(R.drawable.back_icon)
        // Setting a navigation icon makes the toolbar add an ImageButton child. single() fails if
        // there is none, or more than one.
        toolbar.children.filterIsInstance<ImageButton>().single().performClick()

        // isFinishing becomes true once finish() has been called on the activity.
        assertTrue(activity.isFinishing)
    }
}
