/*
 * Shows the products of a store order as a RecyclerView list. Each submitted list is diffed with
 * ITEM_CALLBACK, each row gets an ItemViewHolder built from an inflated DetailsBinding, and
 * onBindViewHolder fills it from the StoreItemDto at that position. Views are recycled, so every
 * bind sets all the fields it uses.
 */
package com.alsaria.zap.shopincar.orderdetails

import com.alsaria.zap.utils.formatCurrencyDecimal
import app.ui.binding.DetailsBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.dpToPx
import my.setel.client.model.store_orders.StoreItemDto

class ShopInCarOrderDetailsItemAdapter :
    ListAdapter<StoreItemDto, ShopInCarOrderDetailsItemAdapter.ItemViewHolder>(ITEM_CALLBACK) {

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        val binding = DetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    class ItemViewHolder(
        private val binding: DetailsBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(product: StoreItemDto) {
            // The image is center-cropped first and then given corners of 3 dp, so the rounding
            // applies to the cropped size; the placeholder shows while loading.
            Glide.with(itemView)
                .load(product.image)
                .placeholder(R.drawable.ic_category_placeholder)
                .transforms(CenterCrop(), RoundedCorners(dpToPx(3)))
                .into(binding.iconImage)

            with(binding) {
                valueText.text = product.name
                tertiaryValueText.text = product.priceWithTax.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                footnoteText.text = itemView.context.getString(R.string.store_cart_item_quantity, product.quantity)
                // Visibility is set both ways, so an empty names string hides the line even when
                // this view last showed another item's names.
                with(product.getVariationAndModifierNames(" & ")) {
                    secondaryValueText.isVisible = isNotEmpty()
                    secondaryValueText.text = this
                }
                // A null discountApplied counts as no discount and hides the label.
                labelText.isVisible = product.discountApplied ?: false
            }
        }
    }

    companion object {

        /**
         * Both checks use the same equality, so an item whose fields change is never matched to
         * its old row.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<StoreItemDto>() {

            override fun areContentsTheSame(oldItem: StoreItemDto, newItem: StoreItemDto) = oldItem == newItem

            override fun areItemsTheSame(oldItem: StoreItemDto, newItem: StoreItemDto) = oldItem == newItem
        }
    }
}
