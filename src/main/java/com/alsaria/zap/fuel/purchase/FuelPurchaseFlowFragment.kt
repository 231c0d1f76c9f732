/*
 * Runs a fuel purchase inside a child NavHostFragment and lays shop-in-car panels over it: a
 * bottom sheet that is either single-store (recommended items) or a store list, plus a floating
 * order-status card. View-model flows drive the screen. storesWithState picks and builds the
 * sheet, panel visibility shows or hides it, uiState and the triggers redraw the status card, and
 * receipt leads to the complete screen. The fields completionTriggered, autoDismissStartedAt,
 * navigatedToCatalogue and dismissedWithError carry state across view recreations. Once
 * completionTriggered is set, status updates stop. onViewCreated sets the child graph before
 * anything else uses the child controller.
 */
package com.alsaria.zap.fuel.purchase

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.NavGraphFuelPurchaseFlowDirections
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.databinding.FragmentFuelPurchaseFlowBinding
import com.alsaria.zap.pininput.usecases.fuel.FuelPurchasePinFragment
import com.alsaria.zap.shopincar.catalogue.ShopInCarQuickStoreSelectItemAdapter
import com.alsaria.zap.shopincar.catalogue.ShopInCarRecommendedItemAdapter
import com.alsaria.zap.shopincar.order.ShopInCarOrderStatusInfo
import com.alsaria.zap.shopincar.order.ShopInCarRefuellingWarningBottomSheetFragment
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import com.alsaria.zap.utils.booleanArgument
import com.alsaria.zap.utils.collectIn
import com.alsaria.zap.utils.createFloatingAnimator
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.stringArgument
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import app.featureflags.FeatureFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.store_orders.ShopInCarOrderStatusEnum
import my.setel.client.model.stores.CatalogueItem
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.toStoreItem
import ui.getSelectableItemBackground
import ui.isEllipsized
import ui.isSmallestWidthAtMost
import ui.isTablet
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.shopincar.catalogue.ItemPriorityComparator

class FuelPurchaseFlowFragment : BaseScreenFragment(R.layout.fragment_fuel_purchase_flow) {

    /**
     * Scoped to this fragment by viewModels(), so its state and polling outlive view destruction
     * and recreation.
     */
    override val viewModel: ShopInCarViewModel by viewModels()
    private val binding by viewBinding(FragmentFuelPurchaseFlowBinding::bind)

    /**
     * Latest receipt from the view model, kept across view destruction so onViewCreated can still
     * navigate for it; cleared by back press.
     */
    private var receipt: ReceiptPresentationModel? = null
    /**
     * Set once by navigateToCompleteIfReady and not cleared in this class; it blocks
     * updateOrderStatus and changes how a user cancellation is handled.
     */
    private var completionTriggered = false
    /**
     * The auto-dismiss timer is described by these three fields; autoDismissStartedAt of 0 means
     * no timer is running.
     */
    private var autoDismissJob: Job? = null
    private var autoDismissStartedAt = 0L
    private var autoDismissDelay = 0L
    private var refuellingWarningSheet: ShopInCarRefuellingWarningBottomSheetFragment? = null
    internal var layoutAnimator: ObjectAnimator? = null
    /**
     * Chooses which sheet root (secondInclude or thirdInclude) setLayoutVisibility shows or hides.
     */
    private var singleStoreMode = false
    private var pendingAction: (() -> Unit)? = null
    /**
     * Ensures the automatic jump to shop-in-car on first sheet display happens once per fragment
     * instance; onDestroyView does not reset it.
     */
    private var navigatedToCatalogue = false
    // When true, order polling is stopped as the view is destroyed; cleared when the
    // shop-in-car details are opened.
    private var dismissedWithError = true
    /**
     * Held so onDestroyView can detach it from the child controller.
     */
    private var destinationListener: NavController.OnDestinationChangedListener? = null
    /**
     * Built on first use, so the discount flag is read once at that moment and not re-read later.
     */
    private val recommendedItemsAdapter by lazyNone { createRecommendedAdapter() }
    private val storeSelectAdapter = ShopInCarQuickStoreSelectItemAdapter(::onStoreSelected)
    /**
     * One touch callback shared by whichever sheet recycler is set up on tablets.
     */
    private val bottomSheetCallback = FuelPurchaseBottomSheetCallback()

