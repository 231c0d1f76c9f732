/*
 * Shows one guest inbox message on a detail screen. The fragment reads the message argument and
 * gives its content container a transition name for a shared-element animation. It then places a
 * Compose screen inside that container. The enter transition is held back until the container's
 * first pre-draw, when PostponedEnterTransitionStarter resumes it. Links tapped on the screen go
 * through openUrl, which either opens a custom tab or sends the guest to registration.
 */
package com.alsaria.zap.guestmode.inbox

import android.net.Uri
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.ViewCompat
import com.alsaria.zap.R
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.inbox.details.GuestInboxDetailsScreen
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.launchdarkly.GuestInboxMessage
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.isSetelDeeplink
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.databinding.FragmentInboxDetailsBinding

class GuestInboxDetailsFragment : BaseFragment(R.layout.fragment_inbox_details) {

    private val binding by viewBinding(FragmentInboxDetailsBinding::bind)
    private val message by argument<GuestInboxMessage>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same inflated transition is used for both enter and return, so going back plays the
        // same shared-element animation as coming in.
        val transition = TransitionInflater.from(context)
            .inflateTransition(R.transition.shared_element_transition)
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val root = binding.contentFrame

        root.apply {
            ViewCompat.setTransitionName(this, message.imageUrl + message.link)
            addView(
                ComposeView(requireContext()).apply {
                    setContent {
                        GuestInboxDetailsScreen(
                            message = message,
                            onBackClick = {
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            },
                            onOpenUrl = ::openUrl,
                        )
                    }
                }
            )

            // The transition is postponed before the listener is added. The listener fires once,
            // just before the container's next draw, so the animation only starts after the
            // Compose content has been laid out.
            postponeEnterTransition()
            OneShotPreDrawListener.add(this, PostponedEnterTransitionStarter(this, this@GuestInboxDetailsFragment))
        }
    }

    private fun openUrl(url: String) {
        // The try covers both URL parsing and launching the custom tab. Any exception is sent to
        // the crash reporter, and the guest sees a try-again message instead.
        try {
            // Blank links and in-app deep links ask the guest to register instead
            if (url.isBlank() || Uri.parse(url).isSetelDeeplink()) {
                openRegistrationSheet()
            } else {
                CustomTabsHelper.openUrl(requireActivity(), url)
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            showErrorResource(R.string.dialog_try_again_message)
        }
    }

    private fun openRegistrationSheet() {
        // The source is tagged as Inbox, so the registration flow knows it was opened from an
        // inbox message.
        navigationListener.authNavigationListener.navigateToGuestRegistration(GuestRegistrationSource.Inbox)
    }
}
