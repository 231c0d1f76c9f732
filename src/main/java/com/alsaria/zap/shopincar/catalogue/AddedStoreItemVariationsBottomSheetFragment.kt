/*
 * Shows a bottom sheet that lists the cart's variations of one store item, lets the user change
 * their quantities, and opens a picker sheet to edit a variation or add a new one. The list comes
 * in as a JSON argument and is decoded once into a mutable list, which every handler edits in
 * place and resubmits to the adapter. Closing the sheet by any route passes a copy of that list to
 * the callback set through setCallback. A success snackbar follows each quantity change, and a
 * flag stops a second one from being raised while one is still showing.
 */
package com.alsaria.zap.shopincar.catalogue

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.alsaria.zap.R
import com.alsaria.zap.databinding.BottomSheetAddedStoreItemVariationBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.lazyNone
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import kotlin.concurrent.timerTask
import my.setel.client.model.stores.CatalogueItemModifier
import my.setel.client.model.stores.CatalogueItemOption
import my.setel.client.model.stores.StoreItem
import app.ui.showSnackbarOnView

class AddedStoreItemVariationsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetAddedStoreItemVariationBinding::bind) { rootView }

    override val contentLayoutId: Int
        get() = R.layout.bottom_sheet_added_store_item_variation

    override val headerType: HeaderType
        get() = HeaderType.CLOSE_BUTTON

    private var variationsInCartJson: String by argument()
    /**
     * Decoded on first use from the argument that newInstance writes. Gson builds new objects, so
     * these items are copies of the caller's items. The handlers below read variations[0], so they
     * need this list to hold at least one item.
     */
    private val variations by lazyNone { Gson().fromJson(variationsInCartJson, Array<StoreItem>::class.java).toMutableList() }

    private val adapter = AddedStoreItemVariationsAdapter(
        onEdit = { storeItem -> showSelectVariationBottomSheet(storeItem) },
        onAdd = { storeItem -> onAddQuantity(storeItem) },
        onReduce = { storeItem -> onReduceQuantity(storeItem) },
    )

    /**
     * Set to true only when the snackbar is shown, and set back to false in its dismiss callback.
     */
    private var isSnackbarShown: Boolean = false

    // Never scheduled; restartSnackbarTimer runs it directly
    private val snackbarTimerTask = timerTask {
        // Outside the resumed state nothing is shown and the flag stays false, so the next change
        // tries again.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            isSnackbarShown = true
            binding.root.showSnackbarOnView(
                resources.getString(R.string.catalogue_added),
                SnackbarType.SUCCESS,
            ).addCallback(
                object : Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        isSnackbarShown = false
                    }
                },
            )
        }
    }

    /**
     * This is a plain field, not a fragment argument, so it holds only what setCallback stored on
     * this instance.
     */
    private var onSelectionChanged: ((List<StoreItem>) -> Unit)? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.label.text = buildSelectedItem().name

        binding.button.setOnDebouncedClickListener {
            // The new item is the first variation with every option and modifier value unselected,
            // so the picker opens with no choices made.
            showSelectVariationBottomSheet(buildSelectedItem(), isCreateNew = true)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddedStoreItemVariationsBottomSheetFragment.adapter
            itemAnimator = null
        }

        adapter.submitList(variations)
    }

    /**
     * Every path that closes the sheet comes through here, so the callback is the one place the
     * edited list leaves this class. toList hands over a snapshot rather than the live list.
     */
    override fun onDismiss(dialog: DialogInterface) {
        snackbarTimerTask.cancel()
        onSelectionChanged?.invoke(variations.toList())
        super.onDismiss(dialog)
    }

    private fun onAddQuantity(storeItem: StoreItem) {
        // Matches by equality with the row's item. No match gives -1, and then nothing changes.
        val index = variations.indexOfFirst { it == storeItem }
        if (index != -1) {
            variations[index] = variations[index].copyWithAddedQuantity(1)
            adapter.submitList(variations)
            restartSnackbarTimer()
        }
    }

    private fun onReduceQuantity(storeItem: StoreItem) {
        val index = variations.indexOfFirst { it == storeItem }
        if (index != -1) {
            variations[index] = variations[index].copyWithReducedQuantity(1)

            // Example: at quantity 1 one reduce gives 0, so the row is removed. If it was the last
            // row, the sheet closes and reports an empty list.
            if (variations[index].selectedQuantity <= 0) {
                variations.removeAt(index)
            }

            adapter.submitList(variations)

            if (variations.isEmpty()) {
                dismiss()
            } else {
                restartSnackbarTimer()
            }
        }
    }

    private fun restartSnackbarTimer() {
        // While a snackbar is showing, more taps change quantities without raising another one.
        if (!isSnackbarShown) {
            snackbarTimerTask.cancel()
            snackbarTimerTask.run()
        }
    }

    private fun showSelectVariationBottomSheet(
        storeItem: StoreItem,
        isCreateNew: Boolean = false,
    ) {
        StoreItemVariationsBottomSheetFragment
            .newInstance(storeItem, !isCreateNew)
            .setOnSubmitListener { selectedItem ->
                val isBaseItemSameAsSelected = storeItem.isSameVariationAndOptions(selectedItem)
                val isSelectedInVariationList = variations.any { it.isSameVariationAndOptions(selectedItem) }
                val index = variations.indexOfFirst { it.isSameVariationAndOptions(selectedItem) }

                // Adds to an existing entry when the pick matches a different entry or comes from
                // the add button. Example: editing A into B, where B already holds 1 and the pick
                // holds 2, gives B a quantity of 3, and A is then removed below.
                if (isSelectedInVariationList && (!isBaseItemSameAsSelected || isCreateNew)) {
                    findMatchingVariation(selectedItem)
                        ?.copyWithAddedQuantity(selectedItem.selectedQuantity)
                        ?.let { addablePair -> variations[index] = addablePair }
                } else if (isSelectedInVariationList) {
                    findMatchingVariation(selectedItem)
                        ?.copy(selectedQuantity = selectedItem.selectedQuantity)
                        ?.let { updatablePair -> variations[index] = updatablePair }
                } else {
                    variations.add(selectedItem)
                }

                // Remove the base item if we reselected its variation in a new item
                if (!isCreateNew && !isBaseItemSameAsSelected) {
                    variations.removeIf { it.isSameVariationAndOptions(storeItem) }
                }

                // The list is not resubmitted because the sheet closes, and the change reaches the
                // callback through onDismiss.
                dismiss()
            }
            .setOnRemoveListener { selectedItem -> resetVariationQuantity(selectedItem) }
            .show(childFragmentManager, tag)
    }

    /**
     * Sets the quantity to 0 instead of removing the entry, so the callback receives it with
     * quantity 0. If nothing matches, the sheet stays open.
     */
    private fun resetVariationQuantity(storeItem: StoreItem) {
        val index = variations.indexOfFirst { it.isSameVariationAndOptions(storeItem) }

        if (index != -1) {
            variations[index] = variations[index].copy(selectedQuantity = 0)
            adapter.submitList(variations)
            dismiss()
        }
    }

    // Copies the first variation's selected options, each value with the flag cleared
    private fun copySelectedOptions(): List<CatalogueItemOption>? {
        return variations[0].selectedOptions?.map { option ->
            option.copy(values = option.values?.map { it.copy(selected = false) })
        }
    }

    // Copies the first variation's selected modifiers, each value with the flag cleared
    private fun copySelectedModifiers(): List<CatalogueItemModifier>? {
        return variations[0].selectedModifiers?.map { modifier ->
            modifier.copy(values = modifier.values?.map { it.copy(selected = false) })
        }
    }

    private fun buildSelectedItem(): StoreItem {
        return variations[0].copy(
            selectedOptions = copySelectedOptions(),
            selectedModifiers = copySelectedModifiers(),
        )
    }

    /**
     * This gives the same element as the index lookups in the submit handler, because both use the
     * same test.
     */
    private fun findMatchingVariation(variation: StoreItem): StoreItem? {
        return variations.firstOrNull { it.isSameVariationAndOptions(variation) }
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setCallback(callback: (List<StoreItem>) -> Unit): AddedStoreItemVariationsBottomSheetFragment {
        this.onSelectionChanged = callback
        return this
    }

    companion object {
        /**
         * Read by AddedStoreItemVariationsPredicate: whether the function holds for the tested
         * object.
         */
        @JvmStatic
        fun testPredicate(function: Function1<Any?, Boolean>, obj: Any?): Boolean = function(obj)

        /**
         * The list goes into the arguments as JSON and is decoded lazily by the variations
         * property.
         */
        fun newInstance(variationsInCart: List<StoreItem>): AddedStoreItemVariationsBottomSheetFragment {
            return AddedStoreItemVariationsBottomSheetFragment().apply {
                variationsInCartJson = Gson().toJson(variationsInCart)
            }
        }
    }
}
