/*
 * Binds one waiting area into a selectable row that shows a localized label, a rounded Glide image
 * and a radio button. Each bind first clears the zoom hint and the image click. When Glide reports
 * the image ready, a deferred action shows the hint, attaches the preview listener and sets a
 * transition name on the image. The radio state comes from comparing ids with the adapter's
 * selected area, and a checked row reports its position back through applySelection.
 */
package com.alsaria.zap.shopincar.checkout

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSelectionBinding
import ui.postAction
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.localizedName
import my.setel.client.model.stores.WaitingArea

class WaitingAreaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * View binding over the inflated row; the click listeners read it to reach leftImage.
     */
    internal val binding = ItemSelectionBinding.bind(itemView)

    fun bind(adapter: WaitingAreaAdapter, waitingArea: WaitingArea) {
        with(itemView) {
            binding.labelText.text = waitingArea.localizedName(context)

            // Recycled holders may still show the previous item's zoom hint and image click, so
            // both are reset until this item's image loads.
            binding.rightImage.visibility = View.GONE
            binding.leftImage.setOnClickListener(null)

            Glide.with(context).load(waitingArea.image)
                .transform(CenterCrop(), RoundedCorners(ITEM_SPACING.dpToPx())).listener(
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // Returning false lets Glide apply its normal failure handling, and
                            // the zoom hint and preview click stay disabled.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            // Zoom hint and preview click are enabled only once the image has loaded
                            binding.root.postAction {
                                showZoomAndBindClick(this@WaitingAreaViewHolder, waitingArea, adapter)
                            }
                            // Returning false lets Glide still place the drawable into leftImage.
                            return false
                        }
                    }
                ).into(binding.leftImage)

            // The row is checked only when its id matches the selected area's id.
            binding.radioButton.isChecked = adapter.selectedWaitingArea?.id == waitingArea.id

            if (binding.radioButton.isChecked) {
                // Passes the current adapter position so that the adapter's selection state
                // follows this row as it is rebound.
                adapter.applySelection(bindingAdapterPosition, waitingArea)
            }

            // 800 ms is the debounce interval passed to DebouncedClickListener.
            binding.container.setOnClickListener(
                ItemClickListener(
                    800L,
                    adapter,
                    this@WaitingAreaViewHolder,
                    waitingArea
                )
            )
        }
    }

    private fun showZoomAndBindClick(
        holder: WaitingAreaViewHolder,
        waitingArea: WaitingArea,
        adapter: WaitingAreaAdapter,
    ) {
        holder.binding.rightImage.visibility = View.VISIBLE
        holder.binding.leftImage.setOnClickListener(
            ImageClickListener(
                800L,
                adapter,
                waitingArea,
                holder
            )
        )

        // The area id serves as the image's transition name, so the image view that
        // ImageClickListener passes on can be matched by that name.
        ViewCompat.setTransitionName(holder.binding.leftImage, waitingArea.id)
    }

    companion object {
        /**
         * 8 dp, converted to pixels by dpToPx, is used as the image's corner radius.
         */
        private const val ITEM_SPACING = 8

        fun create(parent: ViewGroup): WaitingAreaViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_selection, parent, false)
            return WaitingAreaViewHolder(view)
        }
    }
}
