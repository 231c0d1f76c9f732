/*
 * Shows payment-method items as two kinds of rows. Items whose payment method reports isNew() get
 * an icon-and-text row, and the rest get a card row. getItemViewType picks a layout id for each
 * item, onCreateViewHolder inflates the matching binding, and onBindViewHolder dispatches on the
 * holder type. Both row kinds forward taps through debounced listeners to the one onCardClick
 * callback passed to the constructor, handing it the item's PaymentMethod. Submitted lists are
 * diffed by payment method id, and item equality decides which rows are redrawn.
 */
package com.alsaria.zap.payments.paymentmethods

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.db.model.PaymentMethod
import databinding.CardItemBinding
import databinding.IconTextRowBinding
import app.ui.DebouncedClickListener

class CreditCardAdapter(private val onCardClick: (PaymentMethod) -> Unit) :
    ListAdapter<CreditCardItem, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is a layout id from getItemViewType, so these two branches cover every value
        // that method returns; only other ids reach the else branch.
        return when (viewType) {
            R.layout.icon_text_row -> SpecialCardViewHolder(
                IconTextRowBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            R.layout.card_item -> CardViewHolder(
                CardItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalStateException("unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only SpecialCardViewHolder needs the position, to size its row. The when has no else
        // branch, but onCreateViewHolder creates only these two holder types.
        when (holder) {
            is SpecialCardViewHolder -> holder.bind(getItem(position), position, onCardClick)
            is CardViewHolder -> holder.bind(getItem(position), onCardClick)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Because the layout id doubles as the view type, onCreateViewHolder can switch on the
        // same constants.
        return if (getItem(position).paymentMethod.isNew()) R.layout.icon_text_row else R.layout.card_item
    }

    class CreditCardDiffCallback : DiffUtil.ItemCallback<CreditCardItem>() {
        override fun areContentsTheSame(
            oldItem: CreditCardItem,
            newItem: CreditCardItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: CreditCardItem, newItem: CreditCardItem): Boolean {
            // Items with the same payment method id count as one row, so a changed card keeps its
            // place and is rebound rather than removed and reinserted.
            return oldItem.paymentMethod.id == newItem.paymentMethod.id
        }
    }

    class CardViewHolder(private val binding: CardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CreditCardItem, onCardClick: (PaymentMethod) -> Unit) {
            val paymentMethod = item.paymentMethod

            binding.textPrimary.apply {
                // The primary label shows only for the default method, and GONE also frees its
                // space in the layout.
                visibility = (if (paymentMethod.isDefault) View.VISIBLE else View.GONE)
            }
            binding.secondIcon.apply {
                setImageDrawable(
                    ResourcesCompat.getDrawable(
                        itemView.resources,
                        if (paymentMethod.isVisa()) R.drawable.providericon_visacredit_42x42 else R.drawable.icon_mastercard,
                        null
                    )
                )
            }
            // Bank names must match exactly, including case and spacing. Any other value falls to
            // the else branch and its logo.
            binding.firstIcon.apply {
                val issuingBank: Int = when (paymentMethod.issuingBank) {
                    "MALAYAN BANKING BERHAD" -> R.drawable.logo_maybank
                    "CIMB BANK BERHAD" -> R.drawable.logo_cimb
                    "CITIBANK BERHAD" -> R.drawable.logo_citi
                    "BANK ISLAM MALAYSIA BERHAD" -> R.drawable.logo_bank_islam
                    "PUBLIC BANK BERHAD" -> R.drawable.logo_pbb
                    else -> R.drawable.logo_rhb
                }
                setImageDrawable(
                    ResourcesCompat.getDrawable(
                        itemView.resources,
                        issuingBank,
                        null
                    )
                )
            }
            // The last four digits are filled into the card_digit format string.
            binding.subtitleText.text =
                itemView.context.getString(R.string.card_digit, paymentMethod.cardLastFour)
            binding.textCardExpired.visibility = (if (paymentMethod.isExpired()) View.VISIBLE else View.GONE)
            binding.firstLayout.apply {
                // Expired cards fade to 0.3 alpha and others stay at 1.0. This is set on every
                // bind so that a recycled holder does not keep an old card's fading.
                alpha = if (paymentMethod.isExpired()) EXPIRED_CARD_ALPHA else DEFAULT_CARD_ALPHA
            }
            // The more icon and the whole row call the same callback with the same payment method,
            // so the receiver cannot tell which one was tapped.
            binding.imageMore.setOnClickListener(
                CardMoreClickListener(
                    onDebouncedClick = onCardClick,
                    paymentMethod = paymentMethod
                )
            )
            binding.parent.setOnClickListener(
                CardClickListener(
                    onDebouncedClick = onCardClick,
                    paymentMethod = paymentMethod
                )
            )
        }

        /**
         * Each listener captures the payment method at bind time. Bind replaces both listeners
         * every time, so a recycled holder reports only its current card.
         */
        class CardMoreClickListener(
            debouncePeriod: Long = 800,
            private val onDebouncedClick: (PaymentMethod) -> Unit,
            private val paymentMethod: PaymentMethod
        ) : DebouncedClickListener(debouncePeriod) {
            override fun onDebouncedClick(view: View) {
                onDebouncedClick.invoke(paymentMethod)
            }
        }

        class CardClickListener(
            debouncePeriod: Long = 800,
            private val onDebouncedClick: (PaymentMethod) -> Unit,
            private val paymentMethod: PaymentMethod
        ) : DebouncedClickListener(debouncePeriod) {
            override fun onDebouncedClick(view: View) {
                onDebouncedClick.invoke(paymentMethod)
            }
        }
    }

    class SpecialCardViewHolder(private val binding: IconTextRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns the root layout after setting it up; onBindViewHolder ignores the returned
         * value.
         */
        fun bind(
            item: CreditCardItem,
            position: Int,
            onCardClick: (PaymentMethod) -> Unit
        ): ConstraintLayout {
            return binding.root.apply {
                setOnClickListener(
                    SpecialCardClickListener(
                        onDebouncedClick = onCardClick,
                        item = item
                    )
                )

                // Make the first item match the parent width, the rest use the linked card width.
                val layoutParams = layoutParams
                // For example, position 0 gets MATCH_PARENT, and position 3 gets the
                // default_linked_card_width dimension in pixels, truncated by toInt.
                layoutParams.width =
                    if (position == 0) ConstraintLayout.LayoutParams.MATCH_PARENT else resources.getDimension(
                        R.dimen.default_linked_card_width
                    ).toInt()
                // Assigning layoutParams back makes the view request a new layout, so the width
                // change takes effect.
                this.layoutParams = layoutParams
            }
        }

        /**
         * Holds the whole item and hands only its payment method to the callback when a debounced
         * click arrives.
         */
        class SpecialCardClickListener(
            debouncePeriod: Long = 800,
            private val onDebouncedClick: (PaymentMethod) -> Unit,
            private val item: CreditCardItem
        ) : DebouncedClickListener(debouncePeriod) {

            override fun onDebouncedClick(view: View) {
                onDebouncedClick.invoke(item.paymentMethod)
            }
        }
    }

    companion object {
        private val diffCallback = CreditCardDiffCallback()

        /**
         * Card row opacity: fully opaque normally, faded for expired cards.
         */
        private const val DEFAULT_CARD_ALPHA = 1.0f
        private const val EXPIRED_CARD_ALPHA = 0.3f
    }
}
