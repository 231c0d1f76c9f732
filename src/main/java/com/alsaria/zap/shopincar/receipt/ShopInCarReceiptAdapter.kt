/*
 * Shows the items of a store order as receipt rows in a RecyclerView. ListAdapter compares each
 * submitted list with DIFF_CALLBACK, onCreateViewHolder inflates a GuidelineTextBinding row, and
 * each ReceiptItemViewHolder fills that row from one StoreItemDto.
 */
package com.alsaria.zap.shopincar.receipt

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GuidelineTextBinding
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import my.setel.client.model.store_orders.StoreItemDto

/**
 * itemOptionSeparator is passed to every holder, which uses it to join an item's variation and
 * modifier names.
 */
class ShopInCarReceiptAdapter(
    private val itemOptionSeparator: String = " & ",
) : ListAdapter<StoreItemDto, ShopInCarReceiptAdapter.ReceiptItemViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ReceiptItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptItemViewHolder {
        val binding = GuidelineTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReceiptItemViewHolder(binding, itemOptionSeparator)
    }

    class ReceiptItemViewHolder(
        private val binding: GuidelineTextBinding,
        private val itemOptionSeparator: String,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(storeItemDto: StoreItemDto) {
            binding.apply {
                textFour.text = storeItemDto.name

                // Quantity and unit price with tax fill the string resource, while textThree shows
                // the item's own totalPrice and does not compute it here.
                textOne.text = textOne.resources.getString(
                    R.string.shop_in_car_receipt_item_quantity,
                    storeItemDto.quantity.toString(),
                    storeItemDto.priceWithTax.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                )

                textThree.text = storeItemDto.totalPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

                val variationAndModifierNames =
                    storeItemDto.getVariationAndModifierNames(itemOptionSeparator)
                // Rows whose items have no options hide textTwo, and the text is still set so that
                // a recycled holder drops the names of an earlier item.
                textTwo.isVisible = variationAndModifierNames.isNotEmpty()
                textTwo.text = variationAndModifierNames
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StoreItemDto>() {
            // Identity uses full equality, so any changed field makes DiffUtil treat the row as
            // removed and inserted rather than updated in place.
            override fun areItemsTheSame(oldItem: StoreItemDto, newItem: StoreItemDto): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: StoreItemDto, newItem: StoreItemDto): Boolean {
                return oldItem == newItem
            }
        }
    }
}
