/*
 * Shows the payment methods the user can pay a fixed top-up amount with, and submits the top-up.
 * Two lists are filled from flows on topupViewModel. Taps on them go to the activity-scoped
 * viewModel, whose selected-method flow is passed back to topupViewModel.selectPaymentMethod.
 * topupViewModel's selected input then enables the action button and decides what it submits. A
 * restricted card opens an expiry sheet that leads either to updating the card or to a remove
 * confirmation. That confirmation's result, heard in onCreate, deletes the card, and a warning
 * banner reports any wallet outages from the view model's top-up state.
 */
package com.alsaria.zap.payments.topup

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.CardEvent
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.databinding.FragmentTopupSelectMethodBinding
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.expirywallet.card.CardExpiredActions
import com.alsaria.zap.expirywallet.card.CardExpiredBottomSheetDialogFragment
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.getTitleResourceId
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.findViewModelStoreOwner
import com.alsaria.zap.utils.getStatusTextRes
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import app.ui.sheets.setDialogResultListener
import app.ui.DebouncedClickListener
import extensions.addDivider
import app.ui.showSnackbar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import repository.TopupOutageState
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import java.math.BigDecimal
import com.alsaria.zap.utils.setOnDebouncedClickListener

class TopupSelectMethodFragment : BaseScreenFragment(R.layout.fragment_topup_select_method) {

    private val binding by viewBinding(FragmentTopupSelectMethodBinding::bind)

    /**
     * Activity-scoped, so the selection and the lists passed to emitCreditCards and
     * emitOtherMethods outlive this fragment's view and are shared with other fragments of the
     * same activity.
     */
    override val viewModel: TopupSelectMethodViewModel by activityViewModels()

    /**
     * Scoped to whatever store owner findViewModelStoreOwner returns rather than to this fragment.
     */
    private val topupViewModel: TopupViewModel by viewModels(ownerProducer = { findViewModelStoreOwner() })

    /**
     * Stored in the fragment arguments by the delegate, so it survives recreation; newInstance is
     * where it gets set.
     */
    private var source: TopupSource by argument()

    /**
     * The amount shown in the title; the screen only reads it and never changes it.
     */
    private var selectedAmount: BigDecimal by argument()

    /**
     * Used only together with incentivisedTopupDescription; the banner is shown only when the
     * description is non-blank.
     */
    private var incentivisedTopupImageUrl: String? by nullableArgument()

    private var incentivisedTopupDescription: String? by nullableArgument()

    /**
     * Both adapters report taps to the same handler, so a method tapped in either list follows one
     * selection path.
     */
    private val paymentMethodAdapter = TopupPaymentMethodAdapter(::handlePaymentMethodAction)
    private val secondaryPaymentMethodAdapter = TopupPaymentMethodAdapter(::handlePaymentMethodAction)

