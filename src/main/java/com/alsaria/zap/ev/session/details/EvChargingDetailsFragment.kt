/*
 * Shows a live EV charging session: static labels come from the view model once, a zero-padded
 * hours/minutes/seconds counter and a wallet bar with top-up are driven by view model flows, and
 * session status changes open stop-failure or payment-processing bottom sheets. Every flow is
 * collected within the view lifecycle, so collection stops when the view goes below its required
 * state. Stopping follows a fixed order: the button opens a confirmation sheet, and a result under
 * "request_key_stop_charging" starts a one-shot status check that asks to stop only while
 * charging. The shown sheets are kept in fields so later status updates can dismiss or replace
 * them.
 */
package com.alsaria.zap.ev.session.details

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.Constants
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.ev.session.stop.EvChargingBottomSheetType
import com.alsaria.zap.ev.session.stop.OnDismissListener
import com.alsaria.zap.ev.session.stop.PaymentProcessingBottomSheetFragment
import com.alsaria.zap.ev.session.stop.StopChargingBottomSheetFragment
import com.alsaria.zap.ev.session.stop.StopChargingErrorBottomSheetFragment
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.launchdarkly.SetelHelpCentreUrl
import com.alsaria.zap.payments.dialog.PendingTopupDialogFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.ev.session.details.FragmentEvChargingSessionBinding
import app.evcharging.EvChargingStatus
import dev.chrisbanes.insetter.applyInsetter
import app.featureflags.FeatureFlag
import app.ui.sheets.setDialogResultListener
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

