/*
 * Lists an item's variations as radio rows, each showing how much it costs above the cheapest
 * variation, and reports the tapped one through onVariationSelected. At bind time the adapter
 * copies the variation with basePriceDifference computed against the whole currentList. The holder
 * then shows that difference only when it is positive.
 */
package com.alsaria.zap.shopincar.catalogue

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import app.ui.binding.RadioButtonBinding
import app.ui.DebouncedClickListener
import my.setel.client.model.stores.CatalogueItemVariation
import java.math.BigDecimal

class StoreItemVariationAdapter(private val onVariationSelected: (CatalogueItemVariation) -> Unit) :
    ListAdapter<CatalogueItemVariation, StoreItemVariationAdapter.VariationViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: VariationViewHolder, position: Int) =
        holder.bind(
            getItem(position).copy(basePriceDifference = getItem(position).getPriceDifference()),
            onVariationSelected
        )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VariationViewHolder(
        RadioButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    // Selling price of the cheapest variation, zero when it has none
    private fun baseVariationPrice() =
        currentList.sortedBy { it.sellingPriceWithTax }[0].sellingPriceWithTax ?: BigDecimal.ZERO

    private fun CatalogueItemVariation.getPriceDifference() =
        (sellingPriceWithTax ?: BigDecimal.ZERO) - baseVariationPrice()

    class VariationViewHolder(private val binding: RadioButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            variation: CatalogueItemVariation, onVariationSelected: (CatalogueItemVariation) -> Unit
        ) = with(binding) {
            titleView.text = variation.name
            radioButton.isChecked = variation.selected
            subtitleView.run {
                visibility = when {
                    // A zero difference, as for the cheapest variation, hides the subtitle, but
                    // its text is still set either way.
                    variation.basePriceDifference > BigDecimal.ZERO -> View.VISIBLE
                    else -> View.GONE
                }
                text = resources.getString(
                    R.string.variation_price_addon, variation.basePriceDifference.formatCurrencyDecimal(
                        format = PrefixFormat.WithoutSpace
                    )
                )
            }
            root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onVariationSelected.invoke(variation)
                }
            })
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CatalogueItemVariation>() {
            override fun areItemsTheSame(
                oldItem: CatalogueItemVariation, newItem: CatalogueItemVariation
            ) = oldItem.variationId == newItem.variationId

            override fun areContentsTheSame(
                oldItem: CatalogueItemVariation, newItem: CatalogueItemVariation
            ) = oldItem == newItem
        }
    }
}
