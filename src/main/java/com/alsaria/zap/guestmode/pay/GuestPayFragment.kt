/*
 * Shows the guest pay screen: an intro fade played once, a button that sends the guest to
 * registration, and a header illustration picked by a string feature flag. Each flag value either
 * loads a Lottie animation from that URL or shows a static drawable, and a failed load also falls
 * back to the static image. The footer view pulses while an animation loads and is hidden once
 * playback starts or the static image appears. Those visibility changes run through
 * launchWhenResumed.
 */
package com.alsaria.zap.guestmode.pay

import android.animation.Animator
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentGuestPayBinding
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import extensions.fadeIn
import extensions.launchWhenResumed
import ui.startPulseAnimation
import app.featureflags.FeatureFlag
import guest.GuestMoreViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GuestPayFragment : BaseFragment(R.layout.fragment_guest_pay) {

    private val binding by viewBinding(FragmentGuestPayBinding::bind)
    /**
     * The view model is scoped to the activity, so the intro flag cleared below stays cleared when
     * this fragment's view is recreated in the same activity.
     */
    private val viewModel by activityViewModels<GuestMoreViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Only the second flag is set; the others keep their defaults.
        binding.scrollContent.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                margin(top = true)
            }
        }

        // The flag is cleared right after the fades start, so later view creations show the
        // content without fading.
        if (viewModel.shouldAnimateIntro()) {
            binding.lottiePay.fadeIn(duration = 200)
            binding.textTitle.fadeIn(duration = 200)
            binding.textDescriptions.fadeIn(duration = 200)
            viewModel.setShouldAnimateIntro(false)
        }

        binding.actionButton.setOnDebouncedClickListener {
            navigationListener.authNavigationListener.navigateToGuestRegistration(GuestRegistrationSource.Pay)
        }

        // Collection runs only while the view lifecycle is at least STARTED and ends with the
        // view. Each emission chooses again: null, "", "  " or "disabled" give the static image,
        // and any other string is used as an animation URL.
        featureManager.observeStringState(FeatureFlag.PayGuestIllustration)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { payUrl ->
                if (!payUrl.isNullOrBlank() && payUrl != "disabled") {
                    playAnimationFromUrl(payUrl)
                } else {
                    showStaticPayImage()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun playAnimationFromUrl(url: String) {
        // The footer pulses while the animation loads from the network; onAnimationStart hides it
        // once frames play.
        setAnimationVisibility(isVisible = true)
        binding.lottiePay.apply {
            addAnimatorListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        setAnimationVisibility(isVisible = false)
                    }

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }
            )
            // A failed load from the URL falls back to the static drawable.
            setFailureListener { showStaticPayImage() }
            setAnimationFromUrl(url)
            playAnimation()
        }
    }

    private fun showStaticPayImage(): Job {
        return launchWhenResumed {
            setAnimationVisibility(isVisible = false)
            binding.lottiePay.apply {
                // Any running URL animation is stopped first so it does not keep drawing over the
                // static drawable.
                cancelAnimation()
                setImageResource(com.alsaria.zap.ui.androidx.R.drawable.ic_pay_guest)
            }
        }
    }

    private fun setAnimationVisibility(isVisible: Boolean): Job {
        return launchWhenResumed {
            binding.footerView.apply {
                visibility = if (isVisible) View.VISIBLE else View.GONE
                if (isVisible) {
                    startPulseAnimation()
                } else {
                    clearAnimation()
                }
            }
        }
    }
}
