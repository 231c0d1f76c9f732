/*
 * Shows a store's catalogue as a category bar over a scrolling item list, keeps a local cart that
 * item bottom sheets change through fragment results, and shows a view-cart bar with the item
 * count and total. Taps on list items open add, edit or variation sheets. Their results arrive in
 * listeners registered in onCreate and go through addCartItem or removeCartItem, which rewrite
 * cartItems and call updateCartUi to recompute totals and toggle the bar. The cart is written back
 * to the view model on pause, on hide and before checkout, except after the store has changed.
 * Scrolling the list moves the category highlight, and tapping a category animates the list to
 * that category.
 */
package com.alsaria.zap.cafemesra.catalogue

import android.animation.ObjectAnimator
import com.alsaria.zap.utils.navigateIfReachable
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSmoothScroller
import app.ui.DebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.cafemesra.unavailable.showChangeOutletDialog
import com.alsaria.zap.databinding.FragmentCafeMesraCatalogueBinding
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.shopincar.ShopInCarBaseFragment
import com.alsaria.zap.shopincar.catalogue.StoreCategoryAdapter
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import ui.decoration.DividerItemDecoration
import app.ui.sheets.setDialogResultListener
import my.setel.client.model.stores.StoreItem
import java.math.BigDecimal
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.max
import kotlin.math.min

