/*
 * Runs the screen where a member converts loyalty points into a redemption amount, picked with a
 * seek bar or a manual input sheet, and then confirms the redemption. The view model owns the
 * state. Seek bar progress goes to onPointsChanged, and the fragment draws amountText,
 * enabledFlow, capResponseFlow and resultFlow, each collected only while the view lifecycle is at
 * least started. The cap is fetched on every resume and again when an outage ends, and
 * bindRedemptionCap then shows either the slider or a locked notice. Redeeming goes through a
 * confirmation sheet whose keyed result calls redeemPoints, and the result statuses then drive a
 * progress overlay and navigation.
 */
package com.alsaria.zap.loyalty.redemption

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentMesraRedemptionBinding
import com.alsaria.zap.loyalty.redemption.ui.RedemptionFailFragment
import com.alsaria.zap.loyalty.redemption.ui.RedemptionProcessingFragment
import com.alsaria.zap.loyalty.redemption.ui.RedemptionSuccessFragment
import com.alsaria.zap.manager.WifiState
import com.alsaria.zap.membership.MembershipTierSource
import com.alsaria.zap.model.launchdarkly.FeatureOutageSetting
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.formatDigitsAsNumber
import com.alsaria.zap.utils.formatGroupedLong
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import common.animateProgressTo
import extensions.replaceFragment
import app.featureflags.FeatureFlag
import app.ui.sheets.setDialogResultListener
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.loyalty.RedemptionCapResponse
import java.math.BigDecimal
import java.math.RoundingMode

class MesraRedemptionFragment : BaseScreenFragment(R.layout.fragment_mesra_redemption) {

    private val binding by viewBinding(FragmentMesraRedemptionBinding::bind)

    override val viewModel: RedemptionViewModel by viewModels()

    /**
     * Set only through newInstance. When true, the toolbar's navigation icon is swapped for a
     * close icon.
     */
    private var slideFromBottom: Boolean by argument()

