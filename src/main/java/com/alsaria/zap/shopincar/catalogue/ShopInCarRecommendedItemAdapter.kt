/*
 * Shows recommended store items as fixed-width cards, with a trailing "view catalogue" card and a
 * loading placeholder mode. Special itemId values pick the view type, and submitList adds the
 * catalogue entry to every list that has no placeholder in it. Item cards format the price with
 * tax and, when showDiscounts is on and a discounted price exists, show that price above the
 * struck-through regular price. A tap on an item card or on its mini button hands the item to
 * onAdd, and a tap on the catalogue card calls onViewCatalogue.
 */
package com.alsaria.zap.shopincar.catalogue

import android.graphics.Paint
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import com.alsaria.zap.utils.PrefixFormat
import databinding.FrameTextBinding
import app.ui.binding.MiniButtonRowBinding
import app.ui.binding.TripleDividerBinding
import my.setel.client.model.stores.StoreItem
import app.ui.DebouncedClickListener
import ui.getScreenWidth

class ShopInCarRecommendedItemAdapter(
    private val showDiscounts: Boolean,
    private val onAdd: (StoreItem) -> Unit,
    private val onViewCatalogue: () -> Unit
) : ListAdapter<StoreItem, RecyclerView.ViewHolder>(diffCallback) {

    // Item id "-1" marks a loading placeholder, "-2" the trailing "view catalogue" entry
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).itemId) {
            "-2" -> -2
            "-1" -> -1
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every type other than 0 and -2, which in practice is the -1 of placeholders, falls to
        // the else branch and gets the triple divider layout.
        return when (viewType) {
            0 -> RecommendedItemViewHolder(
                MiniButtonRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            -2 -> CatalogueViewHolder(
                FrameTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> PlaceholderViewHolder(TripleDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders match no branch and are left unbound; they only show their inflated
        // layout.
        when (holder) {
            is RecommendedItemViewHolder -> holder.bind(getItem(position), showDiscounts, onAdd)
            is CatalogueViewHolder -> holder.bind(onViewCatalogue)
        }
    }

    /**
     * The list passed in is changed in place, so the caller sees the added entry. For example,
     * three real items become four rows with the "-2" catalogue card last. A list holding any "-1"
     * item is passed on unchanged, and null goes straight to ListAdapter.
     */
    override fun submitList(list: MutableList<StoreItem>?) {
        list?.let {
            if (!it.any { item -> item.itemId == "-1" }) {
                it.add(StoreItem(itemId = "-2"))
            } else {
                super.submitList(it)
                return
            }
        }
        super.submitList(list)
    }

    /**
     * The index only becomes the itemId, so -1 yields a placeholder row as read by
     * getItemViewType.
     */
    private fun createPlaceholderItem(index: Int): StoreItem {
        return StoreItem(itemId = index.toString())
    }

    fun showPlaceholders() {
        // All three placeholders share itemId "-1", so the catalogue card is not added and three
        // rows of type -1 are shown.
        val list = mutableListOf(createPlaceholderItem(-1), createPlaceholderItem(-1), createPlaceholderItem(-1))
        submitList(list)
    }

    class PlaceholderViewHolder(private val binding: TripleDividerBinding) : RecyclerView.ViewHolder(binding.root)

    class CatalogueViewHolder(private val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(onViewCatalogue: () -> Unit) {
            val params = binding.root.layoutParams as ViewGroup.LayoutParams
            // The catalogue card takes the same width as item cards, so it lines up with them at
            // the end of the row.
            params.width = itemView.computeItemWidth()
            binding.root.layoutParams = params
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) = onViewCatalogue()
            })
        }
    }

    class RecommendedItemViewHolder(private val binding: MiniButtonRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(storeItem: StoreItem, showDiscounts: Boolean, onAdd: (StoreItem) -> Unit) {
            val params = binding.root.layoutParams as ViewGroup.LayoutParams
            params.width = itemView.computeItemWidth()
            binding.root.layoutParams = params
            // The root click and the mini button click both call onAdd with the item bound here.
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) = onAdd(storeItem)
            })

            binding.icon.apply {
                Glide.with(this).load(storeItem.image)
                    .placeholder(R.drawable.ic_zap_icon_background)
                    .into(this)
                // Clipping to the outline makes the image follow the view's outline shape instead
                // of drawing over its corners.
                clipToOutline = true
            }

            binding.subtitleText.text = storeItem.name
            binding.valueText.text = storeItem.priceWithTax.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            binding.miniButton.apply {
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                setThrottledClickListener(clickListener = { onAdd(storeItem) })
            }

            // The strike-through flag and the title are reset before binding, so a recycled holder
            // does not keep them on an item without a discount.
            binding.titleText.visibility = View.GONE
            binding.valueText.paintFlags = binding.valueText.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            // With showDiscounts off, the reset state above stays: no title and an unstruck
            // regular price.
            if (showDiscounts) showDiscountedPrice(storeItem)
        }

        private fun showDiscountedPrice(storeItem: StoreItem) {
            // A null discountedPrice leaves the reset state in place, so items without a discount
            // show only the regular price.
            storeItem.discountedPrice?.let {
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.text = it.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
                binding.valueText.paintFlags = binding.valueText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<StoreItem>() {
            override fun areItemsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean {
                // itemId is the key, so the "-1" and "-2" entries are matched by id like real
                // items.
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(oldItem: StoreItem, newItem: StoreItem): Boolean {
                // The whole item is compared, so a change to name, price or image rebinds an item
                // with the same itemId, and the add click hands on the current item.
                return oldItem == newItem
            }
        }

        /**
         * The width is always sized for two and a half cards: with a 1080 px screen,
         * element_padding 16 and text_padding 8, (1080 - (2*16 + 8)) / 2.5 = 416 px.
         */
        private fun View.computeItemWidth(): Int {
            val divisor = 2.5
            val offset = 2 * resources.getDimensionPixelSize(R.dimen.element_padding) + resources.getDimensionPixelSize(R.dimen.text_padding)
            return ((context.getScreenWidth() - offset) / divisor).toInt()
        }
    }
}
