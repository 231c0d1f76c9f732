/*
 * Drives a checkout screen for a store cart: it lists the cart items held by
 * CafeMesraCheckoutViewModel, shows the store, the payable summary and the active wallet, and
 * starts checkout from the pay button. State lives in the view model, and the fragment collects
 * its flows with the view lifecycle, turning each emission into bindings, dialogs, navigation or a
 * top-up flow. Cart edits and voucher choices come back as fragment results from bottom sheets,
 * registered in onCreate. Each edit rebuilds the cart list, pushes it to the view model and
 * rechecks auto-applied offers. A destination listener remembers where the user last went, so that
 * returning from the place-order screen does not rerun that check.
 */
package com.alsaria.zap.cafemesra.checkout

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatCurrencyDouble
import com.alsaria.zap.utils.navigateIfReachable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvobex.core.designsystem.component.HeaderType
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.cafemesra.offer.OfferListItem
import com.alsaria.zap.cafemesra.unavailable.showChangeOutletDialog
import com.alsaria.zap.databinding.FragmentCafeMesraCheckoutBinding
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.ewallet.model.PurchaseLimitType
import com.alsaria.zap.fuel.purchase.select.FuelInsufficientBalanceDialogFragment
import com.alsaria.zap.fuel.purchase.select.FuelInsufficientBalanceDialogFragment.Source
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.parking.onstreet.parkingdetail.InsufficientBalanceData
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.dialog.PendingTopupDialogFragment
import com.alsaria.zap.payments.topup.TopupFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.CurrentWalletBottomView
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.navigateWithGoogleMaps
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.ui.SnackbarType
import dev.chrisbanes.insetter.applyInsetter
import extensions.addFragment
import app.ui.showSnackbar
import androidx.fragment.app.setFragmentResultListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.store_orders.CafeMesraOrderQuotationDto
import my.setel.client.model.stores.StoreItem
import theme.resolveColor
import java.math.BigDecimal

class CafeMesraCheckoutFragment : BaseScreenFragment(R.layout.fragment_cafe_mesra_checkout) {

    private val binding by viewBinding(FragmentCafeMesraCheckoutBinding::bind)
    override val viewModel by viewModels<CafeMesraCheckoutViewModel>()

    /**
     * Dismissed only when the fragment is hidden; onHiddenChanged reads it and does nothing while
     * it is null.
     */
    private var currentBottomSheet: BottomSheetDialogFragment? = null
    /**
     * Id of the last destination other than this screen, read by refreshCartState to skip the
     * offer check after the place-order screen. It stays set after returning here, because the
     * listener ignores this screen's own id.
     */
    private var selectedDestinationId: Int? = null

    val bindingOf: CurrentWalletBottomView
        get() = binding.currentWalletBottomView

    /**
     * Row taps open the item bottom sheets through onStoreItemSelected.
     */
    private val cartAdapter = CafeMesraCartListAdapter(::onStoreItemSelected)
    private val discountCodeAdapter = CafeMesraDiscountCodeAdapter()

    /**
     * Added in onViewCreated and removed in onDestroyView on the same NavController. For example,
     * after navigateToPlaceOrder the stored id becomes cafeMesraPlaceOrderFragment; when the user
     * pops back, the checkout id is ignored, so that value remains.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        if (destination.id == R.id.cafeMesraCheckoutFragment) return@OnDestinationChangedListener
        selectedDestinationId = destination.id
    }

    /**
     * Last active wallet seen by observeWalletState, used only to detect a change of wallet.
     */
    private var selectedWallet: Wallet? = null

