/*
 * Shows the guest rewards screen and sends the guest to registration from its action button. When
 * the view is created, it may play a one-time fade-in and offsets the motion layout by the top
 * system bar insets. It also attaches a one-shot layout listener that turns the card transition on
 * or off, depending on whether the content can actually scroll.
 */
package com.alsaria.zap.guestmode.rewards

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import com.alsaria.zap.R
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.viewBinding
import app.ui.binding.ScrollDetailBinding
import dev.chrisbanes.insetter.applyInsetter
import extensions.fadeIn
import guest.GuestMoreViewModel

class GuestRewardsFragment : BaseFragment(R.layout.fragment_guest_rewards) {
    private val binding by viewBinding(ScrollDetailBinding::bind)

    private val viewModel: GuestMoreViewModel by activityViewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The flag lives in the activity-scoped view model, so clearing it below stops the fade
        // from replaying when this fragment's view is recreated in the same activity.
        if (viewModel.shouldAnimateRewards()) {
            binding.card.fadeIn(delayMs = 200)
            binding.secondImage.fadeIn(delayMs = 200)
            binding.fifthText.fadeIn(delayMs = 200)
            binding.thirdText.fadeIn(delayMs = 200)
            viewModel.setShouldAnimateRewards(false)
        }
        binding.motionLayout.applyInsetter {
            // Only the top margin takes the bar insets, so the header sits clear of the status bar
            // and the bottom edge is left untouched.
            type(navigationBars = true, statusBars = true) {
                margin(top = true)
            }
        }
        binding.scrollView.apply {
            // The check has to wait for layout, because canScrollVertically gives a meaningful
            // answer only after the content has been measured.
            viewTreeObserver.addOnGlobalLayoutListener(RewardsScrollListener(this, this@GuestRewardsFragment))
        }
        // Debouncing makes rapid repeated taps trigger one navigation rather than several.
        binding.actionButton.setOnDebouncedClickListener(::onBannerClicked)
    }

    private fun onBannerClicked(view: View) {
        navigationListener.authNavigationListener.navigateToGuestRegistration(GuestRegistrationSource.Rewards)
    }

    private class RewardsScrollListener(
        private val scrollView: View,
        private val fragment: GuestRewardsFragment,
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        // Once laid out, tells the motion layout whether the content can scroll in either direction
        override fun onGlobalLayout() {
            // Early passes can report a zero size, and returning here keeps the listener
            // registered so it tries again on the next pass.
            if (scrollView.measuredWidth <= 0 || scrollView.measuredHeight <= 0) return

            // Removed first so the transition is decided once, not again on every later layout.
            scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val scrollView = scrollView as NestedScrollView
            val isScrollable =
                fragment.binding.scrollView.canScrollVertically(1) ||
                    fragment.binding.scrollView.canScrollVertically(-1)

            // When the content fits with no vertical scrolling either way, the secondCard
            // transition stays disabled.
            fragment.binding.motionLayout.enableTransition(R.id.secondCard, isScrollable)
        }
    }
}
