/*
 * Shows the result of a successful Mesra barcode scan, with the earned points passed in as a
 * fragment argument. onViewCreated sets up insets and the back and help handlers, and ties toolbar
 * elevation to scrolling. It then binds the points, starts the gold bars animation and switches
 * the points view to its success state. When the points view's animation ends, a membership card
 * may be revealed, depending on lifecycle state and a feature flag.
 */
package com.alsaria.zap.deals.scanbarcode

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentScanMesraBarcodeSuccessBinding
import com.alsaria.zap.domain.entity.membership.MesraPointEarning
import com.alsaria.zap.membership.MembershipTierSource
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.ui.view.MesraPointsState
import com.alsaria.zap.ui.view.MesraUnlockedPayload
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import app.featureflags.FeatureFlag.APP_MEMBERSHIP_PAGE_ACCESS_CONTROL
import app.ui.DebouncedClickListener
import app.ui.applyScrollColors

class ScanMesraBarcodeSuccessFragment : BaseFragment(R.layout.fragment_scan_mesra_barcode_success) {

    private val binding by viewBinding(FragmentScanMesraBarcodeSuccessBinding::bind)

    /**
     * Set by newInstance and read by bindMesraPoints and showMembershipInfo, so the fragment must
     * be created through newInstance.
     */
    private var mesraPointEarning by argument<MesraPointEarning>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(top = true)
                }
            }
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        binding.textHelp.apply {
            // An 800 ms debounce keeps rapid repeated taps from starting several chats.
            setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    navigationListener.homeNavigationListener.startLiveChat(
                        ZendeskChatTag.APP_SCAN_MESRA_BARCODE_SUCCESS
                    )
                }
            })
        }

        binding.layoutMesraPoint.apply {
            applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(top = true)
                }
            }
        }

        // Starts flat because the scroll view opens at the top.
        setToolbarElevated(false)

        // Acts only when crossing the top edge. Scrolling from 0 to 12 elevates, 12 to 30 changes
        // nothing, and 30 back to 0 flattens again.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            when {
                scrollY != 0 && oldScrollY == 0 -> setToolbarElevated(true)
                scrollY == 0 && oldScrollY != 0 -> setToolbarElevated(false)
                else -> {}
            }
        }

        bindMesraPoints()
        playAnimation()
        binding.pointsView.showState(MesraPointsState.SUCCESS)
    }

    private fun playAnimation() {
        binding.animationView.apply {
            setAnimation(R.raw.gold_bars)
            playAnimation()
        }
    }

    private fun bindMesraPoints() {
        // Tier display is disabled here, and showZeroPoint is true so a scan earning 0 points
        // still shows a figure. The membership card is deferred to onAnimationEnd.
        binding.pointsView.setPayload(
            MesraUnlockedPayload(
                earnedPoints = mesraPointEarning.pointsAmount.toBigDecimal(),
                null,
                null,
                onAnimationEnd = { showMembershipInfo() },
                onTierInfoClick = {},
                isMesraMembershipTierEnabled = false,
                showZeroPoint = true,
            )
        )
    }

    private fun setToolbarElevated(value: Boolean) {
        binding.toolbar.apply {
            applyScrollColors(value, binding.textHelp)
            // An elevation of 4 is used while scrolled and 0 at the top, matching the colours
            // applied just above.
            ViewCompat.setElevation(this, if (value) 4f else 0f)
        }
    }

    private fun showMembershipInfo() {
        // The animation can end after the user has left the screen. In that case the card is never
        // shown.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (featureManager.isEnabled(APP_MEMBERSHIP_PAGE_ACCESS_CONTROL)) {
                // Picks one of four texts from two tests: whether points are above zero, and
                // whether nextTierName is blank, which marks the top tier. For example, 50 points
                // with a blank next tier gives the top-tier text. 0 points with a next tier gives
                // the empty text naming both tiers. Note that the format argument order differs
                // between strings.
                val description = when {
                    mesraPointEarning.pointsAmount > 0 && mesraPointEarning.nextTierName.isBlank() ->
                        getString(R.string.scan_mesra_label_points_top_tier, mesraPointEarning.pointsAmount, mesraPointEarning.currentTierName)
                    mesraPointEarning.pointsAmount > 0 ->
                        getString(R.string.scan_mesra_label_points, mesraPointEarning.currentTierName, mesraPointEarning.pointsAmount)
                    mesraPointEarning.nextTierName.isBlank() ->
                        getString(R.string.scan_mesra_label_points_empty_top_tier, mesraPointEarning.currentTierName)
                    else ->
                        getString(R.string.scan_mesra_label_points_empty, mesraPointEarning.currentTierName, mesraPointEarning.nextTierName)
                }
                binding.infoCard.apply {
                    loadImage(mesraPointEarning.membershipIconUrl)
                    setDescription(description)
                    setOnActionListener {
                        navigationListener.homeNavigationListener.showMembershipTiers(MembershipTierSource.SCAN_MESRA_BARCODE_SUCCESS)
                    }
                }

                // The card stays hidden unless both the lifecycle and flag checks pass.
                binding.layoutMembership.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Assigns the earning before the fragment is attached, so it is available when
         * onViewCreated runs.
         */
        fun newInstance(mesraPointEarning: MesraPointEarning) = ScanMesraBarcodeSuccessFragment().apply {
            this.mesraPointEarning = mesraPointEarning
        }
    }
}
