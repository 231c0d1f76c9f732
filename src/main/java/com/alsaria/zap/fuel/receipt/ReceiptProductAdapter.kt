/*
 * Renders receipt product rows in a RecyclerView, each filling a table-row binding from a
 * ReceiptProductPresentationModel. Without fuelSubsidy a row shows title, description and price.
 * With one, it shows the user's purchase amount and up to two quantity-at-price lines, subsidised
 * and market. Lists go in through ListAdapter.submitList, and the diff callback matches rows by
 * title.
 */
package com.alsaria.zap.fuel.receipt

import android.view.LayoutInflater
import com.alsaria.zap.R
import com.alsaria.zap.utils.formatStrippedPlainString
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GuidelineTableBinding
import app.presentation.ReceiptProductPresentationModel
import java.math.BigDecimal

class ReceiptProductAdapter :
    ListAdapter<ReceiptProductPresentationModel, ReceiptProductAdapter.ProductViewHolder>(diffCallback) {

    override fun onBindViewHolder(
        holder: ProductViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProductViewHolder =
        ProductViewHolder(
            GuidelineTableBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    /**
     * bind sets text and visibility of every cell each time, so recycled holders keep nothing from
     * earlier items.
     */
    class ProductViewHolder(private val binding: GuidelineTableBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(product: ReceiptProductPresentationModel) {
            binding.apply {
                valueSix.text = product.title

                val isSubsidyApplied = product.fuelSubsidy != null
                val isPartialSubsidyApplied = product.fuelSubsidy?.isPartialSubsidyApplied == true
                // False when the subsidy or its quantity is null. Quantity 0 or -2 gives true, 3.5
                // gives false.
                val isQuantityFromSubsidyPriceLtOrEqualToZero =
                    product.fuelSubsidy
                        ?.quantityFromSubsidyPrice
                        ?.compareTo(BigDecimal.ZERO)
                        ?.let { it <= 0 }
                        ?: false

                valueOne.isVisible = !isSubsidyApplied
                valueOne.text = product.description

                // With a subsidy but a null userPurchaseAmount, the price cell gets null text.
                valueFour.text =
                    if (!isSubsidyApplied) {
                        product.price
                    } else {
                        product.fuelSubsidy?.userPurchaseAmount?.let { it.formatCurrencyDecimal() }
                    }

                // Example: subsidised quantity 10 shows this line, and 0 hides it.
                valueFive.isVisible = isSubsidyApplied && !isQuantityFromSubsidyPriceLtOrEqualToZero
                // Text is set even when the line is hidden.
                valueFive.text =
                    valueFive.context.getString(
                        R.string.receipt_product_subsidy_quantity,
                        product.fuelSubsidy?.quantityFromSubsidyPrice?.let { it.formatStrippedPlainString() },
                        product.fuelSubsidy?.subsidyPrice?.let { it.formatCurrencyDecimal() },
                    )

                // Example: quantity 0 with no partial subsidy hides the subsidised line and shows
                // this market-price line instead. Without a subsidy, both lines are hidden.
                valueTwo.isVisible = isPartialSubsidyApplied || isQuantityFromSubsidyPriceLtOrEqualToZero
                // Reuses the same string resource, filled with market quantity and price.
                valueTwo.text =
                    valueTwo.context.getString(
                        R.string.receipt_product_subsidy_quantity,
                        product.fuelSubsidy?.quantityFromMarketPrice?.let { it.formatStrippedPlainString() },
                        product.fuelSubsidy?.marketPrice?.let { it.formatCurrencyDecimal() },
                    )
            }
        }
    }

    companion object {
        private val diffCallback =
            object : DiffUtil.ItemCallback<ReceiptProductPresentationModel>() {
                // Two entries sharing a title count as the same row, so a changed title is a
                // remove plus an insert.
                override fun areItemsTheSame(
                    oldItem: ReceiptProductPresentationModel,
                    newItem: ReceiptProductPresentationModel,
                ): Boolean = oldItem.title == newItem.title

                // Uses the model's equals to decide whether a matched row must be rebound.
                override fun areContentsTheSame(
                    oldItem: ReceiptProductPresentationModel,
                    newItem: ReceiptProductPresentationModel,
                ): Boolean = oldItem == newItem
            }
    }
}
