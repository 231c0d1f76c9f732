/*
 * Runs the shop-in-car checkout screen. It shows the cart, the order totals with discounts, the
 * plastic bag choice, how much fuel the wallet can still pay for, the active wallet and the
 * vehicle the order is for. Most state lives in ShopInCarCheckoutViewModel: onViewCreated collects
 * its flows and redraws the views, and cart edits from the adapter and bottom sheets go back
 * through updateCartItems, which stores the list and asks for new totals. Tapping pay calls
 * validatePayment, and the result arrives in handlePayValidation. On ParkingSuccess,
 * proceedWithVehicle picks the vehicle step, and handleVehicleSelected checks the balance, sends
 * analytics and routes to fuel purchase, the waiting area, cooking gas parking info or the end of
 * the less intrusive flow. Results from other screens and dialogs come back through the request
 * keys registered in onCreate.
 */
package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.navigation.NavigationListener
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.Constants
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.databinding.FragmentShopInCarCheckoutBinding
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.select.FuelInsufficientBalanceDialogFragment
import com.alsaria.zap.fuel.purchase.select.PayValidationResult
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.shopincar.ShopInCarLessIntrusiveFlowFragment
import com.alsaria.zap.shopincar.catalogue.ShopInCarDealsBottomSheetFragment
import com.alsaria.zap.shopincar.catalogue.StoreItemCartEvent
import com.alsaria.zap.shopincar.catalogue.StoreItemVariationsBottomSheetFragment
import com.alsaria.zap.shopincar.order.FuelAmount
import com.alsaria.zap.shopincar.order.PlasticBagPreference
import com.alsaria.zap.shopincar.order.ShopInCarAdjustedFuelInfoBottomSheetFragment
import com.alsaria.zap.shopincar.order.ShopInCarCartListAdapter
import com.alsaria.zap.shopincar.vehicle.SaveVehicleFragment
import com.alsaria.zap.shopincar.vehicle.VehicleType
import com.alsaria.zap.ui.activity.BaseActivity
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.view.CurrentWalletBottomView
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.toUnitLitresString
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.rootParentFragment
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.OnApplyInsetsListener
import dev.chrisbanes.insetter.ViewState
import app.ui.sheets.setDialogResultListener
import extensions.addFragment
import extensions.setTextWithEndIcon
import app.ui.showSnackbar
import com.alsaria.zap.utils.ui.SnackbarType
import app.featureflags.FeatureFlag
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.store_orders.DiscountCalculationResultDto
import my.setel.client.model.stores.CatalogueItemDiscount
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.WaitingArea
import my.setel.client.model.vehicle.Vehicle
import payqr.PurchaseLimit

/**
 * The fragment is also the VehicleNumberListener for a manually typed vehicle number and the
 * CartActionListener for its own cart adapter, so list taps and typed numbers come back into the
 * methods below.
 */