    /**
     * Wires the wallet bar's change-method and top-up actions and binds the bar from walletsState,
     * which also decides whether the pay button is enabled.
     */
    private fun observeWalletState() {
        val walletBottomView = binding.currentWalletBottomView
        walletBottomView.setOnChangePaymentMethod {
            walletBottomView.findNavController().navigateIfReachable(
                NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(PassThroughSource.CAFE_MESRA),
            )
        }
        // Top-up from the bar only asks the view model to refresh restrictions; the outcome
        // arrives through blockedFromTopup, which then shows the restricted error or launches
        // top-up.
        walletBottomView.setOnTopup { viewModel.refreshRestriction() }

        viewModel.hasPendingTopup
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { walletBottomView.setTopupProgress(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.walletsState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (wallets, outageState, isDisplayCircleName, isEwalletReady) ->
                val wallet = wallets.firstOrNull { it.isActive }
                // Reruns the auto-apply offer check whenever the active wallet differs from the
                // last one seen, including the first non-null emission, since selectedWallet
                // starts null.
                if (selectedWallet != wallet) {
                    refreshCartState()
                    selectedWallet = wallet
                }
                val isCard = wallet?.isCard == true
                val isEwallet = wallet?.isSetel == true
                val source = PassThroughSource.CAFE_MESRA
                walletBottomView.bindWallets(
                    wallets = wallets,
                    activePaymentMethodUnavailable = !isCard && !isEwallet,
                    isDisplayCirclePaymentMethodName = isDisplayCircleName,
                    walletOutageState = outageState,
                    source = source,
                )
                // Worked cases: a card is payable at once, a Setel wallet only when
                // isEwalletReady, anything else never. A payable wallet that is blocked, expired
                // or hit by the outage still leaves the button disabled, and a Setel wallet that
                // is not ready also shows the error card.
                val isPayable = isCard || (isEwallet && isEwalletReady)
                val isUnavailable = wallet?.isBlocked == true || outageState?.isWalletAffected(wallet, source) == true
                val isExpired = wallet?.isExpired == true
                binding.buttonComponent.isEnabled = isPayable && !isUnavailable && !isExpired
                binding.notificationCardWalletError.isVisible = isEwallet && !isEwalletReady
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Sets insets, leaves early on an empty restored state, binds the cart and store, then
     * subscribes to each view model flow for the life of the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Status and navigation bar insets pad the root at the top and the bottom container at the
        // bottom, so the toolbar and pay button clear the system bars.
        binding.layoutRoot.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(top = true)
            }
        }
        binding.layoutBottomContainer.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        // A restored instance with no store in the view model has no order to show, so the screen
        // pops itself instead of binding empty data. The flag is written in
        // onSaveInstanceState.
        val isSavedInstance = savedInstanceState?.getBoolean("is_instance_state_saved") == true
        if (isSavedInstance && viewModel.store == null) {
            navigateBack()
            return
        }

        // Registered only after the restored-state check, so the early return leaves no listener
        // added.
        findNavController().addOnDestinationChangedListener(destinationListener)

        viewModel.logCheckoutScreen()

        binding.recyclerViewSecond.apply {
            adapter = cartAdapter
            itemAnimator = null
        }
        // Copies are submitted so the adapter holds separate StoreItem instances from the view
        // model's list, which later edits replace.
        cartAdapter.submitList(viewModel.cartItems.map(StoreItem::copy))

        binding.apply {
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            // Debounced so rapid repeated taps do not start checkout more than once.
            buttonComponent.setOnDebouncedClickListener {
                viewModel.startCheckout()
            }

            textNinth.text = viewModel.store?.name
            textTenth.text = viewModel.store?.address

            // The directions button is wired only when the store has a location with both
            // coordinates; otherwise tapping it does nothing here.
            viewModel.store?.location?.let { location ->
                val lat = location.latitude
                val lng = location.longitude
                if (lat != null && lng != null) {
                    buttonGetDirection.setOnDebouncedClickListener {
                        requireContext().navigateWithGoogleMaps(lat, lng)
                    }
                }
            }

            recyclerViewDiscountCode.apply {
                adapter = discountCodeAdapter
                itemAnimator = null
            }

            layoutOffer.setOnDebouncedClickListener {
                navigateToOfferListing()
            }
        }

        observeWalletState()
        // Each collector below runs while the view is at least STARTED and is cancelled with the
        // view's lifecycle scope.
        viewModel.displayAmount
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { handleCheckoutSummary(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.insufficientBalance
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showInsufficientBalanceDialog(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.purchaseLimitFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (chargeLimit, chargeAccumulation, singleTransactionLimit, purchaseLimitType) ->
                showPurchaseLimitDialog(chargeLimit, chargeAccumulation, singleTransactionLimit, purchaseLimitType)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // checkoutFailed leads to the place-order screen, which in turn makes refreshCartState
        // skip the offer check when the user comes back.
        viewModel.checkoutFailed
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { navigateToPlaceOrder() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // False means top-up is allowed, and launchTopUp then runs with its defaults: no balance
        // recheck and a zero amount.
        viewModel.blockedFromTopup
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isBlocked ->
                if (isBlocked) {
                    homeNavigationListener.showRestrictedPaymentError()
                } else {
                    launchTopUp()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.topupCardData
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { homeNavigationListener.showTopupCard3DS(it, TopupSource.CAFE_MESRA) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The change-outlet dialog's result, request_key_change_outlet, clears the cart and leaves
        // this screen.
        viewModel.orderPlaced
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showChangeOutletDialog() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Toggles the offer row and reruns the offer check on every emission of the feature flag.
        viewModel.featureEnabled
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { enabled ->
                binding.layoutOffer.isVisible = enabled
                refreshCartState()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // The alert's OK result comes back on request_key_voucher_removed and shows the removed
        // snackbar.
        viewModel.checkoutSuccess
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showVoucherRemovedAlert() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun navigateToPlaceOrder() {
        val navAction = CafeMesraCheckoutFragmentDirections.actionCafeMesraCheckoutFragmentToCafeMesraPlaceOrderFragment()
        findNavController().navigateIfReachable(navAction)
    }

    /**
     * Discount summaries carry a server quotation and Offline ones only a formatted cart total;
     * null or any other subtype leaves the summary as it is.
     */
    private fun handleCheckoutSummary(displayAmount: CheckoutSummary?) {
        if (displayAmount is CheckoutSummary.Discount) {
            bindQuotation(displayAmount.cafeMesraOrderQuotationDto)
            return
        }
        if (displayAmount is CheckoutSummary.Offline) {
            bindDisplayAmount(displayAmount)
        }
    }

    /**
     * Shows the cart total as both subtotal and grand total with a zero discount, and resets the
     * voucher row and hides the code list, since no quotation applies.
     */
    private fun bindDisplayAmount(displayAmount: CheckoutSummary.Offline?) {
        showNoVoucherState()
        binding.apply {
            textFourth.text = displayAmount?.totalCartAmount
            textFifth.apply {
                text = 0.0.formatCurrencyDouble(PrefixFormat.WithoutSpace)
                setTextColor(textFifth.resolveColor(R.attr.textColorTertiary))
            }
            textSixth.text = displayAmount?.totalCartAmount
            buttonComponent.text = getString(
                R.string.cafe_mesra_pay_button_amount,
                displayAmount?.totalCartAmount,
            )
            recyclerViewDiscountCode.isVisible = false
        }
    }

    /**
     * Binds the quotation's totals, discount and applied codes. The voucher row is switched to
     * applied only when the offer was not auto-applied and there is a positive discount or at
     * least one code; otherwise the row keeps whatever state it had.
     */
    private fun bindQuotation(quotation: CafeMesraOrderQuotationDto) {
        if (!viewModel.isAutoApplied) {
            val hasValidDiscountAmount = quotation.discountAmount?.let { discount ->
                discount > BigDecimal.ZERO
            } ?: false

            val hasValidOfferCodes = quotation.offerCodes?.isNotEmpty() == true

            if (hasValidDiscountAmount || hasValidOfferCodes) {
                showVoucherAppliedState()
            }
        }

        binding.apply {
            textFourth.text = quotation.totalAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            // compareTo rather than equals, so a zero of any scale counts: a discount of 0.00
            // takes the grey zero branch, while 2.50 takes the labelled red branch.
            if ((quotation.discountAmount ?: BigDecimal.ZERO).compareTo(BigDecimal.ZERO) == 0) {
                textFifth.apply {
                    text = 0.0.formatCurrencyDouble(PrefixFormat.WithoutSpace)
                    setTextColor(textFifth.resolveColor(R.attr.textColorTertiary))
                }
            } else {
                textFifth.apply {
                    text = getString(
                        R.string.cafe_mesra_discount_label_with_value,
                        quotation.discountAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                    )
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.color_light_red))
                }
            }

            textSixth.text = quotation.grandTotalAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            buttonComponent.text = getString(R.string.cafe_mesra_pay_button_amount, quotation.grandTotalAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace))

            // Visibility follows offerCodes, while the list content prefers offerTitles when
            // present; for example titles [A] with codes [X] shows A, and titles with no codes
            // keeps the list hidden.
            recyclerViewDiscountCode.apply {
                isVisible = !quotation.offerCodes.isNullOrEmpty()
            }
            discountCodeAdapter.submitList(
                if (!quotation.offerTitles.isNullOrEmpty()) {
                    quotation.offerTitles
                } else {
                    quotation.offerCodes
                },
            )
        }
    }

    /**
     * Called from blockedFromTopup with defaults and from the insufficient-balance dialog with a
     * recheck and the minimum top-up amount.
     */
    private fun launchTopUp(
        shouldRecheckWalletBalance: Boolean = false,
        amountTopup: BigDecimal = BigDecimal.ZERO,
    ) {
        // The processing flag is set before the pending check, so it changes even when only the
        // pending dialog opens; the top-up cancel listener reads it to decide whether to refresh
        // restrictions.
        viewModel.setProcessing(shouldRecheckWalletBalance)
        val hasPendingTopup = viewModel.hasPendingTopup.value
        if (hasPendingTopup) {
            PendingTopupDialogFragment.newInstance(TopupSource.CAFE_MESRA).show(childFragmentManager, null)
            return
        }
        // The cancel key must match the supportFragmentManager listener in
        // registerResultListeners, which is how a cancelled top-up reaches this screen.
        requireActivity().addFragment(
            fragment = TopupFragment.newInstance(
                source = TopupSource.CAFE_MESRA,
                amountTopup = amountTopup,
                topUpCancelRequestKey = "REQUEST_KEY_CANCEL_TOP_UP_CafeMesraCheckoutFragment",
            ),
            addToBackStack = true,
        )
    }

    /**
     * Runs on the voucher top-up result and returns early when the fragment has no view.
     */
    private fun handleCafeMesraWalletBalance() {
        if (view == null) return

        showErrorSnackbar()
    }

    private fun showErrorSnackbar() {
        homeNavigationListener.showSnackbar(
            message = getString(R.string.error_message_general),
            isError = true,
        )
    }

    /**
     * Not cancelable, so it closes only through its button, whose result key is heard on
     * childFragmentManager.
     */
    private fun showVoucherRemovedAlert() {
        AlertBottomSheetDialogFragment.newAlertInstance(
            title = getString(R.string.cafe_mesra_voucher_removed_title),
            message = getString(R.string.cafe_mesra_voucher_removed_desc),
        )
            .withHeaderType(HeaderType.None)
            .withPositiveButton(
                getString(R.string.ok_got_it),
                "request_key_voucher_removed",
            )
            .apply { isCancelable = false }
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Used both for the remove-voucher result when its toast flag is set and for the alert's OK
     * result, anchored to layoutBottom.
     */
    private fun showVoucherRemovedMessage() {
        requireActivity().showSnackbar(
            message = getString(R.string.cafe_mesra_voucher_removed_snackbar),
            type = SnackbarType.SUCCESS,
            anchorView = binding.layoutBottom,
        )
    }

    /**
     * Sets only the voucher icon and label; totals are bound separately in bindQuotation.
     */
    private fun showVoucherAppliedState() {
        binding.apply {
            textSeventh.text = getString(R.string.cafe_mesra_voucher_applied)
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_local_offer_fill,
                ),
            )
        }
    }

    private fun showNoVoucherState() {
        binding.apply {
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_local_offer_line,
                ),
            )
            textSeventh.text = getString(R.string.cafe_mesra_no_voucher_available)
        }
    }

    /**
     * Picks the dialog variant in order: no usable payment method first, then a Visa card, then
     * any other card. Confirming starts a top-up for the minimum amount with a wallet balance
     * recheck.
     */
    private fun showInsufficientBalanceDialog(insufficientBalanceData: InsufficientBalanceData) {
        val paymentMethod = insufficientBalanceData.paymentMethod
        val source = when {
            insufficientBalanceData.isPaymentMethodUnavailable() ->
                Source.TOPUP_NO_CARD
            paymentMethod?.isVisa() == true ->
                Source.TOPUP_WITH_CREDIT_CARD
            else ->
                Source.TOPUP_WITH_CARD
        }

        FuelInsufficientBalanceDialogFragment.newInstance(
            source,
            insufficientBalanceData.getMinimumTopUp(),
            paymentMethod?.scheme,
            paymentMethod?.cardLastFour,
        ).setAmountCallback {
            lifecycleScope.launch {
                launchTopUp(
                    shouldRecheckWalletBalance = true,
                    amountTopup = insufficientBalanceData.getMinimumTopUp(),
                )
            }
        }.show(childFragmentManager, FuelInsufficientBalanceDialogFragment::class.java.canonicalName)
    }

    /**
     * Delegates to the host with CurrencyPrecision.IntegerOrTwoDecimals.
     */
    private fun showPurchaseLimitDialog(
        chargeLimit: BigDecimal?,
        chargeAccumulation: BigDecimal?,
        singleTransactionLimit: BigDecimal?,
        purchaseLimitType: PurchaseLimitType,
    ) {
        homeNavigationListener.showExceedPurchaseLimitDialog(
            chargeLimit = chargeLimit,
            chargeAccumulation = chargeAccumulation,
            singleTransactionLimit = singleTransactionLimit,
            limitType = purchaseLimitType,
            precision = CurrencyPrecision.IntegerOrTwoDecimals,
        )
    }

    /**
     * When hidden, any bottom sheet held in currentBottomSheet is dismissed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            currentBottomSheet?.dismiss()
        }
    }

    /**
     * Opens the offer listing sheet; its apply and remove results are handled in
     * registerResultListeners.
     */
    internal fun navigateToOfferListing() {
        val direction = CafeMesraCheckoutFragmentDirections.actionCafeMesraCheckoutFragmentToCafeMesraOfferListingBottomSheetFragment()
        findNavController().navigateIfReachable(direction)
    }

    /**
     * Replaces the cart line matched by isEqualToCartItem with the edited item. When nothing
     * matches, the list is resubmitted unchanged.
     */
    private fun updateCartItem(selectedItem: StoreItem) {
        val cartItemList = mutableListOf<StoreItem>().apply {
            addAll(viewModel.cartItems)

            val index = indexOfFirst { selectedItem.isEqualToCartItem(it) }
            if (index >= 0) {
                this[index] = selectedItem
            }
        }

        submitCartItems(cartItemList)
    }

    /**
     * Replaces the matching line, then drops it if its quantity is zero or less, with haptic
     * feedback and a log event. Example: a line at quantity 1 edited to 0 is removed; edited to 2
     * it stays.
     */
    private fun removeCartItem(selectedItem: StoreItem) {
        val cartItemList = mutableListOf<StoreItem>().apply {
            addAll(viewModel.cartItems)

            val index = indexOfFirst { selectedItem.isEqualToCartItem(it) }
            if (index >= 0) {
                this[index] = selectedItem

                if (this[index].selectedQuantity <= 0) {
                    view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                    viewModel.logCartItemEvent(selectedItem)
                    removeAt(index)
                }
            }
        }

        submitCartItems(cartItemList)
        refreshCartState()
    }

    /**
     * Common sink for cart edits: submits copies to the adapter, stores the list in the view
     * model, then either rechecks offers or, when no line has a positive quantity, clears the
     * offer and leaves the screen. Example: removing the only item gives an empty list, so any()
     * is false and the screen backs out.
     */
    private fun submitCartItems(cartItemList: List<StoreItem>) {
        cartAdapter.submitList(
            cartItemList.map(StoreItem::copy),
        )

        viewModel.setCartItems(cartItemList)

        val hasSelectedCartItems = cartItemList.any { it.selectedQuantity > 0 }
        if (hasSelectedCartItems) {
            refreshCartState()
        } else {
            applyOffer(null)
            handleBackPress()
        }
    }

    private fun handleBackPress() {
        // Goes through the activity's back dispatcher, so callbacks registered there run rather
        // than a direct pop.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Opens the variation or plain item sheet for a cart row; the caller text passed is the same
     * as the prefix of the result keys registered in registerResultListeners.
     */
    internal fun onStoreItemSelected(storeItem: StoreItem) {
        if (storeItem.isVariationsAvailable()) {
            findNavController().navigateIfReachable(
                CafeMesraCheckoutFragmentDirections.actionCafeMesraCheckoutFragmentToCafeMesraStoreItemWithVariationBottomSheetFragment(
                    storeItem,
                    "CafeMesraCheckoutFragment",
                    true,
                ),
            )
        } else {
            findNavController().navigateIfReachable(
                CafeMesraCheckoutFragmentDirections.actionCafeMesraCheckoutFragmentToCafeMesraStoreItemWithoutVariationBottomSheetFragment(
                    storeItem,
                    "CafeMesraCheckoutFragment",
                    true,
                ),
            )
        }
    }

    private fun applyOffer(offer: OfferListItem.Offer?) {
        viewModel.setOffer(offer)
    }

    /**
     * Listens on three managers: childFragmentManager for dialogs this screen shows, the
     * activity's supportFragmentManager for the top-up flow added to the activity, and
     * parentFragmentManager, through the Fragment extension, for the navigation bottom sheets.
     */
    private fun registerResultListeners() {
        // The closed-outlet alert is shown on this screen's child manager, which sends its result.
        childFragmentManager.setFragmentResultListener("request_key_change_outlet", this) { _, _ ->
            viewModel.clearCart()
            navigateBack()
        }

        // Refreshes restrictions only if the flow was marked processing, as launchTopUp does when
        // called from the insufficient-balance dialog.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_CANCEL_TOP_UP_CafeMesraCheckoutFragment",
            this@CafeMesraCheckoutFragment,
        ) { _, _ ->
            if (viewModel.isProcessing) {
                viewModel.refreshRestriction()
            }
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_voucher_topup_success",
            this@CafeMesraCheckoutFragment,
        ) { _, _ ->
            handleCafeMesraWalletBalance()
        }

        // A bundle without the item makes the listener return with no change.
        setFragmentResultListener("CafeMesraCheckoutFragment_CafeMesraStoreItemWithoutVariationBottomSheetFragment_add_to_cart_action") { _, bundle ->
            val selectedItem: StoreItem = bundle.parcelableCompat("CafeMesraStoreItemWithoutVariationBottomSheetFragment_store_item")
                ?: return@setFragmentResultListener
            updateCartItem(selectedItem)
        }

        setFragmentResultListener("CafeMesraCheckoutFragment_CafeMesraStoreItemWithoutVariationBottomSheetFragment_remove_from_cart_action") { _, bundle ->
            val selectedItem: StoreItem = bundle.parcelableCompat("CafeMesraStoreItemWithoutVariationBottomSheetFragment_store_item")
                ?: return@setFragmentResultListener
            removeCartItem(selectedItem)
        }

        // Handles add or edit from the variation sheet, which sends both the item as it was opened
        // and as it was edited.
        setFragmentResultListener("CafeMesraCheckoutFragment_CafeMesraStoreItemWithVariationBottomSheetFragment_add_to_cart_action") { _, bundle ->
            val originalItem: StoreItem = bundle.parcelableCompat("CafeMesraStoreItemWithVariationBottomSheetFragment_original_store_item")
                ?: return@setFragmentResultListener
            val selectedItem: StoreItem = bundle.parcelableCompat("CafeMesraStoreItemWithVariationBottomSheetFragment_store_item")
                ?: return@setFragmentResultListener

            // True when the variation and options were kept, so only the quantity can have
            // changed.
            val isSameStoreItem = originalItem.isSameVariationAndOptions(selectedItem)

            val cartItemList = mutableListOf<StoreItem>().apply {
                addAll(viewModel.cartItems)

                val isExistingItem = any { it.isSameVariationAndOptions(selectedItem) }
                val item = find { it.isSameVariationAndOptions(selectedItem) }
                val index = indexOfFirst { it.isSameVariationAndOptions(selectedItem) }

                when {
                    // Three cases: the edited combination already exists as another line, so
                    // quantities are combined into it through copyWithAddedQuantity; it is the
                    // same line, so its quantity is replaced; or it is new and appended with an
                    // add event logged.
                    isExistingItem && isSameStoreItem.not() -> {
                        item?.copyWithAddedQuantity(selectedItem.selectedQuantity)?.let { storeItem ->
                            this[index] = storeItem
                        }
                    }
                    isExistingItem -> {
                        item?.copy(selectedQuantity = selectedItem.selectedQuantity)?.let {
                            this[index] = it
                        }
                    }
                    else -> {
                        viewModel.logCartItemEvent(selectedItem, true)
                        add(selectedItem)
                    }
                }

                // After a change of variation the original line is removed, and the removal is
                // logged only if a line was actually dropped. Example: a size S line edited to
                // size L while an L line exists leaves one L line with the combined quantity.
                if (isSameStoreItem.not()) {
                    if (removeIf { it.isSameVariationAndOptions(originalItem) }) {
                        viewModel.logCartItemEvent(originalItem)
                    }
                }

                // Submitted from inside apply with the list being built, so the view model and the
                // empty-cart check see the final list.
                submitCartItems(this)
            }

            cartAdapter.submitList(
                cartItemList.map(StoreItem::copy),
            )
        }

        setFragmentResultListener("CafeMesraCheckoutFragment_CafeMesraStoreItemWithVariationBottomSheetFragment_remove_from_cart_action") { _, bundle ->
            val storeItem: StoreItem = bundle.parcelableCompat("CafeMesraStoreItemWithVariationBottomSheetFragment_store_item")
                ?: return@setFragmentResultListener
            // Forces quantity 0 so removeCartItem drops the matching line whatever its current
            // quantity.
            removeCartItem(storeItem.copy(selectedQuantity = 0))
        }

        // The quotation is required and the offer optional; a bundle without a quotation is
        // ignored before any snackbar shows.
        setFragmentResultListener("CafeMesraOfferListingBottomSheetFragment_apply_voucher") { _, bundle ->
            val appliedOffer: OfferListItem.Offer? = bundle.parcelableCompat("CafeMesraOfferListingBottomSheetFragment_applied_offer")
            val quotation: CafeMesraOrderQuotationDto = bundle.parcelableCompat("CafeMesraOfferListingBottomSheetFragment_quotation")
                ?: return@setFragmentResultListener

            showSuccessSnackbar()
            applyOffer(appliedOffer)

            // The offer is set before the quotation is applied to the view model.
            viewModel.applyQuotation(quotation)
        }

        // The toast flag decides only the snackbar; the offer is cleared either way.
        setFragmentResultListener("CafeMesraOfferListingBottomSheetFragment_remove_voucher") { _, bundle ->
            val isShowToast = bundle.getBoolean("CafeMesraOfferListingBottomSheetFragment_is_show_toast")
            if (isShowToast) {
                showVoucherRemovedMessage()
            }
            applyOffer(null)
            viewModel.clearOffer()
        }

        // The voucher-removed alert is shown on this screen's child manager, which sends its result.
        childFragmentManager.setFragmentResultListener("request_key_voucher_removed", this) { _, _ ->
            showVoucherRemovedMessage()
        }
    }

    /**
     * API 33 and later use the typed getParcelable; older versions use the deprecated untyped call
     * with a safe cast, so a value of another type yields null instead of throwing.
     */
    private inline fun <reified T : Parcelable> Bundle.parcelableCompat(key: String): T? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION") getParcelable<Parcelable>(key) as? T
        }
    }

