/*
 * Shows store items in a RecyclerView list, creating every holder with the same showDiscounts flag
 * and binding each item together with the shared listener. List updates are diffed by item id for
 * identity and by selected quantity for content.
 */
package com.alsaria.zap.shopincar.catalogue

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import my.setel.client.model.stores.StoreItem

class ShopInCarStoreItemAdapter(
  private val showDiscounts: Boolean,
  private val listener: StoreCatalogueAdapter.StoreItemListener
) : ListAdapter<StoreItem, StoreItemViewHolder>(DIFF_CALLBACK) {

  override fun onBindViewHolder(holder: StoreItemViewHolder, position: Int) {
    // The listener is handed over on every bind rather than at creation, so a recycled holder
    // always reports to this adapter's listener.
    holder.bind(getItem(position), listener)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreItemViewHolder {
    return StoreItemViewHolder.create(parent, showDiscounts)
  }

  companion object {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StoreItem>() {
      override fun areItemsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean {
        return oldItem.itemId == newItem.itemId
      }

      // Two items with the same id and the same quantity count as unchanged even if their other
      // fields differ, so such changes do not trigger a rebind.
      override fun areContentsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean {
        // Only the selected quantity is compared to detect content changes
        return oldItem.selectedQuantity == newItem.selectedQuantity
      }
    }
  }
}
