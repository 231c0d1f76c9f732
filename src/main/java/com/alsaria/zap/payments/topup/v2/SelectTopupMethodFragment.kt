/*
 * Shows a picker of top-up payment methods in two horizontally snapping lists, plus an optional
 * account-number card and an incentive banner, and reports the user's choice back to the payment
 * screen underneath. Method lists and the wallet flag come from a view model scoped to the nav
 * host's parent, and the account id comes from an activity-scoped model. Lists are forwarded to a
 * second activity-scoped model, which also supplies outage state and deletes cards. Taps go
 * through handlePaymentMethodAction, which leads to a snackbar, the add or update card screen, a
 * fragment result for the parent, or navigateToPaymentMethod, which stores the selection and pops
 * back to topupV2Fragment. Card removal is a round trip: a confirmation sheet carries the card in
 * its custom data, and the result listener deletes the card and waits for one refresh event before
 * reporting.
 */
package com.alsaria.zap.payments.topup.v2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.CardEvent
import com.alsaria.zap.analytics.events.DuitNowEvent
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.databinding.FragmentTopupSelectMethodV2Binding
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.expirywallet.card.CardExpiredActions
import com.alsaria.zap.expirywallet.card.CardExpiredBottomSheetDialogFragment
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.AddCreditCardSource
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.payments.topup.TopupViewModel as TopupPaymentMethodsViewModel
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.TopupViewModel
import com.alsaria.zap.payments.topup.v2.TopupViewModel as TopupAccountViewModel
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.collectIn
import com.alsaria.zap.utils.findNavHostFragment
import com.alsaria.zap.utils.formatRelativeDate
import com.alsaria.zap.utils.getMethodLabelKey
import com.alsaria.zap.utils.getStatusTextResFor
import com.alsaria.zap.utils.hasBackStackEntry
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import app.ui.sheets.setDialogResultListener
import app.ui.DebouncedClickListener
import extensions.addDivider
import app.ui.showSnackbarOnView

class SelectTopupMethodFragment : BaseScreenFragment(R.layout.fragment_topup_select_method_v2) {

    private val binding by viewBinding(FragmentTopupSelectMethodV2Binding::bind)

    /**
     * Activity-scoped, so the lists emitted here and the outage state read in showOutageMessage
     * belong to one instance shared by all fragments of the activity.
     */
    override val viewModel: TopupPaymentMethodsViewModel by activityViewModels()
    /**
     * Same class as viewModel, imported under two names, but scoped to the parent of the nav host
     * fragment, so this picker and the payment screen under it read and write the same selection
     * through a different instance.
     */
    private val paymentViewModel: TopupViewModel by viewModels(
        ownerProducer = { findNavHostFragment().requireParentFragment() },
    )

    /**
     * Arguments come from the topupV2Fragment back stack entry, not from this fragment; null when
     * that entry is absent. Lazy, so it is read once, on first use after the nav controller is
     * available.
     */
    private val fragmentArgs: Bundle? by lazy {
        if (findNavController().hasBackStackEntry(R.id.topupV2Fragment)) {
            findNavController().getBackStackEntry(R.id.topupV2Fragment).arguments
        } else {
            null
        }
    }

    /**
     * Uses the typed getSerializable on SDK 33 and later and the deprecated call with a safe cast
     * before that; falls back to TopupSource.DEFAULT when there are no args or no "source" key, or
     * when an older SDK returns a value of another type.
     */
    private val topupSource: TopupSource by lazy {
        fragmentArgs?.run {
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                getSerializable("source", TopupSource::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("source") as? TopupSource
            }
        } ?:  TopupSource.DEFAULT
    }

    /**
     * Both banner values are read only in setupViews and stay null when the back stack entry or
     * its keys are absent.
     */
    private val incentivisedTopupImageUrl: String? by lazy { fragmentArgs?.getString("incentivisedTopupImageUrl") }
    private val incentivisedTopupDescription: String? by lazy { fragmentArgs?.getString("incentivisedTopupDescription") }

    /**
     * Only its accountId flow is read here.
     */
    private val topupViewModel: TopupAccountViewModel by activityViewModels()