    private fun showSuccessSnackbar() {
        requireActivity().showSnackbar(
            message = getString(R.string.cafe_mesra_voucher_added),
            type = SnackbarType.SUCCESS,
            anchorView = binding.layoutBottom,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Call this method to register all the listeners early before the view is created.
        registerResultListeners()
    }

    /**
     * Pairs with the registration in onViewCreated; each new view adds the listener again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        findNavController().removeOnDestinationChangedListener(destinationListener)
    }

    /**
     * Rechecks offers on every resume, except after the place-order screen, which refreshCartState
     * skips.
     */
    override fun onResume() {
        super.onResume()

        refreshCartState()
    }

    /**
     * Skips the check only when the last destination left to was the place-order screen; any other
     * destination, or none yet, runs checkAutoApplyOffer.
     */
    private fun refreshCartState() {
        when (selectedDestinationId) {
            R.id.cafeMesraPlaceOrderFragment -> return
            else -> viewModel.checkAutoApplyOffer()
        }
    }

    private fun navigateBack() {
        // Inclusive pop of this screen, the cart, back to the screen that opened it.
        findNavController().popBackStack(R.id.cafeMesraCheckoutFragment, true)
    }

    /**
     * Writes the flag that onViewCreated reads to detect a restored instance; an
     * IllegalArgumentException while writing is logged and super still runs.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        try {
            outState.putBoolean("is_instance_state_saved", true)
        } catch (e: IllegalArgumentException) {
            CrashReporter.logException(e)
        }
        super.onSaveInstanceState(outState)
    }

    companion object {
        /** The test of CheckoutFilterPredicate, the Java form of the removeIf lambda above. */
        @JvmStatic
        fun applyFilter(function: (Any?) -> Boolean, obj: Any?): Boolean = function(obj)
    }
}
