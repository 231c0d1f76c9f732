/*
 * Keeps a local shopping cart for an in-car store catalogue screen in step with the catalogue
 * adapter, or with the plain cart adapter when there are no catalogues, and with the header total
 * and the cart bar. Taps arrive through StoreItemListener callbacks or cartAdapter lambdas and go
 * to onAddItem or onRemoveItem. These either open a bottom sheet (variations, added variations,
 * discount bundle, deals) or change cartItems directly. Most changes end in updateCartState, which
 * recomputes the totals and then either publishes the items to the view model for discount
 * calculation or updates the header. Discount results, loading, errors, refresh and combo changes
 * come back as flows collected in onViewCreated, and the cart is saved to the view model on pause,
 * on hide and before checkout.
 */
package com.alsaria.zap.shopincar.catalogue

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.DebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.StoreEvent
import com.alsaria.zap.shopincar.ShopInCarBaseFragment
import com.alsaria.zap.shopincar.catalogue.discount.DiscountBundleBottomSheetFragment
import com.alsaria.zap.shopincar.order.ShopInCarCatalogueAdapter
import com.alsaria.zap.utils.PrefixFormat
import databinding.HeaderBinding
import app.ui.sheets.setDialogResultListener
import java.math.BigDecimal
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.stores.CatalogueItemDiscount
import my.setel.client.model.stores.CatalogueTypeEnum
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.StoreTriggerEventEnum
import my.setel.client.model.stores.toStoreItem

/**
 * Subclasses supply the layout, the header binding that shows the total and the view-cart button,
 * and the cart bar view that is shown or hidden.
 */
abstract class ShopInCarCatalogueBaseFragment(contentLayoutId: Int) : ShopInCarBaseFragment(contentLayoutId), StoreCatalogueAdapter.StoreItemListener {

    /**
     * Fragment-result keys that tie dialog buttons to the listeners registered through
     * setDialogResultListener.
     */
    companion object {
        private const val REQUEST_KEY_RETRY = "request_key_retry"
        private const val REQUEST_KEY_GO_BACK = "request_key_go_back"
        private const val REQUEST_KEY_DISMISS = "request_key_dismiss"
        private const val REQUEST_KEY_ADD_ITEM = "request_key_add_item"
    }

    /**
     * The owner lambda returns this fragment, so the view model is scoped to this fragment
     * instance.
     */
    override val viewModel by viewModels<StoreCatalogueViewModel>({ this })

    abstract val headerBinding: HeaderBinding

    abstract val cartBarView: View

    /**
     * Set by subclasses; refreshAdapterItems checks isInitialized, so cart updates made before
     * assignment skip the catalogue adapter.
     */
    open lateinit var storeCatalogueAdapter: StoreCatalogueAdapter
    /**
     * Working copy of the cart; refreshAdapterItems and syncCartFromViewModel replace the whole
     * list, so outside references to it can go stale.
     */
    open var cartItems: MutableList<StoreItem> = mutableListOf()
    /**
     * Derived from cartItems; when discounts are enabled it is later overwritten by the discount
     * result's totalAmount.
     */
    var cartTotal: BigDecimal = BigDecimal(0)
    var totalQuantity: Int = 0
    /**
     * Set once per fragment instance and never reset, so view recreation does not send the scroll
     * event again.
     */
    private var cartTrackedOnce = false
    /**
     * Non-null while the discount error dialog is open; cleared through REQUEST_KEY_DISMISS, which
     * stops a second dialog from stacking.
     */
    private var errorDialog: AlertBottomSheetDialogFragment? = null
    /**
     * Holds only the most recently shown sheet; each show replaces the reference, and
     * onHiddenChanged dismisses whatever it holds.
     */
    private var activeSheet: BottomSheetDialogFragment? = null

    /**
     * Used when there are no catalogues; it is wired to the same add, remove and validation
     * handlers as the catalogue listener.
     */
    val cartAdapter: ShopInCarCatalogueAdapter = ShopInCarCatalogueAdapter(
        this::onAddItem,
        this::onRemoveItem,
        this::isAddItemValid
    )

    /**
     * Decides which adapter receives cart updates and which list persistCartItems saves.
     */
    fun hasCatalogues(): Boolean = viewModel.getStoreCatalogues().isNotEmpty()

    private fun isCartInSelectedStore(): Boolean {
        // True only when the cart has items and the cart store id equals the selected store id;
        // two null ids also compare equal here. The result drives cart bar visibility.
        return totalQuantity > 0 && viewModel.getCartStore()?.storeId == viewModel.getSelectedStore()?.storeId
    }

