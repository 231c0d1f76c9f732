/*
 * Lets the user configure one store item by choosing a variation, either from a flat variation
 * list when the item has one option or by combining values across several options, plus optional
 * modifiers, and reports the result through a fragment result. Choices live in two maps and in
 * selectedVariation. Each selection handler updates them, resubmits adapter lists rebuilt from
 * them, and calls onQuantityChanged to recompute the price label and button state. onViewCreated
 * binds the lists, restores saved choices in edit mode and refreshes the button. After the first
 * real layout it sizes the content to sit above the footer.
 */
package com.alsaria.zap.cafemesra.catalogue

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.shopincar.catalogue.StoreItemModifierAdapter
import com.alsaria.zap.shopincar.catalogue.StoreItemOptionAdapter
import com.alsaria.zap.shopincar.catalogue.StoreItemVariationAdapter
import com.alsaria.zap.ui.view.ButtonType
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.conditionLabelRes
import my.setel.client.model.stores.CatalogueItemModifier
import my.setel.client.model.stores.CatalogueItemModifierValue
import my.setel.client.model.stores.CatalogueItemOption
import my.setel.client.model.stores.CatalogueItemOptionValue
import my.setel.client.model.stores.CatalogueItemVariation
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.StoreItemOptionConditionEnum
import java.math.BigDecimal
import kotlin.math.min

