/*
 * Lets the user configure one store item in a bottom sheet and returns the configured copy to a
 * caller. The item arrives as a Gson JSON string argument together with an edit flag. Option,
 * variation and modifier taps update the selection maps and the matched variation, then refresh
 * the confirm button's enabled state and its price label. The quantity lives in the title text and
 * is changed by two icon buttons. On confirm the sheet builds a copy of the item from the current
 * selections and hands it to the submit callback, or, when an edited item's quantity reaches zero,
 * hands the untouched item to the remove callback.
 */
package com.alsaria.zap.shopincar.catalogue

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetStoreItemVariationBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.ui.view.ButtonSize
import com.alsaria.zap.ui.view.ButtonType
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.createFragmentArgument
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.conditionLabelRes
import com.alsaria.zap.utils.lazyNone
import my.setel.client.model.stores.CatalogueItemModifier
import my.setel.client.model.stores.CatalogueItemModifierValue
import my.setel.client.model.stores.CatalogueItemOption
import my.setel.client.model.stores.CatalogueItemOptionValue
import my.setel.client.model.stores.CatalogueItemVariation
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.StoreItemOptionConditionEnum
import java.math.BigDecimal

class StoreItemVariationsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetStoreItemVariationBinding::bind) { contentView }

    private var storeItemJson: String by createFragmentArgument()
    private var isEdit: Boolean by createFragmentArgument()
    /**
     * Parsed from storeItemJson by parseStoreItem; every copy the sheet returns is derived from
     * this item with copy().
     */
    private val storeItem: StoreItem by lazyNone { parseStoreItem() }

    private val optionAdapter = StoreItemOptionAdapter { option, value ->
        onOptionSelected(option, value)
    }
    private val variationAdapter = StoreItemVariationAdapter { variation ->
        onVariationSelected(variation)
    }

    private val modifierAdapter = StoreItemModifierAdapter { modifier, value ->
        onModifierSelected(modifier, value)
    }
    /**
     * Holds one chosen value per option; picking another value for the same option replaces the
     * entry. buildSelectedOptions looks entries up with the options from
     * storeItem.selectedOptions, so keys must equal those objects.
     */
    private val selectedOptionValues = linkedMapOf<CatalogueItemOption, CatalogueItemOptionValue>()
    /**
     * Keyed by modifierId; each list holds the values picked for that modifier, capped by the
     * modifier's quantity.max in onModifierSelected.
     */
    private val selectedModifierValues = linkedMapOf<String, MutableList<CatalogueItemModifierValue>>()
    /**
     * Stays null until the picked option values match exactly one variation's metadata; the
     * confirm button is disabled while it is null.
     */
    private var selectedVariation: CatalogueItemVariation? = null
    private var onSubmitCallback: ((StoreItem) -> Unit)? = null
    private var onRemoveCallback: ((StoreItem) -> Unit)? = null
    override val contentLayoutId: Int = R.layout.bottom_sheet_store_item_variation
    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON
    override val isScrollable: Boolean = false

    private fun parseStoreItem(): StoreItem = Gson().fromJson(storeItemJson, StoreItem::class.java)

    /**
     * Exactly one option means the variations are listed directly under a section header instead
     * of through the option adapter.
     */
    private fun hasSingleOption(): Boolean = storeItem.selectedOptions?.size == 1

    /**
     * A null modifier list counts as having no required modifier.
     */
    private fun hasRequiredModifier(): Boolean = storeItem.selectedModifiers?.any {
        it.condition == StoreItemOptionConditionEnum.REQUIRED
    } ?: false

    /**
     * The unit price comes from the matched variation, or from the item's priceWithTax when none
     * is matched. An edited item at quantity zero turns the button into a destructive Remove
     * action with no price.
     */
    private fun updateConfirmText() {
        val price = selectedVariation?.sellingPriceWithTax ?: storeItem.priceWithTax
        with(binding.actionButton) {
            if (isEdit && getQuantity() <= 0) {
                updateButtonStyle(isRemove = true)
                setText(getString(R.string.StoreItemVariationBottomSheet_Remove))
                return
            }
            val totalPrice = calculateTotalPrice(price)
            if (isEdit) {
                updateButtonStyle(isRemove = false)
                setText(
                    getString(
                        R.string.StoreItemVariationBottomSheet_UpdateInBag,
                        totalPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                    )
                )
            } else {
                updateButtonStyle(isRemove = false)
                setText(
                    getString(
                        R.string.StoreItemVariationBottomSheet_AddToBag,
                        totalPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                    )
                )
            }
        }

    }

    private fun updateButtonStyle(isRemove: Boolean) {
        binding.actionButton.setType(if (isRemove) ButtonType.BUTTON_TYPE_BLOCK_DESTRUCTIVE else ButtonType.BUTTON_TYPE_BLOCK)
        binding.actionButton.setSize(ButtonSize.BUTTON_SIZE_MEDIUM)
    }

    /**
     * Editing allows zero, which confirms as a removal; a new item cannot go below one.
     */
    private fun getMinQuantity(): Int = if (isEdit) 0 else 1

    /**
     * The quantity is kept only as the title text, so that text must hold an integer; bindItemInfo
     * sets it before anything reads it.
     */
    private fun getQuantity(): Int = binding.titleText.text.toString().toInt()

    /**
     * backIcon increments and logoIcon decrements. A null maxQuantity leaves the increment state
     * untouched. Example: maxQuantity 5 and quantity 5 disable increment and dim it to half alpha;
     * in edit mode quantity 0 does the same to decrement.
     */
    private fun updateQuantityButtons(currentItemQuantity: Int = getQuantity()) {
        storeItem.maxQuantity?.toInt()?.let { maxQuantity ->
            val atMax = currentItemQuantity >= maxQuantity
            binding.backIcon.isEnabled = !atMax
            binding.backIcon.alpha = if (atMax) 0.5f else 1f
        }

        val atMin = currentItemQuantity <= getMinQuantity()
        binding.logoIcon.isEnabled = !atMin
        binding.logoIcon.alpha = if (atMin) 0.5f else 1f
    }

    /**
     * Modifier extras are added per unit before multiplying. Example: unit 5.00, modifiers 1.50
     * and 0.50, quantity 3 gives (5.00 + 2.00) × 3 = 21.00.
     */
    private fun calculateTotalPrice(pricePerUnit: BigDecimal): BigDecimal {
        val extraPrice = sumModifierPrices()
        return (pricePerUnit + extraPrice) * getQuantity().toBigDecimal()
    }

    /**
     * Sums every picked value across all modifiers; a null optionPrice adds zero and an empty map
     * yields zero.
     */
    private fun sumModifierPrices(): BigDecimal = selectedModifierValues.values.sumOf { values ->
        values.sumOf { it.optionPrice ?: BigDecimal.ZERO }
    }

    /**
     * Each required modifier needs at least quantity.min picked values, with a null min treated as
     * zero. Example: min 2 with one value picked returns false and keeps the button disabled.
     */
    private fun areRequiredModifiersSatisfied(): Boolean {
        if (!hasRequiredModifier()) {
            return true
        }

        storeItem.selectedModifiers?.forEach { modifier ->
            if (modifier.condition == StoreItemOptionConditionEnum.REQUIRED) {
                val count = selectedModifierValues[modifier.modifierId]?.size ?: 0
                if (count < (modifier.quantity?.min ?: 0)) return false
            }
        } ?: return false

        return true
    }

    /**
     * A tap counts as a check when that optionId is not yet in the modifier's list. Checking
     * replaces the list when it is empty or max is 1 (radio behaviour), appends while the list is
     * under max (a null max counts as 1), and is ignored once the limit is reached. Example: max 3
     * with two picked appends a third; a fourth tap does nothing.
     */
    private fun onModifierSelected(selectedModifier: CatalogueItemModifier, selectedModifierValue: CatalogueItemModifierValue) {
        val isRequiredSingleChoice = selectedModifier.quantity?.max == 1
            && selectedModifier.condition == StoreItemOptionConditionEnum.REQUIRED

        val key = selectedModifier.modifierId
        val isCheckAction = !selectedModifierValues[key].orEmpty().any { it.optionId == selectedModifierValue.optionId }

        // A required single-choice modifier can't be unchecked; tapping a selected value keeps it selected.
        if (isCheckAction || isRequiredSingleChoice) {
            if (selectedModifierValues[key].isNullOrEmpty() || selectedModifier.quantity?.max == 1) {
                selectedModifierValues[key] = mutableListOf(selectedModifierValue)
            } else if ((selectedModifierValues[key]?.size ?: 0) < (selectedModifier.quantity?.max ?: 1)) {
                selectedModifierValues[key]?.add(selectedModifierValue)
            }
        } else {
            // Unchecking removes by optionId, which can leave an empty list under the key.
            selectedModifierValues[key]?.removeAll { it.optionId == selectedModifierValue.optionId }
        }

        // The adapter gets fresh copies carrying selected flags rather than the mutated map.
        modifierAdapter.submitList(buildSelectedModifiers())

        updateConfirmEnabled()
        updateConfirmText()
    }

    /**
     * Marks each modifier value selected when its optionId appears in the map for that modifierId.
     * The same list feeds the modifier adapter and the item returned on submit.
     */
    private fun buildSelectedModifiers(): List<CatalogueItemModifier>? = storeItem.selectedModifiers
        ?.map { storeItemModifier ->
            storeItemModifier.copy(
                values = storeItemModifier.values?.map { modifierValue ->
                    modifierValue.copy(
                        selected = selectedModifierValues[storeItemModifier.modifierId]?.any { selectedModifier ->
                            selectedModifier.optionId == modifierValue.optionId
                        } ?: false
                    )
                }
            )
        }

    /**
     * A variation matches when its metadata holds every picked value id and has the same size.
     * Example: with Size and Colour options and only Size picked, two-entry variations fail the
     * size test, so the result stays null until both are picked. Variations without metadata never
     * match.
     */
    private fun onOptionSelected(option: CatalogueItemOption, optionValue: CatalogueItemOptionValue) {
        selectedOptionValues[option] = optionValue
        selectedVariation = storeItem.variations?.firstOrNull { variation ->
            val metadata = variation.optionMetadata ?: return@firstOrNull false
            metadata.map { it.optionValueId }.containsAll(selectedOptionValues.values.map { it.optionValueId })
                && metadata.size == selectedOptionValues.values.size
        }

        updateConfirmEnabled()
        updateConfirmText()
    }

    /**
     * Only used in single-option mode. The variation's first metadata value is recorded against
     * the first option so buildSelectedOptions can mark it on submit.
     */
    private fun onVariationSelected(variation: CatalogueItemVariation) {
        variation.optionMetadata?.firstOrNull()?.let { optionValue ->
            storeItem.selectedOptions?.firstOrNull()?.let { option ->
                selectedOptionValues[option] = optionValue
            }
        }
        selectedVariation = variation

        updateConfirmEnabled()
        updateConfirmText()

        // The list is resubmitted so only the tapped variation, compared by variationId, shows as
        // selected.
        variationAdapter.submitList(storeItem.variations?.map {
            it.copy(selected = variation.variationId == it.variationId)
        })
    }

    private fun updateConfirmEnabled() {
        binding.actionButton.isEnabled = selectedVariation != null && areRequiredModifiersSatisfied()
    }

    private fun bindListeners() {
        // Confirm uses a debounced listener; the quantity icons use plain click listeners.
        binding.actionButton.setOnDebouncedClickListener { onConfirmClick(it) }

        // Initial state uses the item's stored quantity rather than the title text.
        updateQuantityButtons(storeItem.selectedQuantity)
        binding.backIcon.setOnClickListener { onIncrementClick(it) }
        binding.logoIcon.setOnClickListener { onDecrementClick(it) }
    }

    /**
     * Either callback may be unset, in which case the sheet just dismisses. Removal passes the
     * item as received, not a rebuilt copy.
     */
    private fun onConfirmClick(ignored: View) {
        if (isEdit && getQuantity() <= 0) {
            onRemoveCallback?.invoke(storeItem)
        } else {
            onSubmitCallback?.invoke(buildStoreItem())
        }
        dismissAllowingStateLoss()
    }

    /**
     * There is no max check here; the limit holds only because updateQuantityButtons disables the
     * icon.
     */
    private fun onIncrementClick(ignored: View) {
        binding.titleText.text = (getQuantity() + 1).toString()
        updateQuantityButtons()
        updateConfirmText()
    }

    /**
     * There is no min check here either; going below the minimum is prevented only by the disabled
     * icon.
     */
    private fun onDecrementClick(ignored: View) {
        binding.titleText.text = (getQuantity() - 1).toString()
        updateQuantityButtons()
        updateConfirmText()
    }

    /**
     * With no variation selected, price falls back to zero and barcode to an empty string.
     */
    private fun buildStoreItem(): StoreItem = storeItem.copy(
        price = selectedVariation?.sellingPrice ?: BigDecimal.ZERO,
        selectedQuantity = getQuantity(),
        barcode = selectedVariation?.barcodes?.getOrNull(0) ?: "",
        variationId = selectedVariation?.variationId,
        selectedOptions = buildSelectedOptions(),
        selectedModifiers = buildSelectedModifiers(),
    )

    /**
     * An option with no entry in selectedOptionValues comes back with no value marked selected.
     */
    private fun buildSelectedOptions(): List<CatalogueItemOption>? = storeItem.selectedOptions
        ?.map { storeItemOption ->
            storeItemOption.copy(
                values = storeItemOption.values?.map { optionValue ->
                    optionValue.copy(selected = optionValue.optionValueId == selectedOptionValues[storeItemOption]?.optionValueId)
                }
            )
        }

    /**
     * Only called in edit mode. It rebuilds the maps from the selected flags of the item passed
     * in; if an option has several flagged values, the last one wins. It then repeats the
     * variation matching used by onOptionSelected.
     */
    private fun restoreSelections() {
        storeItem.selectedOptions?.forEach { option ->
            option.values?.filter { it.selected }?.forEach { value ->
                selectedOptionValues[option] = value
            }
        }

        storeItem.selectedModifiers?.forEach { modifier ->
            modifier.values?.filter { it.selected }?.toMutableList()?.let { value ->
                selectedModifierValues[modifier.modifierId] = value
            }
        }

        selectedVariation = storeItem.variations?.firstOrNull { variation ->
            val metadata = variation.optionMetadata ?: return@firstOrNull false
            metadata.map { it.optionValueId }.containsAll(selectedOptionValues.values.map { it.optionValueId })
                && metadata.size == selectedOptionValues.values.size
        }

        // Enabled only when a variation matches and the required modifiers are met. Each
        // selection change re-evaluates it through updateConfirmEnabled.
        updateConfirmEnabled()
        updateConfirmText()

        // In multi-option mode there is no variation list to mark.
        if (hasSingleOption()) {
            variationAdapter.submitList(storeItem.variations?.map {
                it.copy(selected = selectedVariation?.variationId == it.variationId)
            })
        }
    }

    /**
     * Loads the image and shows the name, base price and initial quantity.
     */
    private fun bindItemInfo() {
        with(binding.emptyIcon) {
            Glide.with(context).load(storeItem.image).into(this)
            clipToOutline = true
        }
        binding.subtitleText.text = storeItem.name
        binding.captionText.text = storeItem.getBaseVariationPrice().formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        // A stored quantity of zero or less falls back to the minimum, so a new item shows 1 and
        // an edited one shows 0.
        binding.titleText.text = if (storeItem.selectedQuantity <= 0) getMinQuantity().toString() else storeItem.selectedQuantity.toString()
    }

    private fun bindModifiers() {
        with(binding.recyclerModifiers) {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(context)
            adapter = modifierAdapter
        }
        modifierAdapter.submitList(storeItem.selectedModifiers)
    }

    private fun bindSelections() {
        if (hasSingleOption()) {
            bindVariations()
        } else {
            bindOptions()
        }
    }

    private fun bindOptions() {
        with(binding.recyclerOptions) {
            visibility = View.VISIBLE
            layoutManager = LinearLayoutManager(context)
            adapter = optionAdapter
        }
        optionAdapter.submitList(storeItem.selectedOptions)
    }

    private fun bindVariations() {
        with(binding.sectionHeader) {
            root.visibility = View.VISIBLE
            nameText.text = storeItem.selectedOptions?.firstOrNull()?.displayName
            // The description uses the plural form for a count of one together with the
            // required-condition label, because exactly one variation must be picked.
            descriptionText.text = resources.getQuantityString(
                R.plurals.CatalogueItemBottomSheet_Select_quantity,
                1,
                1,
                resources.getString(
                    StoreItemOptionConditionEnum.REQUIRED.conditionLabelRes(),
                )
            )
            valuesList.layoutManager =
                LinearLayoutManager(binding.sectionHeader.valuesList.context)
            valuesList.adapter = variationAdapter
        }
        // Submitted without selected flags; in edit mode restoreSelections resubmits them marked.
        variationAdapter.submitList(storeItem.variations)
    }

    /**
     * bindItemInfo runs first because later steps read the quantity from the title text.
     * restoreSelections runs last, after all adapters are attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutScroll.attachScrollListener()
        bindItemInfo()
        bindSelections()

        if (storeItem.isModifiersAvailable() == true) {
            bindModifiers()
        }

        bindListeners()
        if (isEdit) {
            restoreSelections()
        }

        val root = binding.root
        // Runs only on the first layout pass with a non-zero size, removing itself so the padding
        // and height adjustment happen once.
        root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (root.measuredWidth > 0 && root.measuredHeight > 0) {
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // The padding goes to the lowest visible list: modifiers if they have rows,
                    // otherwise options, otherwise the variation list.
                    val lastChild = when {
                        binding.recyclerModifiers.childCount > 0 -> binding.recyclerModifiers
                        binding.recyclerOptions.childCount > 0 -> binding.recyclerOptions
                        else -> binding.sectionHeader.valuesList
                    }

                    // Keep the last list clear of the bottom bar when it overlaps the content.
                    val buttonBottom = binding.layoutContent.y + binding.layoutContent.height
                    // When the bottom bar starts at or above the bottom edge of layoutContent, the
                    // last list gets bottom padding equal to the bar's height so its final rows
                    // can scroll clear of the bar.
                    val isOverlapping = binding.contentLayout.y <= buttonBottom
                    val isVisible = isOverlapping
                    if (isVisible) {
                        lastChild.setPadding(
                            lastChild.paddingLeft,
                            lastChild.paddingTop,
                            lastChild.paddingRight,
                            binding.contentLayout.height
                        )
                    }

                    // Caps the content at the base sheet's maxHeight minus the bar. Example:
                    // maxHeight 1600 and bar 200 limit 1800 px of content to 1400.
                    val maxTableHeight =  maxHeight - binding.contentLayout.height
                    with(binding.layoutContent) {
                        val params = layoutParams
                            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                        params.height = minOf(height, maxTableHeight)
                        layoutParams = params
                    }
                }
            }
        })
    }

    /**
     * Returns the fragment so callers can chain the setters after newInstance. The callback is
     * held in a field, not in the arguments.
     */
    fun setOnSubmitListener(callback: (StoreItem) -> Unit): StoreItemVariationsBottomSheetFragment {
        onSubmitCallback = callback
        return this
    }

    fun setOnRemoveListener(callback: (StoreItem) -> Unit): StoreItemVariationsBottomSheetFragment {
        onRemoveCallback = callback
        return this
    }

    companion object {
        /**
         * A new item starts at quantity 1 with every option value cleared, though modifiers keep
         * their flags. An edited item is passed as is so restoreSelections can rebuild its
         * choices. Either way it is serialized with Gson into the argument that parseStoreItem
         * reads back.
         */
        fun newInstance(
            storeItem: StoreItem,
            isEdit: Boolean = false,
        ): StoreItemVariationsBottomSheetFragment = StoreItemVariationsBottomSheetFragment().apply {
            val target = if (isEdit) {
                storeItem
            } else {
                storeItem.copy(
                    selectedQuantity = 1,
                    selectedOptions = storeItem.selectedOptions?.map { option ->
                        option.copy(values = option.values?.map { it.copy(selected = false) })
                    }
                )
            }
            storeItemJson = Gson().toJson(target)
            this.isEdit = isEdit
        }
    }
}
