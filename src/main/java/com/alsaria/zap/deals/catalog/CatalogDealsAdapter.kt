/*
 * Shows paged deal cards in a RecyclerView, diffing incoming DealPresentationModel pages by id and
 * equality and binding each non-null item into a DealViewHolder built from an inflated card
 * binding. Binding fills the logo, campaign, merchant and title, builds a styled price line with
 * an optional struck-through full price and a lowercased unit, toggles the sold-out label, and
 * passes the bound model to the adapter's onDealClick callback on click.
 */
package com.alsaria.zap.deals.catalog

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.deals.main.DealPresentationModel
import com.alsaria.zap.utils.dpToPx
import app.ui.binding.ListItemCardBinding
import java.util.Locale
import app.ui.DebouncedClickListener
import ui.loadImage

internal class CatalogDealsAdapter(
    private val onDealClick: (DealPresentationModel) -> Unit
) : PagingDataAdapter<DealPresentationModel, CatalogDealsAdapter.DealViewHolder>(DIFF_CALLBACK) {
    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        // getItem returns null for placeholder positions, and those are skipped, so the holder
        // keeps whatever it last showed.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder {
        val binding = ListItemCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DealViewHolder(binding, onDealClick)
    }

    companion object {
        /**
         * Rows keep their identity across updates when ids match, and they are rebound only when
         * equals reports a change, so a field that affects the card must take part in the model's
         * equality.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DealPresentationModel>() {
            override fun areItemsTheSame(oldItem: DealPresentationModel, newItem: DealPresentationModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: DealPresentationModel, newItem: DealPresentationModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    internal class DealViewHolder(
        private val binding: ListItemCardBinding,
        private val onDealClick: (DealPresentationModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: DealPresentationModel) {
            binding.imageLogo.loadImage(url = model.logoUrl)

            binding.textCampaignName.run {
                text = model.redemptionCriteriaInfo?.campaign?.name
                // Visibility follows the text actually set, so a null campaign or campaign name
                // hides the view; the title padding below reads this, so it must be set first.
                isVisible = text.isNullOrEmpty().not()
            }

            binding.textMerchantName.run {
                text = model.merchant
                isVisible = model.merchant.isNullOrEmpty().not()
            }

            binding.textTitle.run {
                text = model.title
                // With no campaign line above, the title gets 8dp of top padding, and with one it
                // gets none; the other paddings stay unchanged.
                val paddingTop = if (binding.textCampaignName.isVisible) 0 else 8.dpToPx()
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }

            binding.run {
                if (model.isFree) {
                    valueText.text = valueText.resources.getText(R.string.deals_item_free)
                } else {
                    val value = SpannableStringBuilder(model.currentValue.formatCurrencyDecimal()).apply {
                        if (model.fullPriceValue != null) {
                            append(" ${model.fullPriceValue.formatCurrencyDecimal()}")
                            // If the current value formats as "5" and the full price as "8", the
                            // builder is "5 8", the first space is at 1, and the strikethrough
                            // runs from 2 to the end; its exclusive end keeps text appended later
                            // out of it.
                            val spannablePosFullPrice = indexOf(' ') + 1
                            setSpan(
                                StrikethroughSpan(),
                                spannablePosFullPrice,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                            )
                        }
                        val unitStr = valueText.context.getString(model.unit.stringResId)
                        val lowerCaseUnitStr = unitStr.lowercase(Locale.getDefault())
                        append(" $lowerCaseUnitStr")
                        // indexOf finds the first space in the whole builder, so "5 8" plus unit
                        // "u" gives "5 8 u" and the spans below start at 2, covering "8 u";
                        // without a full price, "5 u" puts them over "u" alone.
                        val spannablePosUnit = indexOf(' ') + 1
                        val unitTextAppearance =
                            TextAppearanceSpan(valueText.context, R.style.CaptionText_Hint)
                        val unitTextColor =
                            ForegroundColorSpan(ContextCompat.getColor(valueText.context, R.color.textColorSecondary))
                        val textSizeSpan = RelativeSizeSpan(0.9f)
                        // All three spans share this range, and the inclusive end stretches them
                        // over any text appended later.
                        setSpan(
                            unitTextAppearance,
                            spannablePosUnit,
                            length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                        )
                        setSpan(
                            unitTextColor,
                            spannablePosUnit,
                            length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                        )
                        setSpan(
                            textSizeSpan,
                            spannablePosUnit,
                            length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE,
                        )
                    }
                    valueText.text = value
                }

                // This is set on both branches, so a recycled holder never keeps the previous
                // deal's sold-out state.
                textSoldOut.isVisible = model.isSoldOut
            }

            // A fresh listener is installed on each bind, so the captured model is always the one
            // this holder currently shows.
            itemView.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onDealClick(model)
                    }
                }
            )
        }
    }
}
