/*
 * Shows a vertical list of catalogues, each row holding its own two-column grid of store items. A
 * submitted list of Catalogue goes through onBindViewHolder into CatalogueViewHolder.bind. There
 * each catalogue's items are sorted by priority, converted to StoreItem, stripped of entries with
 * an empty itemId and handed to a nested CafeMesraCatalogueItemAdapter. The ItemActionListener
 * given to the outer adapter is passed to every nested adapter, so item events from all rows reach
 * one place. syncCartQuantities writes cart quantities straight into the current Catalogue objects
 * and then redraws each row.
 */
package com.alsaria.zap.cafemesra.catalogue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListBinding
import ui.decoration.GridSpacingItemDecoration
import com.alsaria.zap.utils.dpToPxFloat
import my.setel.client.model.stores.Catalogue
import my.setel.client.model.stores.CatalogueItem
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.toStoreItem

class CafeMesraCatalogueAdapter(
    private val listener: ItemActionListener
) : ListAdapter<Catalogue, CafeMesraCatalogueAdapter.CatalogueViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogueViewHolder {
        val binding = ListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CatalogueViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: CatalogueViewHolder, position: Int) {
        val catalogue = getItem(position)

        // The adapter itself is passed so the row can ask how many catalogues there are before
        // showing its header.
        holder.bind(catalogue, this)
    }

    /**
     * itemCount counts catalogues, not items, so a single catalogue returns false and its name
     * header is hidden.
     */
    fun hasMultipleCatalogues(): Boolean {
        return itemCount > 1
    }

    /**
     * Returns true when at least one cart entry matched a catalogue item. Cart entries sharing an
     * itemId are summed: entries of 2 and 3 give selectedQuantity 5, while an item with no match
     * ends at 0.
     */
    fun syncCartQuantities(cartItems: List<StoreItem>): Boolean {
        val catalogues = currentList

        var hasUpdate = false

        catalogues.forEachIndexed { index, catalogue ->
            catalogue.itemCollection?.forEach { catalogueItem ->
                /**
                 * Reset selectedQuantity to 0, so that if the cart item is not found,
                 * the quantity will remain 0. Otherwise, the quantity will be updated
                 * below, from cart item.
                 */
                catalogueItem.selectedQuantity = 0

                val cartItem: List<StoreItem> = cartItems.filter { it.itemId == catalogueItem.itemId }

                cartItem.forEach { item ->
                    catalogueItem.selectedQuantity += item.selectedQuantity

                    hasUpdate = true
                }
            }

            // The objects are changed in place, so a diff of the list would see no difference;
            // every row is redrawn whether or not its quantities changed.
            notifyItemChanged(index)
        }

        return hasUpdate
    }

    class CatalogueViewHolder(
        private val binding: ListBinding,
        private var listener: ItemActionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created per holder and set on that holder's list in bind, so the pool is not shared
         * between rows.
         */
        private val itemPool = RecyclerView.RecycledViewPool()

        private val itemAdapter = CafeMesraCatalogueItemAdapter(listener)

        init {
            binding.apply {
                itemList.apply {
                    val gridLayoutManager = GridLayoutManager(context, 2)

                    layoutManager = gridLayoutManager

                    adapter = itemAdapter

                    // With no animator, changed items are redrawn without change animations.
                    itemAnimator = null

                    // Spacing of 15dp is computed against the grid's two spans.
                    addItemDecoration(
                        GridSpacingItemDecoration(
                            context,
                            15f.dpToPxFloat(),
                            gridLayoutManager.spanCount
                        )
                    )
                }
            }
        }

        fun bind(
            catalogue: Catalogue,
            adapter: CafeMesraCatalogueAdapter
        ) {
            // The catalogue name is shown only when there are two or more catalogues.
            binding.emptyText.apply {
                visibility = if (adapter.hasMultipleCatalogues()) View.VISIBLE else View.GONE
            }
            binding.emptyText.text = catalogue.catalogueName

            binding.itemList.apply {
                setRecycledViewPool(itemPool)
            }

            // Sorted ascending by priority before conversion, and the empty-itemId filter runs on
            // the converted StoreItem. A null itemCollection ends as an empty list.
            val storeItems = catalogue.itemCollection?.sortedWith(PriorityComparator())
                ?.map { it.toStoreItem() }
                ?.filter { it.itemId.isNotEmpty() }
                ?.toMutableList()

            itemAdapter.submitList(storeItems?.toList() ?: emptyList())
        }

        class PriorityComparator : Comparator<CatalogueItem> {
            override fun compare(o1: CatalogueItem, o2: CatalogueItem): Int {
                return compareValues(o1.priority, o2.priority)
            }
        }
    }

    internal companion object {
        private val DIFF_CALLBACK = CatalogueDiffCallback()
    }

    /**
     * Rows match by catalogueId; content counts as unchanged while itemCollection is equal, so a
     * change to catalogueName alone does not rebind the row.
     */
    private class CatalogueDiffCallback : DiffUtil.ItemCallback<Catalogue>() {
        override fun areItemsTheSame(oldItem: Catalogue, newItem: Catalogue): Boolean {
            return oldItem.catalogueId == newItem.catalogueId
        }

        override fun areContentsTheSame(oldItem: Catalogue, newItem: Catalogue): Boolean {
            return oldItem.itemCollection == newItem.itemCollection
        }
    }

    /**
     * Each nested item adapter receives this listener; onVariationRequired takes the add action as
     * a lambda and returns a Boolean.
     */
    interface ItemActionListener {
        fun onItemClicked(item: StoreItem)

        fun onItemAdded(item: StoreItem)

        fun onVariationRequired(addItem: () -> Unit): Boolean
    }
}