class CafeMesraStoreItemWithVariationBottomSheetFragment :
    StoreItemQuantityBottomSheet() {

    override val storeItem: StoreItem by argument()

    override val isEdit: Boolean by argument()

    override fun hasVariations(): Boolean = true

    /**
     * Becomes the prefix of both fragment result keys, so each caller listens under its own key.
     */
    val source: String by argument()

    /**
     * Stays null until the chosen option values match a variation. While null, the button is
     * disabled unless edit mode has quantity zero.
     */
    private var selectedVariation: CatalogueItemVariation? = null

    private val optionAdapter = StoreItemOptionAdapter { option, optionValue ->
        onOptionSelected(option, optionValue)
    }

    private val variationAdapter = StoreItemVariationAdapter { variation ->
        onVariationSelected(variation)
    }

    private val modifierAdapter = StoreItemModifierAdapter { modifier, modifierValue ->
        onModifierSelected(modifier, modifierValue)
    }

    /**
     * True picks the flat variation list in bindOptions; otherwise every option gets its own row
     * in the option list.
     */
    private val hasSingleOptionSelected: Boolean
        get() = storeItem.selectedOptions?.size == 1

    /**
     * Keyed by the option objects from storeItem.selectedOptions, so buildOptionSelections finds
     * entries by looking up those same objects.
     */
    private val selectedOptionValues = mutableMapOf<CatalogueItemOption, CatalogueItemOptionValue>()
    /**
     * Maps a modifier id to its chosen values in tap order; the list length is checked against the
     * modifier's quantity min and max.
     */
    private val selectedModifierValues =
        mutableMapOf<String, MutableList<CatalogueItemModifierValue>>()

    private val hasRequiredModifier: Boolean
        get() =
            storeItem.selectedModifiers?.any { it.condition == StoreItemOptionConditionEnum.REQUIRED } == true

    /**
     * Copies each option and flags as selected only the value whose optionValueId equals the
     * stored choice for that option. Returns null when the item has no options.
     */
    private fun buildOptionSelections(): List<CatalogueItemOption>? {
        val options = storeItem.selectedOptions ?: return null
        return options.map { option ->
            option.copy(
                values = option.values?.map { optionValue ->
                    val selectedValue = selectedOptionValues[option]
                    optionValue.copy(selected = optionValue.optionValueId == selectedValue?.optionValueId)
                },
            )
        }
    }

    /**
     * A value is flagged selected when any chosen value under the same modifierId has its
     * optionId. Modifiers with nothing chosen get every value unflagged.
     */
    private fun buildModifierSelections(): List<CatalogueItemModifier>? {
        val modifiers = storeItem.selectedModifiers ?: return null
        return modifiers.map { selectedModifier ->
            selectedModifier.copy(
                values = selectedModifier.values?.map { selectedModifierValue ->
                    val chosenValues =
                        selectedModifierValues[selectedModifier.modifierId]
                    selectedModifierValue.copy(
                        selected = chosenValues?.any {
                            it.optionId == selectedModifierValue.optionId
                        } ?: false,
                    )
                },
            )
        }
    }

    /**
     * Each REQUIRED modifier needs at least quantity.min choices, with a missing min counted as 0.
     * For example, min 2 with one choice fails, so the button stays disabled.
     */
    private fun areRequiredModifiersSatisfied(): Boolean {
        if (!hasRequiredModifier) return true
        return storeItem.selectedModifiers?.all { selectedModifier ->
            if (selectedModifier.condition == StoreItemOptionConditionEnum.REQUIRED) {
                (
                    selectedModifierValues[selectedModifier.modifierId]?.size
                        ?: 0
                    ) >= (selectedModifier.quantity?.min ?: 0)
            } else {
                true
            }
        } ?: false
    }

    private fun onModifierSelected(
        selectedModifier: CatalogueItemModifier,
        selectedModifierValue: CatalogueItemModifierValue,
    ) {
        // For a required modifier with max 1, tapping the current choice keeps it instead of
        // clearing it, so the required slot cannot be emptied.
        val isSingleSelectionRequired =
            selectedModifier.quantity?.max == 1 &&
                selectedModifier.condition == StoreItemOptionConditionEnum.REQUIRED
        val modifierId = selectedModifier.modifierId
        val valueIfNotSingleSelection = selectedModifierValues[modifierId]
        if ((
                valueIfNotSingleSelection != null &&
                    selectedModifierValues[modifierId]?.any { selectedModifierValue.optionId == it.optionId } == true
                ) &&
            !isSingleSelectionRequired
        ) {
            // Tapping a value already chosen toggles it off. The early return skips the add branch
            // below, so the same tap never re-adds it.
            selectedModifierValues[modifierId]?.removeAll {
                it.optionId == selectedModifierValue.optionId
            }
            modifierAdapter.submitList(buildModifierSelections())
            onQuantityChanged()
            return
        }

        if (selectedModifierValues[modifierId].isNullOrEmpty()) {
            selectedModifierValues[modifierId] = mutableListOf(selectedModifierValue)
        } else if (selectedModifier.quantity?.max == 1) {
            selectedModifierValues[modifierId] = mutableListOf(selectedModifierValue)
        } else {
            // A missing max is treated as 1. For example, with max 3 and three values chosen, a
            // fourth tap adds nothing, but the lists and price still refresh.
            if ((selectedModifierValues[modifierId]?.size ?: 0) < (selectedModifier.quantity?.max ?: 1)) {
                selectedModifierValues[modifierId]?.add(selectedModifierValue)
            }
        }
        modifierAdapter.submitList(buildModifierSelections())
        onQuantityChanged()
    }

    private fun onOptionSelected(option: CatalogueItemOption, optionValue: CatalogueItemOptionValue) {
        // Picking a new value for the same option overwrites the old one, so each option holds at
        // most one value.
        selectedOptionValues[option] = optionValue
        // A variation matches when its metadata ids include every chosen id and the counts are
        // equal. For example, with size and colour options, choosing only a size gives one id
        // against two metadata entries, so no match is found and selectedVariation is set back to
        // null.
        selectedVariation = storeItem.variations?.find { variation ->
            val metadata = variation.optionMetadata ?: return@find false
            metadata.map { it.optionValueId }
                .containsAll(selectedOptionValues.values.map { it.optionValueId }) &&
                metadata.size == selectedOptionValues.values.size
        }
        onQuantityChanged()
    }

    /**
     * Used when the item has a single option: the variation's first option value becomes that option's selection.
     */
    private fun onVariationSelected(variation: CatalogueItemVariation) {
        // Only the first metadata entry is used, and it is stored under the first option, matching
        // the single-option layout.
        val variationOptionValue = variation.optionMetadata?.getOrNull(0)
        if (variationOptionValue != null) {
            val option = storeItem.selectedOptions?.getOrNull(0)
            if (option != null) {
                selectedOptionValues[option] = variationOptionValue
            }
        }
        selectedVariation = variation
        onQuantityChanged()
        // Resubmits the variations with only the tapped one flagged, so the list highlights the
        // current choice.
        storeItem.variations?.map {
            it.copy(selected = (variation.variationId == it.variationId))
        }.let { variationAdapter.submitList(it) }
    }

    private fun onAddToCartClicked(view: View) {
        // In edit mode, a quantity of zero or less sends the remove result, carrying that
        // quantity, instead of an update.
        if (isEdit && currentQuantity <= 0) {
            setFragmentResult(
                "${source}_CafeMesraStoreItemWithVariationBottomSheetFragment_remove_from_cart_action",
                bundleOf(
                    "CafeMesraStoreItemWithVariationBottomSheetFragment_store_item" to
                        storeItem.copy(selectedQuantity = currentQuantity),
                ),
            )
        } else {
            // Sends the untouched item alongside the configured copy. The copy takes the
            // variation's selling price (zero if none), its first barcode or an empty string, and
            // the option and modifier flags rebuilt from the maps.
            setFragmentResult(
                "${source}_CafeMesraStoreItemWithVariationBottomSheetFragment_add_to_cart_action",
                bundleOf(
                    "CafeMesraStoreItemWithVariationBottomSheetFragment_original_store_item" to storeItem,
                    "CafeMesraStoreItemWithVariationBottomSheetFragment_store_item" to storeItem.copy(
                        price = selectedVariation?.sellingPrice ?: BigDecimal.ZERO,
                        selectedQuantity = currentQuantity,
                        barcode = selectedVariation?.barcodes?.getOrNull(0).orEmpty(),
                        variationId = selectedVariation?.variationId,
                        selectedOptions = buildOptionSelections(),
                        selectedModifiers = buildModifierSelections(),
                    ),
                    "CafeMesraStoreItemWithVariationBottomSheetFragment_is_edit" to isEdit,
                ),
            )
        }
        // Dismisses right after posting the result; the state-loss variant lets this run even
        // after state has been saved.
        dismissAllowingStateLoss()
    }

    /**
     * Rebuilds the maps from the selected flags stored on the item. If an option has several
     * flagged values, the last one wins. Every modifier with a values list gets an entry, even an
     * empty one.
     */
    private fun restoreSelections() {
        // Restore selected options
        storeItem.selectedOptions?.forEach { option ->
            option.values?.filter { it.selected }?.forEach { optionValue ->
                selectedOptionValues[option] = optionValue
            }
        }

        // Restore selected modifiers
        storeItem.selectedModifiers?.forEach { modifier ->
            modifier.values?.filter { it.selected }?.let { selectedValues ->
                selectedModifierValues[modifier.modifierId] = selectedValues.toMutableList()
            }
        }

        // Find matching variation
        selectedVariation = storeItem.variations?.find { variation ->
            val metadata = variation.optionMetadata ?: return@find false
            // Uses the same matching rule as onOptionSelected, so a restored edit resolves to the
            // variation that was originally added.
            metadata.map { it.optionValueId }
                .containsAll(selectedOptionValues.values.map { it.optionValueId }) &&
                metadata.size == selectedOptionValues.values.size
        }

        // Update variation adapter selection
        if (hasSingleOptionSelected) {
            // Only the flat variation list is resubmitted here. The option and modifier lists keep
            // the flags from storeItem that they were first bound with.
            storeItem.variations?.map {
                it.copy(selected = (selectedVariation?.variationId == it.variationId))
            }.let { variationAdapter.submitList(it) }
        }
    }

    override fun setupVariationList() {
        // The debounced listener stops rapid repeat taps from posting the result twice.
        binding.buttonAddToCart.setOnDebouncedClickListener { addToCartBtn ->
            onAddToCartClicked(addToCartBtn)
        }
    }

    private fun bindModifiers() {
        // The modifier list stays hidden when the item reports no modifiers, and the map then
        // remains empty.
        if (!storeItem.isModifiersAvailable()) return

        binding.recyclerModifiers.visibility = View.VISIBLE
        binding.recyclerModifiers.apply {
            // Disables item animations, since the list is resubmitted on every tap.
            itemAnimator = null
            adapter = modifierAdapter
        }
        modifierAdapter.submitList(storeItem.selectedModifiers)
    }

    private fun bindOptions() {
        if (hasSingleOptionSelected) {
            binding.layoutVariations.root.visibility = View.VISIBLE
            binding.layoutVariations.textTitle.text = storeItem.selectedOptions?.getOrNull(0)?.displayName
            // The description uses the plural for one choice together with the required label,
            // because the single option must be picked.
            binding.layoutVariations.textDescription.text = resources.getQuantityString(
                R.plurals.variation_choose_option,
                1,
                1,
                resources.getString(
                    StoreItemOptionConditionEnum.REQUIRED.conditionLabelRes(),
                ),
            )
            binding.layoutVariations.recyclerVariations.apply {
                itemAnimator = null
                adapter = variationAdapter
            }
            variationAdapter.submitList(storeItem.variations)
        } else {
            binding.recyclerOptions.visibility = View.VISIBLE
            binding.recyclerOptions.apply {
                itemAnimator = null
                adapter = optionAdapter
            }
            optionAdapter.submitList(storeItem.selectedOptions)
        }
    }

    override fun onQuantityChanged() {
        // Falls back to the item's own price with tax until a variation is chosen.
        val price = selectedVariation?.sellingPriceWithTax ?: storeItem.priceWithTax

        // Calculate total modifier price
        val modifierPriceTotal = selectedModifierValues.values.sumOf { modifierValueList ->
            modifierValueList.sumOf { it.optionPrice ?: BigDecimal.ZERO }
        }

        // Adds modifier prices once per unit and then multiplies by quantity. For example, 10.00
        // plus modifiers of 1.50 and 0.50 at quantity 2 gives (10.00 + 2.00) × 2 = 24.00.
        val unitPriceTotal = price.add(modifierPriceTotal)
        val priceTotal = unitPriceTotal.multiply(currentQuantity.toBigDecimal())

        binding.buttonAddToCart.apply {
            // In edit mode, a quantity of zero turns the button into a destructive Remove action.
            if (isEdit && currentQuantity <= 0) {
                setType(ButtonType.BUTTON_TYPE_BLOCK_DESTRUCTIVE)
                setText(getString(R.string.remove))
            } else if (isEdit) {
                setType(ButtonType.BUTTON_TYPE_BLOCK)
                setText(getString(R.string.store_item_update_cart_btn, priceTotal.formatCurrencyDecimal(PrefixFormat.WithoutSpace)))
            } else {
                setType(ButtonType.BUTTON_TYPE_BLOCK)
                setText(getString(R.string.store_catalogue_add_to_cart_btn, priceTotal.formatCurrencyDecimal(PrefixFormat.WithoutSpace)))
            }
            // In edit mode a quantity of zero keeps the button enabled regardless of selections,
            // so it can still reach the remove action.
            isEnabled = (isEdit && currentQuantity <= 0) ||
                (selectedVariation != null && areRequiredModifiersSatisfied())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutScroll.attachScrollListener()

        // The adapters are bound before restoreSelections so its variation resubmission reaches an
        // attached list.
        bindOptions()
        bindModifiers()

        if (isEdit) {
            restoreSelections()
        }

        // Runs after the restore so the first label and enabled state already reflect the saved
        // choices.
        onQuantityChanged()

        val rootView = binding.root
        rootView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Waits for a layout with a real size; a zero-sized pass leaves the listener
                    // in place for the next one.
                    if (rootView.measuredWidth <= 0 || rootView.measuredHeight <= 0) return

                    // Removing the listener first makes the sizing below run once.
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Picks which list gets the bottom padding: modifiers if they have rows, then
                    // options, otherwise the variation list.
                    val scrollView: RecyclerView = when {
                        binding.recyclerModifiers.childCount > 0 -> binding.recyclerModifiers
                        binding.recyclerOptions.childCount > 0 -> binding.recyclerOptions
                        else -> binding.layoutVariations.recyclerVariations
                    }

                    // Lets rows draw into the padding area, so content scrolls behind the footer
                    // instead of being cut off.
                    scrollView.clipToPadding = false
                    binding.layoutFooter.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        val scrolledHeight = binding.layoutContent.y + binding.layoutContent.height
                        // Pads only when the footer's top sits above the content's bottom, meaning
                        // the footer overlaps it. The padding equals the footer height, so the
                        // last row can scroll clear.
                        if (binding.layoutFooter.y < scrolledHeight) {
                            val paddingBottom = binding.layoutFooter.height
                            scrollView.setPadding(
                                scrollView.paddingLeft,
                                scrollView.paddingTop,
                                scrollView.paddingRight,
                                paddingBottom,
                            )
                        }
                    }

                    // Caps the content so content and footer fit within maxHeight. For example,
                    // with maxHeight 1600, footer 200 and content 1800, the content becomes 1400.
                    val availableHeight = maxHeight - binding.layoutFooter.height
                    val params = binding.layoutContent.layoutParams as ViewGroup.LayoutParams
                    params.height = min(binding.layoutContent.height, availableHeight)
                    binding.layoutContent.layoutParams = params
                }
            },
        )
    }

    companion object
}
