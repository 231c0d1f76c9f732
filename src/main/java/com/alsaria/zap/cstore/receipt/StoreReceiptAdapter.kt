/*
 * Shows one receipt row per StoreProductDto in a RecyclerView list adapter. DiffUtil matches rows
 * by product name and redraws a row when the data-class equality differs. Each holder rebuilds its
 * sub-item lines on every bind, so a recycled view never keeps lines from the row it showed
 * before.
 */
package com.alsaria.zap.cstore.receipt

import com.alsaria.zap.utils.formatStrippedPlainString
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GuidelineTableBinding
import app.ui.binding.TextViewBinding3
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat

class StoreReceiptAdapter : ListAdapter<StoreProductDto, StoreReceiptAdapter.ReceiptViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<StoreProductDto>() {
            // Rows are identified by name alone, so two products with the same name count as the
            // same row.
            override fun areItemsTheSame(oldItem: StoreProductDto, newItem: StoreProductDto) = oldItem.name == newItem.name
            override fun areContentsTheSame(oldItem: StoreProductDto, newItem: StoreProductDto) = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        val product = getItem(position)
        holder.bind(product)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptViewHolder {
        val itemBinding = GuidelineTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReceiptViewHolder(itemBinding)
    }

    class ReceiptViewHolder(private val binding: GuidelineTableBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StoreProductDto) {
            val context = itemView.context

            // Clear before binding
            binding.linearContent.removeAllViews()
            // The sub-item container is hidden when the list is null or empty, so it takes no
            // space.
            binding.linearContent.visibility = if (item.subItems.isNullOrEmpty()) View.GONE else View.VISIBLE

            // Each sub-item becomes one inflated text line built from its quantity and name
            // through the string resource.
            item.subItems?.forEach {
                val subItemBinding = TextViewBinding3.inflate(LayoutInflater.from(context), binding.linearContent, false)
                subItemBinding.textView.text = context.getString(
                    R.string.store_products_quantity_description,
                    it.quantity.formatStrippedPlainString(),
                    it.name
                )
                binding.linearContent.addView(subItemBinding.root.rootView)
            }

            // The row shows the name, a quantity-and-unit-price pair and the line amount. Both
            // prices are formatted with the currency prefix and no space.
            binding.valueSix.text = item.name
            binding.valueOne.text = context.getString(
                R.string.store_product_tuple,
                item.quantity.formatStrippedPlainString(),
                item.unitPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            )
            binding.valueFour.text = item.amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
        }
    }
}
