/*
 * Shows checkout order items as receipt rows in a RecyclerView. Each list submitted to the
 * ListAdapter is diffed with the callback in the companion object. onBindViewHolder passes each
 * item, together with the adapter-wide isEcom flag, to the view holder, which fills in the labels.
 * When isEcom is false, the quantity line, the variation and the struck-through original total are
 * hidden, so only the name and the final total show.
 */
package com.alsaria.zap.ewallet.checkout

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatNumber
import app.ui.binding.GuidelineLabelsBinding
import my.setel.client.model.payments.CheckoutOrderItemDto

class CheckoutReceiptAdapter(
    private val isEcom: Boolean = true,
) : ListAdapter<CheckoutOrderItemDto, CheckoutReceiptAdapter.ReceiptItemViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = GuidelineLabelsBinding.inflate(inflater, parent, false)
        return ReceiptItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReceiptItemViewHolder, position: Int) {
        holder.bind(getItem(position), isEcom)
    }

    class ReceiptItemViewHolder(private val binding: GuidelineLabelsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CheckoutOrderItemDto, isEcom: Boolean) {
            with(binding.labelOne) {
                // In non-ecom mode the quantity-and-unit-price line is hidden, but its text is
                // still set.
                isVisible = isEcom
                text = context.getString(
                    R.string.common_quantity_and_price,
                    item.quantity.formatNumber(),
                    item.unitPrice.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace),
                )
            }

            binding.labelFour.text = item.displayName

            with(binding.labelFive) {
                // A null variationName makes the safe call yield null, and null == true is false,
                // so the label hides. An empty name also hides it, as does isEcom being false.
                isVisible = item.variationName?.isNotEmpty() == true && isEcom
                text = item.variationName
            }

            // Original total, shown struck through only when a discounted total exists
            with(binding.labelTwo) {
                text = item.totalPrice.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace)
                // For example, if totalDiscountedPrice is null the label is gone, so labelThree
                // shows the plain total alone.
                isGone = item.totalDiscountedPrice == null || !isEcom
                // The strike flag is ORed in so that the paint flags already on the view are kept.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // The final total falls back to totalPrice when there is no discount. For example, a
            // total of 20.00 with a discounted total of 15.00 shows 20.00 struck through in
            // labelTwo and 15.00 here.
            binding.labelThree.text = (item.totalDiscountedPrice ?: item.totalPrice).formatCurrencyDecimal(
                format = PrefixFormat.WithoutSpace,
            )
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CheckoutOrderItemDto>() {
            override fun areItemsTheSame(oldItem: CheckoutOrderItemDto, newItem: CheckoutOrderItemDto): Boolean {
                // Rows are matched by itemName only, so two items that share an itemName count as
                // the same row.
                return oldItem.itemName == newItem.itemName
            }

            override fun areContentsTheSame(oldItem: CheckoutOrderItemDto, newItem: CheckoutOrderItemDto): Boolean {
                // Relies on the DTO's equals() to decide whether the row must be rebound.
                return oldItem == newItem
            }
        }
    }
}