internal class CafeMesraCatalogueFragment :
    ShopInCarBaseFragment(R.layout.fragment_cafe_mesra_catalogue),
    CafeMesraCatalogueAdapter.ItemActionListener {

    /**
     * Result keys and bundle keys are matched by exact string, so each one has to equal the key
     * the sending sheet uses.
     */
    companion object {
        private const val IS_INSTANCE_STATE_SAVED_KEY = "is_instance_state_saved"
        private const val REQUEST_KEY_ADD_ITEM = "request_key_add_item"
        private const val REQUEST_KEY_CHANGE_OUTLET = "request_key_change_outlet"
        private const val REQUEST_KEY_ADD_WITHOUT_VARIATION =
            "CafeMesraCatalogueFragment_CafeMesraStoreItemWithoutVariationBottomSheetFragment_add_to_cart_action"
        private const val REQUEST_KEY_REMOVE_WITHOUT_VARIATION =
            "CafeMesraCatalogueFragment_CafeMesraStoreItemWithoutVariationBottomSheetFragment_remove_from_cart_action"
        private const val REQUEST_KEY_ADD_WITH_VARIATION =
            "CafeMesraCatalogueFragment_CafeMesraStoreItemWithVariationBottomSheetFragment_add_to_cart_action"
        private const val REQUEST_KEY_REMOVE_WITH_VARIATION =
            "CafeMesraCatalogueFragment_CafeMesraStoreItemWithVariationBottomSheetFragment_remove_from_cart_action"
        private const val REQUEST_KEY_VARIATIONS_UPDATED =
            "CafeMesraStoreItemisedOrderBottomSheetFragment_variations_updated_action"
        private const val KEY_WITHOUT_VARIATION_STORE_ITEM =
            "CafeMesraStoreItemWithoutVariationBottomSheetFragment_store_item"
        private const val KEY_WITH_VARIATION_STORE_ITEM =
            "CafeMesraStoreItemWithVariationBottomSheetFragment_store_item"
        private const val KEY_ITEMISED_STORE_ITEM =
            "CafeMesraStoreItemisedOrderBottomSheetFragment_store_item"
        private const val KEY_ITEMISED_VARIATIONS =
            "CafeMesraStoreItemisedOrderBottomSheetFragment_variations"
    }

    override val viewModel by viewModels<CafeMesraCatalogueViewModel>()

    private val binding by viewBinding(FragmentCafeMesraCatalogueBinding::bind)

    private val categoryAdapter = StoreCategoryAdapter(::onSelectCategory)
    private val catalogueAdapter = CafeMesraCatalogueAdapter(this)

    /**
     * Working copy of the cart. The view model only sees it when persistCartItems runs.
     */
    private var cartItems: MutableList<StoreItem> = mutableListOf()
    private var cartItemCount = 0
    private var cartTotal: BigDecimal = BigDecimal.ZERO

    /**
     * Holds the most recent store-change alert so onHiddenChanged can dismiss it.
     */
    private var activeBottomSheet: BottomSheetDialogFragment? = null
    /**
     * True while a category tap animates the scroll view, so the scroll listener does not move the
     * highlight mid-animation.
     */
    private var isScrollAnimating = false

    private val viewCartLayout get() = binding.layoutViewCart
    private val viewCartContainer get() = binding.layoutViewCartContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance rather than per view, so recreating the view does
        // not add duplicate listeners.
        registerResultListeners()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Dismisses any open alert and saves the cart when another screen hides this one.
        if (hidden) {
            activeBottomSheet?.dismiss()
            persistCartItems()
        }
    }

    override fun onPause() {
        super.onPause()
        persistCartItems()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        try {
            // The flag lets onViewCreated tell a restored fragment apart from a fresh one.
            outState.putBoolean(IS_INSTANCE_STATE_SAVED_KEY, true)
        } catch (e: IllegalArgumentException) {
            CrashReporter.logException(e)
        }

        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            layoutRoot.applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(top = true)
                }
            }
            frameLayoutViewCart.applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(bottom = true)
                }
            }
            layoutCatalogueScrollView.applyInsetter {
                type(navigationBars = true, statusBars = true) {
                    padding(bottom = true)
                }
            }

            // After process recreation the view model may have no current store. In that case the
            // whole mobile order graph is popped, and the return skips the rest of the setup.
            if (savedInstanceState?.getBoolean(IS_INSTANCE_STATE_SAVED_KEY) == true &&
                viewModel.getCurrentStore() == null
            ) {
                findNavController().popBackStack(
                    destinationId = R.id.mobile_order_navigation,
                    inclusive = true,
                )
                return
            }

            toolbar.title = viewModel.getCurrentStore()?.name

            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            // Cleared here; the bar's text comes from textViewCartCount in updateViewCartBar.
            layoutViewCart.textViewCartTitle.text = null

            setupCategories()
            setupCatalogueList()

            viewModel.getLoadingEvent()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach {
                    // Collected only while RESUMED, and the loader is shown only when the fragment
                    // is not hidden.
                    if (isVisible) {
                        showLoading(it, null)
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // True leads to checkout; false or null opens the change-outlet dialog.
            viewModel.getLoading()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { isAvailable ->
                    if (isAvailable == true) {
                        goToCheckout()
                    } else {
                        showChangeOutletDialog()
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            syncCartFromViewModel()
        }
    }

    /**
     * Skips loading the saved cart when the view model reports a store change, so another store's
     * cart is not shown. Otherwise it copies the saved cart and recomputes the total and count.
     * For example, entries with quantities 2 and 1 give a count of 3.
     */
    private fun syncCartFromViewModel() {
        if (viewModel.hasStoreChanged()) return

        cartItems = viewModel.getCartItems().toMutableList()
        cartTotal = BigDecimal.ZERO
        cartItemCount = 0
        // Replaces cartItems only when the adapter's syncCartQuantities returns true.
        updateCartItems(cartItems)

        cartItems.fold(BigDecimal.valueOf(0)) { acc, storeItem -> acc.add(storeItem.getPriceOfQuantity()) }
            .also { cartTotal = it }
        cartItemCount = cartItems.sumOf { it.selectedQuantity }

        adjustSpacerHeight()

        if (cartItemCount > 0) {
            updateCartTotals()
        } else {
            updateViewCartBar(false)
        }
    }

    /**
     * An item already in the cart that has variations opens the selection of existing variations.
     * A new item with variations opens a fresh variation sheet. Anything else opens the plain item
     * sheet in add mode.
     */
    override fun onItemClicked(item: StoreItem) {
        val itemExistsInCart = cartItems.any { cartItem -> cartItem.itemId == item.itemId }

        if (itemExistsInCart) {
            if (item.isVariationsAvailable()) {
                navigateToVariationSelection(item)
                return
            }
        }
        if (item.isVariationsAvailable()) {
            navigateToVariationSheet(item)
            return
        }
        navigateToItemSheet(item, false)
    }

    /**
     * The add button opens the variation selection or the item sheet in edit mode, which keeps the
     * item's current quantity.
     */
    override fun onItemAdded(item: StoreItem) {
        if (item.isVariationsAvailable()) {
            navigateToVariationSelection(item)
        } else {
            navigateToItemSheet(item, true)
        }
    }

    /**
     * Animates the outer scroll view so the chosen category's row sits scroll_padding below the
     * top. For example, a list at y 100, a child at y 500 and a padding of 16 px give a scrollY of
     * 584. This assumes the list has a laid-out child at categoryIndex.
     */
    private fun onSelectCategory(categoryIndex: Int) = with(binding) {
        ObjectAnimator.ofInt(
            layoutCatalogueScrollView,
            "scrollY",
            (recyclerCatalogues.y + recyclerCatalogues.getChildAt(categoryIndex).y - resources.getDimensionPixelSize(
                R.dimen.scroll_padding,
            )).toInt(),
        ).apply {
            duration = 200L
            interpolator = AccelerateDecelerateInterpolator()
            // The start and end listeners raise and clear isScrollAnimating around the animation.
            addListener(
                onStart = {
                    isScrollAnimating = true
                },
            )
            addListener(
                onEnd = {
                    isScrollAnimating = false
                },
            )
        }.start()
        // The category bar starts scrolling straight away, at the same time as the list animation.
        scrollCategoryListTo(categoryIndex)
    }

    /**
     * A match by isEqualToCartItem has its quantity overwritten, not increased. For example, a
     * stored quantity of 2 and an incoming 3 leave 3. Quantities below 1 become 1. Only new
     * entries are tracked as adds.
     */
    private fun addCartItem(item: StoreItem) {
        val indexInCart = cartItems.indexOfFirst { item.isEqualToCartItem(it) }
        if (indexInCart != -1) {
            val existingItem = cartItems[indexInCart]

            cartItems[indexInCart] = existingItem.copy(
                selectedQuantity = item.selectedQuantity.coerceAtLeast(1),
            )
            updateCartUi()
        } else {
            viewModel.trackAddItem(item = item, isAddToCart = true)
            cartItems.add(item.copy(selectedQuantity = item.selectedQuantity.coerceAtLeast(1)))
            updateCartUi()
        }
    }

    /**
     * Does nothing if the cart has no matching entry. A positive incoming quantity overwrites the
     * stored one, with a minimum of 1. A quantity of 0 or less tracks the removal and drops the
     * entry.
     */
    private fun removeCartItem(item: StoreItem) {
        val indexInCart = cartItems.firstOrNull { item.isEqualToCartItem(it) }
        if (indexInCart != null) {
            if (item.selectedQuantity > 0) {
                val existingIndex = cartItems.indexOfFirst { item.isEqualToCartItem(it) }
                if (existingIndex != -1) {
                    val existingItem = cartItems[existingIndex]
                    cartItems[existingIndex] = existingItem.copy(
                        selectedQuantity = item.selectedQuantity.coerceAtLeast(minimumValue = 1),
                    )
                }
            } else {
                viewModel.trackRemoveItem(item)
                // indexInCart holds the matched StoreItem, not an index, so this removes by
                // element.
                cartItems.remove(indexInCart)
            }
            updateCartUi()
        }
    }

    /**
     * Resets the local cart and the view model's store but does not refresh the UI. Callers either
     * add an item or leave the screen next.
     */
    private fun clearCart() {
        cartTotal = BigDecimal.ZERO
        cartItemCount = 0
        cartItems.clear()
        viewModel.resetStore()
    }

    private fun persistCartItems() {
        // Skips the write after a store change so the other store's saved cart is kept. Entries
        // with a zero quantity are left out.
        if (viewModel.hasStoreChanged()) return

        viewModel.replaceCart(
            cartItems.filter { it.selectedQuantity > 0 },
        )
    }

    /**
     * The bar is shown only when there are items and the view model's store id equals the current
     * store id.
     */
    private val isCartFromSameStore: Boolean
        get() = cartItemCount > 0 && viewModel.getStore()?.storeId == viewModel.getCurrentStore()?.storeId

    /**
     * Returns true when the caller may add at once. After a store change it shows an alert and
     * returns false, and a positive answer clears the cart before running addItem.
     */
    override fun onVariationRequired(addItem: () -> Unit): Boolean {
        return if (!viewModel.hasStoreChanged()) {
            true
        } else {
            val title = getString(R.string.place_order_alert_title)
            val description = getString(
                R.string.place_order_alert_description,
                viewModel.getCurrentStore()?.name,
            )
            activeBottomSheet = AlertBottomSheetDialogFragment
                .newVerticalInstance(
                    title = title,
                    message = description,
                )
                .withNegativeButton(text = getString(R.string.no_cancel))
                .withPositiveButton(
                    text = getString(R.string.yes_proceed),
                    requestKey = REQUEST_KEY_ADD_ITEM,
                )

            setDialogResultListener(REQUEST_KEY_ADD_ITEM) {
                clearCart()
                addItem.invoke()
            }

            activeBottomSheet?.show(
                childFragmentManager,
                "AlertBottomSheetDialogFragment",
            )
            false
        }
    }

    /**
     * On API 33 and above the typed getter is used. Older versions cast the untyped result, which
     * gives null for any other type.
     */
    private fun Bundle.getStoreItem(key: String): StoreItem? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, StoreItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable<Parcelable>(key) as? StoreItem
        }

    private fun Bundle.getStoreItems(key: String): ArrayList<StoreItem>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableArrayList(key, StoreItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelableArrayList<StoreItem>(key)
        }

    private fun registerResultListeners() {
        // Each listener ignores a bundle that lacks its store item.
        setFragmentResultListener(REQUEST_KEY_ADD_WITHOUT_VARIATION) { _, bundle ->
            val item = bundle.getStoreItem(KEY_WITHOUT_VARIATION_STORE_ITEM) ?: return@setFragmentResultListener
            addCartItem(item)
        }

        setFragmentResultListener(REQUEST_KEY_REMOVE_WITHOUT_VARIATION) { _, bundle ->
            val item = bundle.getStoreItem(KEY_WITHOUT_VARIATION_STORE_ITEM) ?: return@setFragmentResultListener
            removeCartItem(item)
        }

        setFragmentResultListener(REQUEST_KEY_ADD_WITH_VARIATION) { _, bundle ->
            val item = bundle.getStoreItem(KEY_WITH_VARIATION_STORE_ITEM) ?: return@setFragmentResultListener
            addCartItem(item)
        }

        setFragmentResultListener(REQUEST_KEY_REMOVE_WITH_VARIATION) { _, bundle ->
            val item = bundle.getStoreItem(KEY_WITH_VARIATION_STORE_ITEM) ?: return@setFragmentResultListener
            removeCartItem(item)
        }

        // Reconciles all cart entries for one item against the full variation list the itemised
        // sheet returns.
        setFragmentResultListener(REQUEST_KEY_VARIATIONS_UPDATED) { _, bundle ->
            val itemizedItem = bundle.getStoreItem(KEY_ITEMISED_STORE_ITEM)
            val variations = bundle.getStoreItems(KEY_ITEMISED_VARIATIONS)

            if (itemizedItem == null || variations == null) {
                return@setFragmentResultListener
            }

            // Cart entries with variations that share the item id but have no equal in the new
            // list are dropped.
            val variationsToRemove = cartItems
                .filter { it.itemId == itemizedItem.itemId }
                .filter { cartVariation -> variations.none { it.isEqualToCartItem(cartVariation) } }
                .filter { it.isVariationsAvailable() }

            variationsToRemove.forEach {
                viewModel.trackRemoveItem(itemizedItem)
                cartItems.remove(it)
                // A refresh is needed here only when the list is empty, because otherwise the add
                // and remove calls below refresh the cart.
                if (variations.isEmpty()) {
                    updateCartUi()
                }
            }

            // A quantity of 0 or less removes the matching entry; any other quantity is written
            // through addCartItem.
            variations.forEach { item ->
                if (item.selectedQuantity <= 0) {
                    removeCartItem(item)
                } else {
                    addCartItem(item)
                }
            }
        }

        // Confirming the outlet change empties the cart and leaves the screen.
        setDialogResultListener(REQUEST_KEY_CHANGE_OUTLET) {
            clearCart()
            findNavController().popBackStack()
        }
    }

    private fun setupCategories() {
        val cafeItems = viewModel.getCatalogueItems().toMutableList()
        // The category bar is made visible only when there are two or more catalogue entries. The
        // first category is selected either way.
        if (cafeItems.size > 1) {
            binding.recyclerCategories.apply {
                visibility = View.VISIBLE
                adapter = categoryAdapter
                itemAnimator = null
            }
        }

        categoryAdapter.submitList(cafeItems)
        categoryAdapter.selectPosition(0)
    }

    private fun setupCatalogueList() = with(binding) {
        // Moves the highlight by comparing the visible top with category offsets, within a margin
        // of 20% of the viewport height.
        layoutCatalogueScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (isScrollAnimating) {
                return@OnScrollChangeListener
            }

            // Use the rect to check which catalogue item is currently visible
            val rect = Rect()
            // The drawing rect's top follows the current scroll position, so it is in the same
            // coordinates as getCategoryOffset.
            binding.layoutCatalogueScrollView.getDrawingRect(rect)

            val catalogueList = binding.recyclerCatalogues
            val offsetList = catalogueList.children.map { getCategoryOffset(it) }.toList()
            val previousSelectedPosition = min(offsetList.lastIndex, categoryAdapter.selectedPosition)
            // Steps back one category once the top rises above the selected category's offset
            // minus the margin. For example, with a top of 1000, a height of 500 and an offset of
            // 1200, 1000 is below 1100, so the previous category is selected.
            if (rect.top < (offsetList[previousSelectedPosition] - (rect.height() * 0.2)).toInt()) {
                selectCategory(max(0, categoryAdapter.selectedPosition - 1))
            }

            // Steps forward only when the top lies within the margin just above the next offset.
            // For example, with a top of 1000 and a next offset of 1080, the top falls between 980
            // and 1080, so the highlight advances. This reads selectedPosition again, after any
            // step back.
            if (categoryAdapter.selectedPosition + 1 <= offsetList.lastIndex) {
                val nextSelectedPosition = categoryAdapter.selectedPosition + 1
                if (rect.top >= (offsetList[nextSelectedPosition] - (rect.height() * 0.2)).toInt()) {
                    if (rect.top <= offsetList[nextSelectedPosition].toInt()) {
                        selectCategory(categoryAdapter.selectedPosition + 1)
                    }
                }
            }
        })
        recyclerCatalogues.apply {
            adapter = catalogueAdapter
            itemAnimator = null
            // The divider is added only if the drawable resolves.
            ContextCompat
                .getDrawable(context, R.drawable.divider)
                ?.let { drawable -> addItemDecoration(DividerItemDecoration(drawable, 1)) }
        }
        catalogueAdapter.submitList(viewModel.getCatalogues())
    }

    /**
     * Adds the list's y to the child's y to give a child's offset in the scroll content.
     */
    private fun getCategoryOffset(view: View): Float {
        return view.y + binding.recyclerCatalogues.y
    }

    private fun selectCategory(position: Int) {
        categoryAdapter.selectPosition(position)
        scrollCategoryListTo(position)
    }

    /**
     * A new smooth scroller is built each time because a scroller carries a single target.
     */
    private fun scrollCategoryListTo(categoryIndex: Int) {
        val smoothScroller = CategorySmoothScroller(context).apply {
            targetPosition = categoryIndex
        }

        binding.recyclerCategories.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Passes every cart entry with the same item id, so the sheet can show the variations already
     * chosen.
     */
    private fun navigateToVariationSelection(item: StoreItem) {
        findNavController().navigateIfReachable(
            CafeMesraCatalogueFragmentDirections.actionCafeMesraCatalogueFragmentToCafeMesraItemisedOrderVariationBottomSheetFragment(
                storeItem = item,
                variationsInCart = cartItems.filter { it.itemId == item.itemId }.toTypedArray(),
            )
        )
    }

    /**
     * Recomputes the total as the sum of getPriceOfQuantity and the count as the sum of
     * quantities. An empty cart also clears the view model's cart and hides the bar.
     */
    private fun updateCartUi() {
        viewModel.syncStore()
        updateCartItems(cartItems)

        cartItems.fold(BigDecimal.valueOf(0)) { acc, storeItem -> acc.add(storeItem.getPriceOfQuantity()) }
            .also { cartTotal = it }
        cartItemCount = cartItems.sumOf { it.selectedQuantity }

        if (cartItemCount > 0) {
            updateCartTotals()
        } else {
            viewModel.clearCart()
            updateViewCartBar(false)
        }
    }

    private fun updateCartItems(updatedItems: List<StoreItem>) {
        if (catalogueAdapter.syncCartQuantities(updatedItems)) {
            cartItems = updatedItems.toMutableList()
        }
    }

    /**
     * Recomputes from cartItems so it is correct even when called straight from the bar's click.
     */
    private fun updateCartTotals() {
        cartTotal = cartItems.fold(BigDecimal.valueOf(0)) { acc, storeItem -> acc.add(storeItem.getPriceOfQuantity()) }
        cartItemCount = cartItems.sumOf { it.selectedQuantity }

        updateViewCartBar(false)
    }

    /**
     * The plural is chosen by cartItemCount, which also fills the count in the text, followed by
     * the formatted total.
     */
    private fun updateViewCartBar(isError: Boolean) = with(viewCartLayout) {
        textViewCartCount.apply {
            visibility = if (isError) View.GONE else View.VISIBLE
            text = resources.getQuantityString(
                R.plurals.mobile_order_view_cart_body,
                cartItemCount,
                cartItemCount,
                cartTotal.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
            )
        }

        // Clicks within 800 ms of each other count once. The error state recomputes totals;
        // otherwise the catalogue is loaded again.
        buttonViewCart.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    if (isError) updateCartTotals() else viewModel.loadCatalogue()
                }
            },
        )

        // The container is shown or hidden only when its state differs from isCartFromSameStore,
        // so showView and hideView run only on a real change.
        if (isCartFromSameStore && viewCartContainer.visibility != View.VISIBLE) {
            showView(viewCartContainer)
        } else if (!isCartFromSameStore && viewCartContainer.visibility == View.VISIBLE) {
            hideView(viewCartContainer)
        }
    }

    /**
     * Keeps the bottom spacer visible exactly when the cart bar container is.
     */
    override fun adjustSpacerHeight() {
        binding.viewBottomSpacing.isVisible = binding.layoutViewCartContainer.isVisible
    }

    private fun goToCheckout() {
        // Saves first so the view model holds the current cart when checkout opens.
        persistCartItems()
        findNavController().navigateIfReachable(
            CafeMesraCatalogueFragmentDirections.actionCafeMesraCatalogueFragmentToCafeMesraCheckoutFragment()
        )
    }

    /**
     * Opens the sheet with quantity 1 and every option value deselected, whatever the list item
     * carried.
     */
    private fun navigateToVariationSheet(item: StoreItem) {
        findNavController().navigateIfReachable(
            CafeMesraCatalogueFragmentDirections.actionCafeMesraCatalogueFragmentToCafeMesraStoreItemWithVariationBottomSheetFragment(
                storeItem = item.copy(
                    selectedQuantity = 1,
                    selectedOptions = item.selectedOptions?.map {
                        it.copy(values = it.values?.map { value -> value.copy(selected = false) })
                    },
                ),
                source = "CafeMesraCatalogueFragment",
            )
        )
    }

    /**
     * Edit mode passes the item as it is; add mode starts at quantity 1.
     */
    private fun navigateToItemSheet(item: StoreItem, isEdit: Boolean) {
        findNavController().navigateIfReachable(
            CafeMesraCatalogueFragmentDirections.actionCafeMesraCatalogueFragmentToCafeMesraStoreItemWithoutVariationBottomSheetFragment(
                storeItem = if (isEdit) item else item.copy(selectedQuantity = 1),
                source = "CafeMesraCatalogueFragment",
                isEdit = isEdit,
            )
        )
    }

    private class CategorySmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_ANY
        }

        /**
         * Ignores snapPreference. A category starting before the box is aligned to its start. One
         * ending past 10 dp short of the box end is shifted to end there. Otherwise it stays put.
         * For example, with a box of 0 to 1000, a view of 950 to 1100 and 10 dp at 30 px, the
         * result is -130.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int,
        ): Int {
            val dtStart = boxStart - viewStart
            if (dtStart > 0) {
                return dtStart
            }

            val dtEnd = (boxEnd - viewEnd) - 10.dpToPx
            if (dtEnd < 0) {
                return dtEnd
            }

            return 0
        }
    }
}