    private var orderId by stringArgument()
    private var isErrorAfterDismiss by booleanArgument()

    private fun createRecommendedAdapter(): ShopInCarRecommendedItemAdapter {
        // The flag value is fixed into the adapter; a later flag change has no effect on this
        // instance.
        val isDiscountSupported = featureManager.isEnabled(
            FeatureFlag.APP_RETAIL_STORE_CONCIERGE_SUPPORT_DISCOUNTS,
        )
        return ShopInCarRecommendedItemAdapter(
            isDiscountSupported,
            ::onQuickAddToCart,
            ::onViewMoreAction,
        )
    }

    /**
     * One store gives the single-store sheet; zero or two or more give the store list, so an empty
     * list shows an empty store sheet. Each call starts its own panel-visibility collector.
     */
    private fun showStores(storeList: List<Store>) {
        singleStoreMode = storeList.size == 1
        if (singleStoreMode) {
            setupSingleStoreSheet()
        } else {
            setupStoreListSheet(storeList)
        }

        // Each emission recomputes whether the sheet should show; any false condition hides it
        // through setLayoutVisibility(false).
        viewModel.getPanelVisibility()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { (showSheet, orderState) ->
                // Suppress quick-add card while the PIN screen is displayed
                val inPinScreen = getChildNavHost().childFragmentManager
                    .primaryNavigationFragment is FuelPurchasePinFragment
                // Example: showSheet true, but the status card is visible, so the result is false
                // and the sheet is hidden.
                setLayoutVisibility(showSheet && !isLayoutVisible() && !inPinScreen && !isProgressShowing)

                // Dismiss the refuelling warning when the transaction completes
                if (orderState is FuelPurchaseState.Complete) {
                    // Only a sheet created by showRefuellingWarning is dismissed; null when none
                    // was shown.
                    refuellingWarningSheet?.dismiss()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun navigateToCompleteIfReady() {
        // Runs at most once per fragment instance: the flag is set only once a receipt is present,
        // so a null receipt leaves a later one free to navigate. When not resumed it returns without
        // setting the flag, so the next call (a new receipt or view recreation) can retry.
        if (!isResumed || completionTriggered) return
        val model = receipt ?: return
        completionTriggered = true
        // Hide the status card before leaving, so it does not sit over the complete screen.
        binding.firstInclude.layoutRoot.visibility = View.GONE
        // Hand any unused part of the auto-dismiss time to the view model before navigating away.
        scheduleRemainingDismiss()
        getChildNavController().navigate(
            FuelPurchaseFragmentDirections.actionFuelPurchaseFragmentToFuelCompleteFragment(model),
        )
    }

    private fun showRefuellingWarning(showCataloguePage: Boolean) {
        // Built with the station id and active store name, either possibly null; the passenger
        // callback resumes the navigation with the check skipped.
        refuellingWarningSheet = ShopInCarRefuellingWarningBottomSheetFragment
            .newInstance(
                viewModel.getStation()?.id,
                viewModel.getActiveStore()?.name,
            )
            .setOnPassengerCallback { continueAfterWarningAction(showCataloguePage) }
        refuellingWarningSheet?.show(childFragmentManager, tag)
    }

    private fun continueAfterWarningAction(showCataloguePage: Boolean) {
        navigateToShopInCar(showCataloguePage = showCataloguePage, skipRefuellingStartedWarningCheck = true)
    }

    /**
     * @param skipRefuellingStartedWarningCheck When true, bypass the refuelling warning dialog
     *        check. Set to true when the user has already seen and acknowledged the warning.
     */
    fun navigateToShopInCar(
        showCataloguePage: Boolean = false,
        skipRefuellingStartedWarningCheck: Boolean = false,
    ) {
        // Example: the order state is FuelStarted and skip is false, so the warning shows. After
        // the user acknowledges it, continueAfterWarningAction calls back here with skip true and
        // navigation proceeds.
        if (
            viewModel.orderState.value == FuelPurchaseState.FuelStarted &&
            !skipRefuellingStartedWarningCheck
        ) {
            showRefuellingWarning(showCataloguePage)
            return
        }
        // Single-top only for the plain shop-in-car page, so repeated calls do not stack copies;
        // the catalogue variant always pushes a new entry.
        val options = NavOptions.Builder()
            .setLaunchSingleTop(!showCataloguePage)
            .build()
        getChildNavController().navigate(
            NavGraphFuelPurchaseFlowDirections
                .actionGlobalShopInCarLessIntrusiveFlowFragment(showCataloguePage),
            options,
        )
    }

    private fun setLayoutVisibility(shouldShow: Boolean) {
        // The sheet root follows the mode set last by showStores.
        val sheetRoot = if (singleStoreMode) {
            binding.secondInclude.root
        } else {
            binding.thirdInclude.root
        }
        when {
            !shouldShow -> {
                // Hiding also stops the floating animation, so it does not run on a gone view.
                sheetRoot.visibility = View.GONE
                layoutAnimator?.cancel()
            }

            // Reached only when shouldShow is true, so this skips a sheet that is already visible.
            shouldShow == (sheetRoot.visibility == View.VISIBLE) -> Unit

            else -> {
                // When quick-add is enabled and we haven't navigated yet, go to the shop-in-car page
                if (viewModel.isQuickAddEnabled() && !navigatedToCatalogue) {
                    // Runs only when quick-add is enabled, and then only on the first show,
                    // because the flag stays set for the fragment's lifetime.
                    navigateToShopInCar()
                    navigatedToCatalogue = true
                }
                // INVISIBLE keeps the sheet in layout, so its size is known when LayoutListener
                // runs after the next layout pass.
                sheetRoot.visibility = View.INVISIBLE
                sheetRoot.viewTreeObserver.addOnGlobalLayoutListener(
                    LayoutListener(sheetRoot, sheetRoot, this),
                )
            }
        }
    }

    private fun observeOrderStatus() {
        // A visible status card means status is already being shown, so polling and collection are
        // not started again.
        if (isLayoutVisible()) return
        viewModel.startOrderPolling()
        viewModel.getOrderFlow()
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { dto ->
                updateOrderStatus(orderStatus = dto?.status)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Draws the card at once from the cached order, falling back to CREATED before the first
        // poll result arrives.
        updateOrderStatus(
            orderStatus = viewModel.getOrderDto()?.status
                ?: ShopInCarOrderStatusEnum.CREATED,
        )
    }

    private fun showOrderError() {
        updateOrderStatus(ShopInCarOrderStatusEnum.ERROR)
    }

    private fun updateRecommendedItems(recommendedItemsList: List<CatalogueItem>) {
        // An empty list clears the adapter and sends no analytics event.
        if (recommendedItemsList.isEmpty()) {
            getRecommendedAdapter().submitList(null)
            return
        }
        // The event lists every item in its original order, before sorting and filtering.
        analyticManager.trackEventModel(
            StoreEvent.ViewQuickAddToCart(
                store = viewModel.getFirstStore(),
                items = recommendedItemsList.map { item -> item.toStoreItem() },
            ),
        )
        // Example: items A (blank id) and B sort by priority, and only B reaches the adapter.
        val itemList = recommendedItemsList
            .sortedWith(ItemPriorityComparator())
            .map { it.toStoreItem() }
            .filter { it.itemId.isNotEmpty() }
        // If filtering removes every item, nothing is submitted and the adapter keeps its previous
        // list.
        if (itemList.isNotEmpty()) {
            // A fresh mutable copy is handed to the adapter.
            getRecommendedAdapter().submitList(itemList.toMutableList())
        }
    }

    private fun scheduleRemainingDismiss() {
        // Example: a delay of 5000 started 2000 ms ago leaves 3000. With no timer running, the
        // start is 0, so elapsed is huge, remaining is negative, and nothing is sent.
        val elapsed = System.currentTimeMillis() - autoDismissStartedAt
        val remaining = autoDismissDelay - elapsed
        if (remaining > 0) {
            viewModel.setLastSeenTimestamp(remaining)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any result under this key clears dismissedWithError, so polling keeps running after this
        // view is destroyed.
        childFragmentManager.setFragmentResultListener(
            "VIEW_SHOP_IN_CAR_DETAILS_ACTIONFuelPurchaseFlowFragment",
            this,
            { _, _ -> dismissedWithError = false },
        )
        // Checkout finished in the less-intrusive flow: the sheet is hidden and order placement is
        // tracked.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_shop_in_car_less_intrusive_checkout", this, { _, _ ->
                resetLayoutAfterCheckout()
            },
        )
        // Order cancelled by the user: stop polling and dismiss the status card
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_order_cancelled_by_user",
            this,
        ) { _, _ ->
            viewModel.stopOrderPolling()
            // Below RESUMED the result is consumed without hiding the card or navigating.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                hideLayoutRoot()
                if (completionTriggered) {
                    pendingAction?.invoke()
                } else {
                    // Without a completed purchase, the activity-level back stack is popped after
                    // one second, leaving this flow.
                    binding.root.postDelayed({ findNavController().popBackStack() }, 1000L)
                }
            }
        }
    }

    // Helper accessing the correct child NavHost managed by NavHostFragment
    private fun getChildNavController(): NavController {
        return getChildNavHost().navController
    }

    private fun getChildNavHost(): NavHostFragment {
        // The cast throws when no fragment carries this tag, so the child host must already exist.
        return childFragmentManager.findFragmentByTag(
            "NavHostFragment"
        ) as NavHostFragment
    }

    /**
     * Stops the order polling when the view is destroyed while [dismissedWithError] is still
     * `true`, then resets the flag for the next view.
     */
    override fun onDestroyView() {
        // Polling stops unless the shop-in-car details result cleared the flag during this view's
        // life.
        if (dismissedWithError) viewModel.stopOrderPolling()
        dismissedWithError = true
        // The pending hide job dies with the view scope; zeroing the start lets the next view
        // start a new timer.
        autoDismissStartedAt = 0L
        layoutAnimator?.cancel()
        // The listener is removed before super, while the child host can still be reached.
        destinationListener?.let { getChildNavController().removeOnDestinationChangedListener(it) }
        destinationListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the receipt so no completion replay happens, removes this callback, then
        // re-dispatches back so the next handler or default back behaviour runs.
        onBackPressed {
            receipt = null
            remove()
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The fragment's arguments become the graph's start arguments; this must run before the
        // listener and any navigation use the controller.
        getChildNavController().setGraph(R.navigation.nav_graph_fuel_purchase_flow, arguments)

        // The view model is told visible only while the child host shows fuelPurchaseFragment.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            viewModel.setVisible(destination.id == R.id.fuelPurchaseFragment)
        }
        destinationListener = listener
        getChildNavController().addOnDestinationChangedListener(listener)

        // A receipt that arrived while the view was destroyed is handled now;
        // otherwise a pending error is shown.
        if (savedInstanceState == null) {
            if (receipt != null && viewDestroyed) {
                navigateToCompleteIfReady()
            } else if (isErrorAfterDismiss) {
                val message = getString(R.string.shopincar_payment_tech_error_retry_description)
                val bottomSheetErrorPage = AlertBottomSheetDialogFragment.newAlertInstance(
                    message,
                    getString(R.string.button_ok),
                )
                bottomSheetErrorPage.show(childFragmentManager, "AlertBottomSheetDialogFragment")
            }
        }

        binding.root.applyInsetter {
            type(navigationBars = true) {
                padding(bottom = true)
            }
        }

        // Emissions before loading completes are ignored, so the sheet is built only from a final
        // store list.
        viewModel.storesWithState
            .collectIn(viewLifecycleOwner.lifecycleScope) { (storeList, completed) ->
                if (!completed) return@collectIn
                showStores(storeList)
            }

        viewModel.quickAddItems
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::updateRecommendedItems)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Collected only while RESUMED; each state first hides progress, and LOADING turns it back
        // on.
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach { state ->
                setProgressVisible(false)
                when (state) {
                    ShopInCarUIState.LOADING -> setProgressVisible(true)
                    ShopInCarUIState.PLACED -> observeOrderStatus()
                    ShopInCarUIState.ERROR -> showOrderError()
                    else -> Unit
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each refresh opens the catalogue page, subject to the refuelling warning.
        viewModel.refreshTrigger
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { navigateToShopInCar(showCataloguePage = true) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A back signal re-shows status only when the card is not already visible.
        viewModel.backTrigger
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { observeOrderStatus() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.retryTrigger
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { showOrderError() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.receipt
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { onReceiptReceived(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onReceiptReceived(fuelReceipt: ReceiptPresentationModel?) {
        // A null receipt is stored as well, leaving completion pending until a non-null one
        // arrives.
        receipt = fuelReceipt
        navigateToCompleteIfReady()
    }

    private fun updateOrderStatus(orderStatus: ShopInCarOrderStatusEnum?) {
        // Ignore status updates once navigation to the complete screen has begun
        if (completionTriggered) return
        // Statuses with no display info, including null, leave the card unchanged.
        val displayInfo = ShopInCarOrderStatusInfo.fromStatus(orderStatus) ?: return

        // The slide-in runs only when the card goes from hidden to shown.
        if (!isLayoutVisible()) {
            TransitionManager.beginDelayedTransition(
                binding.coordinator,
                Slide(Gravity.BOTTOM).apply { duration = 400L },
            )
        }
        binding.firstInclude.layoutRoot.apply {
            visibility = View.VISIBLE
            // Error cards are not clickable; every other status is.
            isClickable = displayInfo != ShopInCarOrderStatusInfo.ERROR
        }
        // Card and sheet are never shown together, so the sheet is hidden here.
        setLayoutVisibility(false)

        binding.firstInclude.apply {
            imageSuccess.visibility = if (displayInfo.showSuccessIcon) View.VISIBLE else View.GONE
            imageError.visibility = if (displayInfo.showErrorIcon) View.VISIBLE else View.GONE
            textShopInCarStatusTitle.text = getString(displayInfo.floatingCardTitle)
            // A payment error message from the order takes precedence over the status description.
            titleText.text = viewModel.getOrderDto()?.paymentErrorMessage
                ?: getString(displayInfo.description)
            setCardClickable(binding.firstInclude.layoutRoot.isClickable)
            // Called on each update, but only the first status with a positive time starts a
            // timer.
            scheduleAutoDismiss(displayInfo)

            // Hide the status image on narrow screens or when the title is ellipsized
            if (!isSmallestWidthAtMost(340) && !textShopInCarStatusTitle.isEllipsized) return
            imageShopInCarStatus.visibility = View.GONE
        }
    }

    private fun scheduleAutoDismiss(displayInfo: ShopInCarOrderStatusInfo) {
        // Example: a status with time 3000 arrives while another timer runs, so it is ignored; a
        // status with time 0 never starts one.
        val noTimerActive = autoDismissStartedAt == 0L
        if (displayInfo.autoDismissTime > 0 && noTimerActive) {
            autoDismissJob?.cancel()
            autoDismissDelay = displayInfo.autoDismissTime
            autoDismissStartedAt = System.currentTimeMillis()
            // Tied to the view lifecycle scope, so destroying the view cancels the pending hide;
            // onDestroyView resets autoDismissStartedAt so the next view can start a new timer.
            autoDismissJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(displayInfo.autoDismissTime)
                // Clearing both fields after the delay means scheduleRemainingDismiss finds
                // nothing left.
                autoDismissStartedAt = 0L
                autoDismissDelay = 0L
                hideLayoutRoot()
            }
        }
    }

    private fun setCardClickable(isClickable: Boolean) {
        val card = binding.firstInclude.layoutRoot
        if (isClickable) {
            card.foreground = card.context.getSelectableItemBackground()
            // Tapping calls observeOrderStatus, which returns at once while this card is visible.
            card.setOnDebouncedClickListener { observeOrderStatus() }
        } else {
            card.foreground = null
            card.setOnClickListener(null)
        }
    }

    /**
     * Resolves the activity-level host, not this fragment's child host.
     */
    private fun findNavController(): NavController = requireActivity()
        .findNavController(R.id.nav_host_fragment)

    private fun RecyclerView.createSheetCallback() =
        RecyclerSheetCallback(this, this@FuelPurchaseFlowFragment)

    private fun getRecommendedAdapter() = recommendedItemsAdapter

    private fun hideLayoutRoot() {
        // Slides the card out at the same 400 ms as it slides in.
        TransitionManager.beginDelayedTransition(
            binding.coordinator,
            Slide(Gravity.BOTTOM).apply { duration = 400L },
        )
        binding.firstInclude.layoutRoot.visibility = View.GONE
    }

    private fun isLayoutVisible(): Boolean {
        return binding.firstInclude.layoutRoot.visibility == View.VISIBLE
    }

    private fun setupSingleStoreSheet() {
        layoutAnimator = binding.secondInclude.root.createFloatingAnimator()

        val bottomSheetBehavior = BottomSheetBehavior.from(binding.secondInclude.root)
        // Tablets start collapsed and route recycler touches through the shared callback; phones
        // start expanded.
        if (requireContext().isTablet()) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.secondInclude.recyclerRecommendedItems.addOnItemTouchListener(bottomSheetCallback)
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Tapping the prompt title opens the catalogue page.
        binding.secondInclude.textPromptTitle.setOnDebouncedClickListener {
            navigateToShopInCar(showCataloguePage = true)
        }

        binding.secondInclude.recyclerRecommendedItems.apply {
            adapter = getRecommendedAdapter()
            itemAnimator = null
        }
        // The sheet callback is added on each setup, so repeated showStores calls add more
        // callbacks.
        bottomSheetBehavior.addBottomSheetCallback(binding.secondInclude.recyclerRecommendedItems.createSheetCallback())
    }

    private fun setupStoreListSheet(storeList: List<Store>) {
        layoutAnimator = binding.thirdInclude.root.createFloatingAnimator()

        val bottomSheetBehavior = BottomSheetBehavior.from(binding.thirdInclude.root)
        // Same tablet and phone split as the single-store sheet.
        if (requireContext().isTablet()) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            binding.thirdInclude.recyclerStores.addOnItemTouchListener(bottomSheetCallback)
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        binding.thirdInclude.recyclerStores.apply {
            adapter = storeSelectAdapter
            itemAnimator = null
        }
        // The store list is shown as given, with no sorting or filtering.
        storeSelectAdapter.submitList(storeList)
        bottomSheetBehavior.addBottomSheetCallback(binding.thirdInclude.recyclerStores.createSheetCallback())
    }

    private fun onStoreSelected(store: Store) {
        // Only the view model is told; this fragment reacts through its flows.
        viewModel.selectStore(store)
    }

    private fun resetLayoutAfterCheckout() {
        // Hides the sheet before tracking, so it does not linger over the flow.
        setLayoutVisibility(false)
        viewModel.trackOrderPlaced()
    }

    private fun onQuickAddToCart(storeItem: StoreItem) {
        // The item is added before navigation, so the catalogue opens with it already in place.
        viewModel.addQuickAddItem(storeItem)
        viewModel.trackQuickAddTrigger(StoreEvent.QuickAddToCartTriggerEnum.ADD)
        navigateToShopInCar(showCataloguePage = true)
    }

    private fun onViewMoreAction() {
        // Tracks VIEW_MORE and then opens the same catalogue page as quick-add does.
        viewModel.trackQuickAddTrigger(StoreEvent.QuickAddToCartTriggerEnum.VIEW_MORE)
        navigateToShopInCar(showCataloguePage = true)
    }

    companion object
}