    /**
     * Adapter for listPrimary; it is the only adapter given the expired-card update and revalidate
     * callbacks, so those actions can only start from rows in the primary list.
     */
    private val topupMethodsAdapter =
        TopupPaymentMethodV2Adapter(
            onPaymentMethodClick = ::handlePaymentMethodAction,
            onUpdateExpiredCardClick = ::handleCardPaymentMethod,
            onRevalidateCardClick = ::handleRevalidateCardAction,
        )

    /**
     * Adapter for listSecondary; only plain row taps are forwarded, so secondary rows never offer
     * update or revalidate actions.
     */
    private val otherMethodsAdapter =
        TopupPaymentMethodV2Adapter(
            onPaymentMethodClick = ::handlePaymentMethodAction,
        )

    override fun onResume() {
        super.onResume()

        // Asks for a fresh layout pass on every resume; a layout pass is also what fires any
        // pending global layout listeners added by the scroll-to-selection code below.
        binding.root.requestLayout()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Sent on every view creation, including when the view is rebuilt after coming back from
        // the back stack.
        analyticManager.trackEventModel(TopupEvent.TopupCardView)

        // Adapters and click listeners are attached before any flow is collected, so the first
        // emitted list already has an adapter to go to.
        setupViews()

        observeViewModel()
    }

    /**
     * The snackbar is shown on the parent's view so it appears over the parent screen rather than
     * inside this picker; if the parent has no view the snackbar is skipped, but the number is
     * still copied.
     */
    private fun copyAccountNumber(accountNumber: String) {
        analyticManager.trackEventModel(DuitNowEvent.DuitNowAccountNumberCopy("select_topup_bottomsheet"))

        parentFragment?.view?.apply {
            showSnackbarOnView(
                text = getString(R.string.account_number_copied),
                type = SnackbarType.SUCCESS,
            )
        }

        // Copies the raw account id as plain text and replaces whatever was on the clipboard.
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("DuitNow Account Number", accountNumber)
        clipboard.setPrimaryClip(clip)
    }

    private fun onAddNewCardClick() {
        // While offline the picker stays open and only shows the snackbar; navigation happens only
        // when a connection is reported.
        if (!connectivityManager.isConnected()) {
            parentFragment?.view?.apply {
                showSnackbarOnView(
                    text = getString(R.string.unstable_connection),
                )
            }
        } else {
            // Returns to topupV2Fragment first so the add-card screen opens from the payment
            // screen, not on top of this picker.
            findNavController().popBackStack(R.id.topupV2Fragment, false)
            navigationListener.showAddCreditCard(
                AddCreditCardSource.TOPUP_V2_ADD_CARD,
                sourcePaymentMethod = PassThroughSource.TOPUP_V2,
            )
        }
    }

    /**
     * Restricted cards open the expired-card sheet instead of being selected; all other cards are
     * selected directly through navigateToPaymentMethod.
     */
    private fun handleCardPaymentMethod(paymentMethod: TopupPaymentMethod.Card) {
        if (paymentMethod.isRestrictedMethod) {
            val card = paymentMethod.card
            // Any card that is not Visa gets the MASTER_CARD icon.
            val cardIcon = (if (card.isVisa()) WalletType.VISA_CARD else WalletType.MASTER_CARD).paymentIcon

            val cardExpiredDialogFragment =
                CardExpiredBottomSheetDialogFragment.newInstance(cardIcon, card.cardLastFour)
            cardExpiredDialogFragment
                .withAction { action ->
                    when (action) {
                        CardExpiredActions.REMOVE -> {
                            analyticManager.trackEventModel(CardEvent.CardExpired(
                                source = "Top-up",
                                action = "Remove card",
                            ))
                            // Only opens the confirmation sheet; the card is deleted later, when
                            // the sheet's positive button result reaches the
                            // request_key_remove_card listener in observeViewModel.
                            showRemoveCardDialog(card, paymentMethod.isSelected)

                        }

                        CardExpiredActions.UPDATE -> {
                            analyticManager.trackEventModel(CardEvent.CardExpired(
                                source = "Top-up",
                                action = "Update card detail",
                            ))
                            // Passes the card id and its default flag so the add-card screen can
                            // update this card instead of creating a new one.
                            navigationListener.showAddCreditCard(
                                AddCreditCardSource.TOPUP_V2_UPDATE_CARD,
                                card.id,
                                card.isDefault,
                                PassThroughSource.TOPUP_V2,
                            )
                            // The sheet is dismissed after navigation is requested.
                            cardExpiredDialogFragment.dismiss()
                        }
                    }
                }
                .show(parentFragmentManager, "CardExpiredDialogFragment")
        } else {
            navigateToPaymentMethod(paymentMethod)
        }
    }