class EvChargingDetailsFragment :
    BaseEvChargingDetailsFragment(R.layout.fragment_ev_charging_session) {

    private val binding by viewBinding(FragmentEvChargingSessionBinding::bind)

    override val viewModel: EvChargingDetailsViewModel by viewModels()

    /**
     * Sheet references let status handlers dismiss sheets that are open; paymentProcessingSheet
     * also serves as a show-once guard, since nothing here sets it back to null.
     */
    private var stopChargingSheet: StopChargingBottomSheetFragment? = null
    private var paymentProcessingSheet: PaymentProcessingBottomSheetFragment? = null
    private var stopChargingErrorSheet: StopChargingErrorBottomSheetFragment? = null
    private var complexPricingSheet: EvChargingComplexPricingBottomSheetFragment? = null

    /**
     * Read only once, in onViewCreated, so setListener must be called before the view is created
     * for the wallet view to be bound.
     */
    private var listener: CurrentWalletBottomViewCallback? = null

    override fun onResume() {
        super.onResume()
        // Asks the view model to refresh the session on every resume, including the first, so the
        // status flows below can react to changes made while the screen was away.
        viewModel.refreshSession()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each confirmation result starts a new one-shot collection in observeStopCharging, so two
        // confirmations can each trigger one status check.
        setDialogResultListener("request_key_stop_charging") {
            observeStopCharging()
        }

        // The app bar gets top padding and the bottom layout bottom padding, both sized from the
        // status and navigation bar insets.
        binding.appBar.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.layoutBottom.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        onBackPressed {
            // A null name with flag 1 (inclusive) pops every entry on the activity's back stack,
            // not just this fragment.
            requireActivity().supportFragmentManager.popBackStack(null, 1)
        }

        binding.toolbar.setNavigationOnClickListener {
            // Toolbar navigation goes through the dispatcher so it runs the same back callback
            // registered just above.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.titleText.setOnClickListener {
            openHelpCentre()
        }
        binding.buttonStopCharging.setOnDebouncedClickListener {
            showStopChargingSheet()
        }

        binding.valueEight.text = viewModel.stationName
        // The charging point label is wrapped in a string resource that adds a preposition, not
        // shown raw.
        binding.valueOne.text = getString(R.string.value_with_preposition, viewModel.chargingPointLabel)
        binding.valueTwo.text = viewModel.connectorName
        binding.valueFour.text = viewModel.billingRate
        binding.animationView.playAnimation()

        val walletView = binding.walletBottomView
        walletView.setOnTopup {
            onTopupClick()
        }

        listener?.bind(walletView)

        // The same processing flow is read synchronously in onTopupClick to choose between the
        // pending dialog and a new top-up.
        viewModel.processing
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(walletView::setTopupProgress)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission destructures into wallets, total balance and a flag that is passed on as
        // activePaymentMethodUnavailable.
        viewModel.walletsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (wallets, totalBalance, isCc) ->
                walletView.bindWallets(wallets, totalBalance, activePaymentMethodUnavailable = isCc)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.valueThirteen.setOnClickListener {
            // A new pricing sheet is built on every tap for the current vendorType; the field only
            // keeps the latest one.
            complexPricingSheet = EvChargingComplexPricingBottomSheetFragment.newInstance(viewModel.vendorType).apply {
                show(childFragmentManager, EvChargingComplexPricingBottomSheetFragment::class.java.name)
            }
        }

        // Collected only while RESUMED, unlike the other flows, so the counter stops updating once
        // the fragment is paused.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach {
                // "%02d" pads to at least two digits: 5 becomes "05", while 123 hours stays "123".
                binding.valueSix.text = String.format("%02d", it.hours)
                binding.valueNine.text = String.format("%02d", it.minutes)
                binding.valueEleven.text = String.format("%02d", it.seconds)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each top-up event's data is handed to the top-up navigator to run the card 3DS step.
        viewModel.topupEvents
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { data ->
                homeNavigationListener.topupNavigator.showTopupCard3DS(data)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.sessionState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { sessionState ->
                when (sessionState.status) {
                    is EvChargingStatus.StopFailed -> {
                        showStopChargingError()
                    }
                    is EvChargingStatus.Processing -> {
                        showPaymentProcessingSheet()
                    }
                    is EvChargingStatus.Charging -> {
                        // A Charging state must carry a body here, or the !! throws; its elapsed
                        // seconds go to the view model to update the timer.
                        viewModel.updateRemainingTime(sessionState.body!!.elapsedTimeSeconds)
                    }
                    else -> {}
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun openHelpCentre() {
        // Null when the flag has no value or has no article for the in-progress use case; either
        // way the user is sent to live chat instead.
        val url = featureManager.getValue(
            FeatureFlag.UseCasesHelpCentreUrl,
            clazz = SetelHelpCentreUrl::class.java,
        )?.getArticleUrl(Constants.HelpCentreUseCase.EV_CHARGING_IN_PROGRESS)
        if (url == null) {
            homeNavigationListener.startLiveChat(ZendeskChatTag.DEFAULT)
            return
        }

        val title = getString(R.string.title_help_centre)
        MiniAppArgument(url, title).openMiniApp()
    }

    /**
     * Registered by the stop-confirmation dialog result, so stopping is requested only after the
     * user confirms. Each confirmation checks the session status once.
     */
    private fun observeStopCharging() {
        // React only to the first status seen after confirmation, not on every update
        viewModel.sessionState
            .distinctUntilChangedBy { it.status::class.java }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .take(1)
            .onEach { sessionState ->
                when (sessionState.status) {
                    is EvChargingStatus.Charging -> viewModel.stopSessionWithTracking()
                    else -> {}
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showStopChargingSheet() {
        // Each tap shows a new confirmation sheet and replaces the stored reference, which the
        // processing and error handlers later dismiss.
        stopChargingSheet = StopChargingBottomSheetFragment.newInstance(
            getString(R.string.ev_are_you_sure_you_want_to_stop),
            getString(R.string.ev_you_will_still_be_charged_for_when_your_vvehicle_is_plugged_in),
            getString(R.string.ev_stop),
            getString(R.string.ev_continue_charging),
            EvChargingBottomSheetType.STOP_CHARGING,
        ).apply {
            show(childFragmentManager, StopChargingBottomSheetFragment::class.java.name)
        }
    }

    private fun showPaymentProcessingSheet() {
        // Processing may be emitted repeatedly; only the first emission builds the sheet.
        if (paymentProcessingSheet != null) return

        // Hides the stop button and closes the confirmation and error sheets; allowing state loss
        // avoids a crash if state was already saved when the status arrives.
        binding.buttonStopCharging.isVisible = false
        stopChargingSheet?.dismissAllowingStateLoss()
        stopChargingErrorSheet?.dismissAllowingStateLoss()

        paymentProcessingSheet = PaymentProcessingBottomSheetFragment.newInstance().apply {
            show(childFragmentManager, PaymentProcessingBottomSheetFragment::class.java.name)
        }
    }

    private fun showStopChargingError() {
        // Closing any earlier error sheet first means repeated StopFailed emissions leave just one
        // error sheet open.
        stopChargingSheet?.dismissAllowingStateLoss()
        stopChargingErrorSheet?.dismissAllowingStateLoss()

        stopChargingErrorSheet = StopChargingErrorBottomSheetFragment.newInstance().apply {
            // Dismissing the error sheet, by any means, opens live chat tagged with the
            // stop-charging error.
            setDismissListener(object : OnDismissListener {
                override fun onDismiss() {
                    this@EvChargingDetailsFragment.homeNavigationListener.startLiveChat(
                        ZendeskChatTag.APP_EV_CHARGING_ERROR_STOP_CHARGING
                    )
                }
            })
            show(childFragmentManager, StopChargingErrorBottomSheetFragment::class.java.name)
        }
    }

    private fun onTopupClick() {
        // While a top-up is still processing, a pending dialog is shown instead of starting a
        // second top-up.
        if (viewModel.processing.value) {
            PendingTopupDialogFragment.newInstance(TopupSource.EV_CHARGING).show(childFragmentManager, null)
        } else {
            homeNavigationListener.topupNavigator.showTopup(source = TopupSource.EV_CHARGING)
        }
    }

    /**
     * Must be called before the view is created, as the listener is only used in onViewCreated.
     */
    fun setListener(listener: CurrentWalletBottomViewCallback) {
        this.listener = listener
    }

    companion object {
        /**
         * Takes no arguments; all session data comes from the view model.
         */
        fun newInstance() = EvChargingDetailsFragment()
    }
}
