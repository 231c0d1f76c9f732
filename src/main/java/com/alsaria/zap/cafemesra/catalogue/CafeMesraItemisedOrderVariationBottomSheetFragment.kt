/*
 * The fragment keeps a working list of one store item's cart variations, shows it, and opens a
 * single-variation sheet to add or edit an entry. That child sheet reports back through two
 * fragment results registered in onCreate. The add and remove handlers merge the returned item
 * into the list, publish the whole list under one result key, and close this sheet. The list is
 * shared mutable state: the adapter is handed it directly and the handlers write into it by index.
 * Both the title and the Add to Cart button read the first variation, so the arguments must carry
 * at least one.
 */
package com.alsaria.zap.cafemesra.catalogue

import com.alsaria.zap.utils.setOnDebouncedClickListener
import android.os.Build
import com.alsaria.zap.utils.navigateIfReachable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetCafeMesraItemisedOrderVariationBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.toArrayList
import com.alsaria.zap.utils.viewBinding
import my.setel.client.model.stores.StoreItem
import kotlin.math.min

/**
 * Bottom sheet fragment that displays a list of itemised order variations.
 *
 * This bottom sheet shows all variations of a store item that the user has added to the cart,
 * allowing them to edit or remove specific variations.
 */
class CafeMesraItemisedOrderVariationBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetCafeMesraItemisedOrderVariationBinding::bind) { rootView }
    private val navArgs: CafeMesraItemisedOrderVariationBottomSheetFragmentArgs by navArgs()
    private val storeItem: StoreItem by lazy { navArgs.storeItem }
    /**
     * The argument is copied into a new mutable list, so the handlers can replace, append and
     * remove entries. It is built on first access and then reused.
     */
    private val variations: MutableList<StoreItem> by lazy { navArgs.variationsInCart.toMutableList() }

    /**
     * Row callbacks go to showSelectVariationBottomSheet. When it is called without isCreateNew,
     * that flag defaults to false, which opens the edit flow for the tapped variation.
     */
    private val variationAdapter = CafeMesraItemisedOrderVariationAdapter(::showSelectVariationBottomSheet)

    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON

    override val contentLayoutId: Int = R.layout.bottom_sheet_cafe_mesra_itemised_order_variation

    override val isScrollable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listeners are registered in onCreate, before any child sheet is opened. The Fragment
        // Result API then delivers a pending result once this fragment is at least STARTED again.
        setFragmentResultListener(
            "CafeMesraStoreItemisedOrderBottomSheetFragment_CafeMesraStoreItemWithVariationBottomSheetFragment_add_to_cart_action",
        ) { _, bundle ->
            onAddToCartResult(bundle)
        }

        setFragmentResultListener(
            "CafeMesraStoreItemisedOrderBottomSheetFragment_CafeMesraStoreItemWithVariationBottomSheetFragment_remove_from_cart_action",
        ) { _, bundle ->
            onRemoveFromCartResult(bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            layoutScroll.attachScrollListener()
            textTitle.text = copyWithSelections().name
            buttonAddToCart.setOnDebouncedClickListener {
                // isCreateNew = true makes the target sheet start a fresh variation. Quantity is
                // reset to 1 and the options are cleared, on top of the deselection already done
                // by copyWithSelections.
                showSelectVariationBottomSheet(
                    storeItem = copyWithSelections(),
                    isCreateNew = true,
                )
            }
            setupRecyclerView()
        }
    }

    /**
     * Handles result when user adds a variation to cart.
     *
     * If the variation exists, adds the quantity (or sets it when editing the same variation);
     * if it's new, adds it as a separate variation.
     */
    @Suppress("DEPRECATION")
    private fun onAddToCartResult(bundle: Bundle) {
        // Both parcels are required. A missing value, or one that is not a StoreItem, returns
        // without touching the list, publishing, or dismissing.
        val originalStoreItem = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "CafeMesraStoreItemWithVariationBottomSheetFragment_original_store_item",
                    StoreItem::class.java,
                )
            } else {
                bundle.getParcelable<Parcelable>(
                    "CafeMesraStoreItemWithVariationBottomSheetFragment_original_store_item",
                ) as? StoreItem
            }
            ) ?: return
        val updatedStoreItem = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "CafeMesraStoreItemWithVariationBottomSheetFragment_store_item",
                    StoreItem::class.java,
                )
            } else {
                bundle.getParcelable<Parcelable>(
                    "CafeMesraStoreItemWithVariationBottomSheetFragment_store_item",
                ) as? StoreItem
            }
            ) ?: return
        // getBoolean yields false when the key is absent, so a result without this flag is treated
        // as a new add.
        val isEdit = bundle.getBoolean("CafeMesraStoreItemWithVariationBottomSheetFragment_is_edit")
        val isSameVariationAndOptions = originalStoreItem.isSameVariationAndOptions(updatedStoreItem)

        val existsInList = variations.any {
            it.isSameVariationAndOptions(updatedStoreItem)
        }
        // index is -1 exactly when existsInList is false, so every write by index below only runs
        // when a match exists.
        val index = variations.indexOfFirst {
            it.isSameVariationAndOptions(
                updatedStoreItem,
            )
        }
        // Suppose row A already has quantity 2. An edit of A that keeps its options and returns
        // quantity 3 sets A to 3. A fresh add of the same combination with quantity 3 makes A 5. A
        // combination not in the list is appended as its own row.
        if (!existsInList || (isSameVariationAndOptions && isEdit)) {
            if (existsInList) {
                variations.find {
                    it.isSameVariationAndOptions(updatedStoreItem)
                }?.copy(selectedQuantity = updatedStoreItem.selectedQuantity)?.let {
                    variations[index] = it
                }
            } else {
                variations.add(updatedStoreItem)
            }
        } else {
            // This branch also covers an edit that changed the options into another existing
            // combination. The edited quantity is added to that row.
            variations.find {
                it.isSameVariationAndOptions(updatedStoreItem)
            }?.copyWithAddedQuantity(updatedStoreItem.selectedQuantity)?.let {
                variations[index] = it
            }
        }
        // When an edit moved to a different combination, every row matching the pre-edit
        // combination is dropped. For example, editing A (2) into B, where B already holds 1 and
        // the edit returns 2, leaves only B with 3.
        if (isEdit && isSameVariationAndOptions.not()) {
            variations.removeIf {
                it.isSameVariationAndOptions(originalStoreItem)
            }
        }
        // The full list is published before dismissing, so the caller receives every change in one
        // result.
        publishVariationsUpdated()
        // dismissAllowingStateLoss does not throw if the fragment's state has already been saved.
        dismissAllowingStateLoss()
    }

    /**
     * Handles result when user removes a variation from cart.
     *
     * Sets the item's quantity to 0 to mark it for removal from cart.
     */
    @Suppress("DEPRECATION")
    private fun onRemoveFromCartResult(bundle: Bundle) {
        val storeItem = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "CafeMesraStoreItemWithVariationBottomSheetFragment_store_item",
                    StoreItem::class.java,
                )
            } else {
                bundle.getParcelable<Parcelable>(
                    "CafeMesraStoreItemWithVariationBottomSheetFragment_store_item",
                ) as? StoreItem
            }
            ) ?: return

        // Only the first matching row is changed. It stays in the list with quantity 0 and is
        // published that way. With no match, nothing is published and the sheet stays open.
        val index = variations.indexOfFirst { it.isSameVariationAndOptions(storeItem) }

        if (index != -1) {
            variations[index] = variations[index].copy(selectedQuantity = 0)
            publishVariationsUpdated()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Sets up the RecyclerView with itemised order variations list.
     */
    private fun setupRecyclerView() {
        binding.recyclerVariations.apply {
            // With no item animator, replaced rows update without change animations.
            itemAnimator = null
            adapter = variationAdapter
        }
        variationAdapter.submitList(variations)
        val root = binding.root
        // Once measured, keeps the list clear of the bottom layout and caps the content height.
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Layout passes can run before the root has a size. The listener removes itself
                // only after the first non-zero measurement, so the adjustment runs once.
                if (root.measuredWidth > 0 && root.measuredHeight > 0) {
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val firstSectionBottom = binding.layoutContent.y + binding.layoutContent.height
                    val secondSectionTop = binding.layoutBottom.y

                    // If the content section extends below the top of the bottom layout, the list
                    // gets bottom padding equal to the bottom layout's height. That lets the last
                    // row scroll clear of it.
                    if (secondSectionTop < firstSectionBottom) {
                        binding.recyclerVariations.setPadding(
                            binding.recyclerVariations.paddingLeft,
                            binding.recyclerVariations.paddingTop,
                            binding.recyclerVariations.paddingRight,
                            binding.layoutBottom.height,
                        )
                    }
                    // maxHeight is inherited from the base fragment. For example, with maxHeight
                    // 1200 and a bottom layout of 200, the cap is 1000: content measured at 1300
                    // becomes 1000, while content at 800 stays 800.
                    val availableHeight = maxHeight - binding.layoutBottom.height

                    binding.layoutContent.updateLayoutParams {
                        height = min(
                            binding.layoutContent.height,
                            availableHeight,
                        )
                    }
                }
            }
        })
    }

    /**
     * Navigates to the bottom sheet for adding/editing a single variation.
     *
     * @param storeItem The store item to configure and add to cart
     * @param isCreateNew true for Add to Cart button, false for edit existing variation
     */
    private fun showSelectVariationBottomSheet(storeItem: StoreItem, isCreateNew: Boolean = false) {
        val isEdit = isCreateNew.not()
        findNavController().navigateIfReachable(
            CafeMesraItemisedOrderVariationBottomSheetFragmentDirections.actionCafeMesraItemisedOrderVariationBottomSheetFragmentToCafeMesraStoreItemWithVariationBottomSheetFragment(
                storeItem = if (isEdit) {
                    storeItem
                } else {
                    // A new variation starts with every option value deselected and quantity 1.
                    // Modifiers are passed through unchanged here. An edit passes the row's item
                    // as it is.
                    storeItem.copy(
                        selectedOptions = storeItem.selectedOptions?.map { it.copy(values = it.values?.map { it.copy(selected = false) }) },
                        selectedQuantity = 1,
                    )
                },
                source = "CafeMesraStoreItemisedOrderBottomSheetFragment",
                isEdit = isEdit,
            ),
        )
    }

    /**
     * Publishes the updated variations back to parent via fragment result.
     */
    private fun publishVariationsUpdated() {
        // The result carries the parent store item and the whole list, including rows zeroed by a
        // removal.
        setFragmentResult(
            requestKey = "CafeMesraStoreItemisedOrderBottomSheetFragment_variations_updated_action",
            result = bundleOf(
                "CafeMesraStoreItemisedOrderBottomSheetFragment_store_item" to storeItem,
                "CafeMesraStoreItemisedOrderBottomSheetFragment_variations" to variations.toArrayList(),
            ),
        )
    }

    /**
     * The first variation is copied with every option and modifier value deselected; its other
     * fields are kept. An empty variations list makes this call throw IndexOutOfBoundsException,
     * which would happen from onViewCreated.
     */
    private fun copyWithSelections() = variations[0].copy(
        selectedOptions = variations[0].selectedOptions?.map { it.copy(values = it.values?.map { it.copy(selected = false) }) },
        selectedModifiers = variations[0].selectedModifiers?.map {
            it.copy(values = it.values?.map { it.copy(selected = false) })
        },
    )

    companion object {
        /** The test of CafeMesraOrderVariationPredicate, the Java form of a removeIf lambda. */
        @JvmStatic
        fun testPredicate(function: (Any?) -> Boolean, obj: Any?): Boolean = function(obj)
    }
}
