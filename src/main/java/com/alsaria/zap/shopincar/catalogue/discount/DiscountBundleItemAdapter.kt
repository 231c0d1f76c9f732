/*
 * Lists the items of one bundle config as photo tiles showing name, price and selected quantity,
 * with add and remove buttons. The adapter never changes its own list: each click builds a copy of
 * the bound item with the quantity moved by one and passes it to onItemQuantityModified. The owner
 * must then submit a new list for the change to show. Button enablement follows the bound item, so
 * limits are enforced by whoever builds the list.
 */
package com.alsaria.zap.shopincar.catalogue.discount

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.utils.PrefixFormat
import app.ui.binding.PhotoTileBinding
import kotlin.math.max
import my.setel.client.model.stores.StoreItem
import app.ui.DebouncedClickListener

class DiscountBundleItemAdapter(
    private val maxQuantity: Int,
    private val onItemQuantityModified: (StoreItem) -> Unit,
) : ListAdapter<StoreItem, DiscountBundleItemAdapter.BundleItemViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<StoreItem>() {
            // Whole-object equality is used for identity too, so any quantity change makes
            // DiffUtil treat the tile as a removed and an inserted item rather than a changed one.
            override fun areItemsTheSame(oldItem: StoreItem, newItem: StoreItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem: StoreItem, newItem: StoreItem) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleItemViewHolder =
        BundleItemViewHolder(PhotoTileBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BundleItemViewHolder, position: Int) {
        holder.bind(getItem(position), onItemQuantityModified)
    }

    class BundleItemViewHolder(private val binding: PhotoTileBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: StoreItem, onItemQuantityModified: (StoreItem) -> Unit) {
            with(binding) {
                with(logo) {
                    Glide.with(root)
                        .load(item.image)
                        .into(this)
                    // Clips the loaded image to the view's outline so its shape follows the view's
                    // background.
                    clipToOutline = true
                }

                titleText.text = item.name

                // A null price leaves the subtitle text null.
                subtitleText.text = item.price?.formatCurrencyDecimal(
                    format = PrefixFormat.WithoutSpace,
                )

                // The selected quantity is shown in the priceText view.
                priceText.text = item.selectedQuantity.toString()

                // Remove is usable only while something is selected; a missing isAvailable flag
                // leaves add enabled.
                buttonRemove.setButtonEnabled(item.selectedQuantity > 0)
                buttonAdd.setButtonEnabled(item.isAvailable ?: true)

                // Both listeners capture the item as bound, so each click computes from that
                // snapshot until the list is resubmitted and the tile rebinds.
                buttonAdd.setOnClickListener(
                    IncreaseClickListener(
                        debounceIntervalMillis = 800L,
                        item = item,
                        function = onItemQuantityModified,
                    )
                )

                buttonRemove.setOnClickListener(
                    DecreaseClickListener(
                        debounceIntervalMillis = 800L,
                        item = item,
                        function = onItemQuantityModified,
                    )
                )
            }
        }

        private fun View.setButtonEnabled(isEnabled: Boolean) {
            setEnabled(isEnabled)
            // Disabled buttons are dimmed to half opacity alongside being made unclickable.
            alpha = if (isEnabled) 1f else .5f
        }

        private class IncreaseClickListener(
            debounceIntervalMillis: Long,
            private val function: (StoreItem) -> Unit,
            private val item: StoreItem,
        ) : DebouncedClickListener(
            debounceIntervalMillis
        ) {
            override fun onDebouncedClick(view: View) {
                // Example: a bound quantity of 2 sends a copy with 3; the owner decides whether
                // that stays within the bundle's limit.
                function(item.copy(selectedQuantity = item.selectedQuantity + 1))
            }
        }

        private class DecreaseClickListener(
            debounceIntervalMillis: Long,
            private val function: (StoreItem) -> Unit,
            private val item: StoreItem,
        ) : DebouncedClickListener(
            debounceIntervalMillis
        ) {
            override fun onDebouncedClick(view: View) {
                // Clamped at zero, so a quantity of 0 stays 0 rather than going negative.
                function(item.copy(selectedQuantity = max(item.selectedQuantity - 1, 0)))
            }
        }
    }
}
