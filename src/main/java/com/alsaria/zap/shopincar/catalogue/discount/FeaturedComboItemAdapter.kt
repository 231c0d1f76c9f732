/*
 * Shows discount combos in a RecyclerView list, each row with an image, name, bundle price, an add
 * button, and a remove button with a count. The remove button and count appear only when the
 * combo's selected quantity is above zero. The adapter builds holders from ItemSummaryBinding and
 * binds each item with the two callbacks it was given. Clicks pass the combo to those callbacks
 * and change nothing here. Quantities are written onto the list items themselves by
 * updateSelectedQuantities, which then redraws the rows.
 */
package com.alsaria.zap.shopincar.catalogue.discount

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.dpToPx
import app.ui.binding.ItemSummaryBinding
import my.setel.client.model.stores.CatalogueItemDiscount

class FeaturedComboItemAdapter(
    private val onAddCombo: (combo: CatalogueItemDiscount) -> Unit,
    private val onRemoveCombo: (combo: CatalogueItemDiscount) -> Unit,
) : ListAdapter<CatalogueItemDiscount, FeaturedComboItemAdapter.FeaturedComboViewHolder>(diffCallback) {

    class FeaturedComboViewHolder(private val binding: ItemSummaryBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns valueText, because apply yields its receiver and run passes that last value out.
         */
        fun bind(
            combo: CatalogueItemDiscount,
            onAddCombo: (combo: CatalogueItemDiscount) -> Unit,
            onRemoveCombo: (combo: CatalogueItemDiscount) -> Unit,
        ): TextView = binding.run {
            imageView.run {
                Glide.with(itemView.context)
                    .load(combo.imageUrl)
                    .placeholder(R.drawable.def_img_item_normal)
                    .transform(RoundedCorners(dpToPx(8)))
                    .into(this)
            }

            titleText.text = combo.discountName
            // A null bundlePrice sets the subtitle to null, which leaves it empty.
            subtitleText.text = combo.bundlePrice?.let {
                it.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            }

            firstButton.run {
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                setThrottledClickListener { onAddClick(onAddCombo, combo, it) }
            }
            secondButton.run {
                // Quantity 0 hides the remove button and the count. Quantity 2 shows both, with
                // the count reading "2".
                isVisible = combo.selectedQuantity > 0
                setThrottledClickListener { onRemoveClick(onRemoveCombo, combo, it) }
            }
            valueText.apply {
                isVisible = combo.selectedQuantity > 0
                text = combo.selectedQuantity.toString()
            }
        }

        private fun onAddClick(
            onAddCombo: (combo: CatalogueItemDiscount) -> Unit,
            combo: CatalogueItemDiscount,
            view: View,
        ) {
            onAddCombo(combo)
        }

        private fun onRemoveClick(
            onRemoveCombo: (combo: CatalogueItemDiscount) -> Unit,
            combo: CatalogueItemDiscount,
            view: View,
        ) {
            onRemoveCombo(combo)
        }
    }

    override fun onBindViewHolder(holder: FeaturedComboViewHolder, position: Int) {
        // Passes the adapter's own callbacks on each bind, so a recycled holder never keeps an
        // earlier row's combo.
        holder.bind(getItem(position), onAddCombo, onRemoveCombo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedComboViewHolder {
        val binding = ItemSummaryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeaturedComboViewHolder(binding)
    }

    fun updateSelectedQuantities(combosInCart: Map<String, Int>) {
        currentList.forEachIndexed { index, item ->
            item.selectedQuantity = combosInCart[item.id] ?: 0
            // Every index is notified, changed or not, so a five-item list gets five rebinds. This
            // is needed because the diff below ignores selectedQuantity.
            notifyItemChanged(index)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CatalogueItemDiscount>() {
            override fun areItemsTheSame(
                oldItem: CatalogueItemDiscount,
                newItem: CatalogueItemDiscount,
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CatalogueItemDiscount,
                newItem: CatalogueItemDiscount,
            ): Boolean {
                // Only bundleConfigs is compared, so a new name, price or quantity with equal
                // configs is not redrawn by submitList.
                return oldItem.bundleConfigs == newItem.bundleConfigs
            }
        }

        val COMPARATOR = diffCallback
    }
}