    /**
     * Called when the active combo selections change. No-op by default.
     */
    open fun onCombosChanged(currentCombos: Map<String, List<List<StoreItem>>>) {
    }

    /** Add a combo item to the cart and start the bundle/selection flow. */
    protected fun addComboToCart(combo: CatalogueItemDiscount) {
        // When toStoreItem returns null, no sheet is shown. isAddCombo is true, so dismissing the
        // sheet adds nothing for COMBO-catalogue items.
        combo.toStoreItem(viewModel.getSelectedStore()?.storeId)?.let {
            showDiscountBundleBottomSheet(it, isAddCombo = true)
        }
    }

    /** Remove the cart items associated with a combo selection. */
    protected fun removeComboItems(combo: CatalogueItemDiscount) {
        // For each item popped for this bundle, the matching cart entry is passed through
        // copyWithReducedQuantity with the bundle quantity, which is at least 1. removeFromCart
        // then drops the entry if the quantity is 0 or less, and otherwise sets the reduced
        // quantity.
        combo.id?.let { bundleId ->
            viewModel.popComboItems(bundleId)?.forEach { item ->
                cartItems.firstOrNull { item.isEqualToCartItem(it) }?.let {
                    removeFromCart(it.copyWithReducedQuantity(item.selectedQuantity.coerceAtLeast(1)))
                }
            }
        }
    }

    /** Tracks the catalogue screen event only once. */
    protected fun trackCatalogueScreenOnce() {
        // The flag is set before tracking, so the event fires only on the first call.
        if (!cartTrackedOnce) {
            cartTrackedOnce = true
            trackCatalogueScreen()
        }
    }

    private fun trackCatalogueScreen() {
        // The discounts flag is true only when discounts are enabled and at least one catalogue
        // reports hasDiscounts.
        analyticManager.trackEventModel(
            StoreEvent.ScrollShopInCarCatalogue(
                viewModel.getElapsedSeconds(),
                viewModel.getSelectedStore(),
                viewModel.getTriggerEvent(),
                if (viewModel.isDiscountsEnabled()) viewModel.getStoreCatalogues().any { it.hasDiscounts } else false,
                viewModel.hasRecommendedCatalogue(),
                viewModel.isShopWhileFuelling(),
            ),
        )
    }

    protected fun trackSkipEvent() {
        analyticManager.trackEventModel(
            StoreEvent.SkipShopInCarCatalogue(
                viewModel.getElapsedSeconds(),
                viewModel.getSelectedStore(),
                viewModel.isShopWhileFuelling(),
            ),
        )
    }

    /**
     * Mesra stores get a fixed label; otherwise the store name is used, falling back to the
     * generic shop string when there is no store or no name.
     */
    protected fun storeDisplayName(): String {
        return when {
            viewModel.getSelectedStore()?.isMesra == true -> getString(R.string.mesra)
            else -> viewModel.getSelectedStore()?.name ?: getString(R.string.shop)
        }
    }

    override fun onLoadNextPage(storeCatalogueViewHolder: StoreCatalogueViewHolder, nextPageNumber: Int) {
        viewModel.loadCataloguePage(storeCatalogueViewHolder, nextPageNumber)
    }

    /** Apply fresh quantities (e.g. from discount recalculation) to the catalogue adapter and the cart. */
    protected fun refreshAdapterItems(items: List<StoreItem>) {
        // cartItems is replaced by a copy of items only when the adapter exists and
        // syncCartQuantities returns true; otherwise the cart list is left unchanged.
        if (::storeCatalogueAdapter.isInitialized && storeCatalogueAdapter.syncCartQuantities(items.toMutableList())) {
            cartItems = items.toMutableList()
        }
    }

    /**
     * These listener overrides forward to the same handlers cartAdapter uses, so both adapters
     * behave alike.
     */
    override fun onAddToCart(item: StoreItem) = onAddItem(item)

    override fun onRemoveFromCart(item: StoreItem) = onRemoveItem(item)

    override fun shouldAddToCart(addItem: () -> Unit): Boolean = isAddItemValid(addItem)

    override fun onShowDiscounts(discounts: List<CatalogueItemDiscount>) = onViewDealsClicked(discounts)

    fun onAddItem(item: StoreItem) {
        when {
            // Branch order matters: an item with variations already in the cart opens the edit
            // sheet; one not yet in the cart opens the picker. An unselected item with a
            // top-priority bundle discount opens the bundle sheet when discounts are on. Anything
            // else goes to addToCart through copyWithAddedQuantity(1).
            cartItems.any { it.itemId == item.itemId } && item.isVariationsAvailable() -> showAddedVariations(item)

            item.isVariationsAvailable() -> showStoreItemVariations(item)

            item.hasBundleDiscountAsTopPriority && item.selectedQuantity == 0 &&
                viewModel.isDiscountsEnabled() -> showDiscountBundleBottomSheet(item)

            else -> addToCart(item.copyWithAddedQuantity(1))
        }
    }

