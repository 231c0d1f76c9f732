/*
 * Shows a bottom sheet that lists the user's payment methods in three lists and turns taps on them
 * into navigation, fragment results or view-model calls. The arguments set by newInstance fix the
 * calling source, and that source picks the topup, revalidation and label variants and steers
 * several wallet-click rules. The view model supplies the three list sections plus flows for
 * closing, KYC, verification results, topup restriction and loading, which are collected only
 * while the view lifecycle is at least STARTED. A chosen wallet is reported to the parent fragment
 * manager under "request_wallet_id", and "request_select_wallet" is sent on KYC-approved card
 * picks or on some dismissals.
 */
package com.alsaria.zap.passthrough

import android.content.DialogInterface
import com.alsaria.zap.utils.navigateIfReachable
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.CardEvent
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.ev.session.select.EvPaymentMethodConfig
import com.alsaria.zap.ewallet.walletdetail.WalletDetailFragment
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.home.HomeActivity
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.passthrough.cardintro.CardIntroBottomSheetDialogFragment
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.addcard.AddEditCardStatus
import com.alsaria.zap.payments.addgiftcard.AddGiftCardFragment
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment
import com.alsaria.zap.payments.dialog.PendingTopupDialogFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.v2.RevalidateCreditCardFragment
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.getErrorOrDefault
import com.alsaria.zap.utils.toStatusFragment
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.ui.SnackbarType
import databinding.BottomSheetSelectPaymentMethodV2Binding
import app.ui.showSnackbarOnView
import extensions.addFragment
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.verifications.IxrerexVerificationDto

class SelectPaymentMethodBottomSheetFragment : BaseBottomSheetDialogFragment() {
    /**
     * Binds against the base class's contentView rather than the fragment root, so the lists and
     * footerView come from contentLayoutId.
     */
    private val binding by viewBinding(
        BottomSheetSelectPaymentMethodV2Binding::bind,
    ) { contentView }

    override val contentLayoutId: Int = R.layout.bottom_sheet_select_payment_method_v2
    override val headerType = HeaderType.TITLE_HEADER
    override val isScrollable = true

    /**
     * Arguments are written once by newInstance and read back from the fragment arguments, so they
     * survive recreation; source must be set before any adapter or click handler reads it.
     */
    private var source by argument<PassThroughSource>()
    /**
     * Recomputed on each read, so it always follows the current source argument.
     */
    private val topupSource get() = source.topupSourceOf()
    private val sourceLabel get() = source.label
    private var isCashWalletAdded by argument<Boolean>()
    private var isCashWalletSelected by argument<Boolean>()
    private var addEditCardStatus by argument<AddEditCardStatus>()
    private var errorMessage by nullableArgument<String>()
    /**
     * Only ever filled from evPaymentMethodConfig in newInstance, so it is null whenever no EV
     * config is passed.
     */
    private var smartpayRestrictionStatus by nullableArgument<SmartpayRestrictionStatus>()
    private var evPaymentMethodConfig by nullableArgument<EvPaymentMethodConfig>()
    private var isFromOneTap by nullableArgument<Boolean>()
    private val viewModel: PassThroughViewModel by viewModels()

    /**
     * Holds the last wallet tapped, even when the click was rejected; onDismiss reads it to decide
     * whether to send "request_select_wallet".
     */
    private var selectedWallet: Wallet? = null
    /**
     * Set only by onAddCardClick, including when adding a card is refused; once true, onDismiss no
     * longer sends "request_select_wallet".
     */
    private var isSelectionHandled = false

    /**
     * The three adapters share the same click callbacks, so a tap behaves the same in any list;
     * they differ only in which section of walletSections they display.
     */
    private val mainAdapter by lazy {
        PaymentMethodItemAdapter(
            onBannerClick = { onBannerClick() },
            onWalletClick = { onWalletClick(it) },
            onTopup = { onCheckUserRestrictionState(it) },
            onKycClick = { onKycClick() },
            onDuitnowTransferClick = { onDuitnowTransferClick() },
            onAddCardClick = { onAddCardClick() },
            onMessageClick = { onMessageClick(it) },
            onRevalidateCard = { onRevalidateCard(it) },
            isDisplayCircleWalletName = featureManager.isEnabled(FeatureFlag.CircleDisplayCircleWalletName),
            source = source,
        )
    }

