package com.alsaria.zap.payments.topup.v2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.navigation.NavigationListener
import app.ui.showSnackbarOnView
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.payments.topup.TopupInput
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.payments.topup.TopupPresetAmount
import com.alsaria.zap.payments.topup.TopupSelectAmountViewModel
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.toTopupInput
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.findNavHostFragment
import com.alsaria.zap.utils.navigateIfReachable
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import extensions.hideKeyboardFromFragment
import extensions.launchWhenResumed
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.loyalty.StatusEnum
import java.math.BigDecimal
import com.alsaria.zap.payments.topup.TopupViewModel as TopupFlowViewModel

/**
 * The top-up screen of the new top-up flow (the start of the top-up graph while the top-up flag is
 * on): an amount from the presets or typed in, the method chosen on the method sheet, and the
 * voucher, auto top-up, Mesra redemption and DuitNow account entries. Submitted top-ups go through
 * the host's view model, whose results the host handles.
 */
class TopupV2Fragment : BaseScreenFragment(R.layout.fragment_topup_v2) {

    /** The amount panel: presets and limits, and the Mesra banner state. */
    override val viewModel: TopupSelectAmountViewModel by viewModels()

    /** Fees, banks and the DuitNow account, shared with the method screens of the activity. */
    private val topupViewModel: TopupViewModel by activityViewModels()

    /** The host's view model: the chosen method, the top-up waiting to be submitted, the submission. */
    internal val topupV2ViewModel: TopupFlowViewModel by viewModels(
        ownerProducer = { findNavHostFragment().requireParentFragment() },
    )

    private val binding by viewBinding(BindingFunction)

    private val navigator: NavigationListener
        get() = navigationListener

    private val args by navArgs<TopupV2FragmentArgs>()

    private val presetAmountAdapter = TopupPresetAmountV2Adapter(PresetAmountFunction(this))

    private var selectedAmount: TopupPresetAmount? = null

    private var amountLimits: Pair<BigDecimal, BigDecimal>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view has a new amount input, not configured yet.
        amountLimits = null
        topupV2ViewModel.initTopupSource(args.source)

        binding.recyclerPresetAmounts.adapter = presetAmountAdapter
        binding.recyclerPresetAmounts.viewTreeObserver
            .addOnGlobalLayoutListener(FirstLayoutListener(binding.recyclerPresetAmounts, this))

        binding.buttonVoucher.setOnClickListener(LaunchVoucherClickListener(800L, this))
        binding.buttonAutoTopup.setOnClickListener(LaunchContinueClickListener(800L, this))
        binding.buttonManageCards.setOnClickListener(DismissClickListener(800L, this))
        binding.textPaymentMethod.setOnClickListener { openSelectTopupMethod() }
        binding.buttonTopup.setOnClickListener { onTopupClicked() }

