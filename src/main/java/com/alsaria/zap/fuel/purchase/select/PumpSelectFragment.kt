package com.alsaria.zap.fuel.purchase.select

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownBottomSheetFragment
import com.alsaria.zap.fuel.purchase.select.PumpSelectViewModel.LoyaltyRedemptionState
import com.alsaria.zap.fuel.purchase.Restriction
import com.alsaria.zap.fuel.purchase.getFleetZendeskTag
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.addgiftcard.AddGiftCardFragment
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment.BlockType
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import app.ui.sheets.setDialogResultListener
import app.ui.showSnackbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.stores.StoreTriggerEventEnum
import validation.FuelAmountValidation

/**
 * Pump, fuel type and amount selection at a station, before the fuel purchase flow starts.
 */
class PumpSelectFragment : BaseScreenFragment(R.layout.fragment_pump_select) {

    public override val viewModel: PumpSelectViewModel by viewModels()

    private val binding by viewBinding(ViewBindingFactory)

    private val pumpAdapter = FuelPumpAdapter(::onPumpSelected)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerView.setNavigationOnClickListener(DebouncedBackClickListener(800L, this))
        binding.recyclerPumps.adapter = pumpAdapter
        // Agreeing to the subsidy breakdown confirms the payment, which is validated again.
        setDialogResultListener("request_key_agree_to_pay") { viewModel.onConfirmPay() }
        // The Smartpay restriction alert's buttons: the payment method sheet, or a chat under the alert's tag.
        setDialogResultListener("request_key_show_change_payment_method") { viewLifecycleOwner.lifecycleScope.launch { checkPaymentSheet() } }
        setDialogResultListener("request_key_start_live_chat") { result ->
            BundleCompat.getParcelable(result, "chat_tag", ZendeskChatTag::class.java)?.let { navigationListener.startLiveChat(it) }
        }
        binding.textFuelType.setOnClickListener { openFuelTypeSelection(viewModel.fuelTypes.value) }
        // The shop-in-car screens opened on pay hand the purchase back here once the order is set.
        requireActivity().supportFragmentManager.setFragmentResultListener("request_key_proceed_purchase_fuel", this) { _, _ ->
            findNavController().navigate(PumpSelectFragmentDirections.actionPumpSelectFragmentToFuelPurchaseFlowFragment(stationId = viewModel.stationId))
        }
        // The fuel PIN screen tells why the order was not placed (e.g. the pump is not available).
        requireActivity().supportFragmentManager.setFragmentResultListener("fuel_purchase_request_key_show_snackbar", this) { _, result ->
            val type = BundleCompat.getSerializable(result, "fuel_purchase_bundle_key_snackbar_type", SnackbarType::class.java) ?: SnackbarType.BASIC
            onSnackbarShown(requireActivity().showSnackbar(result.getString("fuel_purchase_bundle_key_snackbar_message").orEmpty(), type, anchorView = getBottomLayout()))
        }