    private val listAdapter by lazy {
        PaymentMethodItemAdapter(
            onBannerClick = { onBannerClick() },
            onWalletClick = { onWalletClick(it) },
            onTopup = { onCheckUserRestrictionState(it) },
            onKycClick = { onKycClick() },
            onDuitnowTransferClick = { onDuitnowTransferClick() },
            onAddCardClick = { onAddCardClick() },
            onMessageClick = { onMessageClick(it) },
            onRevalidateCard = { onRevalidateCard(it) },
            isDisplayCircleWalletName = featureManager.isEnabled(FeatureFlag.CircleDisplayCircleWalletName),
            source = source,
        )
    }

    /**
     * Only the footer list also gets the Smartpay restriction and EV config, so any rendering that
     * depends on them appears only in bottomListView.
     */
    private val footerAdapter by lazy {
        PaymentMethodItemAdapter(
            onBannerClick = { onBannerClick() },
            onWalletClick = { onWalletClick(it) },
            onTopup = { onCheckUserRestrictionState(it) },
            onKycClick = { onKycClick() },
            onDuitnowTransferClick = { onDuitnowTransferClick() },
            onAddCardClick = { onAddCardClick() },
            onMessageClick = { onMessageClick(it) },
            onRevalidateCard = { onRevalidateCard(it) },
            isDisplayCircleWalletName = featureManager.isEnabled(FeatureFlag.CircleDisplayCircleWalletName),
            smartpayRestrictionStatus = smartpayRestrictionStatus,
            evPaymentMethodConfig = evPaymentMethodConfig,
            source = source,
        )
    }

    /**
     * Only FUEL gets its own revalidation source; for example, ONE_TAP_FUEL falls to
     * REVALIDATE_CARD.
     */
    private fun PassThroughSource.revalidateSourceOf(): AddCreditCardSource =
        when (this) {
            PassThroughSource.FUEL -> AddCreditCardSource.FUEL_REVALIDATE_CARD
            else -> AddCreditCardSource.REVALIDATE_CARD
        }

    /**
     * Several sources share one topup source: ONE_TAP_FUEL maps to FUEL, and DUIT_NOW_P2P maps to
     * EWALLET. FAMILY_WALLET and any source not listed both end up at DEFAULT.
     */
    private fun PassThroughSource.topupSourceOf(): TopupSource =
        when (this) {
            PassThroughSource.HOME -> TopupSource.HOME
            PassThroughSource.STORE -> TopupSource.STORE
            PassThroughSource.FUEL, PassThroughSource.ONE_TAP_FUEL -> TopupSource.FUEL
            PassThroughSource.SHOP_IN_CAR_CHECKOUT -> TopupSource.SHOP_IN_CAR_CHECKOUT
            PassThroughSource.EWALLET, PassThroughSource.DUIT_NOW, PassThroughSource.DUIT_NOW_P2P -> TopupSource.EWALLET
            PassThroughSource.PARKING -> TopupSource.PARKING
            PassThroughSource.PARKING_CHANGE_PAYMENT -> TopupSource.PARKING_CHANGE_PAYMENT
            PassThroughSource.EV_CHARGING -> TopupSource.EV_CHARGING
            PassThroughSource.FAMILY_WALLET -> TopupSource.DEFAULT
            PassThroughSource.CAFE_MESRA -> TopupSource.CAFE_MESRA
            else -> TopupSource.DEFAULT
        }

    /**
     * Only HOME and FUEL have their own label; every other source, ONE_TAP_FUEL included, reads
     * "Pay".
     */
    private val PassThroughSource.label: String
        get() =
            when (this) {
                PassThroughSource.HOME -> "Home"
                PassThroughSource.FUEL -> "Fuel"
                else -> "Pay"
            }

    private fun onAddCardClick() {
        isSelectionHandled = true
        // In the new payment flow the sheet stays open and only shows a snackbar above the footer,
        // but isSelectionHandled is already true by then.
        if (viewModel.isNewPaymentFlow()) {
            dialog?.window?.decorView?.showSnackbarOnView(
                getString(R.string.add_card_not_supported),
                anchorView = binding.footerView,
            )
            return
        }
        // Dismisses before navigating, so the add-card screen always opens with the DASHBOARD
        // source, and the original source is passed as sourcePaymentMethod.
        dismiss()
        navigationListener.homeNavigationListener.showAddCreditCard(AddCreditCardSource.DASHBOARD, sourcePaymentMethod = source)
    }

