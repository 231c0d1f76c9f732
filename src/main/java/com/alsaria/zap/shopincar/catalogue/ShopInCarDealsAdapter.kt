/*
 * Lists catalogue discounts as info cards with the discount name, a struck-through original price
 * when one exists, and the bundle price. The adapter inflates one info card per row, the holder
 * fills it from a single discount, and DiffUtil compares discounts by equality alone.
 */
package com.alsaria.zap.shopincar.catalogue

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.InfoCardBinding
import com.alsaria.zap.utils.PrefixFormat
import my.setel.client.model.stores.CatalogueItemDiscount

class ShopInCarDealsAdapter : ListAdapter<CatalogueItemDiscount, ShopInCarDealsAdapter.ShopInCarDealsViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ShopInCarDealsViewHolder =
        ShopInCarDealsViewHolder(InfoCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ShopInCarDealsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ShopInCarDealsViewHolder(private val binding: InfoCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(discount: CatalogueItemDiscount) {
            binding.titleText.text = discount.discountName

            val strikePrice = discount.maxOriginalPrice

            // Both branches set visibility because holders are reused, so a row with no original
            // price must hide a price left over from an earlier row. The strike flag is added and
            // never cleared, and the view is hidden whenever no price is set.
            if (strikePrice != null) {
                binding.actionText.isVisible = true
                binding.actionText.paintFlags = binding.actionText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.actionText.text = strikePrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            } else {
                binding.actionText.isVisible = false
            }

            // A null bundle price sets null text, which clears the subtitle a reused row may still
            // hold.
            binding.subtitleText.text = discount.bundlePrice?.let { it.formatCurrencyDecimal(PrefixFormat.WithoutSpace) }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CatalogueItemDiscount>() {
            // With equality for both checks, a discount whose fields change is treated as a new
            // item rather than as updated contents.
            override fun areItemsTheSame(
                oldItem: CatalogueItemDiscount,
                newItem: CatalogueItemDiscount,
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: CatalogueItemDiscount,
                newItem: CatalogueItemDiscount,
            ): Boolean = oldItem == newItem
        }
    }
}
