/*
 * Renders one catalogue as a titled two-column grid of items, with a "view more" button and an
 * optional cooking-gas note. bind fills the title, grid and note from a Catalogue and its adapter.
 * The button is shown while metadata has a nextPage, and tapping it starts its loading state and
 * asks the listener for that page. submitCatalogue then replaces the grid and refreshes the
 * button. catalogue is lateinit and set only in bind, so reading it before the first bind throws.
 */
package com.alsaria.zap.shopincar.catalogue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.ui.view.NotificationStyle
import com.alsaria.zap.utils.dpToPxFloat
import app.ui.binding.NotificationListBinding6
import ui.decoration.GridSpacingItemDecoration
import my.setel.client.model.stores.Catalogue
import my.setel.client.model.stores.CatalogueItem
import my.setel.client.model.stores.CatalogueTypeEnum
import my.setel.client.model.stores.toStoreItem

class StoreCatalogueViewHolder(
    itemView: View,
    showDiscounts: Boolean,
    private var listener: StoreCatalogueAdapter.StoreItemListener
) :
    RecyclerView.ViewHolder(itemView) {
    private val binding: NotificationListBinding6 = NotificationListBinding6.bind(itemView)
    /**
     * This pool belongs to this holder alone and is attached to its inner grid on every bind.
     */
    private val sharedPool = RecyclerView.RecycledViewPool()
    private val adapter: ShopInCarStoreItemAdapter =
        ShopInCarStoreItemAdapter(showDiscounts, listener)
    lateinit var catalogue: Catalogue

    init {
        binding.itemList.apply {
            // The decoration below reads this span count, so spacing stays in step with the two
            // columns.
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@StoreCatalogueViewHolder.adapter
            // With no item animator, resubmitted lists update without change animations.
            itemAnimator = null
            addItemDecoration(
                GridSpacingItemDecoration(
                    context,
                    14f.dpToPxFloat(),
                    (layoutManager as GridLayoutManager).spanCount
                )
            )
        }
    }

    fun bind(catalogue: Catalogue, catalogueAdapter: StoreCatalogueAdapter) {
        this.catalogue = catalogue
        binding.emptyText.apply {
            // The title is shown only when the parent adapter holds more than one catalogue.
            visibility = if (catalogueAdapter.hasMultipleCatalogues()) View.VISIBLE else View.GONE
            text = if (catalogue.catalogueId == CatalogueTypeEnum.RECOMMENDED.value) {
                itemView.resources.getString(R.string.credit_recommended_list_title)
            } else {
                catalogue.catalogueName
            }
        }

        binding.itemList.setRecycledViewPool(sharedPool)
        // Items are sorted by ascending priority and mapped to store items, and any with an empty
        // itemId are dropped. A null collection gives an empty grid rather than clearing the list
        // with null.
        adapter.submitList(
            catalogue.itemCollection?.sortedWith(PriorityComparator())
                ?.map { it.toStoreItem() }?.filter { it.itemId.isNotEmpty() }?.toList() ?: emptyList())

        updateViewMore(catalogue)

        binding.notificationView.apply {
            visibility =
                if (catalogue.isCookingGasCatalogue() && !catalogueAdapter.cookingGasNote.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        // The message is set only when a note exists. Visibility has already been handled above.
        if (catalogue.isCookingGasCatalogue()) {
            catalogueAdapter.cookingGasNote?.let {
                binding.notificationView.showMessage(
                    NotificationStyle.Info,
                    it
                )
            }
        }
    }

    private fun updateViewMore(catalogue: Catalogue?) {
        // Any loading spinner from an earlier tap is cleared whenever new data arrives.
        binding.actionButton.stopLoading()
        binding.actionButton.visibility = when (catalogue?.metadata?.nextPage) {
            null -> View.GONE
            else -> View.VISIBLE
        }
        // nextPage is parsed with toInt, so a non-numeric value throws. When there is no next page
        // the old click listener stays attached, but the button is hidden.
        catalogue?.metadata?.nextPage?.toInt()?.let { nextPage ->
            binding.actionButton.setOnDebouncedClickListener {
                onViewMoreClicked(
                    nextPage
                )
            }
        }
    }

    private fun onViewMoreClicked(nextPage: Int) {
        binding.actionButton.startLoading()
        // The holder passes itself so the listener can later call submitCatalogue on this row.
        listener.onLoadNextPage(this, nextPage)
    }

    /**
     * Unlike bind, this submits items in server order without priority sorting, and a null
     * catalogue clears the list.
     */
    fun submitCatalogue(catalogue: Catalogue?) {
        adapter.submitList(
            catalogue?.itemCollection
                ?.map { it.toStoreItem() }?.filter { it.itemId.isNotEmpty() })
        updateViewMore(catalogue)
    }

    internal class PriorityComparator : Comparator<CatalogueItem> {
        override fun compare(o1: CatalogueItem, o2: CatalogueItem): Int {
            // compareValues orders ascending, and for nullable values it places null before any
            // value.
            return compareValues(o1.priority, o2.priority)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            showDiscounts: Boolean = false,
            listener: StoreCatalogueAdapter.StoreItemListener
        ): StoreCatalogueViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.notification_list, parent, false)
            return StoreCatalogueViewHolder(view, showDiscounts, listener)
        }
    }
}