    override fun onEditClicked(item: StoreItem) = showAddedVariations(item)

    /**
     * Cart entries with variations are changed through the added-variations sheet; any other item
     * goes to removeFromCart through copyWithReducedQuantity(1).
     */
    fun onRemoveItem(item: StoreItem) {
        if (cartItems.any { it.itemId == item.itemId } && item.isVariationsAvailable()) {
            showAddedVariations(item)
        } else {
            removeFromCart(item.copyWithReducedQuantity(1))
        }
    }

    fun onViewDealsClicked(discounts: List<CatalogueItemDiscount>) {
        activeSheet = ShopInCarDealsBottomSheetFragment.newInstance(discounts)
        activeSheet?.show(childFragmentManager, tag)
    }

    /**
     * Items picked in the sheet are merged by applyDiscountBundle; dismissal adds the tapped item
     * with quantity 1 unless it belongs to the combo catalogue.
     */
    private fun showDiscountBundleBottomSheet(item: StoreItem, isAddCombo: Boolean = false) {
        activeSheet = DiscountBundleBottomSheetFragment.newInstance(item, isAddCombo)
            .setItemsSelectedListener { applyDiscountBundle(it) }
            .setDismissListener { addItemIfNotCombo(item) }
        activeSheet?.show(childFragmentManager, tag)
    }

    private fun showStoreItemVariations(item: StoreItem) {
        activeSheet = StoreItemVariationsBottomSheetFragment.newInstance(item)
            .setOnSubmitListener { addToCart(it) }
        activeSheet?.show(childFragmentManager, tag)
    }

    /**
     * The sheet gets every cart entry sharing the item id (one per chosen variation), and its
     * callback returns the edited list.
     */
    private fun showAddedVariations(currentItem: StoreItem) {
        activeSheet = AddedStoreItemVariationsBottomSheetFragment
            .newInstance(cartItems.filter { it.itemId == currentItem.itemId })
            .setCallback { applyVariations(currentItem, it) }
        activeSheet?.show(childFragmentManager, tag)
    }

    private fun addItemIfNotCombo(item: StoreItem) {
        if (item.catalogueId != CatalogueTypeEnum.COMBO.value) {
            addToCart(item.copy(selectedQuantity = 1))
        }
    }

    /**
     * An existing entry's quantity grows by the bundle quantity (cart 1 plus bundle 2 gives 3),
     * and unmatched items are appended. updateCartState runs once per bundle item.
     */
    private fun applyDiscountBundle(discountItems: List<StoreItem>) {
        discountItems.forEach { discountItem ->
            val cartIndex = cartItems.indexOfFirst { discountItem.isEqualToCartItem(it) }
            if (cartIndex != -1) {
                cartItems[cartIndex] = cartItems[cartIndex].copy(
                    selectedQuantity = cartItems[cartIndex].selectedQuantity + discountItem.selectedQuantity
                )
            } else {
                cartItems.add(discountItem)
            }
            updateCartState(discountItem, isAddToCart = true)
        }
    }

    /**
     * Variation entries for this item that are missing from the returned list are dropped. Their
     * state is updated here only when the list is empty, because otherwise the addToCart and
     * removeFromCart calls below update it.
     */
    private fun applyVariations(currentItem: StoreItem, addedItems: List<StoreItem>) {
        val removeItemList = cartItems
            .filter { it.itemId == currentItem.itemId && !addedItems.contains(it) && it.isVariationsAvailable() }

        removeItemList.forEach {
            cartItems.remove(it)
            if (addedItems.isEmpty()) {
                updateCartState(it, isAddToCart = false)
            }
        }
        addedItems.forEach {
            if (it.selectedQuantity <= 0) {
                removeFromCart(it)
            } else {
                addToCart(it)
            }
        }
    }

    /**
     * Items with no matching cart entry are ignored with no state update. A positive quantity
     * replaces the stored quantity rather than subtracting (cart 3, item 2 gives 2); zero or less
     * removes the entry.
     */
    private fun removeFromCart(item: StoreItem) {
        val cartItem = cartItems.firstOrNull { item.isEqualToCartItem(it) } ?: return
        if (item.selectedQuantity > 0) {
            val indexed = cartItems.indexOfFirst { item.isEqualToCartItem(it) }
            if (indexed != -1) {
                cartItems[indexed] = cartItems[indexed].copy(selectedQuantity = item.selectedQuantity.coerceAtLeast(1))
            }
        } else {
            cartItems.remove(cartItem)
        }
        updateCartState(item, isAddToCart = false)
    }