    private fun onBannerClick() {
        CustomTabsHelper.openUrl(requireActivity(), "https://www.wallet.example/add-bank-card")
    }

    // Cards cannot be used for DuitNow payments unless the feature flag allows it
    private fun isDuitNowRestricted(wallet: Wallet): Boolean =
        wallet.isCard &&
            source == PassThroughSource.DUIT_NOW &&
            !featureManager.getBoolean(FeatureFlag.PaymentPayWithCardDuitnowFlag)

    /**
     * Topup is not started here; onWalletTopup runs only from the isTopupBlocked collector in
     * onViewCreated, and only when that flow reports the wallet as unrestricted.
     */
    private fun onCheckUserRestrictionState(wallet: Wallet) {
        viewModel.checkWalletBlocked(wallet)
    }

    private fun onDuitnowTransferClick() {
        requireActivity().addFragment(
            WalletDetailFragment.newInstance(),
            addToBackStack = true,
        )
    }

    private fun onKycClick() {
        viewModel.onPaymentMethodSelected()
    }

    /**
     * Each message type opens live chat with its own tag, so a new MessageType needs a matching
     * branch here.
     */
    private fun onMessageClick(messageType: PassThroughEvent.MessageType) {
        when (messageType) {
            PassThroughEvent.MessageType.SmartpayExpiring -> {
                navigationListener.startLiveChat(ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_EXPIRING_BANNER)
            }
            PassThroughEvent.MessageType.SmartpayExpired -> {
                navigationListener.startLiveChat(ZendeskChatTag.APP_FLEET_SMARTPAY_CARD_EXPIRED_BANNER)
            }
        }
    }

    /**
     * The analytics event is tracked before navigating, so it is recorded even if navigation then
     * fails.
     */
    private fun onRevalidateCard(paymentMethod: PaymentMethod) {
        analyticManager.trackEventModel(
            CardEvent.CardRevalidate(
                source = source,
                action = "payment_selection_prompt_update",
            ),
        )
        try {
            // Looks up the activity's primary navigation fragment and then that fragment's own
            // primary child; the child is what shows whether a navigation graph is driving the
            // screen.
            val hostFragment =
                requireActivity().supportFragmentManager.primaryNavigationFragment
            val currentFragment =
                hostFragment?.childFragmentManager?.primaryNavigationFragment
            // avoid calling NavController if there is no navigation host fragment
            if (currentFragment == null) {
                dismiss()
                requireActivity().addFragment(
                    RevalidateCreditCardFragment.newInstance(
                        creditCard = paymentMethod,
                        isShowSnackbar = true,
                        source = source.revalidateSourceOf(),
                    ),
                    addToBackStack = true,
                )
                return
            }
            // navigateIfReachable uses the generated action from this destination; any exception during
            // navigation is logged instead of crashing the sheet.
            findNavController().navigateIfReachable(
                SelectPaymentMethodBottomSheetFragmentDirections
                    .actionSelectPaymentMethodBottomSheetFragmentToRevalidateCreditCardFragment(
                        creditCard = paymentMethod,
                        isShowSnackbar = true,
                        source = source.revalidateSourceOf(),
                    ),
            )
        } catch (ex: Exception) {
            CrashReporter.logException(ex)
        }
    }

    private fun onWalletTopup(wallet: Wallet) {
        // Only the SETEL and GIFT_CARD wallet types lead anywhere; any other type does nothing on
        // topup.
        when (wallet.type) {
            WalletType.SETEL -> {
                // Reads the current value at click time, so a pending topup opens
                // PendingTopupDialogFragment in place of the topup screen.
                val isTopupBlocked = viewModel.topupBlockedState.value
                if (isTopupBlocked) {
                    PendingTopupDialogFragment.newInstance(topupSource)
                        .show(childFragmentManager, "PendingTopupDialogFragment")
                } else {
                    navigationListener.homeNavigationListener.showTopup(
                        source = topupSource,
                    )
                }
            }
            WalletType.GIFT_CARD -> {
                navigationListener.homeNavigationListener.showAddGiftCardFragment(AddGiftCardFragment.Type.TOP_UP)
            }
            else -> {}
        }
    }

