/*
 * Shows the DuitNow spending-limit screen, where the user sets a daily limit and a single-transfer
 * limit with two seek bars, confirms with a PIN and submits. Seek bar moves go to the view model.
 * Its flows then drive the slider ranges, the current values, the confirm button, the daily update
 * warning, the banner, the copy texts and the cooling-period notice. The confirm button opens the
 * PIN screen, and submitLimitations runs only when that screen returns RESULT_OK. Back presses ask
 * for confirmation while canSaveState is true. setupViews must run before observeState, because
 * flow emissions overwrite the default texts it sets.
 */
package com.alsaria.zap.settings.duitnow.transactionlimit

import android.app.Activity
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentDuitnowTransactionLimitBinding
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.DateUtils2.formatDateTime
import com.alsaria.zap.utils.DateUtils2.formatTime
import com.alsaria.zap.utils.DateUtils2.isSameDay
import com.alsaria.zap.utils.DateUtils2.nowMillis
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import app.ui.sheets.setDialogResultListener
import app.ui.DebouncedClickListener
import app.ui.showSnackbar
import ui.startPulseAnimation
import app.featureflags.FeatureFlag
import my.setel.client.model.blacklist.PendingLimitationDto
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DuitNowTransactionLimitFragment : BaseScreenFragment(R.layout.fragment_duitnow_transaction_limit) {
    /**
     * The binding is valid only while the view exists, so every use of it below runs from view
     * callbacks or from collectors scoped to viewLifecycleOwner.
     */
    private val binding by viewBinding(FragmentDuitnowTransactionLimitBinding::bind)

    override val viewModel: DuitNowTransactionLimitViewModel by viewModels()

    /**
     * fromUser is not checked, so progress set in code by renderState also reaches
     * onChargeProgressChanged and plays a haptic tick, just like a drag.
     */
    private val dailySeekBarListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
                viewModel.onChargeProgressChanged(progress)
                binding.itemOne.seekBar.performHapticFeedback(
                    HapticFeedbackConstants.CLOCK_TICK,
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                /* no-op */
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                /* no-op */
            }
        }

    /**
     * Same as the daily listener, but progress goes to onTransactionChargeProgressChanged and the
     * tick plays on the second bar.
     */
    private val secondSeekBarListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean,
            ) {
                viewModel.onTransactionChargeProgressChanged(progress)
                binding.itemTwo.seekBar.performHapticFeedback(
                    HapticFeedbackConstants.CLOCK_TICK,
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                /* no-op */
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                /* no-op */
            }
        }

    /**
     * Registered while the fragment is being constructed, which the Activity Result API requires
     * to happen before the fragment starts. A cancelled or failed PIN entry leaves the chosen
     * limits unsubmitted, and the user can confirm again.
     */
    private val pinLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.submitLimitations()
            }
        }

    /**
     * Each collector runs only while the view lifecycle is at least STARTED and is cancelled with
     * the view. Emissions made while the screen is stopped are picked up again when it restarts.
     */
    private fun observeState() {
        // A StateFlow emits only changed values, so an identical range does not reset both amount
        // inputs and seek bar maxima.
        viewModel.sliderState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showLimitSettings(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.limitsUiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { renderState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.canSaveState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { animateConfirmButton(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The pair holds whether an update is still allowed today, then how many updates were made
        // today.
        viewModel.todayUpdateState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { updateLimitControls(it.first, it.second) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Loading is shown by the host's navigation listener, not by a view inside this fragment.
        viewModel.loadingEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { navigationListener.homeNavigationListener.setLoading(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The event payload is ignored, and every submit event shows the same success snackbar.
        viewModel.submitEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showSuccessSnackbar(R.string.fuel_change_limit_success) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The pair holds the banner settings first and the current limit view state second. The
        // view state is needed to hide the banner while the screen is still a skeleton.
        viewModel.bannerUiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showBanner(it.first, it.second) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.featureFlagState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showTransactionCopies(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pendingLimitationFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showPendingLimitation(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The PIN screen's result is handled by pinLauncher, not here.
     */
    private fun launchPinInput() {
        pinLauncher.launch(PinInputActivity.newIntent(requireContext(), PinInputArgument.DuitNowTransactionLimitPasscode))
    }

    /**
     * Only the negative "leave" button carries REQUEST_KEY_ALERT_DIALOG. The listener set in
     * onCreate pops this screen for it, while the dismiss button just closes the sheet.
     */
    private fun showLeaveConfirmation() {
        val dialog =
            AlertBottomSheetDialogFragment
                .newHorizontalInstance(
                    getString(R.string.tfl_leave_title),
                    getString(R.string.tfl_leave_description),
                ).withNegativeButton(
                    getString(R.string.tfl_leave),
                    REQUEST_KEY_ALERT_DIALOG,
                ).withPositiveButton(
                    getString(R.string.dismiss),
                )
        dialog.show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * The button is visible exactly when saving is possible. The animation plays on every
     * emission, including the first value collected when the view starts.
     */
    private fun animateConfirmButton(enabled: Boolean) {
        val animation =
            if (enabled) {
                AnimationUtils.loadAnimation(context, R.anim.slide_up)
            } else {
                AnimationUtils.loadAnimation(context, R.anim.slide_down)
            }
        binding.buttonConfirm.startAnimation(animation)
        binding.buttonConfirm.isVisible = enabled
    }

    /**
     * The notice is visible only for a limitation that exists and is not done. For a done one the
     * message is still built, but the view is hidden. If applyAt falls on today, only its time is
     * shown, for example 18:00. If it falls on another day, date and time are shown.
     */
    private fun showPendingLimitation(pendingLimitation: PendingLimitationDto?) {
        val isPending = pendingLimitation != null && !pendingLimitation.done
        if (pendingLimitation != null) {
            val now = Date(nowMillis())
            val text =
                if (isSameDay(pendingLimitation.applyAt, now)) {
                    getString(R.string.fuel_change_spending_limit_pending_cooling_period_same_day, formatTime(pendingLimitation.applyAt))
                } else {
                    getString(R.string.fuel_change_spending_limit_pending_cooling_period_next_day, formatDateTime(pendingLimitation.applyAt))
                }

            binding.notificationCoolingPeriodWarning.showMessage(
                notificationType = NotificationStyle.Warning,
                message = text,
                actionText = getString(R.string.general_help),
                onClick = ::openHelpPage,
            )
        }
        binding.notificationCoolingPeriodWarning.isVisible = isPending
    }

    /**
     * A null value blanks the toolbar title and all four item texts, overwriting the defaults set
     * in setupViews, because each field falls back to an empty string.
     */
    private fun showTransactionCopies(duitNowTransactionCopies: DuitNowTransactionCopies?) {
        with(binding) {
            setupToolbar(duitNowTransactionCopies?.title?.localizeMultilingual ?: "")
            textDescription.text = duitNowTransactionCopies?.description?.localizeMultilingual ?: ""
            itemOne.textFour.text = duitNowTransactionCopies?.dailySpendingTitle?.localizeMultilingual ?: ""
            itemOne.textOne.text = duitNowTransactionCopies?.dailySpendingDescription?.localizeMultilingual ?: ""
            itemTwo.textFour.text = duitNowTransactionCopies?.singleTransactionTitle?.localizeMultilingual ?: ""
            itemTwo.textOne.text = duitNowTransactionCopies?.singleTransactionDescription?.localizeMultilingual ?: ""
        }
    }

    /**
     * The message and style are set even when the banner ends up hidden, with Info as the default
     * style. A null view state counts as not empty, so the banner is hidden only for a state known
     * to be empty. It also needs settings that exist and are enabled.
     */
    private fun showBanner(
        duitNowBannerSettings: DuitNowBannerSettings?,
        transactionLimitViewState: TransactionLimitViewState?,
    ) {
        with(binding) {
            notificationAnnouncement.showMessage(
                notificationType = duitNowBannerSettings?.bannerStyle ?: NotificationStyle.Info,
                message = duitNowBannerSettings?.description?.localizeMultilingual ?: "",
            )
            notificationAnnouncement.isVisible =
                duitNowBannerSettings != null &&
                duitNowBannerSettings.enabled &&
                transactionLimitViewState?.isEmpty != true
        }
    }

    /**
     * A maximum of zero or less skips configuring the amount input, but the max label and seek bar
     * range are still updated. seekBar.max is the step count, not the ringgit maximum, so progress
     * runs from 0 to dailyLimitSteps. For example, 50 steps give 51 positions.
     */
    private fun showLimitSettings(settings: DuitNowRangeSettings) {
        with(binding.itemOne) {
            if (settings.dailyLimitMax > 0) {
                // The update callback is empty, so any edit made in this field reaches nothing
                // here, and the shown amount comes from renderState.
                amountInput.configure(
                    minimumAmount = BigDecimal.ZERO,
                    maximumAmount = settings.dailyLimitMax.toBigDecimal(),
                    fuelAmountType = FuelAmountType.RINGGIT,
                    onAmountUpdate = {},
                    disableInputAmount = true,
                )
            }
            textTwo.text = settings.dailyLimitMax.toBigDecimal().formatCurrencyDecimal()
            seekBar.max = settings.dailyLimitSteps
        }

        with(binding.itemTwo) {
            if (settings.singleTransferLimitMax > 0) {
                amountInput.configure(
                    minimumAmount = BigDecimal.ZERO,
                    maximumAmount = settings.singleTransferLimitMax.toBigDecimal(),
                    fuelAmountType = FuelAmountType.RINGGIT,
                    onAmountUpdate = {},
                    disableInputAmount = true,
                )
            }
            textTwo.text = settings.singleTransferLimitMax.toBigDecimal().formatCurrencyDecimal()
            seekBar.max = settings.singleTransferLimitSteps
        }
    }

    /**
     * Both bars lock together. Example: isUpdateAllowed false with todayUpdateCount 3 shows the
     * warning with 3. With count 0 the warning stays hidden, even though its text is still set.
     */
    private fun updateLimitControls(
        isUpdateAllowed: Boolean,
        todayUpdateCount: Int,
    ) {
        with(binding) {
            itemOne.seekBar.isEnabled = isUpdateAllowed
            itemTwo.seekBar.isEnabled = isUpdateAllowed
            notificationWarning.isVisible = !isUpdateAllowed && todayUpdateCount != 0
            notificationWarning.setText(getString(R.string.fuel_change_limit_update_time_amount, todayUpdateCount))
        }
    }

    /**
     * The skeleton placeholders and the real description and cards are mutually exclusive: one set
     * is shown while the other is hidden.
     */
    private fun setSkeletonVisible(isSkeletonEnabled: Boolean) {
        with(binding) {
            skeletonDescription1.isVisible = isSkeletonEnabled
            skeletonDescription2.isVisible = isSkeletonEnabled
            textDescription.isVisible = !isSkeletonEnabled
            itemOne.cardDailyLimit.isVisible = !isSkeletonEnabled
            itemOne.limits.root.isVisible = isSkeletonEnabled
            itemTwo.cardDailyLimit.isVisible = !isSkeletonEnabled
            itemTwo.limits.root.isVisible = isSkeletonEnabled

            if (isSkeletonEnabled) {
                skeletonDescription1.startPulseAnimation()
                skeletonDescription2.startPulseAnimation()
                itemOne.limits.root.startPulseAnimation()
                itemTwo.limits.root.startPulseAnimation()
            } else {
                // Turning the skeleton off also clears the pulse animations, so hidden
                // placeholders do not keep animating.
                skeletonDescription1.isVisible = false
                skeletonDescription1.clearAnimation()
                skeletonDescription2.isVisible = false
                skeletonDescription2.clearAnimation()
                itemOne.limits.root.isVisible = false
                itemOne.limits.root.clearAnimation()
                itemTwo.limits.root.isVisible = false
                itemTwo.limits.root.clearAnimation()
            }
        }
    }

    /**
     * The skeleton stays on while the state is empty. Setting progress here fires the seek bar
     * listeners, so each render is echoed back to the view model.
     */
    private fun renderState(state: TransactionLimitViewState) {
        with(binding) {
            setSkeletonVisible(state.isEmpty)
            itemOne.amountInput.text = state.dailyLimitValue.toString()
            itemOne.seekBar.progress = state.dailyLimitProgress

            itemTwo.amountInput.text = state.singleTransferLimitValue.toString()
            itemTwo.seekBar.progress = state.singleTransferLimitProgress
        }
    }

    private fun setupViews() {
        // These toolbar title and item texts are defaults; showTransactionCopies replaces them
        // once featureFlagState emits.
        setupToolbarRes(R.string.fuel_change_spending_limit)
        with(binding) {
            itemOne.seekBar.setOnSeekBarChangeListener(dailySeekBarListener)
            itemTwo.seekBar.setOnSeekBarChangeListener(secondSeekBarListener)
            itemOne.textFour.text = getString(R.string.fuel_daily_spending_limit)
            itemOne.textOne.text = getString(R.string.fuel_daily_spending_sub_title)
            itemTwo.textFour.text = getString(R.string.fuel_single_transaction_limit)
            itemTwo.textOne.text = getString(R.string.fuel_single_transaction_sub_title)
            // Debounced at 800 ms, so quick repeated taps open the help page only once.
            buttonHelp.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        CustomTabsHelper.openUrl(
                            requireActivity(),
                            "https://help.example/topics/24447227733517/duitnow_qr",
                        )
                    }
                },
            )

            // Confirming never submits directly; submission waits for a successful PIN result in
            // pinLauncher.
            buttonConfirm.setOnDebouncedClickListener {
                launchPinInput()
            }
        }
    }

    /**
     * The help link comes from a feature flag and falls back to URL_HELP when the flag has no
     * value.
     */
    private fun openHelpPage(message: String) {
        CustomTabsHelper.openUrl(
            requireActivity(),
            featureManager.getString(FeatureFlag.APP_RISK_CONTROL_COOLING_PERIOD_HELP_ARTICLE_URL, URL_HELP),
        )
    }

    /**
     * A null error is dropped while the button is visible. Any snackbar that is still showing is
     * dismissed first, so only one error snackbar shows at a time.
     */
    override fun showErrorMessage(errorMessage: String?) {
        // While the confirm button is shown, errors appear in a snackbar anchored above it
        if (binding.buttonConfirm.isVisible) {
            if (errorMessage == null) return
            snackbar?.takeIf { it.isShown }?.dismiss()
            snackbar = requireActivity().showSnackbar(errorMessage, SnackbarType.ERROR, anchorView = binding.buttonConfirm)
        } else {
            super.showErrorMessage(errorMessage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate, so the leave dialog's result reaches this fragment and pops it
        // off the back stack.
        setDialogResultListener(REQUEST_KEY_ALERT_DIALOG) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // With unsaved changes the leave sheet is shown. Otherwise this callback removes itself
        // before dispatching back again, so the default back handling runs instead of this
        // callback firing again.
        onBackPressed {
            if (viewModel.canSaveState.value) {
                showLeaveConfirmation()
            } else {
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // A result under this key from the parent fragment manager reloads the default limitations
        // without the loading animation.
        parentFragmentManager.setFragmentResultListener(REQUEST_KEY_FORCE_RELOGIN, this) { _, _ ->
            viewModel.loadDefaultLimitations(showAnimation = false)
        }

        // Listeners and default texts must exist before the flows start emitting into them.
        setupViews()
        observeState()
    }

    companion object {
        /**
         * Both keys are private, so results come back only to matching registrations in this
         * class.
         */
        private const val REQUEST_KEY_FORCE_RELOGIN = "duitnow_transaction_limit_reload"
        private const val REQUEST_KEY_ALERT_DIALOG = "request_key_leave"

        private const val URL_HELP = "https://help.example/"

        /**
         * Takes no arguments; all state comes from the view model.
         */
        fun newInstance(): DuitNowTransactionLimitFragment = DuitNowTransactionLimitFragment()
    }
}