    private fun handlePaymentMethodAction(paymentMethod: TopupPaymentMethod) {
        // Branch order matters: the maintenance check comes first, so a row under maintenance only
        // shows the outage message, whatever its type.
        when {
            (paymentMethod.isUnderMaintenance) -> {
                showOutageMessage(paymentMethod)
            }

            (paymentMethod is TopupPaymentMethod.NewCard) -> {
                onAddNewCardClick()
            }

            (paymentMethod is TopupPaymentMethod.Card) -> {
                val cardPaymentMethod = paymentMethod
                // A card still waiting for validation is never selected; the error snackbar is
                // shown and the method returns without touching the selection.
                if (cardPaymentMethod.card.isValidationRequired) {
                    parentFragment?.view?.run {
                        showSnackbarOnView(
                            text = getString(R.string.payment_method_unverified_card_message),
                            type = SnackbarType.ERROR
                        )
                    }

                    return
                }
                handleCardPaymentMethod(cardPaymentMethod)
            }

            (paymentMethod is TopupPaymentMethod.Bank) -> {
                // Bank rows are not selected here; an empty bundle under "toggle_viewpager_action"
                // goes to whichever listener is registered for that key on the parent fragment
                // manager.
                setFragmentResult(
                    "toggle_viewpager_action",
                    bundleOf(),
                )
            }

            else -> {
                navigateToPaymentMethod(paymentMethod)
            }
        }
    }

    /**
     * Does not revalidate itself; the wrapped PaymentMethod goes out under
     * "revalidate_card_action" with key "key_credit_card" for the listener on the parent fragment
     * manager to act on.
     */
    private fun handleRevalidateCardAction(card: TopupPaymentMethod.Card) {
        val paymentCard = card.card
        analyticManager.trackEventModel(
            CardEvent.CardRevalidate(
                source = PassThroughSource.TOPUP_V2,
                action = "payment_selection_prompt_update",
            )
        )
        setFragmentResult(
            "revalidate_card_action",
            bundleOf("key_credit_card" to paymentCard),
        )
    }

