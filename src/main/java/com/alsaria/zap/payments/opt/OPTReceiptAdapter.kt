/*
 * Lists the items of an OPT order on a receipt with a ListAdapter, so rows are updated by diffing
 * each submitted list against the previous one. Each OPTOrderItemDto fills a GuidelineTableBinding
 * row with a name, a quantity-and-unit-price line and the line amount. A pump number given to the
 * constructor applies to every row.
 */
package com.alsaria.zap.payments.opt

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GuidelineTableBinding
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatNumber
import my.setel.client.model.payments.OPTOrderItemDto

class OPTReceiptAdapter (
    private val pumpNumber: String? = null,
) : ListAdapter<OPTOrderItemDto, OPTReceiptAdapter.OPTReceiptViewHolder>(
    DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: OPTReceiptViewHolder, position: Int) {
        holder.bind(item = getItem(position), pumpNumber = pumpNumber)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OPTReceiptViewHolder {
        val binding = GuidelineTableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OPTReceiptViewHolder(binding)
    }

    class OPTReceiptViewHolder(private val binding: GuidelineTableBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OPTOrderItemDto, pumpNumber: String?) {
            with(binding) {
                // When a pump number is set, the item's name is combined with it through a string
                // resource and displayName is ignored; otherwise displayName is shown unchanged.
                val displayName = if (pumpNumber != null) {
                    itemView.context.getString(R.string.display_name_with_pump, item.name, pumpNumber)
                } else {
                    item.displayName
                }
                val amount = item.quantity.formatNumber(2)
                val unitPrice = item.unitPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                val realAmount = item.amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

                valueSix.text = displayName
                // The description line combines the formatted quantity and the unit price through
                // the opt_receipt_desc resource.
                valueOne.text = itemView.context.getString(R.string.opt_receipt_desc, amount, unitPrice)
                valueFour.text = realAmount
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OPTOrderItemDto>() {
            // Items count as the same row when their names match, so two items sharing a name are
            // given one identity when diffing. Their contents are then compared with equals.
            override fun areItemsTheSame(oldItem: OPTOrderItemDto, newItem: OPTOrderItemDto) =
                oldItem.name == newItem.name

            override fun areContentsTheSame(oldItem: OPTOrderItemDto, newItem: OPTOrderItemDto) =
                oldItem == newItem
        }
    }
}