    /**
     * Every progress change is forwarded, including programmatic ones from animateProgressTo where
     * fromUser is false, so points chosen in the manual input sheet also reach the view model
     * through this listener.
     */
    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            viewModel.onPointsChanged(progress)
        }
        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
        override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before the view exists, so the result delivered when the
        // confirmation sheet's redeem button is tapped is not missed after recreation.
        setDialogResultListener("request_key_confirm_redemption") { viewModel.redeemPoints() }
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on each resume, coming back from the processing or success screen
        // (both kept on the back stack) or from membership tiers refreshes the cap and the
        // balance.
        viewModel.fetchRedemptionCap()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back navigation is held while the progress overlay is shown
        onBackPressed {
            // While the progress overlay is visible, back is swallowed. Otherwise the callback
            // removes itself before dispatching again so that the next handler runs; without
            // remove() the dispatch would come straight back into this callback.
            if (binding.layoutProgress.root.visibility != View.VISIBLE) {
                this.remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        setupToolbar("")
        if (slideFromBottom) {
            binding.toolbar.navigationIcon =
                ContextCompat.getDrawable(requireActivity(), R.drawable.ic_close_circle_white)
        }

        binding.seekbar.setOnSeekBarChangeListener(seekBarChangeListener)
        binding.buttonRedeem.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(v: View) {
                showConfirmRedemptionDialog()
            }
        })

        // Null amount text is skipped, so the balance view keeps its content until the view model
        // has a value.
        viewModel.amountText
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.balanceView.setBalance(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.enabledFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.buttonRedeem.isEnabled = it }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.capResponseFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { bindRedemptionCap(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // setLoadingVisible runs before the status switch, so the overlay is shown only for
        // REDEMPTION_START and is hidden for every other status, including those that fall through
        // to else.
        viewModel.resultFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { result ->
                setLoadingVisible(result.status == MesraRedemptionStatus.REDEMPTION_START)
                when (result.status) {
                    // The fail screen is not added to the back stack, unlike the processing and
                    // success screens, so back from it does not return here.
                    MesraRedemptionStatus.REDEMPTION_ERROR_FAIL -> navigateToFailScreen()
                    // This case stays on the screen and shows the server's responseMessage in an
                    // alert, with no navigation.
                    MesraRedemptionStatus.REDEMPTION_ERROR_WALLET_BALANCE_LIMIT_REACHED -> {
                        showErrorAlert(result.responseMessage)
                    }
                    MesraRedemptionStatus.REDEMPTION_PROCESSING -> navigateToProcessingScreen()
                    MesraRedemptionStatus.REDEMPTION_SUCCESS -> navigateToSuccessScreen(result)
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // showStatusMessage only reacts to a missing or unavailable connection. Regaining the
        // connection does not hide a message already shown.
        connectivityManager.connectionState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showStatusMessage(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Null outage settings are filtered out, so no emission means the current layout is left
        // unchanged.
        featureManager.observeValue(FeatureFlag.RedeemPointsOutage)
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { updateOutageState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showStatusMessage(wifiState: WifiState?) {
        if (wifiState == null || wifiState == WifiState.Unavailable) {
            showErrorMessage(getString(R.string.mesra_offline_message))
        }
    }

    private fun updateOutageState(setting: FeatureOutageSetting) {
        if (!setting.enable) {
            // If the outage layout is showing when the flag turns off, the outage has just ended,
            // and the cap is fetched again because the content underneath may be stale.
            if (binding.layoutOutage.isVisible) {
                viewModel.fetchRedemptionCap()
            }
            binding.layoutContent.isVisible = true
            binding.layoutOutage.isVisible = false
            return
        }
        binding.layoutContent.isVisible = false
        binding.layoutOutage.isVisible = true
        // A null or blank localized message falls back to the generic disabled text.
        binding.valueThree.text = setting.message?.localizeMultilingual.orEmpty().ifBlank {
            getString(R.string.feature_disabled_alert_message)
        }
    }

    private fun bindRedemptionCap(redemptionCapResponse: RedemptionCapResponse) {
        val pointsRatio = redemptionCapResponse.pointsRatio
        // Points are shown with no decimals. The redemption amount is built from its string form
        // and set to two decimals with half-even rounding, so 1.5 becomes "1.50".
        val points = BigDecimal(pointsRatio.pointsAmount).setScale(0).toPlainString()
        val redeemAmount = BigDecimal(pointsRatio.redemptionAmount.toString()).setScale(2, RoundingMode.HALF_EVEN)
            .toPlainString()
        val pointCap = redemptionCapResponse.pointsCap
        // An unparseable cap becomes zero, so the cap check below then treats any redeemedPoints
        // of zero or more as having reached the cap.
        val redemptionCap = try {
            BigDecimal(redemptionCapResponse.redemptionCap)
        } catch (nfe: NumberFormatException) {
            BigDecimal.ZERO
        }

        // The cap is checked before the balance, so a reached cap wins even when the balance is
        // also zero. For example, 500 redeemed against a cap of 500 shows the cap notice.
        if (redemptionCapResponse.redeemedPoints >= redemptionCap) {
            showRedemptionCapReached()
        } else {
            // This uses compareTo, which ignores scale. A balance of 0.00 matches BigDecimal.ZERO
            // and shows the upgrade prompt.
            if (redemptionCapResponse.cardPointsBalance?.compareTo(BigDecimal.ZERO) == 0) {
                showUpgradeTierPrompt()
            } else {
                // This branch is also taken when cardPointsBalance is null, because the ?. call
                // yields null, which is not equal to 0.
                viewModel.setEnabled(true)
                binding.layoutSeekbar.isVisible = true
                binding.notificationLocked.isVisible = false
            }
        }
        // The lines from here run in every branch, so the conversion rate, the seek bar range and
        // the labels are set even when the slider is hidden. The seek bar's maximum and the
        // right-hand label both come from pointsCap.
        binding.textConversionRate.text = getString(R.string.mesra_redemption_value_one, points, redeemAmount)
        binding.textConversionRate.isVisible = true
        binding.seekbar.max = pointCap
        binding.valueFive.text = "0"
        binding.valueFour.text = pointCap.toLong().formatGroupedLong()
        // The click listener is replaced each time a cap response arrives, so the sheet always
        // receives the latest pointCap.
        binding.buttonManualInput.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(v: View) {
                showManualInputSheet(pointCap)
            }
        })
    }

    private fun showManualInputSheet(maxPoints: Int) {
        // The sheet opens with the view model's current points and is bounded by maxPoints. The
        // selected value is applied by animating the seek bar, not by calling the view model
        // directly.
        ManualInputRedemptionBottomSheetFragment.newInstance(viewModel.points, maxPoints)
            .setOnPointsSelectedListener { dialog, selectedPoint ->
                dialog.dismiss()
                binding.seekbar.animateProgressTo(selectedPoint)
            }
            .show(childFragmentManager, null)
    }

    /**
     * The success screen receives the redeemed points and amount taken from this result state.
     */
    private fun navigateToSuccessScreen(response: MesraRedemptionState) {
        requireActivity().replaceFragment(
            RedemptionSuccessFragment.newInstance(response.successRedeemedPoints, response.successRedeemedAmount),
            addToBackStack = true,
        )
    }

    private fun navigateToFailScreen() {
        requireActivity().replaceFragment(RedemptionFailFragment.newInstance(), addToBackStack = false)
    }

    private fun navigateToProcessingScreen() {
        requireActivity().replaceFragment(RedemptionProcessingFragment.newInstance(), addToBackStack = true)
    }

    private fun showUpgradeTierPrompt() {
        // Disabling goes through the view model, so the button state comes back through
        // enabledFlow instead of being set here.
        viewModel.setEnabled(false)
        binding.layoutSeekbar.isVisible = false
        binding.notificationLocked.isVisible = true
        binding.notificationLocked.showMessageResource(
            notificationType = NotificationStyle.Info,
            message = R.string.mesra_redemption_tip_upgrade_tier_message,
            actionText = R.string.mesra_redemption_tip_action_title,
            onClick = {
                navigationListener.navigator
                    .showMembershipTiers(MembershipTierSource.REDEEM_MESRA_POINTS)
            },
        )
    }

    private fun showRedemptionCapReached() {
        viewModel.setEnabled(false)
        binding.layoutSeekbar.isVisible = false
        binding.notificationLocked.isVisible = true
        binding.notificationLocked.showMessageResource(
            notificationType = NotificationStyle.Error,
            message = R.string.maxed_tier_message,
            actionText = R.string.mesra_redemption_tip_action_title,
            onClick = { showRedemptionCapAlert() },
        )
    }

    /**
     * The message uses points and amountText.value as they are when the sheet is built, so moving
     * the seek bar later does not change the text of a sheet already shown.
     */
    private fun showConfirmRedemptionDialog() {
        // Only the confirm button carries the request key, which redeems the points; cancel only
        // closes the sheet.
        AlertBottomSheetDialogFragment.newHorizontalInstance(
            title = getString(R.string.mesra_redeem_confirm_title),
            message = getString(
                R.string.mesra_redeem_confirm_message,
                viewModel.points.toString().formatDigitsAsNumber(),
                viewModel.amountText.value,
            ),
        )
            .withPositiveButton(requestKey = "request_key_confirm_redemption")
            .withNegativeButton(getString(R.string.ios_cancel))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun showRedemptionCapAlert() {
        AlertBottomSheetDialogFragment.newAlertInstance(
            title = getString(R.string.mesra_redemption_cap_title),
            message = getString(R.string.mesra_redemption_cap_message),
        )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * errorMessage is passed on as received, even when it is null.
     */
    private fun showErrorAlert(errorMessage: String?) {
        AlertBottomSheetDialogFragment.newAlertInstance(
            title = getString(R.string.ios_error_generic),
            message = errorMessage,
        ).show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * The visibility set here is also what the back handler checks before allowing navigation.
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        binding.layoutProgress.root.isVisible = isVisible
    }

    companion object {
        /**
         * When slideFromBottom is omitted it is false, which keeps the toolbar's default
         * navigation icon.
         */
        fun newInstance(slideFromBottom: Boolean = false): MesraRedemptionFragment {
            return MesraRedemptionFragment().also {
                it.slideFromBottom = slideFromBottom
            }
        }
    }
}
