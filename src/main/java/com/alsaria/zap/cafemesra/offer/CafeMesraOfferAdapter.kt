/*
 * Shows a list of offers in a RecyclerView, plus a loading row drawn as three pulsing dividers.
 * Each submitted list is diffed by OfferDiffCallback. getItemViewType maps each item to a layout
 * id, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it. Offer rows
 * send taps to the two constructor callbacks, one for details and one for choosing. The adapter
 * keeps no selection state: the checkbox and card stroke follow each Offer's isSelected, so a
 * change only shows after a new list is submitted.
 */
package com.alsaria.zap.cafemesra.offer

import theme.resolveColor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardDividersBinding
import app.ui.binding.CheckableCardBinding
import com.alsaria.zap.R
import com.alsaria.zap.utils.DateUtils2
import app.ui.DebouncedClickListener
import ui.startPulseAnimation

class CafeMesraOfferAdapter(
    private val onDetailSelected: (OfferListItem.Offer) -> Unit,
    private val onOfferSelected: (OfferListItem.Offer) -> Unit
) : ListAdapter<OfferListItem, RecyclerView.ViewHolder>(OfferDiffCallback) {

    /**
     * Layout resource ids serve as view types, so onCreateViewHolder can switch on the same
     * constants.
     */
    override fun getItemViewType(position: Int): Int {
        // This when has no else, so Loading and Offer are the only OfferListItem cases.
        return when (getItem(position)) {
            is OfferListItem.Loading -> R.layout.card_dividers
            is OfferListItem.Offer -> R.layout.checkable_card
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.checkable_card -> {
                val binding = CheckableCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                OfferViewHolder(binding, onDetailSelected, onOfferSelected)
            }
            R.layout.card_dividers -> {
                val binding = CardDividersBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LoadingViewHolder(binding)
            }
            else -> error("unknown viewType $viewType")
        }
    }

    /**
     * The cast is sound because a holder's type comes from the item type at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OfferViewHolder -> holder.bind(getItem(position) as OfferListItem.Offer)
            is LoadingViewHolder -> holder.hidePlaceholders()
        }
    }

    companion object {
        /**
         * Offers match by id, so an offer whose fields change in place is rebound rather than
         * removed and re-added. Loading items match by equality, and a Loading never matches an
         * Offer.
         */
        private val OfferDiffCallback = object : DiffUtil.ItemCallback<OfferListItem>() {
            override fun areItemsTheSame(oldItem: OfferListItem, newItem: OfferListItem): Boolean {
                return when {
                    oldItem is OfferListItem.Offer && newItem is OfferListItem.Offer -> {
                        oldItem.id == newItem.id
                    }
                    oldItem is OfferListItem.Loading && newItem is OfferListItem.Loading -> {
                        oldItem == newItem
                    }
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: OfferListItem, newItem: OfferListItem): Boolean {
                // Whether a field change triggers a rebind depends on OfferListItem's equals.
                return oldItem == newItem
            }
        }
    }

    class LoadingViewHolder(
        private val binding: CardDividersBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Starts the pulse animation on all three dividers each time the row is bound.
         */
        fun hidePlaceholders() {
            binding.dividerTop.startPulseAnimation()
            binding.dividerMiddle.startPulseAnimation()
            binding.dividerBottom.startPulseAnimation()
        }
    }

    class OfferViewHolder(
        private val binding: CheckableCardBinding,
        private val onDetailSelected: (OfferListItem.Offer) -> Unit,
        private val onOfferSelected: (OfferListItem.Offer) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Every visibility and colour is set in both branches because holders are recycled, and a
         * row would otherwise keep the look of the previous offer.
         */
        fun bind(offer: OfferListItem.Offer) = with(binding) {
            textThree.text = offer.title
            textTwo.text = offer.description
            textFive.text = root.context.getString(
                R.string.CAFE_MESRA_OFFER_ITEM_VALID_UNTIL, DateUtils2.formatDate(offer.useBefore, "dd MMM yyyy")
            )
            checkBox.isChecked = offer.isSelected
            when (offer.isEligible) {
                true -> {
                    layoutOne.visibility = View.GONE
                    textFour.visibility = View.GONE

                    checkBox.visibility = View.VISIBLE

                    textThree.setTextColor(textThree.resolveColor(R.attr.colorOnSurface))
                    textTwo.setTextColor(textTwo.resolveColor(R.attr.colorOnSurfaceVariant))

                    textFive.visibility = View.VISIBLE
                    textFive.setTextColor(textFive.resolveColor(R.attr.colorOnSurfaceVariant))
                }
                false -> {
                    // Without messages the generic banner and the validity date show; otherwise the first message shows as a tag
                    layoutOne.visibility = if (offer.ineligibleMessages.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    textFour.visibility = if (offer.ineligibleMessages.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }

                    // Only the first message is shown. For ["Min spend", "Members only"], textFour
                    // reads "Min spend" and the other message is dropped. The guard keeps [0] from
                    // running on an empty list.
                    if (!offer.ineligibleMessages.isNullOrEmpty()) {
                        textFour.text = offer.ineligibleMessages[0]
                    }

                    // Ineligible offers hide the checkbox, but layoutThree keeps its listener,
                    // so a tap still calls onOfferSelected.
                    checkBox.visibility = View.GONE

                    textThree.setTextColor(textThree.resolveColor(R.attr.colorOnTertiaryContainer))
                    textTwo.setTextColor(textTwo.resolveColor(R.attr.colorOnTertiaryContainer))

                    textFive.visibility = if (offer.ineligibleMessages.isNullOrEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    textFive.setTextColor(textFive.resolveColor(R.attr.colorOnTertiaryContainer))
                }
            }

            // Selected cards get the fixed stamp colour, and unselected ones the theme's outline
            // colour.
            cardView.setStrokeColor(
                when (offer.isSelected) {
                    true -> ContextCompat.getColor(root.context, R.color.stamp)
                    false -> cardView.resolveColor(R.attr.colorOutline)
                }
            )

            // Detail
            layoutTwo.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    onDetailSelected(offer)
                }
            })

            // Choose
            layoutThree.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    onOfferSelected(offer)
                }
            })
        }
    }
}