internal class ShopInCarCheckoutFragment :
    BaseScreenFragment(R.layout.fragment_shop_in_car_checkout),
    VehicleNumberListener,
    ShopInCarCartListAdapter.CartActionListener {
    /**
     * The binding is only usable while the view exists, which is why every flow that touches it is
     * collected on viewLifecycleOwner rather than on the fragment itself.
     */
    internal val binding by viewBinding(FragmentShopInCarCheckoutBinding::bind)
    override val viewModel: ShopInCarCheckoutViewModel by viewModels()
    /**
     * Returns the same instance as viewModel under an internal name; it adds no state.
     */
    internal val checkoutViewModel: ShopInCarCheckoutViewModel
        get() = viewModel

    /**
     * Read once, on first use, and then kept for the life of the fragment instance. It gates the
     * vehicle row, the pay button text and the vehicle steps in proceedWithVehicle, so a flag
     * change is seen only by a new fragment instance.
     */
    private val isFeatureEnabled: Boolean by lazy {
        featureManager.getBoolean(FeatureFlag.APP_RETAIL_STORE_ORDER_CONCIERGE_NEW_VEHICLES_FLOW)
    }
    /**
     * Set by the accumulationEventsFlow observer: false for PurchaseLimit.None and
     * SingleTransactionLimit, true for any other status. updateOrderSummary uses it to decide
     * whether to show a purchase limit message.
     */
    internal var isAccumulationAvailable = false
    /**
     * The latest status from accumulationEventsFlow, always assigned together with
     * isAccumulationAvailable. showAccumulationStatus receives it in the last fuelling branch of
     * updateOrderSummary.
     */
    internal var accumulationStatus: PurchaseLimit? = null
    /**
     * Keeps the last non-null payment method from the view model's live data, because null
     * emissions are skipped. showInsufficientBalanceDialog reads it to choose the dialog source
     * and card details.
     */
    internal var selectedPaymentMethod: PaymentMethod? = null
    /**
     * The item passed to onRemoveItem while combo is on. After each discount result,
     * showBundleDiscountSnackbar offers it back, and it is cleared only when the snackbar action
     * puts it into the cart.
     */
    private var pendingBundleItem: StoreItem? = null
    /**
     * Non-null from the moment the retry dialog is built until the "request_key_dismiss" result.
     * While it is set, showRetryDialog opens no second dialog.
     */
    private var retryAlertDialog: AlertBottomSheetDialogFragment? = null
    /**
     * Makes sure PromptShopInCarCheckout is tracked once per fragment instance: either in
     * onViewCreated when combo is off, or after the first discount result in applyDiscounts.
     */
    private var analyticsSent = false
    /**
     * The most recently shown bottom sheet. It is dismissed when the fragment is hidden, when a
     * vehicle is chosen and before the save vehicle screen opens in the less intrusive flow.
     */
    private var currentBottomSheet: BottomSheetDialogFragment? = null
    /**
     * While true, validateCheckout skips the top-up check. handleVehicleSelected sets it back to
     * false once validation passes.
     */
    private var skipBalanceCheck = false
    /**
     * The adapter is built with this fragment as its listener, so quantity and edit taps in the
     * list reach onAddItem, onRemoveItem and onEditItem.
     */
    private val cartAdapter: ShopInCarCartListAdapter = ShopInCarCartListAdapter(this)
    /**
     * Holds the discounts from the latest calculation result; applyDiscounts refills it each time.
     * The discount label opens the deals sheet with this list.
     */
    internal val discountList = mutableListOf<CatalogueItemDiscount>()
    /**
     * Decides what a tap on the vehicle row does. updateVehicleButton sets it, together with the
     * button label.
     */
    internal var vehicleButtonAction: VehicleButtonAction? = VehicleButtonAction.SELECT
    /**
     * A one-shot action that runs when walletUpdateFlow reports failure; it is reset to a no-op
     * after every emission. The top-up button sets it to navigateToTopup before asking the view
     * model to top up.
     */
    internal var onBackAction: () -> Unit = {}

    val currentWalletBottomView: CurrentWalletBottomView
        get() = binding.currentWalletBottomView

    /**
     * ADD and UPDATE open the save vehicle screen, UPDATE with the selected vehicle's id. CHANGE
     * and SELECT open the vehicle selector.
     */
    internal enum class VehicleButtonAction { ADD, UPDATE, CHANGE, SELECT }

    /**
     * Keeps the type of the selected fuel amount but replaces its money amount with the given
     * value and its litres with litresFor that value. For example, if a 50 selection can only be
     * funded with 30, the result is 30 with the litres 30 buys.
     */
    private fun fuelAmountFor(fuelAmountAvailable: BigDecimal): FuelAmount =
        viewModel.getFuelAmount().copy(
            amount = fuelAmountAvailable,
            value = viewModel.getFuelAmount().litresFor(fuelAmountAvailable),
        )

    /**
     * Wires the wallet bottom view. Change payment opens the global payment method sheet, top up
     * starts a top-up, transactionInProgress drives the top-up progress, and every walletsState
     * emission is passed to onWalletsUpdated.
     */
    private fun observeWalletAndFlows() {
        val walletView = binding.currentWalletBottomView
        walletView.setOnChangePaymentMethod {
            activityNavController().navigate(
                NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(
                    PassThroughSource.SHOP_IN_CAR_CHECKOUT,
                ),
            )
        }

        walletView.setOnTopup {
            // Set before onTopUpClicked so that a later failed walletUpdateFlow result opens the
            // top-up screen, while success goes to the home screen instead.
            onBackAction = { navigateToTopup() }
            viewModel.onTopUpClicked()
        }

        viewModel
            .transactionInProgress
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { walletView.setTopupProgress(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emission pairs the wallet list with a flag that is passed to bindWallets as
        // isDisplayCirclePaymentMethodName.
        viewModel.walletsState.asLiveData().observe(viewLifecycleOwner) { pair ->
            onWalletsUpdated(walletView, pair)
        }
    }

    /**
     * With combo on, totals go through the view model's debounced update and the debounce flag is
     * forwarded. Otherwise recalculateTotal is called directly and the flag has no effect. Callers
     * on resume, wallet change, retry and voucher success pass false.
     */
    private fun recalculateTotals(debounce: Boolean = true) {
        if (viewModel.isComboOn()) {
            viewModel.triggerDebouncedUpdate(debounce)
            return
        }
        viewModel.recalculateTotal()
    }

    /**
     * Shows the promotion snackbar, anchored above the bottom layout, only when combo is on and
     * the pending item's bundle discount has top priority. Its action hands that item to
     * onBundleSnackbarAction. The item stays pending until that action runs.
     */
    private fun showBundleDiscountSnackbar() {
        if (viewModel.isComboOn()) {
            val item = pendingBundleItem
            if (item != null && item.hasBundleDiscountAsTopPriority) {
                pendingBundleItem?.let { itemToShow ->
                    snackbar =
                        requireActivity().showSnackbar(
                            resources.getString(R.string.promotion_applied),
                            type = SnackbarType.SUCCESS,
                            anchorView = binding.layoutBottom,
                            actionResId = R.string.promotion_view,
                            action = { view -> onBundleSnackbarAction(itemToShow, view) },
                        )
                }
            }
        }
    }

    /**
     * Binds the wallets and picks at most one error message. A pending order takes priority over
     * insufficient balance, which takes priority over an expired method. A restricted owner card
     * only marks the method unavailable. Each message has a "change" wording, used only when the
     * shop trigger is active and the wallet messages flag is on.
     */
    private fun onWalletsUpdated(
        view: CurrentWalletBottomView,
        pair: Pair<List<Wallet>, Boolean>
    ) {
        val (wallets, forceDecline) = pair
        // The first active wallet is taken. With no active wallet, both the expired and the
        // restricted checks are false.
        val selectedWallet = wallets.firstOrNull { it.isActive }

        val hasInsufficientBalance = viewModel.isWalletTopupRequired()
        val hasPendingOrder = viewModel.transactionInProgress.value
        val hasExpired = selectedWallet?.isExpired == true
        // selectedWallet can be read without a null check here because the isSetelShare == true
        // test has already ruled out null.
        val hasOwnerCardRestricted = selectedWallet?.isSetelShare == true && selectedWallet.isBlocked

        view.bindWallets(
            wallets = wallets,
            activePaymentMethodUnavailable = hasInsufficientBalance || hasPendingOrder || hasExpired || hasOwnerCardRestricted,
            isDisplayCirclePaymentMethodName = forceDecline,
        )

        // Totals are recalculated without debounce because a wallet change can change what the
        // order can be paid with.
        recalculateTotals(false)

        // Only on the shop trigger does the wallet decide the pay button at this point. Each error
        // branch below sets the button again from canPayWithWallet.
        if (viewModel.isShopTriggerActive()) {
            binding.buttonPay.isEnabled = viewModel.canPayWithWallet()
        }

        if (hasPendingOrder) {
            val messageRes =
                if (!viewModel.isShopTriggerActive() || !isFeatureEnabledFlag()) {
                    R.string.shop_in_car_pending_order
                } else {
                    R.string.shop_in_car_pending_order_change
                }
            binding.notificationCardWalletError.showMessageResource(NotificationStyle.Error, messageRes)
            binding.buttonPay.isEnabled = viewModel.canPayWithWallet()
        } else if (hasInsufficientBalance) {
            val messageRes =
                if (!viewModel.isShopTriggerActive() || !isFeatureEnabledFlag()) {
                    R.string.shop_in_car_insufficient_balance
                } else {
                    R.string.shop_in_car_insufficient_balance_change_payment
                }
            binding.notificationCardWalletError.showMessageResource(NotificationStyle.Error, messageRes)
            binding.buttonPay.isEnabled = viewModel.canPayWithWallet()
        } else if (hasExpired) {
            val messageRes =
                if (!viewModel.isShopTriggerActive() || !isFeatureEnabledFlag()) {
                    R.string.shop_in_car_payment_method_expired
                } else {
                    R.string.shop_in_car_payment_method_expired_change
                }
            binding.notificationCardWalletError.showMessageResource(NotificationStyle.Error, messageRes)
            binding.buttonPay.isEnabled = viewModel.canPayWithWallet()
        } else {
            // With no specific error on the shop trigger, the generic wallet error is shown when
            // the wallet can't pay and hidden when it can. On other triggers the card is always
            // hidden.
            if (viewModel.isShopTriggerActive()) {
                if (!viewModel.canPayWithWallet()) {
                    binding.notificationCardWalletError.showMessageResource(NotificationStyle.Error, R.string.shop_in_car_wallet_error)
                }
                binding.notificationCardWalletError.visibility =
                    if (!viewModel.canPayWithWallet()) View.VISIBLE else View.GONE
            } else {
                binding.notificationCardWalletError.visibility = View.GONE
            }
        }
    }

    /**
     * Read on every call, unlike isFeatureEnabled, so this flag's value can differ between
     * redraws.
     */
    private fun isFeatureEnabledFlag(): Boolean = featureManager.getBoolean(FeatureFlag.ShopInCarWalletMessages)

    /**
     * This helper and the three below each open the blocked payment method state through
     * homeNavigationListener with SHOP_IN_CAR_CHECKOUT as the source. The owner variants carry the
     * owner's name, which is an empty string when the validation result had none.
     */
    private fun showPaymentRestricted() {
        homeNavigationListener.showPaymentMethodBlocked(
            PassThroughSource.SHOP_IN_CAR_CHECKOUT,
            PaymentMethodStateDialogFragment.BlockType.Restricted,
        )
    }

    private fun showOwnerInsufficientBalance(ownerName: String) {
        homeNavigationListener.showPaymentMethodBlocked(
            PassThroughSource.SHOP_IN_CAR_CHECKOUT,
            PaymentMethodStateDialogFragment.BlockType.OwnerInsufficientBalance(ownerName),
        )
    }

    private fun showCannotProcessOwnerCard(ownerName: String) {
        homeNavigationListener.showPaymentMethodBlocked(
            PassThroughSource.SHOP_IN_CAR_CHECKOUT,
            PaymentMethodStateDialogFragment.BlockType.CannotProcessOwnerCard(
                ownerName,
            ),
        )
    }

    private fun showMonthlyLimitReached() {
        homeNavigationListener.showPaymentMethodBlocked(
            PassThroughSource.SHOP_IN_CAR_CHECKOUT,
            PaymentMethodStateDialogFragment.BlockType.SetelShareReachedMonthlyLimit,
        )
    }

    /**
     * Replaces the cart entry that isEqualToCartItem matches, or appends the item if none matches.
     * updateCartItems then asks for new totals, and clearing pendingBundleItem stops the snackbar
     * from offering the same item again.
     */
    private fun onBundleSnackbarAction(
        updatedItem: StoreItem,
        view: View,
    ) {
        val cartItems = viewModel.getCartItems().toMutableList()
        val index = cartItems.indexOfFirst { updatedItem.isEqualToCartItem(it) }
        if (index == -1) {
            cartItems.add(updatedItem)
        } else {
            cartItems[index] = updatedItem
        }

        updateCartItems(cartItems)
        pendingBundleItem = null
    }

    /**
     * When the flag is on, the vehicle row is shown and driven by vehicleStates: an empty list
     * shows the add state, and a non-empty list starts collecting the selected vehicle. When the
     * flag is off, the payment method section gets top padding instead. The row's tap action is
     * set in both cases.
     */
    private fun setupVehicleSection() {
        if (isFeatureEnabled) {
            viewModel.vehicleStates
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { list ->
                    binding.layoutVehicleDetails.visibility = View.VISIBLE

                    if (list.isEmpty()) {
                        showAddVehicleState()
                    } else {
                        observeSelectedVehicle()
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        } else {
            // updatePadding takes raw pixels, so this is 12 px rather than 12 dp.
            binding.layoutPaymentMethod.updatePadding(top = 12)
        }

        binding.layoutSelectVehicle.setOnThrottledClickListener {
            when (vehicleButtonAction) {
                VehicleButtonAction.ADD -> openSaveVehicleScreen()
                VehicleButtonAction.UPDATE -> openSaveVehicleScreen(viewModel.selectedVehicleState.value?.vehicleId)
                else -> showVehicleSelector()
            }
        }
    }

    /**
     * The add state hides the vehicle info, loads a placeholder image, shows the "no vehicle
     * added" text and sets the button to ADD, so a tap opens the save vehicle screen.
     */
    private fun showAddVehicleState() {
        binding.textVehicleInfo.visibility = View.GONE
        Glide
            .with(requireContext())
            .load(ResourcesCompat.getDrawable(resources, R.drawable.shop_in_car_checkout_fragment_drawable_2, null))
            .centerInside()
            .into(binding.imageVehicle)
        binding.textVehicleSelectInfo.apply {
            visibility = View.VISIBLE
            text = getString(R.string.shop_in_car_checkout_no_vehicle_added_text)
        }
        updateVehicleButton(VehicleButtonAction.ADD)
        updateSubmitButtonText()
    }

    /**
     * True only when exactly one vehicle exists and hasVehicle is set. showVehicleDetails combines
     * it with missing details to choose UPDATE.
     */
    private fun isVehicleSelectionRequired(): Boolean = viewModel.getVehicleCount() == 1 && viewModel.hasVehicle

    /**
     * all() returns true for an empty list, so an empty cart also counts as cooking-gas-only and
     * hides the bag option.
     */
    private fun isCookingGasOnlyCart(): Boolean = viewModel.getCartItems().all { it.isCookingGasItem }

    /**
     * shouldShow controls the switch row and its separator, and addPlasticBag controls the cost
     * labels. The preference is then recorded as PREDEFINED, because manualToggle keeps its
     * default of false.
     */
    private fun updatePlasticBagVisibility(
        shouldShow: Boolean,
        addPlasticBag: Boolean,
    ) {
        with(binding) {
            layoutPlasticBagOption.visibility = if (shouldShow) View.VISIBLE else View.GONE
            layoutRecyclerSeparator.visibility = if (shouldShow) View.VISIBLE else View.GONE
            textPlasticBagOptionCost.visibility = if (addPlasticBag) View.VISIBLE else View.GONE
            labelPlasticBagCost.visibility = if (addPlasticBag) View.VISIBLE else View.GONE
            textPlasticBagCost.visibility = if (addPlasticBag) View.VISIBLE else View.GONE
        }

        updatePlasticBagPreference(addPlasticBag)
    }

    /**
     * Chooses one of four outcomes. With no first store item, nothing changes. A cooking-gas-only
     * cart hides the option and adds no bag. With discount on, the switch starts unchecked.
     * Otherwise the bag is added with only its price shown.
     */
    private fun updatePlasticBagOption() {
        // A local copy, so the switch listener below captures this binding object rather than
        // reading the delegate each time it fires.
        val binding = binding
        val plasticBagItem = viewModel.getFirstStoreItem() ?: return

        if (isCookingGasOnlyCart()) {
            updatePlasticBagVisibility(false, false)
            return
        }

        if (viewModel.isDiscountOn()) {
            // Optional bag: the customer chooses with the switch
            val price = plasticBagItem.priceWithTax.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            updatePlasticBagVisibility(true, false)

            binding.textPlasticBagOptionCost.text = String.format("+%s", price)
            binding.textPlasticBagCost.text = price
            // The switch is reset to unchecked each time the option is rebuilt. This matches the
            // "not added" preference that updatePlasticBagVisibility records just before.
            binding.switchPlasticBag.isChecked = false
            binding.switchPlasticBag.setOnCheckedChangeListener { _, isChecked ->
                viewModel.isPlasticBagSelected = isChecked
                // A manual toggle records the preference from the switch state through
                // getPlasticBagPreference. Totals are then recalculated, with debounce, at the end
                // of the listener.
                updatePlasticBagPreference(isChecked, true)

                binding.labelPlasticBagCost.visibility = if (isChecked) View.VISIBLE else View.GONE
                binding.textPlasticBagCost.visibility = if (isChecked) View.VISIBLE else View.GONE
                binding.textPlasticBagOption.text = getString(if (isChecked) R.string.plastic_bag_added else R.string.plastic_bag_add)
                binding.textPlasticBagOptionCost.visibility = if (isChecked) View.VISIBLE else View.GONE
                recalculateTotals()
            }
            return
        }

        // Bag always included: only the price is shown
        updatePlasticBagVisibility(false, true)
        binding.textPlasticBagCost.text = plasticBagItem.priceWithTax.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
    }

    /**
     * Manual toggles map isAdded through getPlasticBagPreference, and every other caller records
     * PREDEFINED. isPlasticBagSelected is updated in both cases.
     */
    private fun updatePlasticBagPreference(
        isAdded: Boolean,
        manualToggle: Boolean = false,
    ) {
        viewModel.setPlasticBagPreference(
            if (manualToggle) {
                PlasticBagPreference.getPlasticBagPreference(isAdded)
            } else {
                PlasticBagPreference.PREDEFINED
            },
        )
        viewModel.isPlasticBagSelected = isAdded
    }

    /**
     * Every resume refreshes the waiting area and recalculates totals without debounce, so
     * returning from top-up or vehicle screens shows current amounts.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchWaitingArea()
        recalculateTotals(false)
    }

    /**
     * Sets up back handling, the first analytics event, insets, the cart list and the pay button,
     * and then starts the collectors. Each collector is bound to the view lifecycle, so none
     * outlives the view.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Inside the less intrusive flow, back pops the parent's child back stack, but only when
        // the activity is a BaseActivity. Elsewhere the handler calls remove() before dispatching
        // back again, so the dispatch goes to the next handler instead of looping into this one.
        onBackPressed {
            if (parentFragment is ShopInCarLessIntrusiveFlowFragment) {
                if ((activity as? BaseActivity) != null) {
                    (parentFragment as ShopInCarLessIntrusiveFlowFragment)
                        .childFragmentManager
                        .popBackStack()
                }
            } else {
                remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        // With combo on, this event is left to applyDiscounts so it can report whether any
        // discount applied. analyticsSent keeps it from being sent twice.
        if (!viewModel.isComboOn()) {
            analyticsSent = true
            analyticManager.trackEventModel(
                StoreEvent.PromptShopInCarCheckout(
                    viewModel.getElapsedSeconds(),
                    viewModel.getStore(),
                    viewModel.getTriggerEvent(),
                    isLessIntrusive = viewModel.isShopWhileFuelling(),
                ),
            )
        }

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(PaddingLayoutListener(binding.root, this))

        // Only outside shop-while-fuelling does the app bar get top padding equal to the system
        // bar inset.
        if (!viewModel.isShopWhileFuelling()) {
            Insetter.builder().setOnApplyInsetsListener(
                object : OnApplyInsetsListener {
                    override fun onApplyInsets(
                        view: View,
                        insets: WindowInsetsCompat,
                        initialState: ViewState,
                    ) {
                        binding.layoutAppbar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
                    }
                },
            ).applyToView(binding.root)
        }

        // Pads the pay button area at the bottom by the navigation and status bar insets.
        binding.layoutPayButton.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                padding(bottom = true)
            }
        }

        binding.recyclerViewCart.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = cartAdapter
            // No item animator, so quantity and discount updates redraw rows without change
            // animations.
            itemAnimator = null
        }

        // The first list shows no discounts. applyDiscounts sets discountApplied per item once a
        // calculation result arrives.
        cartAdapter.submitList(viewModel.getCartItems().map { it.copy(discountApplied = false) })

        // The toolbar's back goes through the dispatcher, so it takes the same path as the system
        // back handler registered above.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        // Debounced, so repeated taps don't start several validations. The outcome comes back
        // through payValidationResults.
        binding.buttonPay.setOnDebouncedClickListener {
            viewModel.validatePayment()
        }

        // PurchaseLimit.None and SingleTransactionLimit count as no accumulation limit. Any other
        // status lets updateOrderSummary show a limit message when no earlier fuel branch applies.
        // The summary is redrawn in both branches.
        viewModel.accumulationEventsFlow.asLiveData().observe(viewLifecycleOwner) { status ->
            accumulationStatus = status

            if (status is PurchaseLimit.None || status is PurchaseLimit.SingleTransactionLimit) {
                isAccumulationAvailable = false
                updateOrderSummary()
            } else {
                isAccumulationAvailable = true
                updateOrderSummary()
            }
        }

        setupFuelAmountClick()

        updatePlasticBagOption()

        observeWalletAndFlows()

        setupVehicleSection()

        // Null values are skipped, so selectedPaymentMethod keeps the last known method.
        viewModel.getPaymentMethodLiveData().observe(viewLifecycleOwner) { paymentMethod ->
            paymentMethod ?: return@observe
            selectedPaymentMethod = paymentMethod
        }

        // Each top-up card configuration opens the 3DS top-up through homeNavigationListener.
        viewModel
            .topupCardFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { config -> homeNavigationListener.showTopupCard3DS(config, TopupSource.SHOP_IN_CAR_CHECKOUT) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Collected only while RESUMED, and skipped when the fragment is hidden, so the progress
        // indicator never covers another screen.
        viewModel
            .getLoadingEvent()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { shouldShow ->
                if (!isVisible) return@onEach
                showProgress(shouldShow, null)
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Each calculation result first offers the pending bundle snackbar and then rebuilds the
        // cart with the result's discounts.
        viewModel.getDiscountCalculationFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showBundleDiscountSnackbar()
                applyDiscounts(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.payValidationResults
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { result -> handlePayValidation(result) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Drives the loading state of the pay button only. Screen-wide progress comes from
        // getLoadingEvent above.
        viewModel.isLoading
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                val button = binding.buttonPay
                if (it) {
                    button.startLoading()
                } else {
                    button.stopLoading()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Only while RESUMED. Every view error asks for the retry dialog, and showRetryDialog
        // keeps it to one at a time.
        viewModel.getViewErrors().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach {
            showRetryDialog()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Success goes to the home screen, and failure runs onBackAction, which is navigateToTopup
        // after a top-up tap. The action is reset after every emission so it runs once.
        viewModel.walletUpdateFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { success ->
                if (success) {
                    homeNavigationListener.showHomeScreen()
                } else {
                    onBackAction()
                }
                onBackAction = {}
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupFuelAmountClick() {
        binding.textFuelAmountInfo.setOnClickListener(PurchaseLimitClickListener(CLICK_THROTTLE_MS, this))
    }

    /**
     * Stored as the current sheet so that hiding the fragment dismisses it.
     */
    internal fun showDealsSheet(catalogueDiscounts: List<CatalogueItemDiscount>) {
        currentBottomSheet =
            ShopInCarDealsBottomSheetFragment.newInstance(
                catalogueDiscounts,
                true,
            )
        currentBottomSheet?.show(childFragmentManager, "ShopInCarDealsBottomSheetFragment")
    }

    /**
     * Replaces discountList with the result's discounts, then maps each cart item to the result
     * entry found by isSameItem. discountApplied comes from that entry, or is false when there is
     * none. The cart is then submitted, stored, the summary redrawn and the one-time analytics
     * event sent.
     */
    private fun applyDiscounts(resultDto: DiscountCalculationResultDto) {
        discountList.clear()
        resultDto.discounts?.let { catalogueItemDiscounts ->
            discountList.addAll(catalogueItemDiscounts)
        }
        viewModel.updateTotal(viewModel.getTotalAmount())

        val toKeep =
            viewModel.getCartItems().map { item ->
                val discountDetail = resultDto.cart?.firstOrNull { it.isSameItem(item) }
                val isDiscountApplied = discountDetail?.discountApplied ?: false

                // A discount is attached to an item when any of its bundle configs lists an
                // available item with the same item id and variation id as the item's result
                // entry. If the result has no discounts, the value is null.
                val relatedDiscounts =
                    resultDto.discounts
                        ?.filter { discount ->
                            discount.bundleConfigs
                                ?.any { bundle ->
                                    bundle.availableItems?.any { allowed ->
                                        allowed.itemId == discountDetail?.itemId &&
                                            allowed.variationId == discountDetail?.variationId
                                    } == true
                                } == true
                        }

                item.copy(
                    discounts = relatedDiscounts,
                    discountApplied = isDiscountApplied,
                )
            }

        cartAdapter.submitList(toKeep)
        viewModel.setCartItems(toKeep)
        updateOrderSummary()

        // Sent at most once per fragment instance, here including whether any cart item got a
        // discount.
        if (!analyticsSent) {
            analyticManager.trackEventModel(
                StoreEvent.PromptShopInCarCheckout(
                    viewModel.getElapsedSeconds(),
                    viewModel.getStore(),
                    viewModel.getTriggerEvent(),
                    toKeep.any { it.discountApplied },
                    viewModel.isShopWhileFuelling(),
                ),
            )
            analyticsSent = true
        }
    }

    /**
     * Without a cart total, the summary only asks for totals and returns. Otherwise it redraws
     * subtotal, discount and total. On a fuelling trigger it also works out how much fuel the
     * wallet can still fund, and the first matching case wins.
     */
    private fun updateOrderSummary() {
        if (viewModel.cartTotal == null) {
            recalculateTotals()
            return
        }
        // Cleared on every redraw. Only the branches below that cap the fuel set it again, so an
        // earlier cap can't outlive a change in totals.
        viewModel.selectedFuelAmount = null
        binding.apply {
            buttonPay.isEnabled = viewModel.canPayWithWallet()
            textFuelAmountInfo.visibility = View.GONE
            textFuelAmountMinimumInfo.visibility = View.GONE
            textSubtotal.text = viewModel.displayTotal.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            // The discount line appears only for a positive pending amount, shown negated. For
            // example, a pending amount of 3.00 is displayed as minus 3.00.
            val hasDiscount = viewModel.pendingAmount > BigDecimal.ZERO
            textDiscountLabel.visibility = if (hasDiscount) View.VISIBLE else View.GONE
            textDiscountLabel.setOnThrottledClickListener {
                showDealsSheet(discountList)
            }
            textDiscount.visibility = if (hasDiscount) View.VISIBLE else View.GONE
            textDiscount.text = viewModel.pendingAmount.negate().formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            textTotal.text = viewModel.getTotalAmount().formatCurrencyDecimal(PrefixFormat.WithoutSpace)

            if (viewModel.isFuellingTrigger()) {
                // For example, a balance of 100 with an order total of 30 leaves 70. A selected
                // amount of 80 is then above what is available, and the fuel is capped at 70.
                val availableFuelAmount =
                    viewModel.getWalletInfo().balance.subtract(viewModel.getTotalAmount())
                val isAvailableBelowSelected = availableFuelAmount < viewModel.getFuelAmount().amount
                val isFuelAmountZero = viewModel.getFuelAmount().amount <= BigDecimal.ZERO
                // Compares the capped amount, not the selected one, against the minimum fuel
                // purchase.
                val isBelowMinimum = fuelAmountFor(availableFuelAmount).isBelow(viewModel.minimumFuelPurchase)

                // Only a Setel wallet outside shop-while-fuelling is capped. Below minimum, the
                // amount is capped, the minimum is shown and pay is disabled. A zero amount, or
                // full tank without shortfall, shows plain info. A shortfall caps the amount with
                // full-tank or adjusted wording. An accumulation limit disables pay. Otherwise
                // plain info is shown.
                if (viewModel.getWalletInfo().isSetelWallet && !viewModel.isShopWhileFuelling()) {
                    if (isBelowMinimum) {
                        viewModel.selectedFuelAmount = fuelAmountFor(availableFuelAmount)
                        showFuelAmountSummary()
                    } else if (isFuelAmountZero) {
                        showFuelAmountInfo()
                    } else if (viewModel.isFullTank() && isAvailableBelowSelected) {
                        viewModel.selectedFuelAmount = fuelAmountFor(availableFuelAmount)
                        showFuelAmountShortfall(availableFuelAmount)
                    } else if (viewModel.isFullTank()) {
                        showFuelAmountInfo()
                    } else if (isAvailableBelowSelected) {
                        viewModel.selectedFuelAmount = fuelAmountFor(availableFuelAmount)
                        showFuelAmountText()
                    } else if (isAccumulationAvailable) {
                        showAccumulationStatus(accumulationStatus!!)
                    } else {
                        showFuelAmountInfo()
                    }
                } else {
                    // Other wallets, and shop-while-fuelling, never cap the fuel, so only the
                    // selected amount is shown.
                    viewModel.selectedFuelAmount = null
                    showFuelAmountInfo()
                }
            }
        }

        updateSubmitButtonText()
    }

    /**
     * Changes the pay text only when the vehicle flag is on. The vehicle wording is used when a
     * vehicle is selected and either the order is not shop-only or that vehicle has no missing
     * shop-only details. Both wordings include the total.
     */
    private fun updateSubmitButtonText() {
        if (!isFeatureEnabled) return

        val vehicle = viewModel.selectedVehicleState.value

        val noVehicleBtnText =
            getString(
                R.string.shop_in_car_pay_no_vehicle,
                viewModel.getTotalAmount().formatCurrencyDecimal(PrefixFormat.WithoutSpace),
            )

        val vehicleBtnText =
            getString(
                R.string.shop_in_car_pay_vehicle,
                viewModel.getTotalAmount().formatCurrencyDecimal(PrefixFormat.WithoutSpace),
            )

        binding.buttonPay.setText(
            if (vehicle != null && (!viewModel.isShopOnly() || !vehicle.hasShopOnlyDetailsMissing)) {
                vehicleBtnText
            } else {
                noVehicleBtnText
            },
        )
    }

    /**
     * Shows the capped amount, or the selected one when there is no cap, plus the minimum in
     * ringgit or litres depending on the selected type, and disables pay. The line is made
     * clickable and gets the highlight colour and end icon.
     */
    private fun showFuelAmountSummary() {
        binding.apply {
            val amount = viewModel.selectedFuelAmount ?: viewModel.getFuelAmount()
            textFuelAmountInfo.setTextWithEndIcon(
                getString(R.string.shop_in_car_fuel_amount_info, amount.format(requireContext())),
                R.drawable.shop_in_car_checkout_fragment_drawable,
            )
            textFuelAmountInfo.setTextColor(ContextCompat.getColor(textFuelAmountInfo.context, R.color.expiring_balance_adapter_color_2))
            textFuelAmountInfo.isClickable = true
            textFuelAmountInfo.visibility = View.VISIBLE

            val minimumAmount =
                when (viewModel.getFuelAmount().type) {
                    FuelAmountType.RINGGIT -> viewModel.minimumFuelPurchase.amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                    FuelAmountType.LITRES -> viewModel.minimumFuelPurchase.volume.toUnitLitresString()
                }
            textFuelAmountMinimumInfo.text = getString(R.string.shop_in_car_fuel_amount_minimum, minimumAmount)
            textFuelAmountMinimumInfo.visibility = View.VISIBLE

            buttonPay.isEnabled = false
        }
    }

    /**
     * Builds the available amount in the same way as fuelAmountFor, then shows it with the
     * "available" wording as a clickable, highlighted line. Pay stays enabled here.
     */
    private fun showFuelAmountShortfall(fuelAmountAvailable: BigDecimal) {
        val textView = binding.textFuelAmountInfo
        val amount =
            viewModel.getFuelAmount().copy(
                amount = fuelAmountAvailable,
                value = viewModel.getFuelAmount().litresFor(fuelAmountAvailable),
            )
        textView.setTextWithEndIcon(getString(R.string.shop_in_car_fuel_amount_available, amount.format(requireContext())), R.drawable.shop_in_car_checkout_fragment_drawable)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.expiring_balance_adapter_color_2))
        textView.isClickable = true
        textView.visibility = View.VISIBLE
    }

    /**
     * Requires selectedFuelAmount to be set. updateOrderSummary assigns it just before calling
     * this.
     */
    private fun showFuelAmountText() {
        val textView = binding.textFuelAmountInfo
        val amount = viewModel.selectedFuelAmount!!
        textView.setTextWithEndIcon(getString(R.string.shop_in_car_fuel_amount_adjusted, amount.format(requireContext())), R.drawable.shop_in_car_checkout_fragment_drawable)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.expiring_balance_adapter_color_2))
        textView.isClickable = true
        textView.visibility = View.VISIBLE
    }

    /**
     * Daily charge and daily count limits share one message, monthly limits have their own, and
     * any other status gets the generic one. The minimum line is hidden and pay is disabled.
     */
    private fun showAccumulationStatus(status: PurchaseLimit) {
        binding.apply {
            val messageResId =
                when (status) {
                    is PurchaseLimit.DailyCharge -> R.string.shop_in_car_daily_purchase_limit_reached
                    is PurchaseLimit.DailyTransactionCount -> R.string.shop_in_car_daily_purchase_limit_reached
                    is PurchaseLimit.Monthly -> R.string.shop_in_car_monthly_purchase_limit_reached
                    else -> R.string.shop_in_car_purchase_limit_reached
                }

            textFuelAmountInfo.setTextWithEndIcon(getString(messageResId), R.drawable.shop_in_car_checkout_fragment_drawable)
            textFuelAmountInfo.setTextColor(ContextCompat.getColor(textFuelAmountInfo.context, R.color.expiring_balance_adapter_color_2))
            textFuelAmountInfo.isClickable = true
            textFuelAmountInfo.visibility = View.VISIBLE

            textFuelAmountMinimumInfo.visibility = View.GONE
            buttonPay.isEnabled = false
        }
    }

    /**
     * An informational, non-clickable line in the neutral colour. Full tank shows the detailed
     * limit for a Setel wallet with a positive amount, or the free sample text otherwise. Any
     * other selection shows its formatted amount.
     */
    private fun showFuelAmountInfo() {
        val isFuelAmountZero = viewModel.getFuelAmount().amount <= BigDecimal.ZERO
        val textView = binding.textFuelAmountInfo
        textView.text =
            if (viewModel.isFullTank()) {
                if (viewModel.getWalletInfo().isSetelWallet && !isFuelAmountZero) {
                    getString(
                        R.string.shop_in_car_fuel_amount_free_sample_limit,
                        viewModel.getFuelAmount().formatDetailed(requireContext(), true),
                    )
                } else {
                    getString(R.string.shop_in_car_fuel_amount_free_sample)
                }
            } else {
                getString(
                    R.string.shop_in_car_fuel_amount,
                    viewModel.getFuelAmount().format(requireContext()),
                )
            }
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.shop_in_car_checkout_fragment_color))
        textView.isClickable = false
        textView.visibility = View.VISIBLE
    }

    /**
     * After a delay read from an integer resource, opens the vehicle number sheet with zero for a
     * full tank or with the order total otherwise. A number typed there returns through
     * onVehicleNumber.
     */
    private fun showVehicleNumberInput() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(resources.getInteger(R.integer.shop_in_car_checkout_fragment_integer).toLong())
            val amount =
                when (viewModel.isFullTank()) {
                    true -> BigDecimal.ZERO
                    false -> viewModel.getTotalAmount()
                }
            currentBottomSheet = VehicleNumberInputBottomSheetFragment.newInstance(amount)
            currentBottomSheet?.show(childFragmentManager, "VehicleNumberInputFragment")
        }
    }

    /**
     * A matching entry is replaced by the item plus one and a cart event is recorded. An item with
     * no match leaves the list as it was. updateCartItems runs in both cases and asks for new
     * totals.
     */
    override fun onAddItem(item: StoreItem) {
        val updatedList = viewModel.getCartItems().toMutableList()
        val index = updatedList.indexOfFirst { item.isEqualToCartItem(it) }.takeIf { it > -1 }
        if (index != null) {
            updatedList[index] = item.copyWithAddedQuantity(1)
            viewModel.addCartEvent(StoreItemCartEvent(updatedList[index], isAddToCart = true))
        }
        updateCartItems(updatedList)
    }

    /**
     * Removes one unit. Any open snackbar is dismissed, the item is remembered for the bundle
     * snackbar when combo is on, a cart event is recorded, and the entry is dropped with a haptic
     * tap once its quantity reaches zero. For example, quantity 1 becomes 0 and the row
     * disappears.
     */
    override fun onRemoveItem(item: StoreItem) {
        val currentList = viewModel.getCartItems().toMutableList()
        val index = currentList.indexOfFirst { item.isEqualToCartItem(it) }.takeIf { it > -1 }

        if (index != null) {
            snackbar?.dismiss()
            if (viewModel.isComboOn()) {
                pendingBundleItem = item
            }

            // The reduced copy is built from the passed item, not from the list entry it matched.
            currentList[index] =
                item.copyWithReducedQuantity(1)
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.addCartEvent(
                    StoreItemCartEvent(
                        currentList[index],
                        isAddToCart = false,
                    ),
                )
            }

            if (currentList[index].selectedQuantity <= 0) {
                view?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                currentList.removeAt(index)
            }
        }
        updateCartItems(currentList)

        // If a non-cooking-gas item was removed and only cooking gas items are left, the bag
        // option is rebuilt, which hides it, and totals are recalculated.
        if (!item.isCookingGasItem && isCookingGasOnlyCart()) {
            updatePlasticBagOption()
            recalculateTotals()
        }
    }

    /**
     * The adapter shows items with discountApplied cleared until the next discount result. If any
     * item still has a positive quantity, totals are recalculated. Otherwise quantities are
     * cleared and back is dispatched, so checkout closes when the cart is empty.
     */
    fun updateCartItems(cartItems: List<StoreItem>) {
        cartAdapter.submitList(cartItems.map { it.copy(discountApplied = false) })
        viewModel.setCartItems(cartItems)
        if (cartItems.any { it.selectedQuantity > 0 }) {
            recalculateTotals()
            return
        }
        viewModel.clearItemQuantities()
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Opens the variations sheet for a cart item. On submit, if another entry already has the new
     * variation and options, that entry absorbs the quantity and the original is removed. For
     * example, small×2 edited to large, with large×1 in the cart, leaves large×3. An unchanged
     * variation just gets its new quantity. A new combination is appended, and the original is
     * removed if it changed.
     */
    override fun onEditItem(item: StoreItem) {
        currentBottomSheet =
            StoreItemVariationsBottomSheetFragment.newInstance(item, true)
                .setOnSubmitListener { updatedItem ->
                    val sameVariationAndOptions = item.isSameVariationAndOptions(updatedItem)
                    val updatedCartItems = viewModel.getCartItems().toMutableList()
                    val isDuplicate = updatedCartItems.any { it.isSameVariationAndOptions(updatedItem) }
                    val existing = updatedCartItems.firstOrNull { it.isSameVariationAndOptions(updatedItem) }
                    val index = updatedCartItems.indexOfFirst { it.isSameVariationAndOptions(updatedItem) }

                    when {
                        isDuplicate && !sameVariationAndOptions -> {
                            existing?.copyWithAddedQuantity(updatedItem.selectedQuantity)?.let {
                                updatedCartItems[index] = it
                            }
                        }

                        isDuplicate -> {
                            existing?.copy(selectedQuantity = updatedItem.selectedQuantity)?.let {
                                updatedCartItems[index] = it
                            }
                        }

                        else -> {
                            updatedCartItems.add(updatedItem)
                        }
                    }

                    if (!sameVariationAndOptions) {
                        updatedCartItems.removeIf { it.isSameVariationAndOptions(item) }
                    }

                    updateCartItems(updatedCartItems)
                    cartAdapter.submitList(
                        updatedCartItems.map {
                            it.copy(discountApplied = false)
                        },
                    )
                }.setOnRemoveListener { removedItem ->
                    onRemoveItem(removedItem.copy(selectedQuantity = 0))
                }

        currentBottomSheet?.show(
            childFragmentManager,
            "StoreItemVariationsBottomSheetFragment",
        )
    }

    /**
     * Each selected vehicle, including null, is passed to showVehicleDetails.
     */
    private fun observeSelectedVehicle() {
        viewModel.selectedVehicleState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { vehicle ->
                showVehicleDetails(vehicle)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * isCheckout is stored so that choosing a vehicle from the sheet continues checkout through
     * onVehicleChosen. The sheet can also open the save screen for a vehicle id.
     */
    internal fun showVehicleSelector(isCheckout: Boolean = false) {
        viewModel.isNewVehicleShownOnCheckout = isCheckout
        currentBottomSheet =
            SelectVehicleBottomSheetFragment
                .newInstance()
                .setVehicleCallback { onVehicleChosen(it) }
                .setVehicleIdCallback { openSaveVehicleScreen(it) }
        currentBottomSheet?.show(
            childFragmentManager,
            "SelectVehicleBottomSheetFragment",
        )
    }

    /**
     * Fills the vehicle row. The info text shows the missing details message, colour and model,
     * colour alone, or nothing when there is no vehicle. The icon is the brand logo, or a tinted
     * type drawable defaulting to CAR. The button action is then chosen and the pay text
     * refreshed.
     */
    private fun showVehicleDetails(vehicle: Vehicle?) {
        binding.textVehicleSelectInfo.visibility = if (vehicle == null) View.VISIBLE else View.GONE
        binding.textVehicleNumber.apply {
            visibility = if (vehicle != null) View.VISIBLE else View.GONE
            text = vehicle?.vehicleNumber
        }

        binding.textVehicleInfo.apply {
            visibility = if (vehicle != null) View.VISIBLE else View.GONE
            text =
                when {
                    vehicle?.hasSomeDetailsMissing == true -> {
                        context.getString(R.string.shop_in_car_checkout_vehicle_details_missing)
                    }

                    // isNullOrBlank is true for a null vehicle, so this branch is only taken when
                    // a vehicle with a model exists.
                    !vehicle?.vehicleModel.isNullOrBlank() -> {
                        context.getString(
                            R.string.shop_in_car_checkout_vehicle_brand,
                            vehicle?.vehicleColor?.type?.capitalizeWords(),
                            vehicle?.vehicleModel,
                        )
                    }

                    vehicle != null -> {
                        vehicle.vehicleColor?.type?.capitalizeWords()
                    }

                    else -> null
                }
        }

        val vehicleIcon: Any? =
            if (vehicle?.vehicleBrandLogo == null) {
                binding.imageVehicle.imageTintList =
                    ContextCompat.getColorStateList(requireContext(), R.color.shop_in_car_checkout_fragment_color)
                binding.imageVehicle.background =
                    ResourcesCompat.getDrawable(resources, R.drawable.shop_in_car_checkout_fragment_drawable_3, null)
                ResourcesCompat.getDrawable(
                    resources,
                    (VehicleType.fromString(vehicle?.vehicleType) ?: VehicleType.CAR).drawableResId,
                    null,
                )
            } else {
                binding.imageVehicle.imageTintList = null
                binding.imageVehicle.background = null
                // vehicle is known to be non-null here, because a null vehicle would have taken
                // the branch above.
                vehicle.vehicleBrandLogo
            }

        Glide
            .with(requireContext())
            .load(vehicleIcon)
            .centerInside()
            .into(binding.imageVehicle)

        val action =
            when {
                // UPDATE is chosen only for a single vehicle with missing details. Any other case
                // with a vehicle is CHANGE, and no vehicle gives SELECT.
                isVehicleSelectionRequired() && vehicle?.hasSomeDetailsMissing == true -> {
                    VehicleButtonAction.UPDATE
                }

                viewModel.hasVehicle -> {
                    VehicleButtonAction.CHANGE
                }

                else -> {
                    VehicleButtonAction.SELECT
                }
            }

        updateVehicleButton(action)
        updateSubmitButtonText()
    }

    private fun updateVehicleButton(action: VehicleButtonAction) {
        vehicleButtonAction = action

        binding.buttonVehicleAction.text =
            when (action) {
                VehicleButtonAction.ADD -> getString(R.string.add)
                VehicleButtonAction.UPDATE -> getString(R.string.shop_in_car_checkout_update_vehicle_button_text)
                VehicleButtonAction.CHANGE -> getString(R.string.shop_in_car_checkout_change_vehicle_button_text)
                VehicleButtonAction.SELECT -> getString(R.string.shop_in_car_checkout_select_vehicle_button_text)
            }
    }

    /**
     * A null id opens the screen to add a new vehicle. In shop-while-fuelling, the current sheet
     * is dismissed and the screen is added to the activity's back stack. Otherwise
     * homeNavigationListener opens it. The saved vehicle comes back through the
     * "VEHICLE_ADDED_OR_UPDATED_SUCCESS" result.
     */
    internal fun openSaveVehicleScreen(
        vehicleId: String? = null,
        isCheckout: Boolean = false,
    ) {
        viewModel.isNewVehicleShownOnCheckout = isCheckout

        if (viewModel.isShopWhileFuelling()) {
            currentBottomSheet?.dismiss()
            requireActivity().addFragment(
                SaveVehicleFragment.newInstance(
                    vehicleId,
                    SaveVehicleFragment.Source.SHOP_IN_CAR,
                ),
                addToBackStack = true,
            )
            return
        }
        homeNavigationListener.showShopInCarSaveVehicle(vehicleId)
    }

    /**
     * Also called from the vehicle save result in onCreate. The row always updates, but checkout
     * continues only when the selector or save screen was opened from the checkout step.
     */
    private fun onVehicleChosen(vehicle: Vehicle) {
        currentBottomSheet?.dismiss()

        showVehicleDetails(vehicle)

        if (viewModel.isNewVehicleShownOnCheckout) {
            proceedWithVehicle(vehicle)
        }
    }

    /**
     * Stores the fuel total, then takes the first matching case. With no vehicles it opens the
     * save screen, with no number it opens the selector, and a shop-only vehicle with missing
     * details opens its edit screen. A vehicle with a number goes to handleVehicleSelected. With
     * the flag off, the number is typed in instead.
     */
    private fun proceedWithVehicle(selectedVehicle: Vehicle? = null) {
        val vehicle = selectedVehicle ?: viewModel.selectedVehicleState.value
        val vehicleNumber = vehicle?.vehicleNumber

        viewModel.setFuelTotal(viewModel.getTotalAmount())

        when {
            isFeatureEnabled && viewModel.vehicleStates.value.isEmpty() -> {
                openSaveVehicleScreen(isCheckout = true)
            }

            isFeatureEnabled && vehicleNumber == null -> {
                showVehicleSelector(true)
            }

            isFeatureEnabled &&
                viewModel.isShopOnly() &&
                vehicle != null &&
                vehicle.hasShopOnlyDetailsMissing -> {
                openSaveVehicleScreen(vehicle.vehicleId, true)
            }

            isFeatureEnabled && vehicleNumber != null -> {
                // Can't be null here, because vehicleNumber was read from this vehicle and this
                // branch requires it to be non-null.
                handleVehicleSelected(vehicle!!)
            }

            else -> {
                analyticManager.trackEventModel(StoreEvent.PromptVehicleNumberInput(viewModel.getStore()))
                showVehicleNumberInput()
            }
        }
    }

    /**
     * The top-up amount is raised to at least the minimum top-up, so a small shortfall still asks for
     * that minimum.
     */
    private fun showInsufficientBalanceDialog(amountToTopup: BigDecimal) {
        // When isTopupCard is set, the dialog uses the no-card source even if a card is selected.
        val isTopUpDcc = viewModel.maintenanceStatus.value.isTopupCard
        val finalAmountTopup = amountToTopup.coerceAtLeast(Constants.minTopUpAmount)
        // No payment method, an expired one or the top-up card state gives TOPUP_NO_CARD, a credit
        // card gives TOPUP_WITH_CREDIT_CARD, and any other method gives TOPUP_WITH_CARD.
        val source =
            when {
                selectedPaymentMethod == null ||
                    selectedPaymentMethod?.isExpired() == true ||
                    isTopUpDcc -> {
                    FuelInsufficientBalanceDialogFragment.Source.TOPUP_NO_CARD
                }

                selectedPaymentMethod?.isCreditCard() == true -> {
                    FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CREDIT_CARD
                }

                else -> FuelInsufficientBalanceDialogFragment.Source.TOPUP_WITH_CARD
            }

        currentBottomSheet =
            FuelInsufficientBalanceDialogFragment
                .newInstance(
                    source = source,
                    amount = finalAmountTopup,
                    cardType = selectedPaymentMethod?.scheme,
                    cardLastFour = selectedPaymentMethod?.cardLastFour,
                ).setAmountCallback { _ ->
                    lifecycleScope.launch {
                        // The amount passed to the callback is ignored. The coroutine receives
                        // finalAmountTopup and the top-up card flag.
                        with(PaymentCheckCoroutine(this@ShopInCarCheckoutFragment, isTopUpDcc, finalAmountTopup)) { invoke() }
                    }
                }
        currentBottomSheet?.show(childFragmentManager, null)
    }

    /**
     * Returns false and opens a dialog when checkout can't go on. If a top-up is required and not
     * skipped, the shortfall is the total minus the balance; for example, a total of 45 with 30 in
     * the wallet asks for 15. A transaction in progress asks the user to change payment method.
     */
    private fun validateCheckout(): Boolean {
        if (viewModel.isTopupRequired() &&
            !skipBalanceCheck
        ) {
            val amountToTopup = viewModel.getTotalAmount().subtract(viewModel.getWalletBalance())
            showInsufficientBalanceDialog(amountToTopup)
            return false
        }

        if (viewModel.transactionInProgress.value) {
            changePaymentMethod()
            return false
        }

        return true
    }

    /**
     * The sheet opens after the same resource delay as the vehicle number input. Full tank also
     * tracks an info event first.
     */
    internal fun showAdjustedFuelInfo(
        newFuelAmount: FuelAmount,
        newQuantity: BigDecimal
    ) {
        if (viewModel.isFullTank()) {
            analyticManager.trackEventModel(StoreEvent.PromptFullTankInfo(viewModel.getStore()))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            delay(resources.getInteger(R.integer.shop_in_car_checkout_fragment_integer).toLong())
            currentBottomSheet =
                ShopInCarAdjustedFuelInfoBottomSheetFragment.newInstance(
                    viewModel.getWalletBalance(),
                    viewModel.getFuelAmount(),
                    newFuelAmount,
                    newQuantity,
                    viewModel.isFullTank(),
                )
            currentBottomSheet?.show(childFragmentManager, null)
        }
    }

    /**
     * The negative button sends "request_key_change_payment_method", handled in onCreate. The
     * positive cancel button only closes the sheet.
     */
    private fun changePaymentMethod() {
        AlertBottomSheetDialogFragment
            .newVerticalInstance(
                getString(R.string.shop_in_car_change_payment_method_title),
                getString(R.string.shop_in_car_change_payment_method_message),
            ).withNegativeButton(
                getString(R.string.change_payment_method),
                "request_key_change_payment_method",
            ).withPositiveButton(getString(R.string.shop_in_car_cancel))
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Continues only if validateCheckout passes. A checkout event is tracked for fuelling or
     * shop-only triggers, then the vehicle is selected with any fuel cap. Routing checks
     * shop-while-fuelling first, then cooking gas, fuelling and shop-only. A vehicle without a
     * number goes nowhere.
     */
    private fun handleVehicleSelected(vehicle: Vehicle) {
        if (validateCheckout()) {
            skipBalanceCheck = false

            if (viewModel.isFuellingTrigger()) {
                // True only when updateOrderSummary capped the fuel on its last redraw. The event
                // then reports the capped amount instead of the selected one.
                val hasAdjustedFuelAmount = viewModel.selectedFuelAmount != null
                analyticManager.trackEventModel(
                    StoreEvent.CheckoutShopInCarWhileFuelling(
                        viewModel.getElapsedSeconds(),
                        viewModel.isFullTank(),
                        hasAdjustedFuelAmount,
                        viewModel.getFuelAmount(),
                        viewModel.selectedFuelAmount?.takeIf { hasAdjustedFuelAmount } ?: viewModel.getFuelAmount(),
                        viewModel.getCartItems().size,
                        viewModel.getTotalAmount(),
                        viewModel.getPlasticBagPreference(),
                        viewModel.isPlasticBagSelected,
                        viewModel.getStore(),
                        vehicle,
                        viewModel.isComboOn() && viewModel.getCartItems().any { it.discountApplied },
                        viewModel.isShopWhileFuelling(),
                    ),
                )
            } else if (viewModel.isShopOnly()) {
                analyticManager.trackEventModel(
                    StoreEvent.CheckoutShopInCar(
                        viewModel.getElapsedSeconds(),
                        viewModel.getCartItems().size,
                        viewModel.getTotalAmount(),
                        viewModel.getPlasticBagPreference(),
                        viewModel.isPlasticBagSelected,
                        viewModel.getStore(),
                        vehicle,
                        viewModel.isComboOn() && viewModel.getCartItems().any { it.discountApplied },
                        viewModel.isShopWhileFuelling(),
                    ),
                )
            }

            vehicle.vehicleNumber?.let { vehicleNumber ->
                viewModel.selectVehicle(vehicleNumber, viewModel.selectedFuelAmount)

                when {
                    viewModel.isShopWhileFuelling() -> finishLessIntrusiveCheckout()
                    viewModel.hasCookingGasItem() -> showCookingGasParkingInfo(viewModel.waitingArea)
                    viewModel.isFuellingTrigger() -> proceedToPurchase()
                    viewModel.isShopOnly() -> navigateToSelectWaitingArea()
                }
            }
        }
    }

    /**
     * recheckBalance is stored so that cancelling the top-up runs validateCheckout again. The
     * cancel key matches the listener registered in onCreate.
     */
    internal fun navigateToTopup(
        recheckBalance: Boolean = false,
        amountToTopup: BigDecimal = BigDecimal.ZERO
    ) {
        viewModel.recheckWalletBalanceAfterReloadSuccess = recheckBalance
        activityNavController().navigate(
            NavGraphHomeDirections.actionGlobalTopupFragment(
                amountToTopup,
                BigDecimal.ZERO,
                TopupSource.SHOP_IN_CAR_CHECKOUT,
                topUpCancelRequestKey = "REQUEST_KEY_CANCEL_TOP_UPShopInCarCheckoutFragment",
            ),
        )
    }

    /**
     * Confirming continues fuel purchase on a fuelling trigger, or opens place order for
     * shop-only. Any other trigger just closes the sheet.
     */
    private fun showCookingGasParkingInfo(cookingGasWaitingArea: WaitingArea?) {
        currentBottomSheet =
            CookingGasParkingInfoBottomSheetFragment.newInstance(cookingGasWaitingArea)
                .setOnConfirm {
                    if (viewModel.isFuellingTrigger()) {
                        proceedToPurchase()
                    } else if (viewModel.isShopOnly()) {
                        findNavController().navigate(ShopInCarCheckoutFragmentDirections.actionShopInCarCheckoutFragmentToShopInCarPlaceOrderFragment())
                    }
                }
        currentBottomSheet?.show(childFragmentManager, null)
    }

    /**
     * Posts an empty result on the activity's fragment manager under the purchase key, then pops
     * the whole nav_graph_deliver2me graph, including its start.
     */
    private fun proceedToPurchase() {
        requireActivity().supportFragmentManager.setFragmentResult("request_key_proceed_purchase_fuel", bundleOf())
        findNavController().popBackStack(R.id.nav_graph_deliver2me, true)
    }

    private fun navigateToSelectWaitingArea() {
        findNavController().navigate(ShopInCarCheckoutFragmentDirections.actionShopInCarCheckoutFragmentToSelectWaitingAreaFragment())
    }

    /**
     * Posts the less-intrusive checkout result on the activity's fragment manager, then pops the
     * flow fragment, including itself, from the root parent's nav controller.
     */
    private fun finishLessIntrusiveCheckout() {
        if (viewModel.isShopWhileFuelling()) {
            requireActivity().supportFragmentManager
                .setFragmentResult("request_key_shop_in_car_less_intrusive_checkout", Bundle.EMPTY)
            parentNavController().popBackStack(R.id.shopInCarFlowFragment, true)
        }
    }

    /**
     * ParkingSuccess is the only result that continues checkout. The others open a blocked state
     * or the pump alert, and any result type not listed is ignored.
     */
    private fun handlePayValidation(result: PayValidationResult) {
        when (result) {
            is PayValidationResult.CardBlocked -> showPaymentRestricted()
            is PayValidationResult.Unavailable -> showAlertDialog()
            is PayValidationResult.OwnerInsufficientBalance -> showOwnerInsufficientBalance(result.ownerName.orEmpty())
            is PayValidationResult.SetelShareReachedMonthlyLimit -> showMonthlyLimitReached()
            is PayValidationResult.CannotProcessOwnerCard -> showCannotProcessOwnerCard(result.ownerName.orEmpty())
            is PayValidationResult.ParkingSuccess -> proceedWithVehicle()
            else -> Unit
        }
    }

    private fun showAlertDialog() {
        AlertBottomSheetDialogFragment
            .newAlertInstance(
                getString(R.string.shop_in_car_cooking_gas_pump_unavailable_title),
                getString(R.string.shop_in_car_cooking_gas_pump_unavailable_message),
            ).show(childFragmentManager, null)
    }

    /**
     * Shown only while visible and while no retry dialog is open. It can't be cancelled by tapping
     * outside, so the user must retry, go back or dismiss, and each sends a key handled in
     * onCreate.
     */
    private fun showRetryDialog() {
        if (isVisible && retryAlertDialog == null) {
            retryAlertDialog =
                AlertBottomSheetDialogFragment
                    .newVerticalInstance(
                        getString(R.string.shop_in_car_retry_title),
                        getString(R.string.shop_in_car_retry_message),
                    ).withNegativeButton(
                        getString(R.string.shop_in_car_retry),
                        "request_key_retry",
                    ).withPositiveButton(
                        getString(R.string.shop_in_car_go_back),
                        "request_key_go_back",
                    ).withDismissRequestKey("request_key_dismiss")
            retryAlertDialog?.isCancelable = false

            retryAlertDialog?.show(
                childFragmentManager,
                "AlertBottomSheetDialogFragment",
            )
        }
    }

    /**
     * The voucher result listener is tied to the fragment, not its view, so it can fire with no
     * view. The method returns early then, because totals and the binding need the view.
     */
    private fun onVoucherTopupSuccess() {
        if (view == null) {
            return
        }
        homeNavigationListener.showSnackbar(getString(R.string.shop_in_car_order_updated), isSuccess = true)
        recalculateTotals(false)
    }

    /**
     * Registers each result listener once per fragment instance, so results still arrive when the
     * view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener("VEHICLE_ADDED_OR_UPDATED_SUCCESS") { _, bundle ->
            val vehicleSaveState =
                if (Build.VERSION.SDK_INT >= 33) {
                    // API 33 and up uses the typed getParcelable; older versions read a Parcelable
                    // and cast it, so any other type becomes null. Added and edited vehicles are
                    // handled the same way.
                    bundle.getParcelable(
                        "VEHICLE_SAVE_STATE",
                        SaveVehicleFragment.VehicleSaveState::class.java,
                    )
                } else {
                    bundle.getParcelable<Parcelable>("VEHICLE_SAVE_STATE") as? SaveVehicleFragment.VehicleSaveState
                }

            if (vehicleSaveState is SaveVehicleFragment.VehicleSaveState.AddedSuccessState) {
                onVehicleChosen(vehicleSaveState.vehicle)
            } else if (vehicleSaveState is SaveVehicleFragment.VehicleSaveState.EditedState) {
                onVehicleChosen(vehicleSaveState.vehicle)
            }
        }

        setFragmentResultListener("REQUEST_KEY_CANCEL_TOP_UPShopInCarCheckoutFragment") { _, _ ->
            if (viewModel.recheckWalletBalanceAfterReloadSuccess) {
                // Only after a top-up started with recheckBalance set. Its return value is
                // ignored, so a failed check just opens its dialog again.
                validateCheckout()
            }
        }

        setDialogResultListener(requestKey = "request_key_change_payment_method") { _ ->
            activityNavController().navigate(
                NavGraphHomeDirections.actionGlobalSelectPaymentMethodBottomSheetFragment(
                    PassThroughSource.SHOP_IN_CAR_CHECKOUT,
                ),
            )
        }

        setDialogResultListener(requestKey = "request_key_retry") { _ ->
            recalculateTotals(false)
        }

        setDialogResultListener(requestKey = "request_key_go_back") { _ ->
            parentFragmentManager.popBackStack()
        }

        setDialogResultListener(requestKey = "request_key_dismiss") { _ ->
            retryAlertDialog = null
        }

        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // the result can come from screens outside this fragment's child manager.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_voucher_topup_success",
            this,
        ) { _, _ -> onVoucherTopupSuccess() }
    }

    /**
     * The typed number is tracked, then wrapped in a Vehicle that carries only that number and
     * continues through the same path as a saved vehicle.
     */
    override fun onVehicleNumber(vehicleNumber: String) {
        analyticManager.trackEventModel(
            StoreEvent.SubmitVehicleNumberInput(
                vehicleNumber,
                viewModel.getElapsedSeconds(),
                viewModel.getStore(),
                viewModel.getTriggerEvent(),
            ),
        )

        handleVehicleSelected(Vehicle(vehicleNumber = vehicleNumber))
    }

    /**
     * When hidden, the current sheet is dismissed. If a retry dialog exists, it is dismissed and
     * the parent back stack is popped.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            currentBottomSheet?.dismiss()
            retryAlertDialog?.let {
                it.dismiss()
                parentFragmentManager.popBackStack()
            }
        }
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog doesn't outlive the view that opened it.
        retryAlertDialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * The nav controller of the root parent fragment, used to leave the shop-in-car flow as a
     * whole.
     */
    private fun parentNavController(): NavController = rootParentFragment().findNavController()

    /**
     * The activity's main nav host, used for global destinations such as payment method selection
     * and top-up.
     */
    private fun activityNavController(): NavController = requireActivity().findNavController(R.id.fragment_container)

    internal fun getDialogHost(): NavigationListener = navigationListener

    // Ignores repeated taps that come within CLICK_THROTTLE_MS of the last handled one
    private inline fun View.setOnThrottledClickListener(crossinline action: (View) -> Unit) {
        setOnClickListener(
            object : View.OnClickListener {
                // Kept per listener, so each view throttles on its own. elapsedRealtime counts
                // from boot and is far above 800 ms, so starting at 0 lets the first tap through.
                // Taps at 10000 and 10500 ms handle only the first, and a tap at 10900 is handled.
                private var lastClickTime = 0L

                override fun onClick(view: View) {
                    val now = SystemClock.elapsedRealtime()
                    if (now - lastClickTime < CLICK_THROTTLE_MS) return
                    lastClickTime = now
                    action(view)
                }
            },
        )
    }

    companion object {
        /**
         * Minimum gap in milliseconds between handled taps, used by the throttled click listeners
         * and by the fuel amount info click listener.
         */
        private const val CLICK_THROTTLE_MS = 800L

        // ShopInCarCheckoutPredicate's test: the Kotlin predicate's result for obj.
        @JvmStatic
        fun testPredicate(function: Function1<Any?, Any?>, obj: Any?): Boolean = function(obj) as Boolean
    }
}
