/*
 * Shows the outcome of a wallet top-up as a bottom sheet (pending, success, timeout or failure)
 * and turns that outcome into follow-up actions. newInstance fills the argument properties.
 * onViewCreated renders them through updateState, then bindButtons picks click listeners from the
 * state held at that moment. On failure, errorMeta supplies the copy, the buttons and the
 * analytics, either as PaymentErrorAction pairs or, when neither resolves, through a single
 * CtaType. Most actions end in dismissAllowingStateLoss, and onDismiss posts fragment results for
 * the screens that listen for them.
 */
package com.alsaria.zap.ewallet

import android.content.DialogInterface
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.fragment.NavHostFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.databinding.BottomSheetTopupStatusBinding
import com.alsaria.zap.ewallet.model.TopupState
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.PaymentErrorAction
import com.alsaria.zap.payments.TopupError
import com.alsaria.zap.payments.TopupMethod
import com.alsaria.zap.payments.dialog.PaymentDialogViewModel
import com.alsaria.zap.payments.topup.TopupCardProcessFragment
import com.alsaria.zap.payments.topup.TopupFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import app.navigation.NavigationListener
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.tryNavigate
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import logging.Logger
import my.setel.client.model.orders.CtaType
import my.setel.client.model.payments.TransactionDto
import java.math.BigDecimal

class TopupStatusBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * BigDecimal.ZERO, the newInstance default, is treated throughout as "amount not known yet".
     * The checks use BigDecimal.equals, which also compares scale, so 0 matches and 0.00 does not.
     */
    private var amount: BigDecimal by argument()
    /**
     * Fixed at creation. updateState can change what is displayed without writing this field, so
     * listeners, analytics and onDismiss keep acting on the original state.
     */
    private var state: TopupState by argument()
    private var errorMessage: String? by nullableArgument()
    private var referenceId: String? by nullableArgument()
    /**
     * Only passed on to loadPaymentOptions when the success primary button is tapped.
     */
    private var isPayTabFragment: Boolean by argument()
    /**
     * Hides the primary button in the fallback CTA layout used for failures.
     */
    private var isSetelOutage: Boolean by argument()
    /**
     * Server-side failure details that drive the failure title, message, buttons and analytics.
     * Null falls back to generic strings and the CTA layout.
     */
    private var errorMeta: TransactionDto.PaymentErrorMeta? by nullableArgument()
    /**
     * Where the top-up started. Parking values trigger a result on dismiss, and a timeout retry
     * reuses it; when it is null, the retry only tracks the event.
     */
    private var source: TopupSource? by nullableArgument()

    /**
     * Binds against the base sheet's contentView rather than the fragment's root view.
     */
    private val binding: BottomSheetTopupStatusBinding by viewBinding(BottomSheetTopupStatusBinding::bind) { contentView }

    /**
     * A plain field rather than an argument, so it is null again if the system recreates the
     * fragment.
     */
    private var onDismissCallback: (() -> Unit)? = null

    override val headerType: HeaderType = HeaderType.DRAG_HANDLE

    override val contentLayoutId: Int = R.layout.bottom_sheet_topup_status

    private val viewModel: PaymentDialogViewModel by viewModels()

    /**
     * Returns this so it can be chained straight after newInstance.
     */
    fun withOnDismissCallback(onDismissDialogCallback: () -> Unit): TopupStatusBottomSheetDialogFragment {
        onDismissCallback = onDismissDialogCallback

        return this
    }

    override fun onCancel(dialog: DialogInterface) {
        if (state == TopupState.FAIL) {
            // User has tapped outside the bottom sheet
            trackEvent("tap_out_topup_failed_sheet_close")
        }
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        onDismissCallback?.invoke()
        // Posted for parking sources whatever the state, with an empty bundle, so the listener
        // only learns that the sheet closed.
        if (source == TopupSource.PARKING || source == TopupSource.PARKING_INSUFFICIENT_BALANCE) {
            setFragmentResult("request_key_show_more_time", bundleOf())
        }
        // A successful top-up's sheet going away hands the amount to the screens that wait for it
        // (the pay tab, the barcode, deal and add-more-time sheets) on the activity's manager.
        if (state == TopupState.SUCCESS) {
            // toPlainString avoids exponent notation, so an amount of 1E+2 is sent as "100".
            activity?.supportFragmentManager?.setFragmentResult("request_key_show_topup_success", bundleOf("bundle_key_topup__amount" to amount.toPlainString()))
        }
        super.onDismiss(dialog)
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Renders before bindButtons, although both read the same state argument.
        updateState(amount, state, errorMessage)
        bindButtons()

        // Any emission closes the sheet. Observing through viewLifecycleOwner stops delivery once
        // the view is destroyed.
        viewModel.refreshed.asLiveData().observe(viewLifecycleOwner) {
            dismissOnModelEvent()
        }

        // A pending transaction showing up while no amount is known switches the sheet to the pending state.
        viewModel.pendingTransactions
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // With newInstance() defaults (amount 0, PENDING), a first pending transaction of
                // 50 calls updateState(50, PENDING). The field stays 0, so every later non-empty
                // emission renders the pending view again.
                if (amount == BigDecimal.ZERO && it.isNotEmpty()) {
                    updateState(it.first().amount ?: amount, TopupState.PENDING)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Only wired up in the FAIL branch of updateState; trackEvent records nothing in other states.
     */
    private fun dismissFromCloseButton() {
        trackEvent("tap_X_close")
        dismissAllowingStateLoss()
    }

    /**
     * Tries the nav graph first: tryNavigate must return true for the controller to be kept. Only
     * when that fails does it fall back to opening a new top-up screen or refreshing an existing
     * TopupFragment. The TopupFragment lookup happens before the card-process pop, and the sheet
     * is dismissed on every path.
     */
    private fun navigateToTopup(source: TopupSource) {
        val navHostFragment = requireActivity().supportFragmentManager.findFragmentByTag("NavHostFragment") as? NavHostFragment
        val destinationNavController =
            navHostFragment?.navController?.takeIf { it.tryNavigate(R.id.topupFragment) }
        val topupFragment =
            requireActivity().supportFragmentManager.findFragmentByTag(TopupFragment::class.java.canonicalName)
        // Pops back to and including the back-stack entry named after TopupCardProcessFragment
        // whenever a fragment with that tag exists, whether or not nav-graph navigation succeeded.
        if (requireActivity().supportFragmentManager.findFragmentByTag(TopupCardProcessFragment::class.java.canonicalName) != null) {
            requireActivity().supportFragmentManager.popBackStack(
                TopupCardProcessFragment::class.java.canonicalName,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }
        if (destinationNavController == null) {
            if (topupFragment == null) {
                // Carries the current amount and errorMeta so the new top-up screen can start from
                // the failed attempt.
                navigationListener.homeNavigationListener.showTopup(source = source, amountTopup = amount, paymentErrorMeta = errorMeta)
            } else {
                (topupFragment as TopupFragment).refreshTopup()
            }
        }
        dismissAllowingStateLoss()
    }

    /**
     * The host activity must implement NavigationListener, otherwise the cast throws. The event is
     * recorded only when errorMeta exists, and trackEvent also requires FAIL.
     */
    private fun openChat() {
        (requireActivity() as NavigationListener).startLiveChat(ZendeskChatTag.DEFAULT)
        if (errorMeta != null) {
            trackEvent("tap_chat_with_us")
        }
        dismissAllowingStateLoss()
    }

    private fun dismissOnModelEvent() {
        dismissAllowingStateLoss()
    }

    /**
     * Maps each server-supplied action to navigation and analytics. Changing the method and adding
     * a different card both route with CHANGE_METHOD; retry, try again and go back use DEFAULT.
     */
    private fun handleErrorAction(action: PaymentErrorAction) {
        val source = if (amount == BigDecimal.ZERO) {
            TopupSource.ONBOARDING
        } else {
            TopupSource.CHANGE_METHOD
        }
        when (action) {
            PaymentErrorAction.CHANGE_PAYMENT_METHOD, PaymentErrorAction.ADD_DIFFERENT_CARD -> {
                trackEvent("tap_change_paymentmethod")
                navigateToTopup(TopupSource.CHANGE_METHOD)
            }
            PaymentErrorAction.RETRY, PaymentErrorAction.TRY_AGAIN -> {
                trackEvent("tap_try_again")
                navigateToTopup(TopupSource.DEFAULT)
            }
            PaymentErrorAction.VISIT_HELP_CENTRE_LINK_CARD,
            PaymentErrorAction.VISIT_HELP_CENTRE_TOPUP_WALLET_BALANCE,
            PaymentErrorAction.VISIT_HELP_CENTRE_DECLINED_CARD,
            -> {
                // With no webLink nothing happens, and the sheet stays open.
                action.webLink?.let {
                    CustomTabsHelper.openUrl(requireActivity(), it)
                    dismissAllowingStateLoss()
                }
            }
            PaymentErrorAction.UPDATE_CARD_DETAILS -> {
                trackEvent("tap_update_card")
                // Dismisses before opening card entry. creditCardId may be null when errorMeta is
                // absent.
                dismissAllowingStateLoss()
                navigationListener.homeNavigationListener.showAddCreditCard(AddCreditCardSource.UPDATE_CARD, errorMeta?.creditCardId)
            }
            PaymentErrorAction.CHAT_WITH_US -> openChat()
            PaymentErrorAction.GO_BACK -> navigateToTopup(TopupSource.DEFAULT)
            else -> {
                // Any other action just closes the sheet.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Only FAIL gets error-driven buttons. Every other state gets the generic listeners, which
     * branch on state again at click time.
     */
    private fun bindButtons() =
        when (state) {
            TopupState.FAIL -> {
                setupFailButtons()
            }
            else -> {
                binding.buttonPrimary.setOnClickListener(PrimaryClickListener())
                binding.buttonSecondary.setOnClickListener(SecondaryClickListener())
            }
        }

    private fun setupFailButtons() {
        val primary = PaymentErrorAction.fromActionType(errorMeta?.meta?.errorAction?.primary)
        val secondary = PaymentErrorAction.fromActionType(errorMeta?.meta?.errorAction?.secondary)
        // The CTA fallback is used only when both actions fail to resolve. If either resolves,
        // toButton is called for both, including the null one.
        if (primary == null && secondary == null) {
            setupCtaButton()
        } else {
            PaymentErrorAction.toButton(action = primary, button = binding.buttonPrimary) { action -> handleErrorAction(action) }
            PaymentErrorAction.toButton(action = secondary, button = binding.buttonSecondary) { action -> handleErrorAction(action) }
        }
    }

    private fun setupCtaButton() =
        with(binding) {
            // For example, amount 0 gives DEFAULT and amount 20 gives CHANGE_METHOD. It is used
            // only by the listener's fallback branch.
            val source = if (amount == BigDecimal.ZERO) TopupSource.DEFAULT else TopupSource.CHANGE_METHOD
            buttonPrimary.apply {
                isVisible = isSetelOutage.not()
                // A null or unlisted ctaType keeps whatever text the button already has.
                text = when (errorMeta?.meta?.ctaType) {
                    CtaType.CANCEL -> getString(R.string.action_cancel)
                    CtaType.RETRY -> getString(R.string.try_again)
                    CtaType.CHANGE_PAYMENT_METHOD, CtaType.USE_ANOTHER_TOPUP_METHOD -> getString(R.string.old_change_paymentmethod)
                    CtaType.CHAT_WITH_US -> getString(R.string.chat_with_us)
                    CtaType.UPDATE_CARD -> getString(R.string.payment_update_card_details_action)
                    else -> text
                }
                // The listener re-reads ctaType at click time, so the action matches the label set
                // here. CHANGE_PAYMENT_METHOD and USE_ANOTHER_TOPUP_METHOD both reach its fallback
                // branch with this source.
                setOnClickListener(ChangePaymentClickListener(source))
            }
            buttonSecondary.apply {
                // The contact button is shown even during an outage, when the primary is hidden.
                isVisible = true
                text = getString(R.string.contact_us)
                setOnClickListener(ChatClickListener())
            }
        }

    private fun showPending() {
        setContentVisible(true)
        // The loading visuals are filled in only for the V1 layout; with the feature enabled,
        // setContentVisible(true) shows V2 and nothing else changes here.
        if (viewModel.featureEnabled.value.not()) {
            binding.apply {
                // Avoids restarting the animation when the pending state is rendered again.
                if (binding.animationLoading.isAnimating.not()) {
                    binding.animationLoading.playAnimation()
                }
                captionText.text = getString(R.string.top_up_pending_title)
                buttonText.text = getString(R.string.top_up_pending_subtitle)
                animationLoading.isVisible = true
                imageStatus.isVisible = false
                buttonPrimary.isVisible = false
            }
        }
        setupHeaderType(HeaderType.DRAG_HANDLE)
    }

    private fun setContentVisible(shouldShow: Boolean) {
        // V2 appears only when asked for and the feature flag is on. SUCCESS and FAIL pass false,
        // so they always use V1, while TIMEOUT leaves the current layout as it is.
        val visible = shouldShow && viewModel.featureEnabled.value
        binding.apply {
            layoutContentV2.isVisible = visible
            layoutContentV1.isVisible = visible.not()
            // Re-measures the sheet after swapping layouts, since the two differ in height.
            root.requestLayout()
        }
    }

    /**
     * Debounced to 800 ms so a double tap does not start two loads or navigations.
     */
    inner class PrimaryClickListener : DebouncedClickListener(800L) {
        override fun onDebouncedClick(view: android.view.View) {
            when (state) {
                TopupState.SUCCESS -> {
                    viewModel.loadPaymentOptions(isPayTabFragment)
                }
                // Retries with the original source. With a null source only the event is sent.
                TopupState.TIMEOUT -> {
                    analyticManager.trackEventModel(TopupEvent.TryAgainTopup)
                    source?.let { navigateToTopup(it) }
                }
                else -> {}
            }
        }
    }

    /**
     * Only the success sheet's secondary button does anything; in other non-FAIL states the tap is
     * ignored.
     */
    inner class SecondaryClickListener : DebouncedClickListener(800L) {
        override fun onDebouncedClick(view: android.view.View) {
            when (state) {
                TopupState.SUCCESS -> {
                    dismissAllowingStateLoss()
                }
                else -> {}
            }
        }
    }

    inner class ChatClickListener : DebouncedClickListener(800L) {
        override fun onDebouncedClick(view: android.view.View) {
            openChat()
        }
    }

    /**
     * The constructor source shadows the fragment's source argument and comes from
     * setupCtaButton's amount check.
     */
    inner class ChangePaymentClickListener(private val source: TopupSource) : DebouncedClickListener(800L) {
        override fun onDebouncedClick(view: android.view.View) {
            when (errorMeta?.meta?.ctaType) {
                CtaType.CANCEL -> dismissAllowingStateLoss()
                CtaType.CHAT_WITH_US -> openChat()
                // Retry always restarts with DEFAULT, ignoring the source passed in.
                CtaType.RETRY -> {
                    trackEvent("tap_try_again")
                    navigateToTopup(TopupSource.DEFAULT)
                }
                CtaType.UPDATE_CARD -> {
                    trackEvent("tap_update_card")
                    dismissAllowingStateLoss()
                    navigationListener.homeNavigationListener.showAddCreditCard(AddCreditCardSource.UPDATE_CARD, errorMeta?.creditCardId)
                }
                else -> {
                    trackEvent("tap_change_paymentmethod")
                    navigateToTopup(source)
                }
            }
        }
    }

    /**
     * Records only when the sheet was created as FAIL and errorMeta is present; otherwise the call
     * does nothing.
     */
    private fun trackEvent(action: String) {
        if (state == TopupState.FAIL) {
            errorMeta?.let { meta ->
                analyticManager.trackEventModel(
                    TopupEvent.TopupFailed(
                        source = meta.source,
                        paymentSubmethod = meta.paymentSubmethod,
                        subType = meta.subtype.toString(),
                        action = action,
                    )
                )
            }
        }
    }

    /**
     * Renders the view for topupState without storing it. Amount defaults to the argument.
     * errorMessage replaces the default subtitle for SUCCESS and TIMEOUT but ranks below server
     * text for FAIL.
     */
    fun updateState(
        amount: BigDecimal = this.amount,
        topupState: TopupState,
        errorMessage: String? = null,
    ) {
        Logger.debug("updateState() called with: amount = $amount, topupState = $topupState")
        when (topupState) {
            TopupState.SUCCESS -> {
                setContentVisible(false)
                binding.apply {
                    animationLoading.cancelAnimation()
                    imageStatus.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_checkmark_30, null))
                    captionText.text = getString(R.string.top_up_success_title)
                    buttonText.text = errorMessage ?: getString(
                        R.string.top_up_sucess_subtitle,
                        amount.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace, precision = CurrencyPrecision.IntegerOrTwoDecimals)
                    )
                    imageStatus.isVisible = true
                    animationLoading.isVisible = false
                    buttonPrimary.isVisible = true
                    buttonPrimary.text = getString(R.string.spend_balance)
                    buttonSecondary.text = getString(R.string.button_done)
                    // The header switches to a close button once the outcome is final; pending
                    // keeps the drag handle.
                    setupHeaderType(HeaderType.CLOSE_BUTTON)
                }
            }
            TopupState.TIMEOUT -> {
                binding.apply {
                    animationLoading.cancelAnimation()
                    captionText.text = getString(R.string.top_up_timeout_title)
                    buttonText.text = errorMessage ?: getString(
                        R.string.top_up_failed_message_formatted,
                        amount.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace, precision = CurrencyPrecision.IntegerOrTwoDecimals)
                    )
                    imageStatus.isVisible = true
                    animationLoading.isVisible = false
                    buttonPrimary.isVisible = true
                    buttonPrimary.text = getString(R.string.try_again)
                    setupHeaderType(HeaderType.CLOSE_BUTTON)
                }
            }
            TopupState.FAIL -> {
                setContentVisible(false)
                // The server's errorType takes precedence over the raw errorCode when both exist.
                val errorCode: String? = errorMeta?.meta?.errorType ?: errorMeta?.errorCode
                val errorType: TopupError? = TopupError.fromErrorType(errorCode)
                // Title priority: a known TopupError, then the server title, then the generic
                // timeout title.
                val title = errorType?.getTitleString(requireContext()) ?: errorMeta?.meta?.errorTitle ?: getString(R.string.top_up_timeout_title)
                // Message priority: a known TopupError formatted with the method name and a spaced
                // amount, then the server message, then errorMessage, then the generic
                // after-charge text. A null submethod is passed as "".
                val message = errorType?.getMessageString(
                    requireContext(),
                    getString(TopupMethod.toNameResourceId(errorMeta?.paymentSubmethod ?: "")),
                    amount.formatCurrencyDecimal(format = PrefixFormat.WithSpace, precision = CurrencyPrecision.IntegerOrTwoDecimals)
                ) ?: errorMeta?.meta?.errorMessage ?: errorMessage ?: getString(
                    R.string.top_up_failed_message_after_charge_formatted,
                    amount.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace, precision = CurrencyPrecision.IntegerOrTwoDecimals)
                )
                binding.apply {
                    animationLoading.cancelAnimation()
                    captionText.text = title
                    buttonText.text = message
                    imageStatus.isVisible = true
                    animationLoading.isVisible = false
                    setupHeaderType(HeaderType.CLOSE_BUTTON)
                    // Only failures install this close handler, so only they record the close tap.
                    setOnCloseClickListener { dismissFromCloseButton() }
                }
            }
            TopupState.PENDING -> {
                showPending()
            }
        }
    }

    companion object {
        /**
         * The defaults (zero amount, PENDING) describe a sheet that waits for a pending
         * transaction, as handled in onViewCreated.
         */
        fun newInstance(
            amount: BigDecimal = BigDecimal.ZERO,
            state: TopupState = TopupState.PENDING,
            errorMessage: String? = null,
            isPayTabFragment: Boolean = false,
            referenceId: String? = null,
            source: TopupSource? = null,
            isSetelOutage: Boolean = false,
            errorMeta: TransactionDto.PaymentErrorMeta? = null,
        ): TopupStatusBottomSheetDialogFragment = TopupStatusBottomSheetDialogFragment().apply {
            this.amount = amount
            this.state = state
            this.errorMessage = errorMessage
            this.referenceId = referenceId
            this.isPayTabFragment = isPayTabFragment
            this.isSetelOutage = isSetelOutage
            this.source = source
            this.errorMeta = errorMeta
        }
    }
}
