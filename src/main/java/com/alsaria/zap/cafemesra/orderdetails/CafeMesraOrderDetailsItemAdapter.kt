/*
 * Shows a store order's items as a RecyclerView list. ListAdapter diffs each submitted list with
 * the equality-based callback in the companion object. onCreateViewHolder inflates one summary row
 * per item, and ItemViewHolder.bind fills it with the item's image, name, tax-inclusive price,
 * quantity, variation text, and its discount and stock markers.
 */
package com.alsaria.zap.cafemesra.orderdetails

import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryRowBinding2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import my.setel.client.model.store_orders.StoreItemDto

class CafeMesraOrderDetailsItemAdapter :
    ListAdapter<StoreItemDto, CafeMesraOrderDetailsItemAdapter.ItemViewHolder>(diffCallback) {

    /**
     * Each bind call sets every view property it touches, so a recycled holder shows nothing left
     * over from its previous item.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        val binding = SummaryRowBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    class ItemViewHolder(
        private val binding: SummaryRowBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(product: StoreItemDto) {
            Glide
                .with(itemView)
                .load(product.image)
                .placeholder(R.drawable.img_image_placeholder)
                .transform(CenterCrop(), RoundedCorners(3.dpToPx()))
                .into(binding.iconImage)

            binding.thirdLabel.text = product.name
            binding.fifthLabel.text =
                product.priceWithTax.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            binding.sixthLabel.text = itemView.context.getString(R.string.format_quantity, product.quantity)

            // Variation and modifier names are joined with ", ". An empty result hides the label
            // with GONE, so no blank line takes up space in the row.
            val variationAndModifier = product.getVariationAndModifierNames(", ")
            binding.fourthLabel.isVisible = variationAndModifier.isNotEmpty()
            binding.fourthLabel.text = variationAndModifier

            // discountApplied is nullable, and a null value counts as no discount.
            binding.firstLabel.isVisible = product.discountApplied == true

            // Dim the whole row while the product is out of stock
            if (product.isOutOfStock == true) {
                binding.secondLabel.isVisible = true
                binding.iconImage.alpha = 0.4f
                binding.thirdLabel.alpha = 0.4f
                binding.fifthLabel.alpha = 0.4f
                binding.fourthLabel.alpha = 0.4f
                binding.sixthLabel.alpha = 0.4f
            } else {
                // This branch restores full opacity and hides the stock label. Without it, a
                // recycled holder that last showed an out-of-stock item would stay dimmed. A null
                // isOutOfStock takes this branch.
                binding.secondLabel.isGone = true
                binding.iconImage.alpha = 1f
                binding.thirdLabel.alpha = 1f
                binding.fifthLabel.alpha = 1f
                binding.fourthLabel.alpha = 1f
                binding.sixthLabel.alpha = 1f
            }
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<StoreItemDto>() {
                // Identity here is full equality, so an item with any changed field is reported as
                // removed and re-inserted rather than updated in place.
                override fun areItemsTheSame(
                    oldItem: StoreItemDto,
                    newItem: StoreItemDto,
                ) = oldItem == newItem

                override fun areContentsTheSame(
                    oldItem: StoreItemDto,
                    newItem: StoreItemDto,
                ) = oldItem == newItem
            }
    }
}