    /**
     * The fragment is added to the activity with back-stack support, so pressing back returns to
     * the screen beneath it.
     */
    private fun showIxrerexVerification(ixrerexVerificationDto: IxrerexVerificationDto) {
        val fragment = ixrerexVerificationDto.toStatusFragment()
        // toStatusFragment may return null, and in that case nothing is shown.
        if (fragment != null) {
            requireActivity().addFragment(fragment, addToBackStack = true)
        }
    }

    companion object {
        /**
         * isFromOneTap is not a parameter here, so a sheet built this way reads it as null.
         */
        fun newInstance(
            source: PassThroughSource,
            isCashWalletAdded: Boolean = false,
            isCashWalletSelected: Boolean = false,
            addEditCardStatus: AddEditCardStatus = AddEditCardStatus.DEFAULT,
            evPaymentMethodConfig: EvPaymentMethodConfig? = null,
            errorMessage: String? = null,
        ): SelectPaymentMethodBottomSheetFragment {
            return SelectPaymentMethodBottomSheetFragment().apply {
                this.source = source
                this.isCashWalletAdded = isCashWalletAdded
                this.isCashWalletSelected = isCashWalletSelected
                this.addEditCardStatus = addEditCardStatus
                this.evPaymentMethodConfig = evPaymentMethodConfig
                // The Smartpay status is copied out of the EV config, so a call with a null config
                // leaves it null.
                this.smartpayRestrictionStatus = evPaymentMethodConfig?.smartpayRestrictionStatus
                this.errorMessage = errorMessage
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracks the list event once per creation, not on every view recreation.
        analyticManager.trackEventModel(PaymentEvent.PaymentMethodList("Payment method"))

        // Listens on the activity's fragment manager with this fragment as lifecycle owner, so a
        // finished topup anywhere in the activity closes this sheet while it exists.
        requireActivity().supportFragmentManager.setFragmentResultListener("key_top_up_process_finished", this) { _, _ ->
            dismiss()
        }
    }

    /**
     * Sends "request_select_wallet" when KYC is not approved, or when the last tapped wallet is
     * not a card, but only if add-card has not set isSelectionHandled. For example, with KYC
     * approved and no wallet tapped, nothing is sent.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // With KYC approved, an unselected or card wallet is handled elsewhere
        if (!viewModel.isKycApproved() || (selectedWallet?.isCard == false)) {
            if (!isSelectionHandled) {
                setFragmentResult("request_select_wallet", bundleOf())
            }
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        createSnackbarIfNecessary()

        // Initialize adapters
        setTitle(getString(R.string.payment_select_payment_title))
        // walletSections emits a triple that fills these three adapters in order: top, middle and
        // bottom.
        binding.topListView.adapter = mainAdapter
        binding.middleListView.adapter = listAdapter
        binding.bottomListView.adapter = footerAdapter

        // Subscribe to wallet list updates
        viewModel.walletSections
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (mainItems, listItems, footerItems) ->
                // Submit list to the adapter
                mainAdapter.submitList(mainItems)
                listAdapter.submitList(listItems)
                footerAdapter.submitList(footerItems)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Subscribe to dismiss events
        viewModel.closePaymentSheet.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { dismiss() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Casts the activity to HomeActivity, so this collector requires the sheet to be hosted
        // there to open the KYC feature.
        viewModel.refreshWallet
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                (requireActivity() as HomeActivity).openDynamicFeature(
                    DynamicFeature.KYC,
                    bundleOf("extra_slide_from_bottom" to true),
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each verification result is handed to showIxrerexVerification, which shows nothing when
        // no status fragment can be made from it.
        viewModel.ixrerexResults
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showIxrerexVerification(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission pairs the restriction flag with the wallet it was checked for, so the
        // topup runs for the same wallet that was tapped.
        viewModel.isTopupBlocked
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (isRestricted, wallet) ->
                if (isRestricted) {
                    navigationListener.homeNavigationListener.showRestrictedPaymentError()
                } else {
                    onWalletTopup(wallet)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The base class's progress indicator follows the view model's loading state.
        viewModel.isLoading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { setProgressVisible(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Creates a Snackbar if necessary based on the provided AddEditCardStatus.
     */
    private fun createSnackbarIfNecessary() {
        // Determine the message to show based on the AddEditCardStatus
        val statusMessage =
            when (addEditCardStatus) {
                // Only these four statuses produce a message; DEFAULT and any other status produce
                // null, so no snackbar appears.
                AddEditCardStatus.FAILED -> requireContext().getErrorOrDefault()
                AddEditCardStatus.UPDATE_CARD_SUCCESS -> getString(R.string.card_updated_message)
                AddEditCardStatus.ADD_CARD_SUCCESS -> getString(R.string.card_added_message)
                AddEditCardStatus.REMOVE_CARD_SUCCESS -> getString(R.string.card_removed_message)
                else -> null
            }

        // A non-empty errorMessage argument wins over the status text. For example, FAILED with
        // errorMessage "X" shows "X" as an error, while ADD_CARD_SUCCESS with no error message
        // shows the card-added text as a success.
        statusMessage?.let { message ->
            // If a message is present, show the Snackbar
            dialog?.window?.decorView?.showSnackbarOnView(
                text = errorMessage.takeUnless { it.isNullOrEmpty() } ?: message,
                anchorView = binding.footerView,
                type =
                    if (addEditCardStatus.isErrorStatus) {
                        SnackbarType.ERROR
                    } else {
                        SnackbarType.SUCCESS
                    },
            )
        }
    }

    /**
     * selectedWallet is recorded before any rule is checked, so onDismiss sees even wallets whose
     * click was rejected.
     */
    private fun onWalletClick(wallet: Wallet) {
        selectedWallet = wallet
        // Branch order decides the outcome. For example, an expired card tapped from DUIT_NOW with
        // the flag off matches the DuitNow branch first, so no expired-card screen opens.
        when {
            wallet.isMaintenance -> dialog?.window?.decorView?.showSnackbarOnView(
                text = getString(R.string.payment_mode_is_under_maintenance),
                anchorView = binding.footerView,
                type = SnackbarType.ERROR,
            )

            wallet.isBlocked -> {
                dismiss()
                navigationListener.homeNavigationListener.showPaymentMethodBlocked(
                    source = source,
                    blockType = PaymentMethodStateDialogFragment.BlockType.Restricted,
                )
            }

            // A card that is restricted for DuitNow ends here with no action and no dismissal, and
            // the later expiry, KYC and result branches are skipped.
            wallet.isCard && isDuitNowRestricted(wallet) -> {
            }

            // Dismisses first, then opens the expired-card flow, passing source both as the source
            // and as the payment-method source.
            wallet.isExpired -> {
                dismiss()
                navigationListener.homeNavigationListener.showCardExpired(wallet, sourceLabel, source, source)
            }

            // Applies only to cards with KYC approved and not from CAFE_MESRA; a CAFE_MESRA card
            // instead falls through to the later branches.
            wallet.isCard && viewModel.isKycApproved() && source != PassThroughSource.CAFE_MESRA -> {
                setFragmentResult("request_select_wallet", bundleOf())
                // Shown on the activity's fragment manager as non-cancelable, so it outlives this
                // sheet and can only be closed from inside it.
                CardIntroBottomSheetDialogFragment
                    .newInstance(wallet.id, wallet.type, wallet.cardId)
                    .apply {
                        isCancelable = false
                        show(requireActivity().supportFragmentManager, "BottomSheetCardIntroDialogFragment")
                    }.also {
                        // The wallet id is sent after the intro is shown; together with the
                        // earlier "request_select_wallet", the parent gets both results for one
                        // card tap.
                        setFragmentResult("request_wallet_id", bundleOf("key_wallet_id" to wallet.id))
                        viewModel.selectWallet(wallet)
                    }
                return
            }
            // STORE payments go straight to the view model with no fragment result, so a parent
            // listening for "request_wallet_id" hears nothing.
            source == PassThroughSource.STORE -> {
                viewModel.payWithWallet(wallet)
            }
            // A cash wallet is reported and then the sheet closes at once.
            wallet.isCash -> {
                setFragmentResult(
                    "request_wallet_id",
                    bundleOf("key_wallet_id" to wallet.id),
                )

                dismiss()
            }
            else -> {
                // Other wallets are reported and selected in the view model, but the sheet does
                // not dismiss itself here.
                setFragmentResult(
                    "request_wallet_id",
                    bundleOf("key_wallet_id" to wallet.id),
                )

                viewModel.selectWallet(wallet)
            }
        }
    }
}
