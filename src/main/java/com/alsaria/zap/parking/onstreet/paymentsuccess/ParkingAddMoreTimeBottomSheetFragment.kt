/*
 * Shows a bottom sheet where the user extends a street parking session by stepping through a list
 * of durations, choosing a wallet and paying. The fragment keeps little state of its own: it draws
 * what PaymentSuccessViewModel emits, passes clicks back to it, and reports outcomes to its parent
 * through fragment results keyed by strings. A pay tap hands the selected duration to the parent
 * and starts a refresh in the view model. The view model then answers with validation results, PIN
 * requests, balance checks, and success or failure events, which are collected here and turned
 * into dialogs, navigation or a dismiss. PIN entry returns through an activity result launcher,
 * and top-up success returns through an activity-level fragment result listener.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import com.alsaria.zap.utils.PrefixFormat
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.showSnackbarOnView
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.StreetParkingEvent
import com.alsaria.zap.databinding.BottomSheetParkingAddMoreTimeBinding
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.select.FuelInsufficientBalanceDialogFragment
import com.alsaria.zap.fuel.purchase.select.PayValidationResult
import com.alsaria.zap.parking.onstreet.parkingdetail.InsufficientBalanceData
import com.alsaria.zap.parking.onstreet.parkingdetail.formatDisplayedDuration
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment
import com.alsaria.zap.payments.dialog.PendingTopupDialogFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.formatDateKl
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.navigateIfReachable
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.ui.SnackbarType
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus
import java.math.BigDecimal

class ParkingAddMoreTimeBottomSheetFragment : BaseBottomSheetDialogFragment() {
    /**
     * Binds to the contentView inflated by the base sheet from contentLayoutId, so it is only
     * usable once that view exists.
     */
    private val binding by viewBinding(BottomSheetParkingAddMoreTimeBinding::bind) { contentView }
    private val viewModel: PaymentSuccessViewModel by viewModels()
    private val args by navArgs<ParkingAddMoreTimeBottomSheetFragmentArgs>()
    /**
     * The list order defines the ends of the range: applySelectedDuration compares against the
     * first and last entries to decide which step buttons stay enabled.
     */
    private val durations by lazy { args.durations.toList() }
    override val contentLayoutId = R.layout.bottom_sheet_parking_add_more_time
    override val headerType = HeaderType.CLOSE_BUTTON
    /**
     * Seeded from the navigation arguments in onCreate, then replaced on every wallet state
     * emission that carries a duration. It is the value that the pay, change-method and top-up
     * results send to the parent.
     */
    private lateinit var currentDurationDataSelected: DurationData

    /**
     * Registered as a property initializer so the launcher exists before the fragment reaches
     * STARTED, which the Activity Result API requires.
     */
    private val pinResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPinResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the field here guarantees that it is initialised before onViewCreated installs
        // click handlers that read it.
        currentDurationDataSelected = args.currentDurationDataSelected

        // isExtendAllowed is set to false by the pay button in this sheet, so after a tap here a
        // dismiss no longer redirects to the dashboard even while processing.
        setFragmentResultListener("request_key_dismiss_dialog") { _, _ ->
            // A payment still being processed sends the user back to the dashboard
            if (viewModel.paymentProcessingStatus.value == PaymentProcessingStatus.PROCESSING && viewModel.isExtendAllowed) {
                // An inclusive pop removes this sheet itself along with anything stacked above it.
                findNavController().popBackStack(R.id.parkingAddMoreTimeBottomSheetFragment, true)
                requireActivity().supportFragmentManager.setFragmentResult("request_key_show_dashboard", Bundle.EMPTY)
            }
        }

        // Listens on the activity's fragment manager rather than the parent's, with this fragment
        // as lifecycle owner, so the listener is dropped when the fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_show_topup_success",
            this,
        ) { _, bundle ->
            val amount = bundle.getString("bundle_key_topup__amount")
            // A null amount is ignored. Otherwise the string is parsed by BigDecimal(String), so
            // it must be a plain decimal such as "25.50".
            if (amount != null) {
                setTopupAmount(BigDecimal(amount))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so a recreated view tracks the event again.
        analyticManager.trackEventModel(StreetParkingEvent.AppStreetParkingExtendParkingSession)
        with(binding) {
            // logo moves forward and badge moves back. applySelectedDuration disables whichever
            // one has no neighbour, so the view model is only asked to move when a neighbour
            // exists.
            logo.setOnClickListener {
                viewModel.selectNextDuration()
            }
            badge.setOnClickListener {
                viewModel.selectPreviousDuration()
            }
            walletView.setOnChangePaymentMethod { onChangePaymentMethod(it) }
            walletView.setOnTopup { wallet -> onTopup(wallet) }

            viewModel.paymentTransactionLoading.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { pendingTopupTxn ->
                walletView.setTopupProgress(pendingTopupTxn)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Each emission re-evaluates whether payment is allowed and redraws both the wallet
            // list and the selected duration.
            viewModel.combinedWalletState.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { (wallets, currentWallet, durationData, walletOutageState, isShareEnabled, isDisplayCircleWalletName) ->
                val isMastercardOrParkingFund = currentWallet.isSetel
                val isCreditCard = currentWallet.isCard
                val isSharedWallet = currentWallet.isSetelShare
                val isUnknown =
                    isMastercardOrParkingFund.not() &&
                        isCreditCard.not() &&
                        isSharedWallet.not()
                // With no duration yet, the low-balance threshold passed to the wallet view is
                // zero.
                val total = durationData?.estimatedAmount ?: BigDecimal.ZERO

                val isShareValid = (currentWallet.isEnabled == true && isShareEnabled)
                // The outage state, when present, decides whether the wallet is affected for
                // parking. When it is null, the wallet's own maintenance flag is used instead.
                val isCreditCardOutage = walletOutageState?.isWalletAffected(currentWallet, PassThroughSource.PARKING) ?: currentWallet.isMaintenance

                // A credit card under outage, a blocked or disabled wallet and an unknown wallet cannot pay
                val isPayAllowed = if (isSharedWallet) {
                    // Shared wallets are judged only by isShareValid, ignoring isBlocked. For
                    // example, isEnabled == null passes the non-shared check (!= false) but fails
                    // the shared one (== true).
                    isShareValid
                } else {
                    (!isCreditCard || !isCreditCardOutage) &&
                        !currentWallet.isBlocked &&
                        currentWallet.isEnabled != false &&
                        !isUnknown
                }

                // A non-shared wallet is flagged unavailable only when it matches none of the
                // three kinds. A blocked or disabled one still disables the button but is not
                // flagged.
                val isWalletUnavailable = if (isSharedWallet) {
                    !isShareValid
                } else {
                    isUnknown
                }

                // Passing total as the threshold lets the wallet view compare each balance against
                // the price of the currently selected duration.
                walletView.bindWallets(
                    wallets = wallets,
                    lowBalanceThreshold = total,
                    activePaymentMethodUnavailable = isWalletUnavailable,
                    isSetelShareUnsupported = !isShareValid,
                    isSetelShareBlockedFromFlag = !isShareEnabled,
                    isDisplayCirclePaymentMethodName = isDisplayCircleWalletName,
                    walletOutageState = walletOutageState,
                )

                button.isEnabled = isPayAllowed
                // A null duration leaves both the displayed duration and
                // currentDurationDataSelected as they were.
                durationData?.run {
                    applySelectedDuration(this)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // isExtendAllowed is cleared first so that later dismiss handling and the processing
            // sheet's isCancel argument see false. The parent also receives the chosen duration
            // before the refresh starts.
            button.setOnDebouncedClickListener {
                viewModel.isExtendAllowed = false
                setFragmentResult(
                    "request_key_update_duration_selected",
                    bundleOf("bundle_key_duration_data" to currentDurationDataSelected),
                )
                viewModel.startRefresh()
            }

            // A null message opens the plain parking PIN prompt, and any text opens the
            // add-session variant carrying that message.
            viewModel.sessionErrorEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { message ->
                launchPinInput(message)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Polling stops before the success result is sent, so no further status updates
            // arrive. dismissAllowingStateLoss does not throw if the host's state is already
            // saved.
            viewModel.sessionResultEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { (session, streetParkingSession) ->
                viewModel.cancelPolling()
                setFragmentResult(
                    "request_key_extend_session_parking_success",
                    bundleOf(
                        "bundle_key_parking_user_session" to session,
                        "bundle_key_duration_data" to streetParkingSession,
                    ),
                )
                dismissAllowingStateLoss()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // This and processingFlag both write the same result key, so the parent sees whichever
            // emitted last.
            viewModel.getLoadingEvent().flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { isLoading ->
                setFragmentResult("request_key_update_pay_loading_state", bundleOf("bundle_key_pay_loading_state" to isLoading))
                if (isLoading) {
                    button.startLoading()
                } else {
                    button.stopLoading()
                }
                // Only this loading stream blocks clicks; processingFlag changes the spinner but
                // not clickability.
                button.isClickable = !isLoading
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The error text from the view model is shown as-is on the failure screen.
            viewModel.errorMessageEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { message ->
                viewModel.cancelPolling()
                val navDirections = ParkingAddMoreTimeBottomSheetFragmentDirections.actionParkingAddMoreTimeBottomSheetFragmentToParkingPaymentFailedFragment(message)
                findNavController().navigate(navDirections)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.insufficientBalanceEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { insufficientBalanceData ->
                showInsufficientBalance(insufficientBalanceData)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.topupCardEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { topupCardData ->
                navigationListener.homeNavigationListener.showTopupCard3DS(topupCardData)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.dismissFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                // The snackbar is drawn on the dialog's own window so it appears above the sheet,
                // anchored to the wallet footer. topupAmount is read at emission time, after
                // requestTopup has stored it.
                dialog?.window?.decorView?.showSnackbarOnView(
                    type = SnackbarType.SUCCESS,
                    text = getString(
                        R.string.parking_topup_success,
                        viewModel.topupAmount.formatCurrencyDecimal(
                            PrefixFormat.WithoutSpace,
                            CurrencyPrecision.IntegerOrTwoDecimals,
                        ),
                    ),
                    anchorView = walletFooter,
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.payValidationEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { result ->
                handlePayValidationResult(result)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.processingFlag.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { isProcessing ->
                setFragmentResult("request_key_update_pay_loading_state", bundleOf("bundle_key_pay_loading_state" to isProcessing))
                if (isProcessing) {
                    button.startLoading()
                } else {
                    button.stopLoading()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Drives the sheet's progress indicator while a balance check runs.
            viewModel.balanceCheckFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { inProgress ->
                setProgressVisible(inProgress)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel.balanceCheckEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { isProcessing ->
                if (isProcessing) {
                    setProgressVisible(false)
                    findNavController().navigate(
                        ParkingAddMoreTimeBottomSheetFragmentDirections
                            .actionParkingAddMoreTimeBottomSheetFragmentToParkingPaymentProcessingBottomSheetFragment(
                                isCancel = viewModel.isExtendAllowed,
                            ),
                    )
                } else {
                    findNavController().popBackStack(R.id.parkingPaymentProcessingBottomSheetFragment, true)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // A top-up request closes this sheet and asks the activity level to show the
            // dashboard, the same pair of steps as the processing dismiss path.
            viewModel.topupRequestEvents.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
                findNavController().popBackStack(R.id.parkingAddMoreTimeBottomSheetFragment, true)
                requireActivity().supportFragmentManager.setFragmentResult("request_key_show_dashboard", Bundle.EMPTY)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Equal values emitted in a row navigate to the failure screen once, not once per
            // emission. Both collectors below read navigationFlow: whichever runs second finds the
            // failure screen already shown and does not navigate again.
            viewModel.navigationFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .distinctUntilChanged()
                .onEach {
                    // This collector always shows a fixed failure message, whatever messageResId
                    // the action carries.
                    if (it !is SelectParkingLocationAction.ShowFailed) return@onEach
                    viewModel.cancelPolling()
                    val navDirections = ParkingAddMoreTimeBottomSheetFragmentDirections.actionParkingAddMoreTimeBottomSheetFragmentToParkingPaymentFailedFragment(
                        getString(R.string.parking_add_more_time_payment_failed),
                    )
                    findNavController().navigateIfReachable(navDirections)
                }.launchIn(viewLifecycleOwner.lifecycleScope)

            // Unlike the collector above, this one has no distinctUntilChanged and uses the
            // action's own message resource.
            viewModel.navigationFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { action ->
                if (action is SelectParkingLocationAction.ShowFailed) {
                    viewModel.cancelPolling()
                    val navDirections = ParkingAddMoreTimeBottomSheetFragmentDirections.actionParkingAddMoreTimeBottomSheetFragmentToParkingPaymentFailedFragment(
                        getString(action.messageResId),
                    )
                    findNavController().navigateIfReachable(navDirections)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Public so the activity-level top-up listener can call it. A null amount is passed through
     * unchanged.
     */
    fun setTopupAmount(amount: BigDecimal?) {
        viewModel.requestTopup(amount)
    }

    /**
     * The parent receives the current duration so it can reopen the selection with it, and then
     * this sheet closes.
     */
    private fun onChangePaymentMethod(wallet: Wallet) {
        setFragmentResult(
            "request_key_show_payment_method_selection",
            bundleOf(
                "bundle_key_duration_data" to currentDurationDataSelected,
            ),
        )
        dismissAllowingStateLoss()
    }

    /**
     * Unlike changing the payment method, this leaves the sheet open while the parent handles the
     * top-up.
     */
    private fun onTopup(wallet: Wallet) {
        setFragmentResult(
            "request_key_show_top_up",
            bundleOf(
                "bundle_key_duration_data" to currentDurationDataSelected,
            ),
        )
    }

    /**
     * ParkingSuccess proceeds to payment without a PIN. Result types not listed here are ignored.
     */
    private fun handlePayValidationResult(result: PayValidationResult) {
        when (result) {
            is PayValidationResult.CardBlocked -> showRestricted()
            is PayValidationResult.CardRemoved -> showAlert()
            is PayValidationResult.OwnerInsufficientBalance -> showOwnerInsufficientBalance(result.ownerName.orEmpty())
            is PayValidationResult.SetelShareReachedMonthlyLimit -> showShareLimit()
            is PayValidationResult.CannotProcessOwnerCard -> showCannotProcessOwnerCard(result.ownerName.orEmpty())
            is PayValidationResult.ParkingSuccess -> viewModel.processPayment()
            else -> Unit
        }
    }

    /**
     * Example with durations [30m, 1h, 2h]: selecting 30m disables badge and enables logo, and
     * selecting 2h does the opposite. A single-entry list disables both, and the comparisons rely
     * on DurationData equality.
     */
    private fun applySelectedDuration(durationData: DurationData) {
        currentDurationDataSelected = durationData
        binding.badge.isEnabled = durations.size > 1 && durations.first() != durationData
        binding.logo.isEnabled = durations.size > 1 && durations.last() != durationData
        binding.subtitle.text = durationData.formatDisplayedDuration(resources)
        binding.balance.text = durationData.estimatedAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        binding.title.text = getString(R.string.parking_add_more_time_until, durationData.estimatedEndTime?.formatDateKl("h:mm:ss a"))

        // A positive value puts the estimated price into the button label. Zero or less shows the
        // plain add-time label.
        binding.button.setText(if (durationData.value > BigDecimal.ZERO) {
            getString(R.string.parking_add_more_time_pay, durationData.estimatedAmount.formatCurrencyDecimal(PrefixFormat.WithoutSpace))
        } else {
            getString(R.string.parking_add_more_time)
        })
    }

    private fun showCannotProcessOwnerCard(ownerName: String) {
        navigationListener.homeNavigationListener.showPaymentMethodBlocked(
            source = PassThroughSource.PARKING,
            blockType = PaymentMethodStateDialogFragment.BlockType.CannotProcessOwnerCard(ownerName),
        )
    }

    private fun showRestricted() {
        navigationListener.homeNavigationListener.showPaymentMethodBlocked(
            source = PassThroughSource.PARKING,
            blockType = PaymentMethodStateDialogFragment.BlockType.Restricted,
        )
    }

    private fun showAlert() {
        AlertBottomSheetDialogFragment.newAlertInstance(
            title = getString(R.string.parking_add_more_time_alert_title),
            message = getString(R.string.parking_add_more_time_alert_message),
        ).show(childFragmentManager, null)
    }

    private fun showInsufficientBalance(insufficientBalanceData: InsufficientBalanceData) {
        val paymentMethod = insufficientBalanceData.paymentMethod
        // Order matters here: an unavailable payment method yields TOPUP_NO_CARD even when it is a
        // credit card.
        val source = when {
            insufficientBalanceData.isPaymentMethodUnavailable() ->
                FuelInsufficientBalanceDialogFragment.Source.TOPUP_NO_CARD

            paymentMethod?.isCreditCard() == true ->
                FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CREDIT_CARD

            else ->
                FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CARD
        }

        FuelInsufficientBalanceDialogFragment.newInstance(
            source = source,
            amount = insufficientBalanceData.getMinimumTopUp(),
            cardType = paymentMethod?.getCardScheme(),
            cardLastFour = paymentMethod?.cardLastFour,
        ).setAmountCallback {
            // Launched in the fragment's scope rather than the view's. A usable card (present, not
            // expired, not under maintenance) is charged the minimum top-up directly; otherwise
            // the user goes to the top-up screen and this sheet is dismissed.
            lifecycleScope.launch {
                if (paymentMethod != null && !(paymentMethod.isExpired() || insufficientBalanceData.isCardMaintenance)) {
                    viewModel.startTopup(paymentMethod, insufficientBalanceData.getMinimumTopUp())
                } else {
                    navigateToTopup(insufficientBalanceData)
                    dismiss()
                }
            }
        }.show(childFragmentManager, FuelInsufficientBalanceDialogFragment::class.java.canonicalName)
    }

    private fun showOwnerInsufficientBalance(ownerName: String) {
        navigationListener.homeNavigationListener.showPaymentMethodBlocked(
            source = PassThroughSource.PARKING,
            blockType = PaymentMethodStateDialogFragment.BlockType.OwnerInsufficientBalance(ownerName),
        )
    }

    private fun onPinResult(result: ActivityResult) {
        // The parent is told loading is true only when a PIN was confirmed. A cancel reports false
        // and clears isPaymentInFlight so another payment can start.
        setFragmentResult("request_key_update_pay_loading_state", bundleOf("bundle_key_pay_loading_state" to (result.resultCode == Activity.RESULT_OK)))
        if (result.resultCode == Activity.RESULT_OK) {
            viewLifecycleOwner.lifecycleScope.launch {
                // A RESULT_OK without the PIN extra fails immediately with an
                // IllegalStateException instead of paying with no PIN.
                val pinCode = result.data?.getStringExtra("EXTRA_RESULT_CONFIRMED_PIN") ?: error("missing pin")
                viewModel.processPayment(pinCode)
            }
        } else {
            viewModel.isPaymentInFlight = false
        }
    }

    private fun launchPinInput(message: String?) {
        // Loading is raised before the PIN screen opens. onPinResult lowers it again when the user
        // cancels.
        setFragmentResult("request_key_update_pay_loading_state", bundleOf("bundle_key_pay_loading_state" to true))
        pinResultLauncher.launch(
            PinInputActivity.newIntent(
                context = requireContext(),
                argument = if (message == null) {
                    PinInputArgument.ParkingInputPin
                } else {
                    PinInputArgument.StreetParkingAddSession(message)
                },
            ),
        )
        // Passing zero for both animations makes the PIN screen appear without a transition.
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun showShareLimit() {
        navigationListener.homeNavigationListener.showPaymentMethodBlocked(
            source = PassThroughSource.PARKING,
            blockType = PaymentMethodStateDialogFragment.BlockType.SetelShareReachedMonthlyLimit,
        )
    }

    private fun navigateToTopup(insufficientBalanceData: InsufficientBalanceData) {
        // While a top-up transaction is still pending, a dialog is shown instead of starting a
        // second top-up.
        if (viewModel.paymentTransactionLoading.value) {
            PendingTopupDialogFragment.newInstance(TopupSource.PARKING).show(childFragmentManager, null)
        } else {
            // The fuel amount is zero because this top-up only covers the parking shortfall.
            val action = NavGraphHomeDirections.actionGlobalTopupFragment(
                amountTopup = insufficientBalanceData.getMinimumTopUp(),
                amountFuel = BigDecimal.ZERO,
                source = TopupSource.PARKING_INSUFFICIENT_BALANCE,
                insufficientBalanceData = insufficientBalanceData,
            )

            findNavController().navigate(action)
        }
    }

    companion object
}
