/*
 * Shows insurance order items on a receipt as RecyclerView rows, one row per item in the list
 * passed in. Each CheckoutOrderItemDto's display name is parsed with regular expressions into an
 * insurance type, a customer name and a start and end date. Its price is formatted as currency,
 * and the results fill five text fields of a GuidedStatsBinding row.
 */
package com.alsaria.zap.payments.insurance

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GuidedStatsBinding
import com.alsaria.zap.utils.PrefixFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import my.setel.client.model.payments.CheckoutOrderItemDto

class InsuranceReceiptAdapter (private var items: ArrayList<CheckoutOrderItemDto>) :
    RecyclerView.Adapter<InsuranceReceiptAdapter.InsuranceReceiptViewHolder>() {

    override fun onBindViewHolder(holder: InsuranceReceiptViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsuranceReceiptViewHolder {
        val binding = GuidedStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InsuranceReceiptViewHolder(binding)
    }

    override fun getItemCount() = items.size

    inner class InsuranceReceiptViewHolder(private val binding: GuidedStatsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CheckoutOrderItemDto) {
            with(binding) {
                // Splitting on every yyyy-MM-dd date keeps the text before the first date as the
                // insurance type; with no date in the name, the whole name is kept.
                val insuranceType = "\\d{4}-\\d{2}-\\d{2}".toRegex().split(item.displayName).firstOrNull()
                // Everything after the last standalone word "for" is taken as the customer name;
                // with no such word there is no customer name.
                val customerName = "\\bfor\\b".toRegex().findAll(item.displayName).lastOrNull()?.let {
                    item.displayName.substring(it.range.last + 1)
                }
                // The first date in the display name is the start of the period, the last one its end
                val insurancePeriodStart = "\\d{4}-\\d{2}-\\d{2}".toRegex().findAll(item.displayName).firstOrNull()?.value?.let {
                    LocalDate.parse(it).format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
                }
                // With a single date in the name, start and end both show it; with none, both are
                // null. Dates are shown as day, abbreviated month and year.
                val insurancePeriodEnd = "\\d{4}-\\d{2}-\\d{2}".toRegex().findAll(item.displayName).lastOrNull()?.value?.let {
                    LocalDate.parse(it).format(DateTimeFormatter.ofPattern("dd MMM yyyy"))
                }
                // The discounted total is shown whenever it is non-null; otherwise the full total
                // is shown.
                val amount = item.totalDiscountedPrice?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                    ?: item.totalPrice.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                // Trimming drops the spaces left where the name was cut at a date or at "for".
                valueFour.text = insuranceType?.trim()
                valueFive.text = customerName?.trim()
                valueOne.text = insurancePeriodStart
                valueTwo.text = insurancePeriodEnd
                valueThree.text = amount
            }
        }

    }
    companion object
}
