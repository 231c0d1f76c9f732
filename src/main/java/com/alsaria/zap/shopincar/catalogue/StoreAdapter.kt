/*
 * Shows stores from paged data in a RecyclerView. Each row is created through
 * StoreViewHolder.create and bound with the single click listener given to the constructor.
 * DIFF_CALLBACK treats rows with the same storeId as the same item and redraws a row only when
 * data-class equality fails.
 */
package com.alsaria.zap.shopincar.catalogue

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import my.setel.client.model.stores.Store

class StoreAdapter(private val listener: OnStoreClickListener) :
    PagingDataAdapter<Store, StoreViewHolder>(DIFF_CALLBACK) {

    interface OnStoreClickListener {
        fun onStoreClick(store: Store)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        // getItem can return null for a position whose data has not loaded yet, and such rows are
        // left unbound.
        getItem(position)?.let { store -> holder.bind(store, listener) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        return StoreViewHolder.create(parent)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Store>() {
            override fun areItemsTheSame(
                oldItem: Store,
                newItem: Store
            ) = oldItem.storeId == newItem.storeId

            override fun areContentsTheSame(
                oldItem: Store,
                newItem: Store
            ) = oldItem == newItem
        }
    }
}