    /**
     * Sets the quantity rather than adding to it, with a floor of 1: an item with quantity 0 is
     * stored as 1.
     */
    private fun addToCart(item: StoreItem) {
        val cartIndex = cartItems.indexOfFirst { item.isEqualToCartItem(it) }
        if (cartIndex != -1) {
            cartItems[cartIndex] = cartItems[cartIndex].copy(selectedQuantity = item.selectedQuantity.coerceAtLeast(1))
            updateCartState(item, isAddToCart = true)
        } else {
            cartItems.add(item.copy(selectedQuantity = item.selectedQuantity.coerceAtLeast(1)))
            updateCartState(item, isAddToCart = true)
        }
    }

    /**
     * Order: refresh the active adapter, recompute the totals, track the cart event, then either
     * request a discount total or, for an empty cart, only update the header.
     */
    private fun updateCartState(item: StoreItem, isAddToCart: Boolean) {
        viewModel.resetCartStore()
        if (hasCatalogues()) refreshAdapterItems(cartItems) else cartAdapter.updateCartItems(cartItems)
        cartTotal = cartItems.fold(BigDecimal.valueOf(0)) { acc, cartItem -> acc.add(cartItem.getPriceOfQuantity()) }
        totalQuantity = cartItems.sumOf { it.selectedQuantity }
        viewModel.trackCartEvent(StoreItemCartEvent(item, isAddToCart))
        // An empty cart skips the discount request, and updateViewCartButton shows the zero total
        // and hides the cart bar.
        if (totalQuantity > 0) {
            calculateCartTotal()
        } else {
            updateViewCartButton()
        }
    }

    private fun calculateCartTotal(callDiscountApi: Boolean = true) {
        // With discounts on, this returns early; the header is updated only when discountResult
        // emits in onViewCreated.
        if (viewModel.isDiscountsEnabled()) {
            viewModel.publishCartItems(cartItems, callDiscountApi)
            return
        }

        cartTotal = cartItems.fold(BigDecimal.valueOf(0)) { acc, item -> acc.add(item.getPriceOfQuantity()) }
        totalQuantity = cartItems.sumOf { it.selectedQuantity }
        updateViewCartButton()
    }

