/*
 * Lists the chosen variations of an itemised order. Each row shows the variation and modifier
 * name, a tax-inclusive price placed in a string resource, and the selected quantity. The adapter
 * diffs submitted lists, and each row hands its variation to the onEdit lambda when its footer is
 * tapped.
 */
package com.alsaria.zap.cafemesra.catalogue

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import app.ui.binding.HeaderBinding
import app.ui.DebouncedClickListener
import my.setel.client.model.stores.StoreItem

class CafeMesraItemisedOrderVariationAdapter(
    private val onEdit: (variation: StoreItem) -> Unit
) : ListAdapter<StoreItem, CafeMesraItemisedOrderVariationAdapter.VariationViewHolder>(
    DIFF_CALLBACK
) {

    companion object {
        /**
         * Rows match by variationId and rebind only when selectedQuantity changes, since name and
         * price are not compared.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StoreItem>() {
            override fun areItemsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean =
                oldItem.variationId == newItem.variationId

            override fun areContentsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean =
                oldItem.selectedQuantity == newItem.selectedQuantity
        }
    }

    class VariationViewHolder(
        private val binding: HeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(variation: StoreItem, onEdit: (variation: StoreItem) -> Unit) {
            binding.secondaryText.text = variation.getVariationAndModifierName()

            // The formatted price is put into the cafe_mesra_variation_price string resource,
            // which is looked up through the text view's own resources.
            binding.tertiaryText.text = binding.tertiaryText.resources.getString(
                R.string.cafe_mesra_variation_price,
                variation.priceWithTax.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            )

            // The quantity appears as a plain number, so 3 shows as "3".
            binding.headerBinding.messageText.text = variation.selectedQuantity.toString()

            // Set again on each bind, so onEdit gets the variation last bound to this row; the 800
            // ms window goes to DebouncedClickListener.
            binding.footerLayout.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onEdit(variation)
                    }
                }
            )
        }
    }

    override fun onBindViewHolder(holder: VariationViewHolder, position: Int) {
        holder.bind(getItem(position), onEdit)
    }

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CafeMesraItemisedOrderVariationAdapter.VariationViewHolder =
        VariationViewHolder(
            HeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

}
