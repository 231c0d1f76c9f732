/*
 * Shows a horizontal row of stores as logo tiles and reports the tapped Store through onSelect.
 * Each bind sizes the tile from the screen width and the list's size, puts the overlay into a
 * pulsing loading look, and loads the brand logo. The Glide listener callbacks switch the overlay
 * back to its idle look. DiffUtil matches rows by storeId and rebinds them when the Store values
 * differ.
 */
package com.alsaria.zap.shopincar.catalogue

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.R
import app.ui.binding.ImageOverlayBinding
import my.setel.client.model.stores.Store
import app.ui.DebouncedClickListener
import ui.getScreenWidth
import ui.loadImage
import ui.startPulseAnimation

/**
 * onSelect receives the Store of a tapped tile; the adapter keeps no selection of its own.
 */
class ShopInCarQuickStoreSelectItemAdapter(
    private val onSelect: (Store) -> Unit
) : ListAdapter<Store, ShopInCarQuickStoreSelectItemAdapter.StoreViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = ImageOverlayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val storeItem = getItem(position)
        // itemCount is the size of the whole current list, so every tile's width follows from how
        // many stores are shown, not from its position.
        holder.bind(storeItem, itemCount, onSelect)
    }

    /**
     * Keeps a static width for items
     */
    class StoreViewHolder(val binding: ImageOverlayBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(store: Store, storeCount: Int, onSelect: (Store) -> Unit) {
            val root = binding.root

            // Only the width is changed, and the params are set back so the view lays itself out
            // again with the new width.
            val params = root.layoutParams as ViewGroup.LayoutParams
            params.width = itemView.computeItemWidth(storeCount)
            root.layoutParams = params

            // The overlay goes into its loading look before any image request, and only the
            // listener callbacks below take it out again.
            setLoadingState(true)
            store.brand?.logoUrl?.let {
                binding.imageView.loadImage(
                    url = it,
                    listener = object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide go on with its own failure handling on
                            // the target; here the overlay is only switched back to its idle look.
                            setLoadingState(false)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning true below tells Glide the resource was handled, so Glide
                            // does not set it on the target itself; that is why the drawable is
                            // set and the view made visible by hand.
                            setLoadingState(false)
                            binding.imageView.apply {
                                setImageDrawable(resource)
                                visibility = View.VISIBLE
                            }
                            return true
                        }
                    }
                )
            }

            // The listener is replaced on every bind, so a recycled holder reports the store it
            // shows now; 800L is the interval handed to DebouncedClickListener, which calls
            // onDebouncedClick.
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onSelect(store)
                }
            })
        }

        /**
         * true gives the overlay the grey_100 tint and starts the pulse; false gives it grey_10
         * and clears the view animation, so both Glide callbacks end the pulse.
         */
        private fun setLoadingState(shouldShow: Boolean) = with(binding.overlayView) {
            if (shouldShow) {
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.overlay1_grey_100)
                startPulseAnimation()
            } else {
                backgroundTintList = ContextCompat.getColorStateList(context, R.color.overlay1_grey_10)
                clearAnimation()
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Store>() {
            override fun areItemsTheSame(oldItem: Store, newItem: Store): Boolean {
                // Matching by storeId lets DiffUtil update a row in place when the same store
                // comes back with new data.
                return oldItem.storeId == newItem.storeId
            }

            override fun areContentsTheSame(oldItem: Store, newItem: Store): Boolean {
                // A matched row is rebound only when the whole Store is not equal.
                return oldItem == newItem
            }
        }

        /**
         * With a 1080 px screen, element_padding 16 and text_padding 8: two or fewer stores give
         * (1080 - (16 + 2*8)) / 2 = 524 px each; three or more give (1080 - (2*16 + 8)) / 2.5 =
         * 416 px, so two and a half tiles are visible.
         */
        private fun View.computeItemWidth(storeCount: Int): Int {
            val divisor = if (storeCount <= 2) 2.0 else 2.5
            val offset = if (storeCount <= 2) {
                (resources.getDimensionPixelSize(R.dimen.element_padding) + (2 * resources.getDimensionPixelSize(R.dimen.text_padding)))
            } else {
                ((2 * resources.getDimensionPixelSize(R.dimen.element_padding)) + resources.getDimensionPixelSize(R.dimen.text_padding))
            }
            val screenWidth = context.getScreenWidth()
            return ((screenWidth - offset) / divisor).toInt()
        }
    }
}