    /**
     * Each collector runs through flowWithLifecycle and launchIn on the view lifecycle scope, so
     * collection pauses while the view is stopped and ends when the view is destroyed.
     */
    private fun observeViewModel() {
        paymentViewModel.paymentMethodsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { topupPaymentMethods ->
                val otherPaymentMethods =
                    topupPaymentMethods.filter { it !is TopupPaymentMethod.NonTransferableCard && it !is TopupPaymentMethod.NewCard }
                // The add-new-card text shows only if the list has no NewCard row and fewer than
                // six other methods; for example five cards and wallets with no NewCard row shows
                // it, six hides it.
                binding.textAddNewCard.isVisible = topupPaymentMethods.none { it is TopupPaymentMethod.NewCard } && otherPaymentMethods.size < 6

                val primaryTopupMethods =
                    if (topupSource.isNonTransferable()) {
                        // For NON_TRANSFERABLE source, show all payment methods
                        topupPaymentMethods
                    } else {
                        // For other sources, filter out NonTransferableCard
                        topupPaymentMethods
                            .filter { it !is TopupPaymentMethod.NonTransferableCard }
                    }

                topupMethodsAdapter.submitList(primaryTopupMethods)

                // The selection is looked up in the full list, but the scroll target index is
                // taken from primaryTopupMethods, the list the adapter actually holds.
                topupPaymentMethods
                    .find { it.isSelected }
                    ?.let { selectedPaymentMethod ->
                        // We have a payment method selected, and wish to scroll to it.
                        binding.listPrimary.apply {
                            // RecyclerView might not have been measured yet, and hence scrolling here
                            // won't give an accurate result, as RecyclerView is not laid out completely yet.
                            // Therefore, we add a LayoutListener here, track both width and height, and once the
                            // Recycler View has actual values for them, we immediate call scroll to position.
                            viewTreeObserver.addOnGlobalLayoutListener(
                                object : ViewTreeObserver.OnGlobalLayoutListener {
                                    override fun onGlobalLayout() {
                                        if (measuredWidth > 0 && measuredHeight > 0) {
                                            // The listener removes itself on the first layout with
                                            // a real size, so each emission scrolls at most once.
                                            viewTreeObserver.removeOnGlobalLayoutListener(this)

                                            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                                                primaryTopupMethods.indexOf(
                                                    selectedPaymentMethod,
                                                ),
                                                0,
                                            )
                                        }
                                    }
                                },
                            )
                        }
                    }
                // The activity model receives the full list, including the NewCard and
                // NonTransferableCard rows.
                viewModel.emitCreditCards(topupPaymentMethods)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // This collector and the one below both redraw the secondary list: each passes its own new
        // value and reads the other flow's current value, so a change to either the list or the
        // wallet flag redraws with the latest of both.
        paymentViewModel.paymentMethodsState.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { topupPaymentMethods ->
                updateOtherMethods(
                    topupPaymentMethods,
                    paymentViewModel.isWalletEnabledFlow.value,
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        paymentViewModel.isWalletEnabledFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { enabled ->
                updateOtherMethods(
                    paymentViewModel.paymentMethodsState.value,
                    enabled,
                )
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        topupViewModel.accountId.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { accountId ->
                val hasAccountNumber = accountId != null
                // The account card is hidden while accountId is null and shown as soon as one
                // arrives.
                binding.includedCard.root.isVisible = hasAccountNumber
                binding.includedCard.priceText.isSelected = true

                if (accountId != null) {
                    binding.includedCard.apply {
                        // Listeners are replaced on every non-null emission so they always capture
                        // the latest id; the 800 ms debounce keeps a burst of taps from copying or
                        // reporting more than once.
                        textAccountNumber.setOnClickListener(object : DebouncedClickListener(800L) {
                            override fun onDebouncedClick(view: View) {
                                copyAccountNumber(accountId)
                            }
                        })
                        root.setOnClickListener(object : DebouncedClickListener(800L) {
                            override fun onDebouncedClick(view: View) {
                                // Tapping the card body, rather than the number, sends the account
                                // id to the parent under "duitnow_pay_to_account_action".
                                this@SelectTopupMethodFragment.setFragmentResult(
                                    "duitnow_pay_to_account_action",
                                    bundleOf("key_account_number" to accountId),
                                )
                            }
                        })
                        textAccountNumber.text = accountId
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Fires when the positive button of the sheet from showRemoveCardDialog is pressed; any
        // exception while reading the card is caught and treated the same as a missing card, and
        // the listener then returns without deleting anything.
        setDialogResultListener("request_key_remove_card") { bundle ->
            val paymentCard: PaymentMethod? =
                try {
                    if (android.os.Build.VERSION.SDK_INT >= 33) {
                        bundle.getParcelable("payment_card", PaymentMethod::class.java)
                    } else {
                        bundle.getParcelable("payment_card")
                    }
                } catch (e: Exception) {
                    null
                }

            if (paymentCard == null) {
                return@setDialogResultListener
            }
            // Read back from the custom data set in showRemoveCardDialog; false if the key is
            // missing.
            val isSelectedCard = bundle.getBoolean("is_selected_card")

            // Deletion is started first; the success snackbar and parent notification wait for the
            // view model's next refresh event instead of showing at once.
            viewModel.deleteCreditCard(paymentCard.id)

            // take(1) ends collection after the first refresh event, so each removal shows exactly
            // one success snackbar.
            viewModel.getRefreshEvents()
                .take(1)
                .collectIn(viewLifecycleOwner.lifecycleScope) {
                    // Only removing the currently selected card reports
                    // "selected_card_removed_action", sent through the parent fragment itself so
                    // its own parent manager receives it.
                    if (isSelectedCard) {
                        parentFragment?.let {
                            it.setFragmentResult(
                                "selected_card_removed_action",
                                bundleOf(),
                            )
                        }
                    }
                    parentFragment?.view?.run {
                        showSnackbarOnView(
                            text = getString(R.string.remove_card_success_message),
                            type = SnackbarType.SUCCESS,
                        )
                    }
                }
        }
    }

    /**
     * The analytics label is picked by the first flag that matches, in the order written; a method
     * that matches none of them is logged as "cancel", yet it is still selected below.
     */
    private fun navigateToPaymentMethod(paymentMethod: TopupPaymentMethod) {
        val paymentMethodChosen =
            when {
                (paymentMethod.isBank) -> {
                    "bank"
                }

                (paymentMethod.isGrabPay) -> {
                    "grab"
                }

                (paymentMethod.isShopeePay) -> {
                    "shopee"
                }

                (paymentMethod.isBoost) -> {
                    "boost"
                }

                (paymentMethod.isCardRestricted) -> {
                    "credit_card"
                }

                (paymentMethod.isCardNonTransferable) -> {
                    "debit_card"
                }

                else -> {
                    "cancel"
                }
            }
        analyticManager.trackEventModel(TopupEvent.TopupPaymentMethodSelection(paymentSelection = paymentMethodChosen))

        paymentViewModel.selectPaymentMethod(paymentMethod)
        // The selection is stored in the shared view model before popping, so the payment screen
        // sees it on return; topupV2Fragment itself stays on the stack.
        findNavController().popBackStack(R.id.topupV2Fragment, false)
    }

    private fun showOutageMessage(selectedTopupMethod: TopupPaymentMethod) =
        with(viewModel) {
            // Reads the outage state at this moment; nothing is collected, so later updates do not
            // change a snackbar already shown.
            val payment = getOutageState().value
            // The channel name is the outage status text, unless that resolves to
            // R.string.empty_text or is absent, in which case the method's own title is used.
            val topupChannel = payment?.getStatusTextResFor(selectedTopupMethod)
                ?.takeIf { it != R.string.empty_text }
                ?.let(::getString)
                ?: getString(
                    selectedTopupMethod.titleRes,
                )
            val currentOutage = payment?.outages
            // Picks the outage entry whose featureFlagState equals this method's label key; with
            // no match, both parsed times stay null.
            val bankOutage =
                currentOutage?.find {
                    it.featureFlagState == selectedTopupMethod.getMethodLabelKey()
                }
            val startTime =
                if (bankOutage != null) {
                    bankOutage.scheduleOutage?.offlineAt?.let {
                        DateUtils2.parseTimestamp(
                            it,
                        )
                    }
                } else {
                    null
                }
            val endTime =
                if (bankOutage != null) {
                    bankOutage.scheduleOutage?.onlineAt?.let {
                        DateUtils2.parseTimestamp(
                            it,
                        )
                    }
                } else {
                    null
                }

            // Each time is formatted relative to the other, and each falls back to the
            // payment-level time when its own is missing; for example offlineAt set and onlineAt
            // absent gives a formatted start but payment.endTime as the end.
            val startTimeDisplay = startTime?.let { time -> time.formatRelativeDate(endTime) } ?: payment?.startTime
            val endTimeDisplay = endTime?.let { time -> time.formatRelativeDate(startTime) } ?: payment?.endTime

            // The timed message is used only when both display strings are non-empty; if either is
            // null or empty, the shorter message with just the channel name is shown.
            val message =
                if (!startTimeDisplay.isNullOrEmpty() && !endTimeDisplay.isNullOrEmpty()) {
                    getString(
                        R.string.topup_method_unavailable_time_hint,
                        topupChannel,
                        startTimeDisplay,
                        endTimeDisplay,
                    )
                } else {
                    getString(R.string.topup_method_unavailable, topupChannel)
                }

            parentFragment?.view?.run {
                showSnackbarOnView(
                    text = message,
                    type = SnackbarType.ERROR,
                )
            }
        }

    /**
     * Shown on childFragmentManager; the positive button posts "request_key_remove_card", which is
     * the key the listener in observeViewModel waits for.
     */
    private fun showRemoveCardDialog(
        card: PaymentMethod,
        isSelectedCard: Boolean,
    ) {
        AlertBottomSheetDialogFragment
            .newVerticalInstance(
                title = getString(R.string.remove_saved_card),
                message = getString(R.string.remove_saved_card_description),
            )
            .withCustomData(bundleOf("payment_card" to card, "is_selected_card" to isSelectedCard))
            .withHeaderType(HeaderType.CloseButton)
            .withPositiveButton(getString(R.string.remove), "request_key_remove_card")
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun updateOtherMethods(
        otherTopupMethods: List<TopupPaymentMethod>,
        isShowEWalletNonTransferableDisclaimer: Boolean,
    ) {
        // The working copy keeps the incoming list unchanged while the disclaimer row is appended.
        val originalTopupMethods = otherTopupMethods.toMutableList()

        // The disclaimer row is added only when at least one e-wallet is present and the wallet
        // flag is true, and it always goes last.
        if (otherTopupMethods.any { it.isEWallet } && isShowEWalletNonTransferableDisclaimer) {
            originalTopupMethods.add(TopupPaymentMethod.NonTransferableEWalletDescription())
        }
        otherMethodsAdapter.submitList(originalTopupMethods)

        originalTopupMethods
            .find { it.isSelected }
            ?.let { selectedPaymentMethod ->
                // We have a payment method selected, and wish to scroll to it.
                binding.listSecondary.apply {
                    // RecyclerView might not have been measured yet, and hence scrolling here
                    // won't give an accurate result, as RecyclerView is not laid out completely yet.
                    // Therefore, we add a LayoutListener here, track both width and height, and once the
                    // Recycler View has actual values for them, we immediate call scroll to position.
                    viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                if (measuredWidth > 0 && measuredHeight > 0) {
                                    viewTreeObserver.removeOnGlobalLayoutListener(this)

                                    (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(originalTopupMethods.indexOf(selectedPaymentMethod), 0)
                                }
                            }
                        },
                    )
                }
            }
        // The view model gets the incoming list, without the disclaimer row.
        viewModel.emitOtherTopupMethods(otherTopupMethods)
    }

    private fun setupViews() {
        with(binding) {
            textAddNewCard.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) {
                        onAddNewCardClick()
                    }
                },
            )

            // No item animations run when the lists are resubmitted.
            listPrimary.apply {
                itemAnimator = null
                adapter = topupMethodsAdapter
                addDivider(
                    ContextCompat.getDrawable(context, R.drawable.recyclerview_divider_primary)!!,
                )

                // Both lists snap rows to the start edge, and setSnapLastItem(true) lets the final
                // row snap as well.
                GravitySnapHelper(Gravity.START).also { snapHelper ->
                    snapHelper.attachToRecyclerView(this)
                    snapHelper.setSnapLastItem(true)
                }
            }

            // Set up exactly like listPrimary, with its own adapter and its own snap helper.
            listSecondary.apply {
                itemAnimator = null
                adapter = otherMethodsAdapter
                addDivider(
                    ContextCompat.getDrawable(context, R.drawable.recyclerview_divider_primary)!!,
                )

                GravitySnapHelper(Gravity.START).also { snapHelper ->
                    snapHelper.attachToRecyclerView(this)
                    snapHelper.setSnapLastItem(true)
                }
            }

            // The banner stays hidden unless a non-blank description was passed; the image URL may
            // be null and is passed along with R.drawable.ic_presentation.
            incentivisedTopupDescription?.let {
                if (!it.isNullOrBlank()) {
                    cardIncentivisedTopupBanner.isVisible = true
                    cardIncentivisedTopupBanner.loadImage(incentivisedTopupImageUrl, R.drawable.ic_presentation)
                    cardIncentivisedTopupBanner.setDescription(incentivisedTopupDescription)
                }
            }
        }
    }

    companion object
}