        viewModel.presetAmounts
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showPresetAmounts)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.mesraBannerState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (account, settings, isBannerEnabled, isAvailable) ->
                binding.buttonRedeemPoints.isVisible = isBannerEnabled
                binding.buttonRedeemPoints.isEnabled = isAvailable
                binding.buttonRedeemPoints.setOnClickListener(
                    RewardBannerClickListener(800L, this, account, settings, account?.isPhysicalCard == true),
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        topupV2ViewModel.getSelectedPaymentMethod()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { method ->
                binding.textPaymentMethod.text =
                    getString(method?.titleRes ?: R.string.button_select_payment_method)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        topupV2ViewModel.getRefreshEvents()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { launchWhenResumed { resetTopupCoroutine()() } }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        topupViewModel.accountId
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showDuitNowAccount)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        topupViewModel.isLayoutReady
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { ready ->
                // The amount the flow was opened with is put in once the presets have laid out.
                if (ready && args.amountTopup > BigDecimal.ZERO && binding.inputAmount.text.isEmpty()) {
                    binding.inputAmount.text = args.amountTopup.toPlainString()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The card fee was confirmed on its sheet: the top-up kept for it is submitted.
        setFragmentResultListener("confirm_topup_action") { _, _ ->
            viewLifecycleOwner.lifecycleScope.launch { collectTopupInputCoroutine()() }
        }

        // The method sheet removed the chosen card: nothing stays chosen.
        setFragmentResultListener("selected_card_removed_action") { _, _ -> topupV2ViewModel.resetSelection() }

        // A card added or updated from this flow is selected once the card list has it.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_update_card_success",
            viewLifecycleOwner,
        ) { _, bundle ->
            val cardId = bundle.getString("new_card_id") ?: return@setFragmentResultListener
            viewLifecycleOwner.lifecycleScope.launch {
                SelectSavedCardLambda(cardId, this@TopupV2Fragment)(
                    NonEmptyPaymentMethodsFlow(topupV2ViewModel.paymentMethodsFlow).first(),
                )
            }
        }
    }

    /**
     * Submits the top-up through the host's view model. An amount outside the input's bounds stops
     * it, its error shown (and the input shaken) when [showAmountError] is set; [showTopupSuccess]
     * shows the host's loading while the top-up is submitted (a guess from the name).
     */
    internal fun submitTopupInput(input: TopupInput, showAmountError: Boolean, showTopupSuccess: Boolean) {
        if (binding.inputAmount.hasAmountRange() && !binding.inputAmount.validateAmount(showAmountError)) return
        topupV2ViewModel.submitTopup(input, showLoading = showTopupSuccess)
    }

    /** Clears the amount and its error; with [refresh], the DuitNow account is loaded again. */
    internal fun resetTopup(refresh: Boolean) {
        selectedAmount = null
        binding.inputAmount.text = ""
        binding.inputAmount.setErrorText("")
        if (refresh) {
            topupViewModel.loadAccountId()
        }
    }

    /** Copies the DuitNow account number and says so. */
    internal fun onDuitNowAccountCopy(accountNumber: String) {
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("DuitNow Account Number", accountNumber))
        binding.root.showSnackbarOnView(
            text = getString(R.string.account_number_copied),
            type = SnackbarType.SUCCESS,
        )
    }

    private fun showPresetAmounts(presetAmounts: List<TopupPresetAmount>) {
        presetAmountAdapter.submitList(presetAmounts)
        // The typed amount is bounded by the custom entry's limits. The input is configured again
        // only when they change.
        val custom = presetAmounts.filterIsInstance<TopupPresetAmount.CustomAmount>().firstOrNull() ?: return
        val limits = custom.minTopupLimit to custom.maxTopupLimit
        if (limits == amountLimits) return
        amountLimits = limits
        binding.inputAmount.configure(
            minimumAmount = custom.minTopupLimit,
            maximumAmount = custom.maxTopupLimit,
            fuelAmountType = FuelAmountType.RINGGIT,
            onAmountUpdate = { amount ->
                // A preset put in the input stays the selection; any other amount is a custom one.
                if (selectedAmount?.amount?.compareTo(amount) != 0) {
                    selectedAmount = custom.copy(amount = amount)
                }
            },
            callback = AmountErrorCallbacks(binding.inputAmount, this, custom.minTopupLimit, custom.maxTopupLimit),
        )
    }

    private fun showDuitNowAccount(accountId: String?) {
        binding.layoutDuitnow.isVisible = accountId != null
        if (accountId == null) return
        binding.textDuitnowAccount.text = accountId
        binding.buttonCopyAccount.setOnClickListener(TopupSelectionClickListener(800L, this, accountId))
        binding.buttonDuitnowPay.setOnClickListener(DuitNowPayClickListener(800L, this, accountId))
    }

    private fun onPresetAmountSelected(amount: TopupPresetAmount) {
        selectedAmount = amount
        binding.inputAmount.text = amount.amount.toPlainString()
    }

    private fun openSelectTopupMethod() {
        findNavController().navigateIfReachable(
            TopupV2FragmentDirections.actionTopupV2FragmentToSelectTopupMethodBottomSheetFragment(source = args.source),
        )
    }

    /**
     * Builds the top-up from the amount and the chosen method. A card with the card fee on is
     * kept and confirmed on the fee sheet first; any other top-up is submitted at once.
     */
    private fun onTopupClicked() {
        dismissKeyboard()
        val method = topupV2ViewModel.getSelectedPaymentMethod().value
        if (method == null || method is TopupPaymentMethod.NewCard) {
            openSelectTopupMethod()
            return
        }
        val amount = selectedAmount ?: TopupPresetAmount.CustomAmount(index = 0, amount = binding.inputAmount.getAmount())
        val input = method.toTopupInput(amount, locationRequester.userLocationFlow.value, args.source)
        topupV2ViewModel.selectTopupInput(input)
        val fee = topupViewModel.creditCardFee.value
        if (method is TopupPaymentMethod.Card && fee?.isEnabled() == true) {
            findNavController().navigateIfReachable(
                TopupV2FragmentDirections.actionTopupV2FragmentToConfirmCreditCardTopupBottomSheetFragment(
                    creditCard = method.card,
                    topupAmount = amount.amount,
                    creditCardTopupFee = fee,
                ),
            )
        } else {
            submitTopupInput(input, showAmountError = true, showTopupSuccess = true)
        }
    }

    private fun dismissKeyboard() {
        binding.inputAmount.hideKeyboard()
        hideKeyboardFromFragment()
    }

    private fun showLoyaltySnackbar(messageRes: Int, actionRes: Int, action: () -> Unit) {
        binding.root.showSnackbarOnView(
            text = getString(messageRes),
            actionResId = actionRes,
            action = { action() },
        )
    }

    companion object {
        fun dismissKeyboard(fragment: TopupV2Fragment) = fragment.dismissKeyboard()

        fun getTopupViewModelOf(fragment: TopupV2Fragment): TopupViewModel = fragment.topupViewModel

        fun getTopupV2ViewModelOf(fragment: TopupV2Fragment): TopupFlowViewModel = fragment.topupV2ViewModel

        fun getNavigationHelper(fragment: TopupV2Fragment): NavigationListener = fragment.navigator

        fun getTopupSourceOf(fragment: TopupV2Fragment): TopupSource = fragment.args.source

        fun getAmountFuelOf(fragment: TopupV2Fragment): BigDecimal = fragment.args.amountFuel

        fun onPresetAmountSelected(fragment: TopupV2Fragment, amount: TopupPresetAmount) =
            fragment.onPresetAmountSelected(amount)

        fun showFrozenCardSnackbarOf(fragment: TopupV2Fragment) =
            fragment.showLoyaltySnackbar(R.string.loyalty_card_frozen_message, R.string.button_contact_us) {
                fragment.navigator.startLiveChat(ZendeskChatTag.LOYALTY_CARD_REQUEST_UNFREEZE)
            }

        fun showCardRestrictionSnackbarOf(fragment: TopupV2Fragment) =
            fragment.showLoyaltySnackbar(R.string.loyalty_card_temporarily_frozen_message, R.string.button_contact_us) {
                fragment.navigator.startLiveChat(ZendeskChatTag.LOYALTY_CARD_REQUEST_UNFREEZE)
            }

        /**
         * At or below the configured points, a card that can be linked to a physical one is offered
         * the link; otherwise the card is offered activation.
         */
        fun showLinkPhysicalCardSnackbarOf(
            fragment: TopupV2Fragment,
            availableBalance: Long,
            maxPoints: Int,
            isPhysicalCard: Boolean,
        ) {
            if (availableBalance <= maxPoints && isPhysicalCard) {
                fragment.showLoyaltySnackbar(R.string.loyalty_card_link_physical_message, R.string.loyalty_card_link_physical_action) {
                    fragment.navigator.homeNavigationListener.showSwitchPhysical()
                }
            } else {
                fragment.showLoyaltySnackbar(R.string.loyalty_card_issued_message, R.string.loyalty_card_issued_action) {
                    fragment.navigator.homeNavigationListener.showActivationScreen("topup")
                }
            }
        }
    }

    /** The branch of the Mesra button for each card status (0: none). */
    object StatusSwitchMap {
        private val statusEnum = IntArray(StatusEnum.values().size).apply {
            this[StatusEnum.FROZEN.ordinal] = 1
            this[StatusEnum.TEMPORARILYFROZEN.ordinal] = 2
            this[StatusEnum.ISSUED.ordinal] = 3
            this[StatusEnum.ACTIVE.ordinal] = 4
        }

        fun getStatusEnum(): IntArray = statusEnum
    }
}
