/*
 * Shows one section per discount bundle config, each holding a nested list of the items that can
 * fill it, and keeps every config's current selection in a map owned by the outer adapter. Binding
 * a section builds or restores its item list and hands it to a fresh DiscountBundleItemAdapter. A
 * quantity change from that nested adapter goes back through the section's callback. The callback
 * rewrites that config's stored list, recomputes which items may still be added, resubmits the
 * list and rebinds the section. It then reports the selected items from all configs together.
 */
package com.alsaria.zap.shopincar.catalogue.discount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.RecyclerSectionBinding
import my.setel.client.model.stores.DiscountBundleConfig
import my.setel.client.model.stores.DiscountItem
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.toStoreItem

/**
 * storeItem is the item the bundle screen was opened for; its variation is preselected and sorted
 * first in any config that offers it.
 */
class DiscountBundleConfigurationAdapter(
    private val storeItem: StoreItem,
    private val onItemsSelected: (List<StoreItem>) -> Unit,
) : ListAdapter<DiscountBundleConfig, DiscountBundleConfigurationAdapter.BundleConfigViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DiscountBundleConfig>() {
            override fun areItemsTheSame(oldItem: DiscountBundleConfig, newItem: DiscountBundleConfig) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DiscountBundleConfig, newItem: DiscountBundleConfig) = oldItem == newItem
        }
    }

    private val storeId get() = storeItem.storeId
    private val catalogueId get() = storeItem.catalogueId
    private val variationId get() = storeItem.variationId
    /**
     * The section header is shown only when there is more than one config to choose for.
     */
    private val hasMultipleItems get() = itemCount > 1

    private var selectedItems: List<StoreItem> = ArrayList()

    /**
     * Keyed by config id (a null id becomes the empty key); each value is the full item list of
     * that config with current quantities, including items at zero.
     */
    private val selectionsByConfigId = hashMapOf<String, List<StoreItem>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleConfigViewHolder =
        BundleConfigViewHolder(RecyclerSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BundleConfigViewHolder, position: Int) {
        holder.bind(getItem(position), this)
    }

    class BundleConfigViewHolder(private val binding: RecyclerSectionBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created per view holder, so nested item views are recycled only across rebinds of this
         * one section.
         */
        private val sharedPool = RecyclerView.RecycledViewPool()

        /**
         * Reassigned on every bind; the quantity callback reads this property when it runs, so it
         * always works on the adapter of the latest bind.
         */
        private lateinit var discountBundleItemAdapter: DiscountBundleItemAdapter

        fun bind(bundleConfig: DiscountBundleConfig, parent: DiscountBundleConfigurationAdapter) {

            // A config without a quantity is treated as allowing exactly one item.
            val quantity = bundleConfig.quantity ?: 1

            with(binding.textView) {
                isVisible = parent.hasMultipleItems

                text = itemView.resources.getQuantityString(
                    R.plurals.discount_bundle_choose_item,
                    quantity,
                    quantity
                )
            }

            // Receives a copy of one item with its new quantity and folds it into the config's
            // stored list, replacing only the entry whose variationId matches.
            val onUpdatedSelectedItem = { updatedStoreItem: StoreItem ->

                val bundleConfigKey = bundleConfig.id.orEmpty()

                with(parent) {

                    val variationKey = updatedStoreItem.variationId

                    selectionsByConfigId[bundleConfigKey] = discountBundleItemAdapter.currentList.map { item ->
                        item.copy(
                            selectedQuantity = when (item.variationId == variationKey) {
                                true -> updatedStoreItem.selectedQuantity
                                else -> item.selectedQuantity
                            }
                        )
                    }

                    // Example: quantity 2, item A at 1, then B raised to 1 gives a total of 2, so
                    // 2 < 2 is false and every item's add button is disabled until one is removed.
                    val totalQuantityOfConfig = selectionsByConfigId[bundleConfigKey]?.sumOf { item ->
                        item.selectedQuantity
                    } ?: 0

                    // Items stay available only while the total quantity is below the bundle config's quantity.
                    // Once it is reached, no other item can be added until a current item is removed.
                    selectionsByConfigId[bundleConfigKey] = selectionsByConfigId[bundleConfigKey].orEmpty()
                        .map { item -> item.copy(isAvailable = totalQuantityOfConfig < quantity) }

                    discountBundleItemAdapter.submitList(selectionsByConfigId[bundleConfigKey])

                    // Rebinding the section makes bind find the non-empty stored list, so the
                    // restored selection is shown instead of the defaults.
                    notifyItemChanged(bindingAdapterPosition)

                    // All configs are flattened together, and only items with a quantity above
                    // zero are passed on, each marked as a draft.
                    onItemsSelected(
                        selectionsByConfigId
                            .values
                            .flatten()
                            .filter { it.selectedQuantity > 0 }
                            .map { it.copy(isDraft = true) }
                    )
                }
            }

            discountBundleItemAdapter = DiscountBundleItemAdapter(
                maxQuantity = bundleConfig.quantity ?: 1,
                onItemQuantityModified = onUpdatedSelectedItem
            )

            with(binding.recyclerView) {
                setRecycledViewPool(sharedPool)
                adapter = discountBundleItemAdapter
                // Quantity updates resubmit whole lists, so animations are turned off.
                itemAnimator = null // disable item animations
            }

            discountBundleItemAdapter.submitList(
                with(parent) {
                    when {
                        // A stored selection, once present, wins over rebuilding defaults, which
                        // keeps user changes across rebinds.
                        !selectionsByConfigId[bundleConfig.id.orEmpty()].isNullOrEmpty() -> selectionsByConfigId[bundleConfig.id.orEmpty()]
                        else -> {

                            // When the store item's own variation is offered it starts at quantity
                            // 1, so more items can be added only if the config allows more than
                            // one; with quantity 1 the limit is already reached.
                            val defaultItemSelectionAllowed = when (bundleConfig.availableItems?.any { it.variationId == variationId } == true) {
                                true -> quantity > 1
                                else -> true
                            }

                            bundleConfig.availableItems?.sortedWith(DiscountItemComparator(parent))?.map { discountItem ->

                                discountItem.toStoreItem(
                                    storeId = storeId,
                                    catalogueId = catalogueId,
                                    isAvailableToAdd = defaultItemSelectionAllowed,
                                    quantity = if (discountItem.variationId != variationId) 0 else 1 // default selection for the store item's own variation only
                                )
                            }?.also { storeItems ->
                                if (storeItems.any { it.variationId == variationId }) {
                                    // Seeds the stored selection with the whole list holding the
                                    // default item, so onItemsSelected reports it even before any
                                    // button is pressed.
                                    selectionsByConfigId[bundleConfig.id.orEmpty()] = storeItems
                                }
                            }
                        }
                    }
                }
            )
        }

        /**
         * Booleans compare false before true, so an item matching the store item's variation sorts
         * ahead of one that does not; sortedWith is stable, so the rest keep their order.
         */
        private class DiscountItemComparator(private val parent: DiscountBundleConfigurationAdapter) : Comparator<DiscountItem> {
            override fun compare(first: DiscountItem, second: DiscountItem): Int {
                return (second.variationId == parent.variationId).compareTo(first.variationId == parent.variationId)
            }
        }
    }

}