        // One amount page per unit type; the page shown sets the type the amounts are read in.
        val amountPagerAdapter = FuelAmountPagerAdapter(this, viewModel.isPurchaseByVolumeEnabled)
        binding.viewPagerFuelAmount.adapter = amountPagerAdapter
        binding.viewPagerFuelAmount.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.setFuelAmountType(amountPagerAdapter.amountTypes[position])
            }
        })

        viewModel.station
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { station -> binding.textStationName.text = station.name }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.pumps
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (pumps, _) -> pumpAdapter.submitList(pumps.ifEmpty { List(4) { FuelPumpState.Loading } }) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.selectedFuelType
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { fuelType -> binding.textFuelType.text = fuelType?.titleRes?.let(::getString) ?: getString(R.string.fuel_type) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The wallet bar shows the active wallet with its Smartpay restriction; a tap on it changes
        // the payment method.
        binding.walletBottomView.setOnChangePaymentMethod { viewLifecycleOwner.lifecycleScope.launch { checkPaymentSheet() } }
        viewModel.walletSelection
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { WalletStateCollector(binding.walletBottomView, it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.payButtonState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showPayButton)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.fuelTypeSelectionRequired
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::openFuelTypeSelection)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.payValidationResult
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::onPayValidated)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.canShowLoyaltyRedemption
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isShown -> binding.textLoyaltyRedemption.isVisible = isShown }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each redemption state is shown in the row and handled once when it comes (its message,
        // or the activation prompt); a click on the row shows the message again.
        viewModel.loyaltyRedemptionState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                showLoyaltyRedemption(state)
                handleUiEvent(state)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.topupCardData
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { navigationListener.homeNavigationListener.showTopupCard3DS(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.topupResult
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isSuccess ->
                // A successful top-up is confirmed once the screen settled, and the snackbar goes
                // away on its own.
                if (isSuccess) {
                    SnackbarDelayCoroutine(500L, this, getString(R.string.topup_success), SnackbarType.SUCCESS)
                    dismissSnackbarAfterDelay()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.trackScreenLoadTime()
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch { PumpSelectLoadCoroutine(this@PumpSelectFragment) }
    }

    /** The bottom bar that holds the pay button; snackbars are anchored above it. */
    fun getBottomLayout(): View = binding.layoutBottom

    internal fun onSnackbarShown(shown: Snackbar?) {
        snackbar = shown
    }

    internal fun dismissSnackbar() {
        snackbar?.dismiss()
    }

    /** Opens the payment method sheet for fuel (the sheet is tagged by its class name). */
    internal fun onPaymentMethodSelectionRequested() {
        navigationListener.showPaymentMethodSelectionDialog(PassThroughSource.FUEL)
    }

    internal fun onBackClicked() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** Tells why the points can't be redeemed now; other states have nothing to tell. */
    internal fun onRedemptionStatusChanged(state: LoyaltyRedemptionState) {
        when (state) {
            LoyaltyRedemptionState.Frozen -> showLoyaltySnackbar(R.string.loyalty_card_frozen_message, R.string.button_contact_us) {
                navigationListener.startLiveChat(ZendeskChatTag.LOYALTY_CARD_REQUEST_UNFREEZE)
            }
            LoyaltyRedemptionState.TemporarilyFrozen -> showLoyaltySnackbar(R.string.loyalty_card_temporarily_frozen_message, R.string.button_contact_us) {
                navigationListener.startLiveChat(ZendeskChatTag.LOYALTY_CARD_REQUEST_UNFREEZE)
            }
            LoyaltyRedemptionState.TemporarilyDisabled -> showLoyaltySnackbar(R.string.temporarily_unavailable)
            is LoyaltyRedemptionState.MonthlyLimitReached -> showLoyaltySnackbar(R.string.mesra_redemption_cap_message)
            else -> {}
        }
    }

    /** A card that can redeem but is not active yet is offered its activation. */
    internal fun onActivateCardRequested() {
        val state = viewModel.loyaltyRedemptionState.value
        if (state is LoyaltyRedemptionState.Enabled && !state.isLoyaltyCardActive) {
            showLoyaltySnackbar(R.string.activate_card_to_begin_saving, R.string.activate) { homeNavigationListener.navigateToActivation() }
        }
    }

    private fun showLoyaltySnackbar(message: Int, actionResId: Int? = null, action: (() -> Unit)? = null) {
        onSnackbarShown(
            requireActivity().showSnackbar(
                getString(message),
                anchorView = getBottomLayout(),
                actionResId = actionResId,
                action = action?.let { { _: View -> it() } },
            )
        )
    }

    private fun showLoyaltyRedemption(state: LoyaltyRedemptionState) {
        val row = binding.textLoyaltyRedemption
        row.text = when (state) {
            is LoyaltyRedemptionState.Enabled -> if (state.isLoyaltyCardActive) {
                getString(R.string.mesra_points_balance, state.redemptionCap.cardPointsBalance.toPlainString())
            } else {
                getString(R.string.activate_card_to_begin_saving)
            }
            is LoyaltyRedemptionState.ZeroPoints -> getString(R.string.mesra_points_balance, state.redemptionCap.cardPointsBalance.toPlainString())
            LoyaltyRedemptionState.Frozen -> getString(R.string.loyalty_frozen)
            LoyaltyRedemptionState.TemporarilyFrozen -> getString(R.string.loyalty_temporarily_frozen)
            LoyaltyRedemptionState.TemporarilyDisabled -> getString(R.string.temporarily_unavailable)
            is LoyaltyRedemptionState.MonthlyLimitReached -> getString(R.string.mesra_redemption_cap_title)
            LoyaltyRedemptionState.Hidden -> null
        }
        // A row whose points can be redeemed opens what they are worth; the others tell why not.
        val cap = (state as? LoyaltyRedemptionState.Enabled)?.redemptionCap ?: (state as? LoyaltyRedemptionState.ZeroPoints)?.redemptionCap
        if (cap != null) {
            row.setOnClickListener {
                findNavController().navigate(PumpSelectFragmentDirections.actionPumpSelectFragmentToPointsRedemptionInfoBottomSheetFragment(cap))
            }
        } else {
            row.setOnClickListener(DebouncedEventClickListener(800L, this, state))
        }
    }

    private fun onPumpSelected(pump: FuelPumpState.FuelPump) {
        viewModel.selectPump(pump.pumpDto)
    }

    private fun showPayButton(state: PayButtonState) {
        binding.buttonPay.isVisible = state.isPayVisible
        binding.buttonPay.isEnabled = state.isPayEnabled && !state.isLoading
        if (state is PayButtonState.PayButtonInfo) {
            binding.buttonPay.text = state.getPayButtonText(requireContext())
            binding.buttonPay.setOnClickListener { viewModel.onPayClicked(state) }
        } else {
            binding.buttonPay.setOnClickListener(null)
        }
    }

    private fun openFuelTypeSelection(fuelTypes: List<com.alsaria.zap.fuel.purchase.FuelType>) {
        val tag = SelectFuelTypeFragment::class.java.name
        if (fuelTypes.isEmpty() || childFragmentManager.findFragmentByTag(tag) != null) return
        SelectFuelTypeFragment.newInstance(fuelTypes).show(childFragmentManager, tag)
    }

    private fun onPayValidated(result: PayValidationResult) {
        when (result) {
            is PayValidationResult.SelectFuelType -> openFuelTypeSelection(result.fuelTypes)
            is PayValidationResult.Proceed -> onProceed(result)
            is PayValidationResult.ShowSubsidyBreakdown -> FuelSubsidyPaymentBreakdownBottomSheetFragment
                .newInstance(result.dialogState)
                .withHeaderType(HeaderType.CloseButton)
                .show(childFragmentManager, "FuelSubsidyPaymentBreakdownBottomSheetFragment")
            is PayValidationResult.InsufficientBalanceWallet -> showInsufficientBalance(result)
            // The family wallet's checks show the payment method's block, as on the one-tap card.
            PayValidationResult.WalletBlocked -> showPaymentMethodBlocked(BlockType.Restricted)
            PayValidationResult.CircleLimitReached -> showPaymentMethodBlocked(BlockType.SetelShareReachedMonthlyLimit)
            is PayValidationResult.CircleCardInactive -> showPaymentMethodBlocked(BlockType.CannotProcessOwnerCard(result.ownerName))
            is PayValidationResult.CircleBalanceInsufficient -> showPaymentMethodBlocked(BlockType.OwnerInsufficientBalance(result.ownerName))
            is PayValidationResult.CardlessSmartpayRestricted -> showCardlessRestriction(result.restriction)
            // A Smartpay card's restriction as the dashboard shows it, with the fuel chat tags.
            is PayValidationResult.SmartpayRestricted -> showSmartpayRestriction(result.status, result.status.getFleetZendeskTag())
            // The limitation check's refusal shows the server's reason.
            is PayValidationResult.WalletInvalid -> (result.validation as? FuelAmountValidation.Rejected)?.let { handleDomainError(it.error) }
            // The family wallet is gone once refreshed: the error alert that parking shows on the same check.
            PayValidationResult.CircleWalletNotFound -> AlertBottomSheetDialogFragment
                .newAlertInstance(getString(R.string.error), getString(R.string.error_msg))
                .show(childFragmentManager, null)
            // A gift card short of the amount is topped up as the payment sheet's top-up button does.
            PayValidationResult.TopupRequired -> homeNavigationListener.showAddGiftCardFragment(AddGiftCardFragment.Type.TOP_UP)
            // A suspended wallet: the texts that the pay tab shows for one.
            is PayValidationResult.WalletSuspended -> AlertBottomSheetDialogFragment
                .newAlertInstance(getString(R.string.temporarily_unavailable), getString(R.string.change_payment_method_to_pay))
                .show(childFragmentManager, null)
            else -> {}
        }
    }

    private fun showPaymentMethodBlocked(type: BlockType) {
        homeNavigationListener.showPaymentMethodBlocked(PassThroughSource.FUEL, type)
    }

    /** Tells why the cardless Smartpay card can't pay (with its limit), offering another payment method. */
    private fun showCardlessRestriction(restriction: Restriction) {
        val limit = if (restriction.isSingleTransactionLimit) {
            restriction.amountLimit.formatCurrencyDecimal(PrefixFormat.WithoutSpace, CurrencyPrecision.IntegerOrTwoDecimals)
        } else {
            restriction.maxCount.toString()
        }
        InsufficientBalanceCardlessSmartpayBottomSheetFragment
            .newInstance(getString(restriction.titleResId ?: return), getString(restriction.messageResId ?: return, limit))
            .withOnChangePaymentMethod { viewLifecycleOwner.lifecycleScope.launch { checkPaymentSheet() } }
            .show(childFragmentManager, null)
    }

    /** Offers a top-up of the shortfall: by the saved card, or on the top-up screen without one. */
    private fun showInsufficientBalance(result: PayValidationResult.InsufficientBalanceWallet) {
        val card = result.paymentMethod
        val needTopup = card == null || card.isExpired() || result.isTopupUnderMaintenance
        val source = when {
            needTopup -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_NO_CARD
            card?.isCreditCard() == true -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CREDIT_CARD
            else -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CARD
        }
        FuelInsufficientBalanceDialogFragment
            .newInstance(source, result.payableAmount, card?.getCardScheme(), card?.cardLastFour, isFullTank = result.isFullTank)
            .setAmountCallback { amount ->
                viewLifecycleOwner.lifecycleScope.launch {
                    InsufficientBalanceTopupCoroutine(result, true, mutableMapOf(), this@PumpSelectFragment, needTopup, amount, card)
                }
            }
            .show(childFragmentManager, FuelInsufficientBalanceDialogFragment::class.java.canonicalName)
    }

    private fun onProceed(result: PayValidationResult.Proceed) {
        val directions = if (result.state.isShopInCarEnabled) {
            // One store opens its catalogue directly; several stores are picked from first.
            PumpSelectFragmentDirections.actionPumpSelectFragmentToNavGraphDeliver2me(
                StoreTriggerEventEnum.SHOP_WHILE_FUELLING,
                showStoreSelection = !result.hasSingleStore,
            )
        } else {
            PumpSelectFragmentDirections.actionPumpSelectFragmentToFuelPurchaseFlowFragment(stationId = viewModel.stationId)
        }
        findNavController().navigate(directions)
    }

    companion object {
        /** Nudges the arrow beside the fuel type, hinting that the row opens a selection. */
        fun onResumeRightArrowAnimation(fragment: PumpSelectFragment) {
            val arrow = fragment.binding.imageRightArrow
            ObjectAnimator.ofFloat(arrow, View.TRANSLATION_X, 0f, 12f, 0f).setDuration(600L).start()
        }
    }
}
