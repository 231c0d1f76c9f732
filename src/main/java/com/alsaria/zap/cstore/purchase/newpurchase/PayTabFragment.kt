/*
 * Drives the pay tab for store purchases: a two-page ViewPager2 that togglePage flips, where page
 * 1 has its barcode shown while it is selected. Most of the screen is drawn from the
 * activity-scoped PayTabViewModel: setupViews collects its flows, and each emission either redraws
 * the wallet row, subsidy bar and limit panels or hands off to a dialog, failure screen or
 * navigation destination. Dialog buttons come back through request keys registered in onCreate,
 * and their handlers pass consent, top-up and live-chat choices on to the view model or to
 * navigation. Before most hand-offs, any full-screen barcode sheet found by tag on the activity is
 * dismissed. The start, resume and stop callbacks each tell the view model about the tab's
 * lifecycle.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.app.Activity
import com.alsaria.zap.utils.scaleToPlainString
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.dorvobex.core.designsystem.component.ButtonLayout
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.barcodefullscreen.BarcodeFullScreenBottomSheetDialogFragment
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.db.model.PaymentEvent
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.ewallet.PayWithQRFailedFragment
import com.alsaria.zap.ewallet.model.PaymentBalanceErrorData
import com.alsaria.zap.ewallet.model.PurchaseLimitType
import com.alsaria.zap.fuel.purchase.select.FuelInsufficientBalanceDialogFragment
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentBreakdownBottomSheetFragment
import com.alsaria.zap.fuelsubsidy.FuelSubsidyMemberDetailsState
import com.alsaria.zap.home.HomeViewModel
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.launchdarkly.AccumulationVariation
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.pay.PayFragmentDirections
import com.alsaria.zap.pay.PayTabV2ViewModel
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment
import com.alsaria.zap.payments.dialog.PendingTopupDialogFragment
import com.alsaria.zap.payments.history.PaymentHistoryFragment
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.pininput.PinInputActivity
import com.alsaria.zap.pininput.PinInputArgument
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.describeWalletStatus
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.defaultNavOptions
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.playSound
import com.alsaria.zap.utils.toBooleanEventValue
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.navigateIfReachable
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import databinding.MainScreenBinding
import dev.chrisbanes.insetter.applyInsetter
import app.ui.sheets.setDialogResultListener
import app.ui.HtmlTextUtils
import extensions.replaceFragment
import ui.setMargins
import com.alsaria.zap.utils.setOnDebouncedClickListener
import app.ui.showSnackbar
import ui.startPulseAnimation

import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.blacklist.StateRestrictionResponse
import my.setel.client.model.blacklist.UserAccumulationType
import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.QRCodeTransactionType
import app.blacklist.util.hasExpired
import payqr.LimitAction
import payqr.PurchaseLimit
import payqr.PurchaseLimitUiState
import payqr.StoreOrderFail
import payqr.StorePurchaseRule
import app.model.getWalletDisplayName
import app.model.paymentIcon
import java.math.BigDecimal

class PayTabFragment : BaseScreenFragment(R.layout.main_screen) {

    /**
     * Takes no arguments; the fragment gets its state from the shared view models instead.
     */
    companion object {
        fun newInstance() = PayTabFragment()
    }

    /**
     * Wallet balance formatted with no currency prefix and IntegerOrTwoDecimals precision.
     * updateWalletCard sets it only for wallets whose isSetelShare is false, and it is null when
     * the balance is null.
     */
    private var formattedBalance: String? = null

    private var switchConstraints: androidx.constraintlayout.widget.ConstraintSet? = null

    /**
     * Every view access in this class goes through this binding, so code that touches it must run
     * while the fragment's view exists.
     */
    private val binding by viewBinding(MainScreenBinding::bind)

    /**
     * Activity-scoped, so this fragment and any other fragment in the same activity share one
     * instance, and its flows outlive this fragment's view.
     */
    public override val viewModel: PayTabViewModel by activityViewModels()

    /**
     * homeViewModel hands over a pending deep link. payTabV2ViewModel holds the extra-spacing map
     * and the cash top-up state read in setupViews. Both are activity-scoped like viewModel.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val payTabV2ViewModel: PayTabV2ViewModel by activityViewModels()

    /**
     * Registered in a field initialiser because the Activity Result API requires registration
     * before the fragment is created. Results go to handlePinResult.
     */
    private val pinLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        this::handlePinResult,
    )

    /**
     * Marks the screen as secure for the base class. setVisibilityOfTopupRestriction also switches
     * secure mode on and off at runtime.
     */
    override val isScreenSecure: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on the parent fragment's manager, not this one. It uses the same request key
        // that openTopupWithBalance passes to the top-up destination, and any Bundle arriving
        // under it is parsed by onInsufficientBalanceResult.
        requireParentFragment().setFragmentResultListener(
            "REQUEST_KEY_CANCEL_TOP_UPPayTabFragmREQUEST_KEY_SHOW_SESSION_EXPIREDent",
        ) { _, result ->
            onInsufficientBalanceResult(result)
        }

        // The dialogs built below attach these request keys to their buttons, and each handler
        // reads only the keys it needs from the result Bundle.
        setDialogResultListener("request_key_change_payment_method") {
            onChangePaymentMethodResult()
        }

        setDialogResultListener("request_key_start_live_chat") {
            onStartLiveChatResult(it)
        }

        setDialogResultListener("REQUEST_KEY_SHOW_MY_CODE") {
            onShowMyCodeResult(it)
        }

        setDialogResultListener("request_key_agree_to_pay") {
            onAgreeToPayResult(it)
        }

        setDialogResultListener("request_key_reject_user_consent") {
            onRejectConsentResult(it)
        }

        // Session expiry and rejection both end in onConsentResult, which submits the consent as
        // refused; only expiry adds a snackbar.
        setDialogResultListener("request_key_show_session_expired") {
            onSessionExpiredResult(it)
        }
    }

    /**
     * Tied to the view, not the fragment: the otac subscription ends each time the view is
     * destroyed, even while the fragment itself stays.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.unsubscribeOtac()
    }

    /**
     * A FragmentTransaction hide or show does not by itself move the fragment through onResume, so
     * showing the tab again repeats the needed steps here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A pin change made elsewhere is flagged in preferences. The view model resets its pin
        // only when the tab becomes visible while that flag is set.
        val isChangePinSuccess = preferenceManager.getBoolean("KEY_CHANGE_PIN_SUCCESS", false)
        if (!hidden && isChangePinSuccess) {
            viewModel.resetPin()
        }

        // Secure mode is on only while the tab is visible and an otac exists. For example, a
        // visible tab with otac null gives isShow false, so clearScreenSecure runs.
        setVisibilityOfTopupRestriction(!hidden && !viewModel.otac.isNullOrEmpty())
        (binding.viewpager.adapter as PayTabViewPagerAdapter?)?.let { adapter ->
            if (adapter.isBarcodeFragmentDetached()) {
                binding.viewpager.adapter = PayTabViewPagerAdapter(this)
            } else {
                adapter.setScanningHidden(hidden)
            }
        }
        // Reruns onResume's work, the pending deep link and the view-model resume hook, when the
        // tab is shown again.
        if (!hidden) {
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume first consumes any pending deep link, which may switch to page 1, and only
        // then notifies the view model.
        handlePendingDeepLink()
        viewModel.onPayTabResumed()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop: the view model hears when the tab starts, and store-order polling
        // stops when it stops.
        viewModel.onPayTabStarted()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopStoreOrderPolling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A back press logs a cancel event with whether the pin entry was valid. It then removes
        // this callback and dispatches back again, so the next handler or the default back runs
        // instead of this one again.
        onBackPressed {
            analyticManager.trackEvent(
                EventName.STORE_ORDER_CANCEL,
                mapOf(EventParam.IS_CODE_SHOWN to viewModel.isPinEntryValid().toBooleanEventValue()),
            )
            remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        setupViews()

        // A cooling period that exists and has not expired opens its bottom sheet; null or expired
        // values are ignored. Collection is cancelled below STARTED and restarted when the view
        // comes back.
        viewModel.coolingPeriodFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { coolingPeriod ->
                coolingPeriod?.takeUnless { it.hasExpired() }?.let { cp ->
                    findNavController().navigateIfReachable(
                        NavGraphHomeDirections.actionGlobalCoolingPeriodBottomSheetFragment(cp),
                    )
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Receives the pixels available from another part of the layout. The work waits for the next
     * pre-draw so that layoutSwitch.bottom has been measured.
     */
    fun updateSpaceFromLayout(spaceLeft: Int) {
        val layoutSwitch = binding.layoutSwitch
        layoutSwitch.doOnPreDraw {
            // keep the switch inside the space left above the bottom content
            val overlap = layoutSwitch.bottom - spaceLeft
            // For example, bottom 900 and spaceLeft 850 give overlap 50 and translationY -50.
            // Bottom 800 gives overlap -50, so the translation is reset to 0.
            layoutSwitch.translationY = if (overlap > 0) -overlap.toFloat() else 0f
        }
    }

    private fun handlePinResult(result: ActivityResult) {
        // RESULT_OK must carry the confirmed-pin extra, and a missing extra throws. Any other
        // result code is logged as a cancel through trackCodeCancelled.
        if (result.resultCode == Activity.RESULT_OK) {
            val pin = result.data?.getStringExtra("EXTRA_RESULT_CONFIRMED_PIN")
                ?: throw IllegalStateException("missing pin")
            viewModel.submitPin(pin)
        } else {
            trackCodeCancelled()
        }
    }

    /**
     * Restores the normal pager and switch and hides the access-denied panel, undoing
     * applyLimitState and showPaymentUnavailable. The card-expired panel is left as
     * updateWalletCard set it.
     */
    private fun showPagerContent() {
        binding.viewpager.isVisible = true
        binding.layoutSwitch.isVisible = true
        binding.layoutAccessDenied.root.isVisible = false
    }

    private fun onInsufficientBalanceResult(result: Bundle) {
        // Uses the typed getParcelable on API 33 and above and the untyped call below that. Any
        // exception while unparcelling is treated as no data, so an absent or unreadable Bundle
        // shows nothing.
        val data: PaymentBalanceErrorData? =
            try {
                if (Build.VERSION.SDK_INT >= 33) {
                    result.getParcelable(
                        "key_insufficient_balance_data",
                        PaymentBalanceErrorData::class.java,
                    )
                } else {
                    result.getParcelable("key_insufficient_balance_data")
                }
            } catch (e: Exception) {
                null
            }
        if (data != null) {
            showInsufficientBalance(data)
        }
    }

    private fun onSessionExpiredResult(result: Bundle) {
        // A result with no consent id is ignored.
        val consentId = result.getString("bundle_key_consent_id") ?: return

        onConsentResult(consentId, isExpired = true)
    }

    /**
     * Reached from the change-payment-method button in showWalletBlocked and showSubWalletBlocked.
     */
    private fun onChangePaymentMethodResult() {
        openPaymentMethodSelection()
    }

    private fun onStartLiveChatResult(result: Bundle) {
        // Reads the chat tag from the result, the same key showMyCodeAlert puts in its custom
        // data. A missing tag, or one that fails to unparcel, returns without starting a chat.
        val chatTag = try {
            if (Build.VERSION.SDK_INT >= 33) {
                result.getParcelable("chat_tag", ZendeskChatTag::class.java)
            } else {
                result.getParcelable("chat_tag")
            }
        } catch (e: Exception) {
            null
        } ?: return

        navigationListener.startLiveChat(chatTag)
    }

    private fun onShowMyCodeResult(result: Bundle) {
        // The result contents are not read; the button only flips between the two pager pages.
        togglePage()
    }

    private fun onAgreeToPayResult(result: Bundle) {
        // Agreeing submits consent as true. Rejection and expiry go through onConsentResult, which
        // submits false.
        val consentId = result.getString("bundle_key_consent_id") ?: return
        viewModel.submitConsent(consentId, true)
    }

    private fun onRejectConsentResult(result: Bundle) {
        val consentId = result.getString("bundle_key_consent_id") ?: return
        onConsentResult(consentId, isExpired = false)
    }

    private fun onStoreReceipt(receipt: StoreReceiptDto) {
        navigateToReceipt(receipt)
    }

    /**
     * While isLoadingFlow is true, the flow that also drives the top-up button's spinner, a
     * pending-top-up dialog is shown instead. Otherwise top-up opens with both amounts zero and
     * source STORE.
     */
    private fun openTopup() {
        if (viewModel.isLoadingFlow.value) {
            PendingTopupDialogFragment
                .newInstance(TopupSource.STORE)
                .show(childFragmentManager, "PayTabFragmREQUEST_KEY_SHOW_SESSION_EXPIREDent")
            return
        }

        findNavController().navigate(
            NavGraphHomeDirections.actionGlobalTopupFragment(
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                TopupSource.STORE,
            ),
        )
    }

    private fun handlePendingDeepLink() {
        // Consumes the link once. It jumps to page 1 without animation, then clears the shared
        // field so later resumes do not replay it, then hands the uri to the view model. It runs
        // from both setupViews and onResume, and whichever runs first handles the link.
        val uri = homeViewModel.pendingDeepLink ?: return

        binding.viewpager.setCurrentItem(1, false)

        homeViewModel.pendingDeepLink = null
        viewModel.setDeepLink(uri)
    }

    /**
     * Decides whether an accumulation limit blocks paying. Daily charge and daily transaction
     * count always block; monthly and annual limits block only when the flag is on. Every other
     * case restores the pager. For example, Monthly with isMonthlyAnnualLimitFlagEnabled false
     * falls to else and shows the pager content.
     */
    private fun applyAccumulationStatus(
        accumulationStatus: PurchaseLimit,
        accumulationVariation: AccumulationVariation?,
        isMonthlyAnnualLimitFlagEnabled: Boolean,
    ) {
        when {
            accumulationStatus is PurchaseLimit.DailyCharge ->
                applyLimitState(accumulationStatus, accumulationVariation)

            accumulationStatus is PurchaseLimit.Monthly && isMonthlyAnnualLimitFlagEnabled ->
                applyLimitState(accumulationStatus, accumulationVariation)

            accumulationStatus is PurchaseLimit.Annually && isMonthlyAnnualLimitFlagEnabled ->
                applyLimitState(accumulationStatus, accumulationVariation)

            accumulationStatus is PurchaseLimit.DailyTransactionCount ->
                applyLimitState(accumulationStatus, accumulationVariation)

            else -> showPagerContent()
        }
    }

    /**
     * Builds the exceed-limit dialog's arguments from the state restriction's accumulations. The
     * charge limits use the first accumulation whose type matches the period. A missing
     * restriction, or no matching entry, yields nulls.
     */
    private fun applyPurchaseLimit(userAccumulationStatus: PurchaseLimit) {
        val type: PurchaseLimitType
        val chargeLimit: BigDecimal?
        val chargeAccumulation: BigDecimal?
        val maxTransactionAmount: BigDecimal?
        when (userAccumulationStatus) {
            is PurchaseLimit.DailyCharge -> {
                // For example, accumulations [DAILY with chargeLimit 500 and chargeAccumulation
                // 420, MONTHLY ...] give chargeLimit 500, chargeAccumulation 420 and
                // maxTransactionAmount null for DailyCharge.
                type = PurchaseLimitType.DAILY_CHARGE
                chargeLimit = stateRestriction()?.accumulations
                    ?.firstOrNull { it.type == UserAccumulationType.DAILY }?.chargeLimit
                chargeAccumulation = stateRestriction()?.accumulations
                    ?.firstOrNull { it.type == UserAccumulationType.DAILY }?.chargeAccumulation
                maxTransactionAmount = null
            }

            is PurchaseLimit.Monthly -> {
                type = PurchaseLimitType.MONTHLY
                chargeLimit = stateRestriction()?.accumulations
                    ?.firstOrNull { it.type == UserAccumulationType.MONTHLY }?.chargeLimit
                chargeAccumulation = stateRestriction()?.accumulations
                    ?.firstOrNull { it.type == UserAccumulationType.MONTHLY }?.chargeAccumulation
                maxTransactionAmount = null
            }

            is PurchaseLimit.SingleTransactionLimit -> {
                // Only the per-transaction ceiling applies here, and it is taken from the DAILY
                // accumulation; the period totals stay null.
                type = PurchaseLimitType.SINGLE_TRANSACTION_LIMIT
                chargeLimit = null
                chargeAccumulation = null
                maxTransactionAmount = stateRestriction()?.accumulations
                    ?.firstOrNull { it.type == UserAccumulationType.DAILY }?.maxTransactionAmount
            }

            is PurchaseLimit.Annually -> {
                type = PurchaseLimitType.ANNUALLY
                chargeLimit = stateRestriction()?.accumulations
                    ?.firstOrNull { it.type == UserAccumulationType.ANNUALLY }?.chargeLimit
                chargeAccumulation = stateRestriction()?.accumulations
                    ?.firstOrNull { it.type == UserAccumulationType.ANNUALLY }?.chargeAccumulation
                maxTransactionAmount = null
            }

            else -> {
                // Every other limit, daily transaction count included, passes three nulls and
                // relies on the type alone.
                type = PurchaseLimitType.DAILY_TRANSACTION_COUNT
                chargeLimit = null
                chargeAccumulation = null
                maxTransactionAmount = null
            }
        }
        dismissBarcodeSheet()
        navigationListener.homeNavigationListener.showExceedPurchaseLimitDialog(
            chargeLimit,
            chargeAccumulation,
            maxTransactionAmount,
            type,
            precision = CurrencyPrecision.IntegerOrTwoDecimals,
        )
    }

    /**
     * A single-button alert with no request key, so tapping the button returns nothing to this
     * fragment.
     */
    private fun showAlertAboutLimit() {
        dismissBarcodeSheet()
        AlertBottomSheetDialogFragment
            .newInstance(
                title = getString(R.string.zap_icare_dialog_wording_title),
                message = getString(R.string.zap_icare_dialog_wording_body),
            )
            .withDialogLayout(ButtonLayout.PRIMARY_ONLY)
            .withPositiveButton(getString(R.string.got_it))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Title and message depend on whether the wallet is a subsidy one. The subsidy sheet offers
     * change payment method and talk to us, both with request keys handled in onCreate. The other
     * sheet offers change payment method plus a plain cancel.
     */
    private fun showWalletBlocked(wallet: Wallet, isSubsidy: Boolean) {
        dismissBarcodeSheet()
        val title: String
        val message: String
        if (isSubsidy) {
            title = getString(R.string.change_payment_method, wallet.getWalletDisplayName(context))
            message = getString(R.string.change_payment_method_subtitle)
        } else {
            title = getString(R.string.top_up_s)
            message = getString(R.string.setel_cash_card_insufficient_balance_message, wallet.getWalletDisplayName(context))
        }

        if (isSubsidy) {
            AlertBottomSheetDialogFragment
                .newInstance(title = title, message = message)
                .withNegativeButton(getString(R.string.change_payment_method_button), "request_key_change_payment_method")
                .withIcon(R.drawable.zap_icon_sparkle_primary)
                .withPositiveButton(getString(R.string.talk_to_us_button), "request_key_start_live_chat")
                .show(childFragmentManager, "AlertBottomSheetDialogFragment")
            // The early return makes sure only one of the two sheets is shown.
            return
        }
        AlertBottomSheetDialogFragment
            .newInstance(title = title, message = message)
            .withNegativeButton(getString(R.string.change_payment_method_button), "request_key_change_payment_method")
            .withPositiveButton(getString(R.string.cancel))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Opened when the bar is tapped in the unsupported subsidy state. Show my code returns
     * REQUEST_KEY_SHOW_MY_CODE, which flips the pager page. Talk to us returns the live-chat key,
     * with the chat tag in custom data under the key onStartLiveChatResult reads.
     */
    private fun showMyCodeAlert() {
        val title = getString(R.string.view_zap_card)
        AlertBottomSheetDialogFragment
            .newInstance(
                ButtonLayout.TEXT,
                title,
                getString(R.string.view_zap_card_body),
            )
            .withNegativeButton(
                getString(R.string.dialog_btn_show_my_code),
                "REQUEST_KEY_SHOW_MY_CODE",
            )
            .withHeaderType(HeaderType.CloseButton)
            .withIcon(R.drawable.zap_icon_sparkle_primary)
            .withPositiveButton(getString(R.string.talk_to_us_button), "request_key_start_live_chat")
            .withCustomData(bundleOf("chat_tag" to ZendeskChatTag.APP_FUEL_SUBSIDY))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Carries the consent id as custom data under bundle_key_consent_id. This is the key the
     * agree, reject and session-expired handlers read back.
     */
    private fun showSubsidyBreakdown(result: PurchaseOutcome.FuelSubsidyRequireUserConsent) {
        dismissBarcodeSheet()
        FuelSubsidyPaymentBreakdownBottomSheetFragment
            .newInstance(
                result.fuelSubsidyPaymentBreakdownDialogState,
                false,
                source = "payment",
            )
            .withCustomData(bundleOf("bundle_key_consent_id" to result.consentId))
            .withHeaderType(HeaderType.CloseButton)
            .show(childFragmentManager, "FuelSubsidyPaymentBreakdownBottomSheetFragment")
    }

    /**
     * All arguments are optional, and the defaults give a plain failure. The screen is added to
     * the activity's back stack, so back returns to this tab.
     */
    private fun showPayFailure(
        title: String? = null,
        message: String? = null,
        failureReason: PayWithQRFailedFragment.FailReason = PayWithQRFailedFragment.FailReason.Normal,
    ) {
        dismissBarcodeSheet()
        requireActivity().replaceFragment(
            PayWithQRFailedFragment.newInstance(message, title, failureReason),
            addToBackStack = true,
        )
    }

    /**
     * Runs two separate checks. When canPayWith holds, a SUB_WALLET gets the ineligible dialog and
     * any other wallet type gets the insufficient-balance flow. Separately, a SETEL_SHARE wallet
     * opens the owner-insufficient-balance block with the owner's name, or an empty name when none
     * is known.
     */
    private fun handleStorePurchaseRule(
        storePurchaseRule: StorePurchaseRule,
        storeOrderFail: StoreOrderFail,
    ) {
        if (storePurchaseRule.canPayWith(storeOrderFail)) {
            if (storePurchaseRule.walletType == WalletType.SUB_WALLET) {
                showSubWalletBlocked()
            } else {
                showInsufficientBalance(
                    PaymentBalanceErrorData(
                        storeOrderFail.purchaseAmount,
                        storePurchaseRule.balance,
                        storePurchaseRule.isAmountWithinLimit(storeOrderFail),
                        storePurchaseRule.defaultPaymentMethodLiveData,
                        storePurchaseRule.isCardMaintenance,
                    ),
                )
            }
        }

        if (storePurchaseRule.walletType == WalletType.SETEL_SHARE) {
            navigationListener.homeNavigationListener.showPaymentMethodBlocked(
                PassThroughSource.STORE,
                PaymentMethodStateDialogFragment.BlockType.OwnerInsufficientBalance(
                    storeOrderFail.ownerName.orEmpty(),
                ),
            )
        }
    }

    private fun showInsufficientBalance(insufficientData: PaymentBalanceErrorData) {
        dismissBarcodeSheet()

        // A blocked payment uses the no-card source, and a credit card has its own source.
        // Anything else, including no payment method at all, uses the card source. Card scheme and
        // last four are null when there is no payment method.
        val source = when {
            insufficientData.isPaymentBlocked() -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_NO_CARD
            insufficientData.paymentMethod?.isCreditCard() == true -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CREDIT_CARD
            else -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CARD
        }
        val needToPay = insufficientData.getChargeAmount()
        val cardNumber = insufficientData.paymentMethod?.getCardScheme()
        val cardLastFour = insufficientData.paymentMethod?.cardLastFour
        // The amount the user picks goes to onTopupAmountChosen together with the original error
        // data.
        FuelInsufficientBalanceDialogFragment
            .newInstance(
                source,
                needToPay,
                cardNumber,
                cardLastFour,
                insufficientData.isValidTopupAmount,
            )
            .setAmountCallback { amount -> onTopupAmountChosen(insufficientData, amount) }
            .show(childFragmentManager, FuelInsufficientBalanceDialogFragment::class.java.canonicalName)
    }

    private fun onTopupAmountChosen(data: PaymentBalanceErrorData, amountTopup: BigDecimal) {
        // Tops up directly on the saved method only when one exists, is not expired and card
        // top-up is not in maintenance. Otherwise the top-up screen opens prefilled. For example,
        // a valid card with isCardMaintenance true still goes to the screen.
        val paymentMethod = data.paymentMethod
        if (paymentMethod == null) {
            openTopupWithBalance(amountTopup, data)
        } else if (paymentMethod.isExpired() || data.isCardMaintenance) {
            openTopupWithBalance(amountTopup, data)
        } else {
            viewModel.topupWallet(paymentMethod.id, amountTopup)
        }
    }

    private fun openTopupWithBalance(amountTopup: BigDecimal, insufficientData: PaymentBalanceErrorData) {
        // Passes the chosen amount, the purchase amount and the full error data, plus the request
        // key that onCreate registers on the parent fragment. A result from that screen can
        // therefore reopen the insufficient-balance dialog.
        findNavController().navigate(
            NavGraphHomeDirections.actionGlobalTopupFragment(
                amountTopup,
                insufficientData.amount,
                TopupSource.STORE_PURCHASE_INSUFFICIENT_BALANCE,
                insufficientData,
                "REQUEST_KEY_CANCEL_TOP_UPPayTabFragmREQUEST_KEY_SHOW_SESSION_EXPIREDent",
            ),
        )
    }

    private fun showPayWithQrFailure(
        errorMessage: String,
        failureReason: PayWithQRFailedFragment.FailReason,
        onChangePaymentMethod: (() -> Unit)?,
    ) {
        // The change-payment-method action is attached only when a lambda is given; a null lambda
        // leaves the screen without one.
        val dialog = PayWithQRFailedFragment.newInstance(
            errorMessage,
            failReason = failureReason,
        )
        if (onChangePaymentMethod != null) {
            dialog.withOnChangePaymentMethod { onChangePaymentMethod() }
        }
        requireActivity().replaceFragment(
            dialog,
            addToBackStack = true,
        )
    }

    private fun applyLimitState(type: PurchaseLimit, accumulationVariation: AccumulationVariation?) {
        // With no variation config, the method returns and no view changes. Charge limits take
        // their message from accumulationLimit for this limit and the app language. The
        // transaction-count limit takes the localized daily text, and other types get an empty
        // message.
        accumulationVariation ?: return
        val message = when (type) {
            is PurchaseLimit.DailyCharge, is PurchaseLimit.Monthly, is PurchaseLimit.Annually -> {
                accumulationVariation.accumulationLimit?.getMessage(type, appLanguage)
            }
            is PurchaseLimit.DailyTransactionCount -> {
                accumulationVariation.transactionCountLimit?.daily?.localizeMultilingual
            }
            else -> ""
        }
        // The pager keeps its space but is hidden, the switch is removed, and the access-denied
        // panel shows only the limit text.
        binding.viewpager.isInvisible = true
        binding.layoutSwitch.isGone = true
        binding.layoutAccessDenied.textRemarks.isGone = true
        binding.layoutAccessDenied.textPurchaseLimit.isVisible = true
        binding.layoutAccessDenied.textPurchaseLimit.text = message
        binding.layoutAccessDenied.root.isVisible = true
        binding.layoutAccessDenied.textAccessDenied.isGone = true
    }

    /**
     * Failure screen for a card-present payment that is not accepted, with its own reason text and
     * the PayWithCardTerus reason.
     */
    private fun showCardTerusFailure() {
        dismissBarcodeSheet()
        requireActivity().replaceFragment(
            PayWithQRFailedFragment.newInstance(
                getString(R.string.pay_with_qr_failed_card_terus_reference),
                failReason = PayWithQRFailedFragment.FailReason.PayWithCardTerus,
            ),
            addToBackStack = true,
        )
    }

    /**
     * Generic failure screen, used both when the wallet is not accepted and for GeneralFailure
     * navigation.
     */
    private fun showDefaultFailure() {
        dismissBarcodeSheet()
        requireActivity().replaceFragment(
            PayWithQRFailedFragment.newInstance(getString(R.string.pay_with_qr_failed_default_reason)),
            addToBackStack = true,
        )
    }

    /**
     * Carries only the BlockCardTerus reason, with no message.
     */
    private fun showBlockCardFailure() {
        dismissBarcodeSheet()
        requireActivity().replaceFragment(
            PayWithQRFailedFragment.newInstance(failReason = PayWithQRFailedFragment.FailReason.BlockCardTerus),
            addToBackStack = true,
        )
    }

    private fun showPaymentMethodUnaccepted(wallet: Wallet) {
        dismissBarcodeSheet()
        // The failure screen's change-payment-method action opens the payment-method picker.
        showPayWithQrFailure(
            getString(R.string.payment_not_accepted, wallet.getWalletDisplayName(context)),
            PayWithQRFailedFragment.FailReason.PaymentMethodUnaccepted,
        ) {
            openPaymentMethodSelection()
        }
    }

    private fun openPaymentMethodSelection() {
        // Opens the picker with source STORE. The wallet row, the text link, the card-expired
        // button and several dialogs all reach it.
        findNavController().navigate(
            NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(
                PassThroughSource.STORE,
            ),
        )
    }

    private fun showCardExpired(wallet: Wallet, walletOutage: WalletOutageState) {
        // Icon and headline each take the first case that matches, and an outage (an affected
        // wallet or a scan-QR outage) wins both. The two lists check in a different order. For
        // example, a blocked wallet with isSetelShare and zero balance gets the blocked icon but
        // the add-balance headline.
        val isCardAlreadyBlocked = viewModel.isWalletUnavailable(wallet)
        val isWalletOutage = walletOutage.isWalletAffected(wallet)
        val isUnavailableWallet = isWalletOutage || walletOutage.hasScanQRCode()
        val imageRes = when {
            isUnavailableWallet -> walletOutage.getOutageIcon()
            isCardAlreadyBlocked -> R.drawable.zap_icon_wallet_blocked
            wallet.isCard && wallet.isMaintenance -> R.drawable.zap_icon_card_maintenance
            wallet.isSuspended -> R.drawable.zap_icon_temporarily_unavailable_wallet
            wallet.isSetelShare && wallet.isInsufficientBalance -> R.drawable.zap_icon_card_low_balance
            else -> R.drawable.zap_icon_card_expired
        }
        val mainText = when {
            isUnavailableWallet -> walletOutage.getOutageMessage(requireContext(), isTabPay = true)
            wallet.isSetelShare && wallet.isInsufficientBalance -> getString(R.string.add_balance)
            isCardAlreadyBlocked -> getString(R.string.payment_method_blocked)
            wallet.isCard && wallet.isMaintenance -> getString(R.string.payment_method_not_available)
            wallet.isSuspended -> getString(R.string.temporarily_unavailable)
            else -> getString(R.string.pay_with)
        }

        // The hint line shows only when the view model reports the wallet blocked. Its text
        // prefers the add-balance hint when the balance is zero or an outage affects the wallet.
        binding.layoutWallet.textCardExpired.isVisible = viewModel.isWalletBlocked(wallet)
        binding.layoutWallet.textCardExpired.text = when {
            wallet.isInsufficientBalance || isWalletOutage -> getString(R.string.add_balance_to_pay)
            isCardAlreadyBlocked -> getString(R.string.add_new_or_other_payment_methods)
            wallet.isCard && wallet.isMaintenance -> getString(R.string.the_payment_method_is_not_acceptable)
            else -> getString(R.string.change_payment_method_to_pay)
        }

        binding.layoutCardExpired.root.isVisible = true
        binding.layoutAccessDenied.root.isGone = true
        // Low balance or outage: the switch stays visible but is disabled and dimmed, the outage
        // image shows, the card gets a 160dp bottom margin, and the pager jumps to page 0.
        // Otherwise the switch is removed and the margin is 80dp.
        if (wallet.isInsufficientBalance || isUnavailableWallet) {
            binding.layoutSwitch.isVisible = true
            binding.layoutSwitch.isEnabled = false
            binding.contentSwitch.alpha = 0.4f
            binding.imageOutage.isVisible = true
            binding.imageSwitch.isGone = true
            binding.animationSwitch.isGone = true
            binding.layoutCardExpired.cvCardExpired.setMargins(
                left = 20.dpToPx(),
                right = 20.dpToPx(),
                bottom = 160.dpToPx(),
            )
            binding.viewpager.setCurrentItem(0)
        } else {
            binding.layoutSwitch.isGone = true
            binding.layoutCardExpired.cvCardExpired.setMargins(
                left = 20.dpToPx(),
                right = 20.dpToPx(),
                bottom = 80.dpToPx(),
            )
        }

        // The pager stays in the layout but is hidden; updateWalletCard makes it visible again
        // once the wallet can pay.
        binding.viewpager.isInvisible = true
        binding.layoutCardExpired.imageCardExpired.setImageResource(imageRes)
        binding.layoutCardExpired.textCardExpiredMessage.text = mainText

        // The button's text and action follow the same hasScanQRCode check. With a scan-QR outage
        // it starts a live chat; otherwise it opens the picker. This sets a new listener each time
        // the panel is drawn.
        binding.layoutCardExpired.buttonChangePaymentMethod.apply {
            text = getString(if (walletOutage.hasScanQRCode()) R.string.contact_us else R.string.change_payment_method_button)

            setOnDebouncedClickListener {
                if (walletOutage.hasScanQRCode()) {
                    navigationListener.startLiveChat(ZendeskChatTag.APP_FUEL_SUBSIDY)
                } else {
                    openPaymentMethodSelection()
                }
            }
        }
    }

    private fun onConsentResult(consentId: String, isExpired: Boolean) {
        // Both reject and expiry submit the consent as refused; only expiry also shows an error
        // snackbar.
        viewModel.submitConsent(consentId, false)
        if (isExpired) {
            requireActivity().showSnackbar(
                getString(R.string.expired_request),
                SnackbarType.ERROR,
            )
        }
    }

    /**
     * Renders the subsidy bar for each member-details state, then reports its height for spacing.
     * Any state but Hidden first adds a space_m bottom margin to both panels and shows the
     * separator and toggle. The when then hides parts per state, and Hidden resets the margins to
     * 0. Any state not listed changes nothing beyond that first block.
     */
    private fun onSubsidyState(uiState: FuelSubsidyMemberDetailsState) = with(binding) {
        // Configure spacing when the subsidy bar is shown
        if (uiState != FuelSubsidyMemberDetailsState.Hidden) {
            val spacingPx = resources.getDimensionPixelSize(R.dimen.space_m)
            layoutAccessDenied.root.setMargins(bottom = spacingPx)
            layoutCardExpired.root.setMargins(bottom = spacingPx)
            separator.isVisible = true
            layoutSubsidy.switcherSubsidyToggle.isVisible = true
        }

        when (uiState) {
            is FuelSubsidyMemberDetailsState.Hidden -> {
                layoutSubsidy.root.isVisible = false
                separator.isGone = true
                layoutAccessDenied.root.setMargins(bottom = 0)
                layoutCardExpired.root.setMargins(bottom = 0)
                hideSubsidyLottie()
            }

            is FuelSubsidyMemberDetailsState.ManualRetry -> {
                // Retry state: plays the timeout animation, hides the toggle and shows the retry
                // label. The bar has no tap action.
                hideSubsidySkeleton()
                layoutSubsidy.animationSubsidy.apply {
                    setAnimation(R.raw.fuel_subsidy_timeout)
                    isVisible = true
                    playAnimation()
                }

                layoutSubsidy.root.isVisible = true
                layoutSubsidy.root.setOnClickListener(null)
                layoutSubsidy.switcherSubsidyToggle.isGone = true
                layoutSubsidy.textFuelSubsidyQuota.text = getString(R.string.button_retry)
            }

            is FuelSubsidyMemberDetailsState.Loading -> {
                // Skeleton placeholders stand in for the content while loading, and the toggle and
                // info icon are hidden.
                showSubsidyLoading()
                hideSubsidyLottie()
                layoutSubsidy.root.isVisible = true
                layoutSubsidy.root.setOnClickListener(null)
                layoutSubsidy.switcherSubsidyToggle.isGone = true
                layoutSubsidy.imageInfo.isGone = true
            }

            is FuelSubsidyMemberDetailsState.Success -> {
                // An ineligible member hides the whole bar. The toggle mirrors the current
                // fuelSubsidyEnabled value, and the quota shows with three decimal places.
                hideSubsidySkeleton()
                hideSubsidyLottie()
                val details = uiState.subsidyMemberDetails
                val isEligible = details.isEligible

                layoutSubsidy.root.isVisible = isEligible
                layoutSubsidy.root.setOnClickListener(null)
                layoutSubsidy.switcherSubsidyToggle.apply {
                    isChecked = viewModel.fuelSubsidyEnabled.value
                    isVisible = true
                    isClickable = true
                    alpha = 1f
                }
                layoutSubsidy.textFuelSubsidyQuota.apply {
                    text = getString(
                        R.string.subsidy_available_quota,
                        details.availableQuotaInLitre.scaleToPlainString(3),
                    )
                    setTextColor(ContextCompat.getColor(context, R.color.gray_900))
                }
                layoutSubsidy.imageInfo.isGone = true
            }

            is FuelSubsidyMemberDetailsState.NotAvailable -> {
                // The toggle is greyed out and unchecked, and tapping the bar opens a live chat.
                disableSubsidySwitch()
                hideSubsidySkeleton()
                hideSubsidyLottie()

                layoutSubsidy.root.isVisible = true
                layoutSubsidy.root.setOnDebouncedClickListener {
                    navigationListener.startLiveChat(ZendeskChatTag.APP_FUEL_SUBSIDY)
                }
                layoutSubsidy.textFuelSubsidyQuota.text = getString(R.string.subsidy_no_longer_available)
                layoutSubsidy.textFuelSubsidyQuota.setTextColor(
                    ContextCompat.getColor(layoutSubsidy.textFuelSubsidyQuota.context, R.color.gray_900),
                )
                layoutSubsidy.imageInfo.isVisible = true
            }

            is FuelSubsidyMemberDetailsState.DuitNowUnsupported -> {
                // Same disabled toggle as NotAvailable, but tapping opens showMyCodeAlert and the
                // quota text turns red.
                disableSubsidySwitch()
                hideSubsidySkeleton()
                hideSubsidyLottie()

                layoutSubsidy.root.isVisible = true
                layoutSubsidy.root.setOnClickListener {
                    showMyCodeAlert()
                }
                layoutSubsidy.textFuelSubsidyQuota.text = getString(R.string.store_subsidy_unavailable_purchase)
                layoutSubsidy.textFuelSubsidyQuota.setTextColor(
                    ContextCompat.getColor(layoutSubsidy.textFuelSubsidyQuota.context, R.color.red_base),
                )
                layoutSubsidy.imageInfo.isVisible = true
            }

            else -> Unit
        }

        // Configure spacing for subsidy bar
        separator.isVisible = binding.layoutSubsidy.root.isVisible
        // Reports the separator height plus the bar height as the SUBSIDY_BAR extra space. The
        // extraSpacingState collector adds it to the maintenance notice's bottom margin.
        // doOnLayout runs at once if the view is already laid out, and otherwise after the next
        // layout.
        val subsidyRoot = binding.layoutSubsidy.root
        subsidyRoot.doOnLayout {
            payTabV2ViewModel.setExtraSpacing(
                PayTabV2ViewModel.ExtraSpaceSource.SUBSIDY_BAR,
                separator.height + subsidyRoot.height,
            )
        }
    }

    private fun disableSubsidySwitch() {
        // Setting isChecked here goes through whatever checked-change listener the
        // fuelSubsidyEnabled collector has installed.
        binding.layoutSubsidy.switcherSubsidyToggle.apply {
            alpha = 0.4f
            isChecked = false
            isClickable = false
        }
    }

    private fun hideSubsidyLottie(): LottieAnimationView {
        // Both hides the animation and cancels it.
        return binding.layoutSubsidy.animationSubsidy.apply {
            isGone = true
            cancelAnimation()
        }
    }

    private fun showSubsidyLoading() {
        // Swaps the content views for pulsing skeleton placeholders. hideSubsidySkeleton reverses
        // this, and every state except Hidden and Loading calls it.
        binding.layoutSubsidy.apply {
            imageSubsidy.isGone = true
            textFuelSubsidy.isGone = true
            textFuelSubsidyQuota.isGone = true
            imageInfo.isGone = true
            // show and animate skeletons
            skeletonImageSubsidy.isVisible = true
            skeletonTextFuelSubsidy.isVisible = true
            skeletonTextFuelSubsidyQuota.isVisible = true
            skeletonImageSubsidy.startPulseAnimation()
            skeletonTextFuelSubsidy.startPulseAnimation()
            skeletonTextFuelSubsidyQuota.startPulseAnimation()
        }
    }

    private fun hideSubsidySkeleton() {
        // Brings back the image and texts but not imageInfo, which each state sets for itself.
        binding.layoutSubsidy.apply {
            // show actual views
            imageSubsidy.isVisible = true
            textFuelSubsidy.isVisible = true
            textFuelSubsidyQuota.isVisible = true
            // hide skeletons
            skeletonImageSubsidy.isGone = true
            skeletonTextFuelSubsidy.isGone = true
            skeletonTextFuelSubsidyQuota.isGone = true
            skeletonImageSubsidy.clearAnimation()
            skeletonTextFuelSubsidy.clearAnimation()
            skeletonTextFuelSubsidyQuota.clearAnimation()
        }
    }

    /**
     * Wires the pager, insets, click handlers and every view-model collector, once per view from
     * onViewCreated. Collectors stop below STARTED and restart when the tab comes back; a flow
     * that holds a current value delivers it again then.
     */
    private fun setupViews() {
        binding.viewpager.adapter = PayTabViewPagerAdapter(this)
        binding.viewpager.isUserInputEnabled = true
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (binding.viewpager.adapter as PayTabViewPagerAdapter?)?.setBarcodeHidden(position != 1)
            }
        })

        // Handles a deep link that is already pending when the view is created, before onResume's
        // own call.
        handlePendingDeepLink()

        // Bar insets add top padding to the content and to both overlay panels.
        binding.layoutContent.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.layoutAccessDenied.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.layoutCardExpired.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            openPaymentHistory()
        }

        // The help icon opens the cash top-up guide. The cashTopupState collector below can also
        // open the same sheet once on its own.
        binding.imageHelp.setOnDebouncedClickListener {
            findNavController().navigateIfReachable(NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment())
        }

        // The switch animation follows the flag. When off, it is reset to its first frame and
        // stopped. When on, it starts only if it is not already running, so a repeated true does
        // not restart it.
        featureManager.observeBoolean(FeatureFlag.PaymentQrPayDuitnowLogoFlag)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isEnabled ->
                val animation = binding.animationSwitch
                if (!isEnabled) {
                    animation.progress = 0f
                    animation.cancelAnimation()
                } else if (!animation.isAnimating) {
                    animation.playAnimation()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.layoutAccessDenied.buttonHelp.setOnDebouncedClickListener {
            navigationListener.startLiveChat(ZendeskChatTag.APP_FUEL_SUBSIDY)
        }

        // The string holds HTML markup, which is turned into styled text.
        binding.textLink.text = HtmlTextUtils.fromHtml(getString(R.string.switch_back_to_pay_by_card))

        binding.textLink.setOnDebouncedClickListener {
            openPaymentMethodSelection()
        }

        binding.layoutWallet.root.setOnDebouncedClickListener {
            openPaymentMethodSelection()
        }

        binding.toolbar.setNavigationOnClickListener {
            openPaymentHistoryWithDate()
        }

        // The wallet is checked first. When updateWalletCard finds it unusable, it has already
        // drawn the card-expired panel, and the limit handling is skipped. Null states are
        // filtered out, and only the first of the state's wallets is drawn.
        viewModel.purchaseLimitUiState
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { blockPayState: PurchaseLimitUiState ->
                if (updateWalletCard(
                        blockPayState.wallets.first,
                        blockPayState.isDisplayCircleWalletName,
                        blockPayState.walletOutageState,
                    )
                ) {
                    return@onEach
                }
                when (blockPayState.limitAction) {
                    // No restriction on the user: only an accumulation limit can block paying.
                    LimitAction.NONE -> {
                        if (blockPayState.purchaseLimit is PurchaseLimit.None) {
                            showPagerContent()
                        } else {
                            applyAccumulationStatus(
                                blockPayState.purchaseLimit,
                                blockPayState.accumulationVariation,
                                blockPayState.isMonthlyAnnualLimitEnabled,
                            )
                        }
                    }
                    // The user is blocked from charging.
                    LimitAction.BLOCK -> {
                        // The block text falls back to the generic unavailable message when there
                        // is no localized text. showPaymentUnavailable also posts its own
                        // snackbar.
                        showPaymentUnavailable(
                            blockPayState.limitText.localizeMultilingual
                                ?: getString(R.string.payment_temporarily_unavailable_message),
                        )
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // openTopup chooses between the pending-top-up dialog and the top-up screen.
        binding.layoutWallet.buttonTopup.setThrottledClickListener {
            openTopup()
        }

        binding.layoutSwitch.setOnDebouncedClickListener {
            togglePage()
        }

        viewModel.receipt
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { payload ->
                onStoreReceipt(payload)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.breakdownFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showSubsidyBreakdown(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Failures and limits arrive as PayTabNavigation events, and handlePurchaseState routes
        // them.
        viewModel.navigation
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { payload ->
                handlePurchaseState(payload)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.storePurchaseEnabled
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Every emission opens the station list; the emitted value is not read.
                openStationList()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Drives the top-up button's spinner; openTopup reads the current value of the same flow.
        viewModel.isLoadingFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { hasPendingTransaction ->
                updatePendingTransaction(hasPendingTransaction)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Only true values pass, and each one resets the home payment flow.
        viewModel.walletSelection
            .filter { it }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                navigationListener.homeNavigationListener.resetPaymentFlow()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Registered on the activity's manager with this fragment as lifecycle owner, so the
        // listener is removed when the fragment is destroyed. A top-up success refreshes the
        // selected wallet and closes any barcode sheet.
        requireActivity().supportFragmentManager
            .setFragmentResultListener("request_key_show_topup_success", this) { _, _ ->
                viewModel.refreshSelectedWallet()
                dismissBarcodeSheet()
            }

        // Card top-ups from the view model are handed to showTopupCard3DS on the home navigation
        // listener.
        viewModel.topupCardData
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { data ->
                showTopupCard(data)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.layoutCardExpired.cvCardExpired.setOnDebouncedClickListener {
            // consumes taps so they do not reach the pager underneath
        }

        // Default action for this button; showCardExpired sets its own listener on the same button
        // when it draws the panel.
        binding.layoutCardExpired.buttonChangePaymentMethod.setOnDebouncedClickListener {
            openPaymentMethodSelection()
        }

        // A parking payment event closes the barcode sheet and navigates to the parking QR graph
        // with that event.
        viewModel.parkingPaymentEvent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                onPaymentEvent(event)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Scan-QR payment responses go to the success screen through onPayQrResponse.
        viewModel.scanQrResponse
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { response ->
                onPayQrResponse(response)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // This flow and the next four each map one rejection to its own screen: payment not
        // enabled, card-present not accepted, wallet not accepted, blocked card and unsupported
        // method.
        viewModel.paymentNotEnabled
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showTemporarilyUnavailable()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.cardPresentNotAccepted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showCardTerusFailure()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.setelWalletNotAccepted
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showDefaultFailure()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.cardTerusBlocked
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showBlockCardFailure()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.unsupportedPaymentMethod
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { wallet ->
                showPaymentMethodUnaccepted(wallet)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Non-null deep links emitted by the view model are opened by the home navigation
        // listener.
        viewModel.deepLink
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { link ->
                navigationListener.homeNavigationListener.openDeepLink(link)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A non-null pin error opens the pin screen again with the message, and the result comes
        // back to handlePinResult.
        viewModel.pinError
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { errorMessage ->
                launchPinInput(errorMessage)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.maintenanceNoticeState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { state ->
                binding.layoutMaintenanceNotice.maintenanceNotice.text = state.getAnnouncementText(appLanguage)
                // The text updates on every state, but the notice shows only when notices are
                // enabled and page 0 is current.
                binding.layoutMaintenanceNotice.root.isVisible =
                    viewModel.isNoticeEnabled() && binding.viewpager.currentItem == 0
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.fuelSubsidyState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { uiState ->
                onSubsidyState(uiState)
                // The bar is redrawn before the view model hears about the new state.
                viewModel.onFuelSubsidyStateChanged(uiState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.fuelSubsidyEnabled
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isOn ->
                binding.layoutSubsidy.switcherSubsidyToggle.apply {
                    // The listener is removed while isChecked is set, so this programmatic change
                    // does not report back through onFuelSubsidyToggled. It is attached again
                    // afterwards for user taps.
                    setOnCheckedChangeListener(null)
                    isChecked = isOn
                    setOnCheckedChangeListener { _, newState ->
                        viewModel.onFuelSubsidyToggled(newState)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        payTabV2ViewModel.extraSpacingState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { spaces ->
                val root = binding.layoutMaintenanceNotice.root
                root.doOnLayout {
                    // Bottom margin equals space_13dp plus every extra space except the notice's
                    // own. For example, {SUBSIDY_BAR: 120, MAINTENANCE_NOTICE: 40} gives
                    // extraSpace 120. The layout request is posted to the parent so it runs after
                    // the current pass.
                    val otherSpaces = spaces.filterKeys { source ->
                        source != PayTabV2ViewModel.ExtraSpaceSource.MAINTENANCE_NOTICE
                    }
                    val extraSpace = otherSpaces.values.sum()
                    root.setMargins(
                        bottom = root.resources.getDimensionPixelSize(R.dimen.space_13dp) + extraSpace,
                    )
                    (root.parent as? View)?.post { root.requestLayout() }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        payTabV2ViewModel.cashTopupState
            .filter { it?.promptGuideInPayTab == true }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The guide opens at most once. It needs the state to ask for it, the guide never
                // shown before, and page 0 current. The shown flag is saved right after
                // navigating.
                val isPayPageVisible = binding.viewpager.currentItem == 0
                if (!appSharedPreference.isCashTopupGuideDisplayed() && isPayPageVisible) {
                    findNavController().navigateIfReachable(NavGraphHomeDirections.actionGlobalCashTopupGuideBottomSheetFragment())
                    appSharedPreference.setCashTopupGuideDisplayed(true)
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setVisibilityOfTopupRestriction(isShow: Boolean) {
        // Called from onHiddenChanged with whether the tab is visible and has an otac.
        if (isShow) {
            setScreenSecure()
            return
        }
        clearScreenSecure()
    }

    private fun showPaymentUnavailable(message: String) {
        // The snackbar uses the flag's multilingual message, or a generic one when the flag gives
        // none. The message argument goes into the panel's remarks. The panel shows the remarks
        // and the access-denied title and hides the limit text that applyLimitState uses.
        val text = featureManager.getValue(FeatureFlag.PaymentUnavailableMessage, null, MultilingualText::class.java)
        activity?.showSnackbar(
            text?.localizeMultilingual ?: resources.getString(R.string.global_something_not_right),
            SnackbarType.ERROR,
        )
        binding.viewpager.isInvisible = true
        binding.layoutAccessDenied.root.isVisible = true
        binding.layoutSwitch.isGone = true
        binding.layoutAccessDenied.textRemarks.isVisible = true
        binding.layoutAccessDenied.textPurchaseLimit.isGone = true
        binding.layoutAccessDenied.textRemarks.text = message
        binding.layoutAccessDenied.textAccessDenied.isVisible = true
    }

    /**
     * Sends each navigation event to its limit dialog, wallet dialog or failure screen.
     */
    private fun handlePurchaseState(state: PayTabNavigation) {
        when (state) {
            is PayTabNavigation.StoreOrderFailed -> {
                showPayFailure(message = getString(R.string.store_purchase_failed_message))
            }
            is PayTabNavigation.PurchaseLimitReached -> {
                applyPurchaseLimit(state.limit)
            }
            is PayTabNavigation.PayWithQrFailed -> {
                showPayFailure(state.title, state.message, state.reason)
            }
            is PayTabNavigation.GeneralFailure -> {
                showDefaultFailure()
            }
            is PayTabNavigation.ChangeWallet -> {
                showWalletBlocked(state.wallet, state.isSubsidy)
            }
            is PayTabNavigation.InsufficientBalance -> {
                // The rule is made from the selected wallet and the top-up maintenance state; the
                // circle owner's name comes with the info for a Setel Share wallet.
                val wallet = state.topupState.wallet
                // A missing wallet counts as a zero balance with the default wallet type.
                handleStorePurchaseRule(
                    StorePurchaseRule(
                        balance = wallet?.balance ?: BigDecimal.ZERO,
                        walletType = wallet?.type ?: WalletType.SETEL,
                        isCardMaintenance = state.topupState.maintenance.isTopupCard,
                    ),
                    StoreOrderFail(purchaseAmount = state.info.amount, ownerName = state.info.circleName),
                )
            }
        }
    }

    private fun showTopupCard(data: TopupCardData) {
        navigationListener.homeNavigationListener.showTopupCard3DS(data)
    }

    private fun onPaymentEvent(event: PaymentEvent) {
        dismissBarcodeSheet()
        findNavController().navigate(
            PayFragmentDirections.actionPayTabToNavGraphParkingQr(event),
        )
    }

    /**
     * Rebuilds the response with the same transaction and merchant but with type TPA, then shows
     * success.
     */
    private fun onPayQrResponse(response: PayWithScanQRCodeResponse) {
        dismissBarcodeSheet()
        val tpaResponse = PayWithScanQRCodeResponse(
            transaction = response.transaction,
            merchant = response.merchant,
            transactionType = QRCodeTransactionType.TPA,
        )
        navigationListener.homeNavigationListener.showPaySuccess(tpaResponse)
    }

    private fun showTemporarilyUnavailable() {
        dismissBarcodeSheet()
        // Shown with a null tag, so it cannot be looked up by tag later.
        PayTemporarilyUnavailableBottomSheetDialogFragment.newInstance().show(childFragmentManager, null)
    }

    private fun openStationList() {
        findNavController().navigate(
            NavGraphHomeDirections.actionGlobalStationListFragment(),
        )
    }

    private fun launchPinInput(errorMessage: String) {
        val context = requireContext()
        pinLauncher.launch(
            PinInputActivity.newIntent(context, PinInputArgument.StorePurchase(errorMessage)),
        )
        // Passing 0 for both animations removes the transition when the pin activity opens.
        requireActivity().overridePendingTransition(0, 0)
    }

    private fun navigateToReceipt(receipt: StoreReceiptDto) {
        // A brand tune plays only when the flag is on, followed by a long-press haptic. The
        // receipt goes to the next graph as a JSON string made by Gson.
        if (featureManager.isEnabled(FeatureFlag.APP_RETAIL_STORE_ORDER_PLAY_BRAND_TUNE)) {
            requireContext().playSound(R.raw.m_order_placed_bk_setel_tune_no_vibrate)
        }
        view?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        dismissBarcodeSheet()
        findNavController().navigateIfReachable(
            PayFragmentDirections.actionPayTabToNavGraphStorePurchase(Gson().toJson(receipt)),
        )
    }

    private fun openPaymentHistory() {
        findNavController().navigate(
            NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(PaymentHistoryFragment.Source.PAY),
        )
    }

    private fun openPaymentHistoryWithDate() {
        // Same destination as openPaymentHistory, but with the extra true argument and
        // defaultNavOptions.
        findNavController().navigate(
            NavGraphHomeDirections.actionGlobalPaymentHistoryFragment(
                PaymentHistoryFragment.Source.PAY,
                true,
            ),
            defaultNavOptions(),
        )
    }

    /**
     * Finds the sheet by tag on the activity's manager, and does nothing if none is found.
     * dismissAllowingStateLoss lets this run even after the activity has saved its state.
     */
    private fun dismissBarcodeSheet() {
        (
            requireActivity()
                .supportFragmentManager
                .findFragmentByTag("BarcodeFullScreenBottomSheetDialogFragment")
                as BarcodeFullScreenBottomSheetDialogFragment?
            )
            ?.dismissAllowingStateLoss()
    }

    private fun trackCodeCancelled() {
        // Logged when the pin screen returns without RESULT_OK; it is the same event that the
        // back-press handler logs.
        val value = viewModel.isPinEntryValid().toBooleanEventValue()
        analyticManager.trackEvent(
            EventName.STORE_ORDER_CANCEL,
            mapOf(EventParam.IS_CODE_SHOWN to value.toString()),
        )
    }

    private fun togglePage() {
        // Page 0 goes to page 1 and logs a QR-scan start with the user id. Any other page goes
        // back to 0.
        if (binding.viewpager.currentItem == 0) {
            binding.viewpager.setCurrentItem(1)
            analyticManager.trackEventModel(
                com.alsaria.zap.analytics.events.PaymentEvent.StartQrScan(viewModel.getUserId()),
            )
            return
        }
        binding.viewpager.setCurrentItem(0)
    }

    private fun updatePendingTransaction(hasPendingTransaction: Boolean) {
        if (hasPendingTransaction) {
            binding.layoutWallet.buttonTopup.showLoading()
        } else {
            binding.layoutWallet.buttonTopup.hideLoading()
        }
    }

    private fun showSubWalletBlocked() {
        // Change payment method returns the key handled in onCreate, and OK returns nothing.
        dismissBarcodeSheet()
        val title = getString(R.string.fuel_subsidy_active_inactive)
        AlertBottomSheetDialogFragment
            .newVerticalInstance(
                title,
                getString(R.string.store_purchase_ineligible),
            )
            .withNegativeButton(
                getString(R.string.change_payment_method_button),
                "request_key_change_payment_method",
            )
            .withPositiveButton(getString(R.string.label_ok))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Read on every call, so applyPurchaseLimit always sees the view model's current restriction.
     */
    private fun stateRestriction(): StateRestrictionResponse? = viewModel.stateRestriction

    /**
     * A wallet whose known balance is zero or less cannot pay; cards carry no balance and never
     * count as insufficient.
     */
    private val Wallet.isInsufficientBalance: Boolean
        get() = balance?.let { it <= BigDecimal.ZERO } == true

    /**
     * Draws the wallet row and returns true when the wallet cannot pay; in that case the
     * card-expired panel is already shown and the caller stops. For example, a wallet with balance
     * 0.00, no outage and not blocked is drawn dimmed but returns false.
     */
    private fun updateWalletCard(
        wallet: Wallet,
        isDisplayCircleWalletName: Boolean,
        walletOutage: WalletOutageState,
    ): Boolean {
        // Icon and name are dimmed to 0.4 alpha when an outage affects the wallet or its balance
        // is zero or less.
        val isWalletDimmed = walletOutage.isWalletAffected(wallet) || wallet.isInsufficientBalance
        binding.layoutWallet.imageWallet.apply {
            setImageResource(wallet.paymentIcon)
            alpha = if (isWalletDimmed) 0.4f else 1f
        }

        binding.layoutWallet.imageMask.isVisible = wallet.isSetelShare
        // With isDisplayCircleWalletName set, the circle method name is preferred, falling back to
        // the normal display name.
        val walletDisplayName = if (isDisplayCircleWalletName) {
            wallet.circlePaymentMethodName ?: wallet.getWalletDisplayName(context)
        } else {
            wallet.getWalletDisplayName(context)
        }

        // A wallet with isSetel that an outage affects has its balance and status hidden and its
        // top-up button disabled.
        val isWalletForUnactivateSetelCash = wallet.isSetel && walletOutage.isWalletAffected(wallet)
        // Shared wallets, cards, fleet cards, suspended wallets and the case above show their own
        // name; all others get the generic pay-with-card title.
        binding.layoutWallet.textWalletName.text = when {
            wallet.isSetelShare -> walletDisplayName
            wallet.isCard || wallet.isFleetCard || wallet.isSuspended ||
                isWalletForUnactivateSetelCash -> walletDisplayName
            else -> getString(R.string.title_pay_with_card)
        }

        binding.layoutWallet.textWalletName.alpha = if (isWalletDimmed) 0.4f else 1f

        val hideWalletInfo = wallet.isSetelShare || wallet.isCard || wallet.isFleetCard ||
            wallet.isSuspended
        // The balance text is empty for the hidden-info wallets. Other wallets show the formatted
        // balance, or empty text when the balance is null.
        binding.layoutWallet.textBalance.text = if (hideWalletInfo) {
            ""
        } else {
            wallet.balance?.formatCurrencyDecimal(precision = CurrencyPrecision.IntegerOrTwoDecimals).orEmpty()
        }
        if (!wallet.isSetelShare) {
            formattedBalance = wallet.balance?.formatCurrencyDecimal(PrefixFormat.NoPrefix, CurrencyPrecision.IntegerOrTwoDecimals)
        }

        binding.layoutWallet.textBalance.isVisible = hideWalletInfo.not() && !isWalletForUnactivateSetelCash
        binding.layoutWallet.textWalletStatus.apply {
            isVisible = hideWalletInfo.not() && !isWalletForUnactivateSetelCash
            text = wallet.describeWalletStatus(context)
        }

        // Top-up is shown only for wallets with isSetel, and it is disabled when an outage affects
        // them.
        binding.layoutWallet.buttonTopup.isVisible = wallet.isSetel
        binding.layoutWallet.buttonTopup.enable = !isWalletForUnactivateSetelCash

        // A blocked wallet, or any scan-QR outage, makes the wallet unusable.
        val isUnavailable = viewModel.isWalletBlocked(wallet) || walletOutage.hasScanQRCode()
        if (isUnavailable) {
            showCardExpired(wallet, walletOutage)
            return isUnavailable
        }
        // Usable wallet: undoes what showCardExpired changed. The switch shows its animation on
        // page 0 and its image on any other page.
        binding.layoutWallet.textCardExpired.isVisible = false
        binding.layoutCardExpired.root.isVisible = false
        binding.viewpager.isUserInputEnabled = true
        binding.layoutSwitch.isEnabled = true
        binding.contentSwitch.alpha = 1f
        binding.imageOutage.isVisible = false
        binding.animationSwitch.isVisible = binding.viewpager.currentItem == 0
        binding.imageSwitch.isVisible = binding.viewpager.currentItem != 0
        binding.viewpager.isVisible = true
        return isUnavailable
    }
}