    companion object {
        // Assigns every argument-backed property on the new instance before it is attached, which
        // is why nullable defaults are written too.
        fun newInstance(
            source: TopupSource,
            selectedAmount: BigDecimal,
            incentivisedTopupImageUrl: String? = null,
            incentivisedTopupDescription: String? = null,
        ): TopupSelectMethodFragment = TopupSelectMethodFragment().apply {
            this.source = source
            this.selectedAmount = selectedAmount
            this.incentivisedTopupImageUrl = incentivisedTopupImageUrl
            this.incentivisedTopupDescription = incentivisedTopupDescription
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onBackPressed {
            // From CHANGE_METHOD this screen, the start of the top-up graph, leaves the top-up and
            // keeps the current selection: the back goes on to the host TopupFragment, as the
            // top-up's other screens hand it on.
            if (source == TopupSource.CHANGE_METHOD) {
                // Disabling this callback first makes the dispatched back press reach the next
                // handler instead of re-entering this lambda.
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
                return@onBackPressed
            }

            // The P2P flow expects a result under this key to show its insufficient-transferable
            // message again after this screen is left.
            if (source == TopupSource.P2P_INSUFFICIENT_TRANSFERABLE) {
                requireActivity().supportFragmentManager.setFragmentResult("request_key_show_p2p_insufficient_transferable", Bundle.EMPTY)
                // Sends the fragment result first, then steps aside exactly as in the
                // CHANGE_METHOD case.
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
                return@onBackPressed
            }

            // For every other source, back only clears the selection; the callback stays enabled
            // and nothing is popped here.
            topupViewModel.resetSelection()
        }

        analyticManager.trackEventModel(TopupEvent.TopupCardView)
        setupToolbarRes(R.string.topup_title)

        incentivisedTopupDescription?.let {
            // A null or blank description leaves the banner in whatever visibility the layout
            // gives it. The image URL may be null and is passed with a default drawable.
            if (it.isNotBlank()) {
                binding.cardIncentivisedTopupBanner.visibility = View.VISIBLE
                binding.cardIncentivisedTopupBanner.loadImage(incentivisedTopupImageUrl, R.drawable.bg_incentive_default)
                binding.cardIncentivisedTopupBanner.setDescription(incentivisedTopupDescription)
            }
        }

        binding.titleText.text = selectedAmount.formatCurrencyDecimal(
            format = PrefixFormat.WithoutSpace,
            precision = CurrencyPrecision.IntegerOrTwoDecimals,
        )

        // An 800 ms debounce keeps a double tap from opening the add-card flow twice.
        binding.tvAddNewCard.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                showAddCard()
            }
        })

        binding.recyclerView.apply {
            // No item animator, so the frequent resubmitted lists redraw without change
            // animations.
            itemAnimator = null
            adapter = paymentMethodAdapter

            addDivider(ContextCompat.getDrawable(context, R.drawable.card_divider)!!)

            // Snaps items to the start edge, counting the list padding.
            GravitySnapHelper(Gravity.START).also {
                it.attachToRecyclerView(this)
                it.setSnapToPadding(true)
            }
        }

        binding.secondRecyclerView.apply {
            itemAnimator = null
            adapter = secondaryPaymentMethodAdapter

            addDivider(ContextCompat.getDrawable(context, R.drawable.card_divider)!!)

            GravitySnapHelper(Gravity.START).also {
                it.attachToRecyclerView(this)
                it.setSnapToPadding(true)
            }
        }

        topupViewModel.paymentMethodsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { paymentMethods ->
                val activeMethods =
                    paymentMethods.filterNot { it is TopupPaymentMethod.NonTransferableCard }
                val isSingleNewCard = paymentMethods.let {
                    it.size == 1 && it[0] is TopupPaymentMethod.NewCard
                }
                // Examples: a list of only a NewCard hides the button; six active methods hide it;
                // five cards plus two NonTransferableCard entries count as five, so it shows.
                binding.tvAddNewCard.visibility =
                    if (isSingleNewCard || activeMethods.size >= 6) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                paymentMethodAdapter.submitList(paymentMethods)
                paymentMethods.firstOrNull { it.isSelected }?.let { selectedMethod ->
                    val recyclerView = binding.recyclerView
                    // Scroll to the selected method once the list has a measured size
                    recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                if (recyclerView.measuredWidth > 0 && recyclerView.measuredHeight > 0) {
                                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    recyclerView.scrollToPosition(paymentMethods.indexOf(selectedMethod))
                                }
                            }
                        },
                    )
                }
                // Passes the full list, non-transferable cards included, to the activity-scoped
                // view model.
                viewModel.emitCreditCards(paymentMethods)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The second list follows the same submit-and-scroll pattern but has no effect on the
        // add-card button.
        topupViewModel.paymentMethodsState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { paymentMethods ->
                secondaryPaymentMethodAdapter.submitList(paymentMethods)
                paymentMethods.firstOrNull { it.isSelected }?.let { selectedMethod ->
                    val recyclerView = binding.secondRecyclerView
                    // Scroll to the selected method once the list has a measured size
                    recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                if (recyclerView.measuredWidth > 0 && recyclerView.measuredHeight > 0) {
                                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    recyclerView.scrollToPosition(paymentMethods.indexOf(selectedMethod))
                                }
                            }
                        },
                    )
                }
                viewModel.emitOtherMethods(paymentMethods)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each refresh emission only shows the success snackbar; the emitted value is ignored.
        viewModel.refreshFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showSuccessSnackbar(R.string.topup_success)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // This is how a selection made through viewModel reaches topupViewModel; null emissions
        // are skipped, leaving the current selection untouched.
        viewModel.getSelectedMethodFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { paymentMethod ->
                paymentMethod?.let { topupViewModel.selectPaymentMethod(it) }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The click listener closes over the topupInput of this emission, so it is rebound on each
        // distinct input to always submit the latest one. Invalid input disables the button.
        topupViewModel.selectedTopupInput
            .filterNotNull()
            .distinctUntilChanged()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { topupInput ->
                binding.actionButton.apply {
                    isEnabled = topupInput !is TopupInput.Invalid
                    setOnDebouncedClickListener { topupViewModel.submitTopup(topupInput) }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        topupViewModel.refreshState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isSubmitting ->
                binding.actionButton.apply {
                    if (isSubmitting) {
                        startLoading()
                    } else {
                        stopLoading()
                    }
                    // The button stays enabled while loading, so taps are blocked by clickability
                    // rather than by isEnabled.
                    isClickable = !isSubmitting
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // distinctUntilChanged sits after flowWithLifecycle, so it spans lifecycle restarts. An
        // equal outage state emitted again on returning to the screen is not redrawn.
        viewModel.getTopupState()
            .filterNotNull()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .distinctUntilChanged()
            .onEach { outageState ->
                showOutageNotification(outageState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Opens the add-card screen with the PAYMENTS source only when isTopupFeatureEnabled returns
     * false; when it returns true a retry snackbar is shown instead.
     */
    private fun showAddCard() {
        if (viewModel.isTopupFeatureEnabled()) {
            requireActivity().showSnackbar(getString(R.string.payment_methods_retry_txt))
        } else {
            navigationListener.homeNavigationListener.showAddCreditCard(
                source = AddCreditCardSource.PAYMENTS,
            )
        }
    }

    /**
     * NewCard starts the add-card flow, Card goes through the restriction check, and every other
     * method type is selected directly.
     */
    private fun handlePaymentMethodAction(paymentMethod: TopupPaymentMethod) {
        when (paymentMethod) {
            is TopupPaymentMethod.NewCard -> {
                showAddCard()
            }

            is TopupPaymentMethod.Card -> {
                handleCardPayment(paymentMethod)
            }

            else -> {
                viewModel.selectMethod(paymentMethod)
            }
        }
    }

    private fun handleCardPayment(cardPaymentMethod: TopupPaymentMethod.Card) {
        // A restricted card is never selected here; the user is sent to the expiry sheet instead.
        if (cardPaymentMethod.isRestrictedMethod) {
            val method = cardPaymentMethod.card
            // Any card that is not Visa gets the Mastercard icon.
            val resId = (if (method.isVisa()) WalletType.VISA_CARD else WalletType.MASTER_CARD)
                .paymentIcon

            val dialogFragment = CardExpiredBottomSheetDialogFragment.newInstance(
                imageResId = resId,
                cardLastFour = method.cardLastFour,
            )

            // The sheet is passed into its own action handler so the UPDATE path can dismiss it.
            dialogFragment
                .withAction { action -> handleCardExpiredAction(method, dialogFragment, action) }
                .show(parentFragmentManager, "CardExpiredDialogFragment")
        } else {
            viewModel.selectMethod(cardPaymentMethod)
        }
    }

    private fun handleCardExpiredAction(
        cardPaymentMethod: PaymentMethod,
        dialogFragment: CardExpiredBottomSheetDialogFragment,
        action: CardExpiredActions,
    ) {
        // REMOVE leaves the expiry sheet open and stacks the confirmation alert on top; only
        // UPDATE dismisses it here.
        when (action) {
            CardExpiredActions.REMOVE -> {
                analyticManager.trackEventModel(CardEvent.CardExpired("Top-up", "Remove card"))
                showRemoveCardAlert(cardPaymentMethod)
            }

            CardExpiredActions.UPDATE -> {
                analyticManager.trackEventModel(CardEvent.CardExpired("Top-up", "Update card detail"))
                // Passing the card's id and default flag makes the add-card screen edit this card
                // instead of adding a new one.
                navigationListener.homeNavigationListener.showAddCreditCard(
                    source = AddCreditCardSource.UPDATE_CARD,
                    cardId = cardPaymentMethod.id,
                    cardPrimary = cardPaymentMethod.isDefault,
                )
                dialogFragment.dismiss()
            }
        }
    }

    private fun showRemoveCardAlert(card: PaymentMethod) {
        val title = getString(R.string.remove_card_title)
        val message = getString(R.string.remove_card_msg)
        val negativeButton = getString(R.string.alert_dialog_delete)

        // The card travels in the alert's custom data under "payment_card", and the negative
        // button uses "request_key_remove_card". Both keys must match what the listener in
        // onCreate reads.
        AlertBottomSheetDialogFragment.newVerticalInstance(
            title = title,
            message = message,
        ).withCustomData(
            bundle = bundleOf("payment_card" to card),
        ).withDestructive(true)
            .withNegativeButton(
                text = negativeButton,
                requestKey = "request_key_remove_card",
            )
            .show(
                childFragmentManager,
                "AlertBottomSheetDialogFragment",
            )
    }

    private fun showOutageNotification(appTopupOutage: TopupOutageState) {
        // Any non-empty key list shows the banner, and the message below chooses its text.
        val hasNoOutages = appTopupOutage.outageKeys.isEmpty()

        binding.notificationView.apply {
            isVisible = !hasNoOutages

            if (hasNoOutages) {
                // Because apply is inline, this return leaves showOutageNotification itself, so an
                // empty key list hides the banner and stops here.
                return
            }
        }

        val outageMessage = when {
            // The isSingleOutage and hasMultipleOutages flags take precedence over the key count.
            // Only when both are false does the number of keys pick the text.
            appTopupOutage.isSingleOutage || appTopupOutage.hasMultipleOutages -> {
                getOutageMessage(appTopupOutage)
            }

            // Example: one key, no flags, no time window gives the single-wallet text holding that
            // key's title. With three keys and a time window, the multiple-wallet text gets the
            // start and end times instead.
            appTopupOutage.outageKeys.size == 1 -> {
                val walletNameStringRes = appTopupOutage.outageKeys.first().getTitleResourceId()
                val walletName = getString(walletNameStringRes)
                if (appTopupOutage.hasTimeWindow) {
                    getString(
                        R.string.single_wallet_downtime_time_window,
                        walletName,
                        appTopupOutage.startTime,
                        appTopupOutage.endTime,
                    )
                } else {
                    getString(R.string.single_wallet_downtime_no_time_window, walletName)
                }
            }

            appTopupOutage.outageKeys.size > 1 -> {
                if (appTopupOutage.hasTimeWindow) {
                    getString(
                        R.string.multiple_wallet_downtime_time_window,
                        appTopupOutage.startTime,
                        appTopupOutage.endTime,
                    )
                } else {
                    getString(R.string.multiple_wallet_downtime_no_time_window)
                }
            }

            else -> ""
        }

        // A blank message hides the banner even though outages were reported.
        if (outageMessage.isNotBlank()) {
            binding.notificationView.showMessage(
                notificationType = NotificationStyle.Warning,
                message = outageMessage,
            )
        } else {
            binding.notificationView.isVisible = false
        }
    }

    /**
     * Called only when isSingleOutage or hasMultipleOutages is true. A single outage names the
     * wallet through getStatusTextRes, with or without the time window.
     */
    private fun getOutageMessage(appTopupOutage: TopupOutageState): String {
        if (appTopupOutage.isSingleOutage) {
            val walletNameStringRes = getString(appTopupOutage.getStatusTextRes())
            return if (appTopupOutage.hasTimeWindow) {
                getString(
                    R.string.wallet_single_downtime_time_window,
                    walletNameStringRes,
                    appTopupOutage.startTime,
                    appTopupOutage.endTime,
                )
            } else {
                getString(R.string.wallet_single_downtime_no_time_window, walletNameStringRes)
            }
        }

        // When isSingleOutage is false and hasMultipleWalletOutages is false too, a fixed
        // no-time-window text is returned whether or not hasTimeWindow is set.
        return if (appTopupOutage.hasMultipleWalletOutages) {
            if (appTopupOutage.hasTimeWindow) {
                getString(
                    R.string.wallet_m_multiple_downtime_time_window,
                    appTopupOutage.startTime,
                    appTopupOutage.endTime,
                )
            } else {
                getString(R.string.wallet_m_multiple_downtime_no_time_window)
            }
        } else {
            getString(R.string.wallet_e_single_downtime_no_time_window)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listens for the confirmation sent by the alert in showRemoveCardAlert, using the same
        // request key. The listener is registered once per fragment instance in onCreate.
        setDialogResultListener(
            requestKey = "request_key_remove_card",
        ) { bundle ->
            val cardPaymentMethod = try {
                // API 33 and above use the typed getParcelable overload; older versions use the
                // untyped one.
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(
                        "payment_card",
                        PaymentMethod::class.java,
                    )
                } else {
                    bundle.getParcelable("payment_card")
                }
            } catch (e: Exception) {
                null
            } ?: return@setDialogResultListener

            // Deletion goes through the activity-scoped view model by card id only.
            viewModel.deleteCreditCard(cardPaymentMethod.id)
        }
    }
}
