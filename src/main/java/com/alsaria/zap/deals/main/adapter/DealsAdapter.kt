/*
 * Renders deals as clickable cards. ListAdapter diffs each submitted list with itemCallback.
 * onCreateViewHolder inflates CardDetailBinding and gives each holder the adapter's onDealClick
 * callback, and onBindViewHolder passes the item at that position to DealViewHolder.bind. Holders
 * are recycled between models, so bind sets or clears every view's text and visibility on each
 * call. The price line is one spannable built from the current price, an optional struck-through
 * full price and a unit label.
 */
package com.alsaria.zap.deals.main.adapter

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
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardDetailBinding
import com.alsaria.zap.R
import com.alsaria.zap.deals.main.DealPresentationModel
import com.alsaria.zap.deals.main.UnitPresentation
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import app.ui.DebouncedClickListener
import ui.loadImage
import java.util.Locale

/**
 * Adapter for displaying available deals.
 */
internal class DealsAdapter(
    private val onDealClick: (DealPresentationModel) -> Unit,
) : ListAdapter<DealPresentationModel, DealsAdapter.DealViewHolder>(itemCallback) {

    companion object {
        /**
         * Rows are matched by id, so a deal whose fields change keeps its row and is only rebound
         * when the two models are not equal.
         */
        private val itemCallback = object : DiffUtil.ItemCallback<DealPresentationModel>() {
            override fun areContentsTheSame(oldItem: DealPresentationModel, newItem: DealPresentationModel): Boolean =
                oldItem == newItem

            override fun areItemsTheSame(oldItem: DealPresentationModel, newItem: DealPresentationModel): Boolean =
                oldItem.id == newItem.id
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DealViewHolder {
        val binding = CardDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DealViewHolder(binding, onDealClick)
    }

    override fun onBindViewHolder(holder: DealViewHolder, position: Int) {
        // The null check means a missing item leaves the holder with whatever it last showed.
        getItem(position)?.let { holder.bind(it) }
    }

    class DealViewHolder(
        private val binding: CardDetailBinding,
        private val onDealClick: (DealPresentationModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every branch writes visibility explicitly so a recycled holder never keeps state from
         * its previous deal.
         */
        fun bind(model: DealPresentationModel) {
            binding.text1.run {
                text = model.redemptionCriteriaInfo?.campaign?.name
                // Reads text back after assignment, so a null or blank campaign name hides the
                // view.
                visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
            }

            binding.text7.text = model.title
            binding.image.loadImage(model.logoUrl)

            binding.text3.text = model.merchant

            binding.text5.run {
                if (model.isFree) {
                    text = resources.getText(R.string.deals_deal_free_currentPriceUnit)
                } else {
                    val spannableBuilder = SpannableStringBuilder(model.currentValue.formatCurrencyDecimal())

                    // If formatting gives "10.00" and "15.00", the builder becomes "10.00 15.00"
                    // and the strike covers "15.00", starting just after the first space.
                    model.fullPriceValue?.let { strikeamount ->
                        spannableBuilder.append(" ${strikeamount.formatCurrencyDecimal()}")
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the strike from growing over the unit
                        // text appended at its end below.
                        spannableBuilder.setSpan(
                            StrikethroughSpan(),
                            spannableBuilder.indexOf(' ') + 1,
                            spannableBuilder.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                    }

                    // A zero resource id stands for no unit label, and only a space is appended.
                    val unitString = if (model.unit.stringResId == 0) {
                        ""
                    } else {
                        context.getString(model.unit.stringResId).lowercase(Locale.getDefault())
                    }
                    spannableBuilder.append(" $unitString")

                    // The start is found again after the first space, so the spans below cover the
                    // full price and the unit together, or only the unit when there is no full
                    // price. For "10.00 15.00 points", everything from "15.00" onward gets the
                    // smaller, recoloured style, while the current price keeps the default style.
                    val start = spannableBuilder.indexOf(' ') + 1
                    val appearanceSpan = TextAppearanceSpan(
                        context,
                        R.style.TextAppearance_App_RegularMedium,
                    )

                    val colorSpan = ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.deals_overview_price_text,
                        ),
                    )

                    val relativeSpan = RelativeSizeSpan(0.9f)

                    spannableBuilder.setSpan(appearanceSpan, start, spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    spannableBuilder.setSpan(colorSpan, start, spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    spannableBuilder.setSpan(relativeSpan, start, spannableBuilder.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                    text = spannableBuilder
                }
            }

            binding.text6.run {
                visibility = if (model.isSoldOut) View.VISIBLE else View.GONE
            }

            binding.text2.apply {
                val leftCount = model.leftCount?.toInt()

                // The remaining-count label shows only when a count is present and not 0 or above
                // 9: 3 shows the label, while 12 or null hide it.
                if (leftCount == null || leftCount == 0 || leftCount > 9) {
                    visibility = View.GONE
                } else {
                    text = binding.root.context.getString(R.string.deals_deal_info_availableQty, leftCount)
                    visibility = View.VISIBLE
                }
            }

            binding.text4.run {
                // The minimum-amount hint applies only to POINTSRM deals and pairs the points
                // amount with the formatted monetary amount.
                if (model.unit == UnitPresentation.POINTSRM) {
                    visibility = View.VISIBLE
                    text = context.getString(
                        R.string.deals_deal_info_minAmountRequired,
                        "${model.minPointsAmount}",
                        model.monetaryAmount?.formatCurrencyDecimal(
                            format = PrefixFormat.WithoutSpace,
                            precision = CurrencyPrecision.IntegerOrTwoDecimals,
                        ),
                    )
                } else {
                    visibility = View.GONE
                }
            }

            // The listener is replaced on each bind so it captures the model currently bound, not
            // one from an earlier use of this holder.
            itemView.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onDealClick(model)
                }
            })
        }
    }
}
