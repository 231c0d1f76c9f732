/*
 * Binds one store row: it loads the brand logo when there is one and sends taps on the content
 * layout to StoreAdapter.OnStoreClickListener for the bound store.
 */
package com.alsaria.zap.shopincar.catalogue

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import app.ui.binding.ImageFooterBinding
import app.ui.DebouncedClickListener
import my.setel.client.model.stores.Store

class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = ImageFooterBinding.bind(itemView)

    fun bind(store: Store, listener: StoreAdapter.OnStoreClickListener) {
        itemView.apply {
            val logoUrl = store.brand?.logoUrl
            if (logoUrl != null) {
                Glide.with(this).load(logoUrl).into(binding.imageView)
            } else {
                // Holders are reused, so the image is cleared here. Otherwise a previous store's
                // logo could stay on a store without one.
                Glide.with(this).clear(binding.imageView)
            }
        }

        // Each bind replaces the old listener, so taps always report the store bound last. Taps
        // within 800 ms of the previous one are dropped.
        binding.contentLayout.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                listener.onStoreClick(store)
            }
        })
    }

    companion object {
        fun create(parent: ViewGroup): StoreViewHolder =
            StoreViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_image_footer, parent, false)
            )
    }
}
