/*
 * Renders POS order lines as table rows, reading each row by position straight from the list
 * passed to the constructor. A fuel item gets its pump number next to its name and a fuel-specific
 * quantity and price format. A discounted item also shows its original price struck through. Each
 * bind rebuilds the nested sub-item rows from scratch.
 */
package com.alsaria.zap.payments.pos

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.formatStrippedPlainString
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import app.ui.binding.GuidelineTableBinding
import app.ui.binding.TextViewBinding
import my.setel.client.model.payments.POSOrderItemDto
import java.math.BigDecimal

class PosOrderItemAdapter(private var items: ArrayList<POSOrderItemDto>) :
    RecyclerView.Adapter<PosOrderItemAdapter.ItemViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder = ItemViewHolder(GuidelineTableBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: ItemViewHolder,
        position: Int,
    ) {
        holder.bind(items[position])
    }

    inner class ItemViewHolder(private val binding: GuidelineTableBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The result is Unit? because run returns the value of its last expression, the safe-call
         * forEach, which is null when subItems is null.
         */
        fun bind(item: POSOrderItemDto): Unit? =
            binding.run {
                valueSix.text =
                    if (item.isFuel) {
                        root.context.getString(R.string.pos_order_fuel_item_format, item.displayName, item.meta.pumpNumber)
                    } else {
                        item.displayName
                    }
                valueOne.text =
                    root.context.getString(
                        if (item.isFuel) R.string.pos_order_fuel_item_value_format else R.string.pos_order_item_value_format,
                        item.quantity,
                        item.unitPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace),
                    )
                valueFour.text = item.amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                valueThree.apply {
                    // The original price shows only when the discount is not numerically equal to
                    // BigDecimal.ZERO, whatever its scale.
                    visibility = if (item.discount?.compareTo(BigDecimal.ZERO) == 0) View.GONE else View.VISIBLE
                    text = item.originalPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                    // Held views are reused, so OR-ing the flag into the existing flags just sets
                    // it again without clearing other paint flags.
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                // Recycled holders still hold the previous item's sub-rows, so without this clear
                // the rows would pile up across binds.
                linearContent.removeAllViews()
                linearContent.visibility = if (!item.subItems.isNullOrEmpty()) View.VISIBLE else View.GONE
                item.subItems?.forEach {
                    // Inflating with attachToRoot false and adding the view explicitly lets
                    // linearContent's layout params apply while it is attached once.
                    val subItem = TextViewBinding.inflate(LayoutInflater.from(binding.root.context), linearContent, false)
                    subItem.textView.text =
                        subItem.root.context.getString(
                            R.string.pos_order_item_detail_default_format,
                            it.quantity.formatStrippedPlainString(),
                            it.name,
                        )
                    linearContent.addView(subItem.root)
                }
            }
    }
}
