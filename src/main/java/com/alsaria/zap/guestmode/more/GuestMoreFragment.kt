/*
 * Shows the guest "more" screen: a fixed settings list, a register button that opens the
 * registration sheet, and an illustration chosen from a feature-flag string. Row taps go from the
 * adapter callback through onSettingsSelected to handleMenuAction, which routes to
 * navigationListener. The flag is collected while the view is started; each value either shows the
 * bundled drawable or loads a Lottie animation from a URL. During that load a pulsing overlay
 * stays up until playback starts, and a failure falls back to the drawable.
 */
package com.alsaria.zap.guestmode.more

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.settings.more.v2.adapter.SettingAdapter
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentGuestMoreBinding
import dev.chrisbanes.insetter.applyInsetter
import extensions.fadeIn
import extensions.launchWhenResumed
import ui.startPulseAnimation
import app.featureflags.FeatureFlag
import guest.GuestMoreViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.settings.SettingsItem
import app.settings.SettingsMenu
import app.settings.VisibleItem

class GuestMoreFragment : BaseFragment(R.layout.fragment_guest_more) {

    private val binding by viewBinding(FragmentGuestMoreBinding::bind)
    /**
     * Scoped to the host activity, so the intro flag is shared with anything else using that
     * activity's GuestMoreViewModel.
     */
    private val viewModel: GuestMoreViewModel by activityViewModels()

    /**
     * The click callback is a function reference, so every tapped row reaches onSettingsSelected.
     */
    private val adapter = SettingAdapter(::onSettingsSelected)
    /**
     * Only items whose isVisible is true are submitted; if GetHelp were hidden, the list would
     * show two rows.
     */
    private val menuItems: ArrayList<VisibleItem> by lazy {
        arrayListOf(
            SettingsMenu(SettingsItem.Language),
            SettingsMenu(SettingsItem.GetHelp),
            SettingsMenu(SettingsItem.AboutSection),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so a view recreated from the back stack does not log the event
        // again.
        analyticManager.trackEvent(EventName.SETTINGS_MAIN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds a top margin for the status and navigation bar insets so content clears the system
        // bars.
        binding.scrollContent.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                margin(top = true)
            }
        }
        // Intro animation
        if (viewModel.shouldShowIntro) {
            binding.lottieMore.fadeIn(200)
            binding.textTitle.fadeIn(200)
            binding.textDescriptions.fadeIn(200)
            viewModel.setIntroShown(false)
        }

        // Setup recycler view
        binding.recyclerList.itemAnimator = null
        binding.recyclerList.adapter = adapter
        adapter.submitList(menuItems.filter { it.isVisible })

        binding.actionButton.setOnDebouncedClickListener {
            navigationListener.guestNavigator.openRegistrationSheet(
                binding.actionButton,
                getString(R.string.guest_dialog_register_hint_topup),
                registrationSource = GuestRegistrationSource.More
            )
        }
        // flowWithLifecycle stops collecting below STARTED and restarts on return, and launchIn on
        // the view scope cancels with the view, so each emission reselects the image.
        featureManager
            .observeStringState(FeatureFlag.APP_MORE_GUEST_ILLUSTRATION)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { illustrationUrl ->
                if (illustrationUrl.isNullOrBlank() || illustrationUrl == "disabled") {
                    // Null, "", "  " and "disabled" all use the bundled drawable; any other value
                    // is treated as an animation URL.
                    launchFallbackImage()
                } else {
                    loadAnimation(illustrationUrl)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleMenuAction(item: SettingsItem) {
        // menuItems only holds these three items, so the throwing branch fires only if another
        // SettingsItem is added to the list.
        when (item) {
            SettingsItem.Language -> navigationListener.openLanguageSettings()
            SettingsItem.GetHelp -> navigationListener.guestNavigator.openHelp()
            SettingsItem.AboutSection -> navigationListener.openAbout()
            else -> throw IllegalStateException("Unexpected: $item")
        }
    }

    private fun onSettingsSelected(menu: VisibleItem) {
        // Rows that are not SettingsMenu are ignored.
        when (menu) {
            is SettingsMenu -> handleMenuAction(menu.data)
            else -> Unit
        }
    }

    /**
     * Cancelling playback first stops a running URL animation from drawing over the static
     * drawable.
     */
    private fun launchFallbackImage() = launchWhenResumed {
        setLoadingVisible(false)
        binding.lottieMore.apply {
            cancelAnimation()
            setImageResource(R.drawable.illu_more_bp)
        }
    }

    /**
     * The pulse runs only while the overlay is visible and is cleared when it is hidden.
     */
    private fun setLoadingVisible(visible: Boolean) = launchWhenResumed {
        binding.overlayView.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) binding.overlayView.startPulseAnimation()
        else binding.overlayView.clearAnimation()
    }

    /**
     * The overlay goes up before loading and comes down on the first animation start or, on
     * failure, through launchFallbackImage.
     */
    private fun loadAnimation(animUrl: String) {
        setLoadingVisible(true)
        binding.lottieMore.apply {
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    setLoadingVisible(false)
                }

                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            setFailureListener { launchFallbackImage() }
            // The URL load is asynchronous, so the start listener, not this call, decides when the
            // overlay hides.
            setAnimationFromUrl(animUrl)
            playAnimation()
        }
    }
}