    /**
     * With isError the price is hidden and the button re-requests the total with callDiscountApi
     * false instead of opening checkout. The click listener is replaced on every call.
     */
    private fun updateViewCartButton(isError: Boolean = false) {
        headerBinding.textTotalPrice.apply {
            isVisible = !isError
            text = cartTotal.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        }
        headerBinding.buttonViewCart.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    if (isError) {
                        calculateCartTotal(false)
                    } else {
                        openCheckout()
                    }
                }
            },
        )

        // showView and hideView are called only when the visibility has to change.
        if (isCartInSelectedStore() && !cartBarView.isVisible) {
            showView(cartBarView)
        } else if (!isCartInSelectedStore() && cartBarView.isVisible) {
            hideView(cartBarView)
        }
    }

    private fun openCheckout() {
        persistCartItems()
        // A shop-while-fuelling order with no fuel amount goes to the pump screen instead of
        // checkout.
        if (viewModel.getFuelAmount() == null && viewModel.getTriggerEvent() == StoreTriggerEventEnum.SHOP_WHILE_FUELLING) {
            homeNavigationListener.showPumpScreen()
        } else {
            findNavController().navigate(ShopInCarStoreCatalogueFragmentDirections.actionShopInCarStoreCatalogueFragmentToShopInCarCheckoutFragment())
        }
    }

    /**
     * Returns true when the add can go ahead now. When the view model reports cart changes, it
     * returns false and the add runs only after the user confirms starting a new order.
     */
    fun isAddItemValid(addItem: () -> Unit): Boolean {
        // Ask before starting a new order; the item is added only after confirmation
        if (viewModel.hasCartChanges()) {
            activeSheet = AlertBottomSheetDialogFragment.newVerticalInstance(
                getString(R.string.sic_item_from_a_different_store_added_title),
                getString(R.string.sic_item_from_a_different_store_added_subtitle, storeDisplayName()),
            ).withNegativeButton(getString(R.string.sic_start_a_new_order), REQUEST_KEY_ADD_ITEM)
                .withPositiveButton(getString(R.string.common_cancel))
            setDialogResultListener(REQUEST_KEY_ADD_ITEM) {
                clearCart()
                addItem()
            }
            activeSheet?.show(childFragmentManager, "AlertBottomSheetDialogFragment")
            return false
        }
        return true
    }

    /**
     * Resets the local cart and combos without touching the adapters or the header; the addItem
     * that follows in isAddItemValid refreshes them through updateCartState.
     */
    internal fun clearCart() {
        cartItems.clear()
        cartTotal = BigDecimal.ZERO
        totalQuantity = 0
        viewModel.clearCombos()
    }

    private fun syncCartFromViewModel() {
        // Sync local cart items from ViewModel
        cartItems = viewModel.getCartItems().toMutableList()
        // The totals are zeroed, then recomputed from the view model's items after the adapter
        // refresh below.
        cartTotal = BigDecimal.ZERO
        totalQuantity = 0

        // Update UI to reflect the cart state
        if (hasCatalogues()) {
            refreshAdapterItems(viewModel.getCartItems())
        } else {
            cartAdapter.updateCartItems(viewModel.getCartItems())
        }
        cartTotal = viewModel.getCartItems().fold(BigDecimal.valueOf(0)) { acc, item -> acc.add(item.getPriceOfQuantity()) }
        totalQuantity = viewModel.getCartItems().sumOf { it.selectedQuantity }
        adjustSpacerHeight()

        if (totalQuantity > 0) {
            calculateCartTotal()
        } else {
            updateViewCartButton()
        }
    }

    private fun persistCartItems() {
        // Nothing is saved while the view model reports cart changes, which keeps another store's
        // pending cart from being overwritten.
        if (viewModel.hasCartChanges()) return

        // Only entries with a positive quantity are saved, read from cartItems or from the cart
        // adapter's list depending on hasCatalogues.
        val items = if (hasCatalogues()) {
            cartItems.filter { it.selectedQuantity > 0 }
        } else {
            cartAdapter.currentList.filter { it.selectedQuantity > 0 }
        }
        viewModel.saveCartItems(items)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On hide, any open sheet is closed; an open error dialog is dismissed and the header is
        // switched to its retry state so the total can be requested again.
        if (hidden) {
            activeSheet?.dismiss()
            errorDialog?.let {
                it.dismiss()
                updateViewCartButton(true)
            }
            persistCartItems()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the listeners exist before any dialog result arrives; the keys
        // match the buttons of the discount error dialog.
        setDialogResultListener(REQUEST_KEY_RETRY) {
            calculateCartTotal(false)
        }
        setDialogResultListener(REQUEST_KEY_GO_BACK) {
            updateViewCartButton(true)
        }
        setDialogResultListener(REQUEST_KEY_DISMISS) {
            errorDialog = null
        }
    }

    override fun onPause() {
        super.onPause()
        persistCartItems()
    }

    override fun onDestroyView() {
        // The error dialog is dismissed before the view is torn down.
        errorDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Recalculate cart total after a discount API result
        viewModel.discountResult.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { dto ->
            cartTotal = dto.totalAmount ?: run {
                cartItems.fold(BigDecimal.valueOf(0)) { acc, item -> acc.add(item.getPriceOfQuantity()) }
            }
            totalQuantity = cartItems.sumOf { it.selectedQuantity }
            updateViewCartButton()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Show or hide the loading state
        viewModel.getLoadingEvent().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach { isLoading ->
            if (isVisible) showLoading(isLoading, null)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Show an error dialog with retry when the discount calculation fails
        viewModel.getViewErrors().flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED).onEach {
            // Only one error dialog at a time; it is not cancelable, so only its buttons close it.
            if (isVisible && errorDialog == null) {
                errorDialog = AlertBottomSheetDialogFragment.newVerticalInstance(
                    getString(R.string.common_alert_title),
                    getString(R.string.sic_offers_api_failed_message),
                )
                    .withNegativeButton(getString(R.string.common_retry), REQUEST_KEY_RETRY)
                    .withPositiveButton(getString(R.string.common_cancel), REQUEST_KEY_GO_BACK)
                    .withDismissRequestKey(REQUEST_KEY_DISMISS)
                errorDialog?.isCancelable = false
                errorDialog?.show(childFragmentManager, "AlertBottomSheetDialogFragment")
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Refresh catalogue UI when discounts are applied/removed
        viewModel.refreshEventsFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { refreshAdapterItems(cartItems) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Notify subclasses whenever the active combo map changes
        viewModel.comboMapSharedFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { onCombosChanged(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Sync local cart state from ViewModel
        syncCartFromViewModel()
    }
}
