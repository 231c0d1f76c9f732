/*
 * Lists expiring balances in a RecyclerView with three row kinds: a learn-more row, a header row
 * and one card per balance. getItemViewType maps each item subtype to 0, 1 or 2,
 * onCreateViewHolder inflates the matching binding for that number, and onBindViewHolder fills
 * only the card and learn-more rows. Clicks leave through the two constructor callbacks: a card's
 * transaction id goes to onTransactionClick and the learn-more text to onLearnMoreClick. Lists are
 * swapped with submitList and diffed by the callback in the companion object.
 */
package com.alsaria.zap.expirywallet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.expirywallet.ExpiringBalanceItem.ExpiringBalancePresentationModel
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import app.ui.binding.DualTextBinding
import app.ui.binding.ThreeValueCardBinding
import databinding.TwoTextBinding
import app.ui.DebouncedClickListener

internal class ExpiringBalanceAdapter(
    private val onTransactionClick: (String) -> Unit,
    private val onLearnMoreClick: () -> Unit
) : ListAdapter<ExpiringBalanceItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Holds no bound data; onBindViewHolder does nothing for this row.
     */
    class ExpiringBalanceHeaderViewHolder(
        private val binding: TwoTextBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class LearnMoreViewHolder(
        private val binding: DualTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Called on every bind, replacing any listener set earlier on the same recycled view; only
         * secondText reacts to the click.
         */
        fun bindClickListener(onClick: () -> Unit) {
            binding.secondText.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onClick()
                }
            })
        }
    }

    class ExpiringBalanceItemViewHolder(
        private val binding: ThreeValueCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExpiringBalancePresentationModel, onTransactionClick: (String) -> Unit) {
            // A null amount sets null text, leaving the field empty.
            binding.valueFirst.text = item.amount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace)

            val valueEndTextView = binding.valueSecond
            // Every branch sets both color and text, so a recycled card never keeps the previous
            // row's color. For example 1 uses expires_in_day, 3 uses expires_in_days with color_2,
            // 5 the same string with color_3, 7 uses expires_in_a_week, and 0 or 10 fall to else
            // and show expiryDate.
            when (item.expiredIn) {
                1 -> {
                    valueEndTextView.setTextColor(ContextCompat.getColor(valueEndTextView.context, R.color.expiring_balance_adapter_color_2))
                    valueEndTextView.text =
                        valueEndTextView.context.resources.getString(R.string.expiring_balance_expires_in_day, item.expiredIn)
                }
                2, 3 -> {
                    valueEndTextView.setTextColor(ContextCompat.getColor(valueEndTextView.context, R.color.expiring_balance_adapter_color_2))
                    valueEndTextView.text =
                        valueEndTextView.context.resources.getString(R.string.expiring_balance_expires_in_days, item.expiredIn)
                }
                4, 5, 6 -> {
                    valueEndTextView.setTextColor(ContextCompat.getColor(valueEndTextView.context, R.color.expiring_balance_adapter_color_3))
                    valueEndTextView.text =
                        valueEndTextView.context.resources.getString(R.string.expiring_balance_expires_in_days, item.expiredIn)
                }
                7 -> {
                    valueEndTextView.setTextColor(ContextCompat.getColor(valueEndTextView.context, R.color.expiring_balance_adapter_color_3))
                    valueEndTextView.text =
                        valueEndTextView.context.resources.getString(R.string.expiring_balance_expires_in_a_week)
                }
                else -> {
                    valueEndTextView.setTextColor(ContextCompat.getColor(valueEndTextView.context, R.color.expiring_balance_adapter_color))
                    valueEndTextView.text =
                        valueEndTextView.context.resources.getString(R.string.expiring_balance_expires_on, item.expiryDate)
                }
            }

            binding.valueThird.text = item.title

            // Set on each bind so the listener captures this row's item; a card with a null
            // transactionId ignores clicks.
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    item.transactionId?.let { onTransactionClick(it) }
                }
            })
        }
    }

    /**
     * The when has no else, so it compiles only while these three subtypes cover every
     * ExpiringBalanceItem; a new subtype needs a number here and a branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ExpiringBalanceItem.ContentHeader -> 0
        is ExpiringBalanceItem.StickyHeader -> 1
        is ExpiringBalanceItem.ExpiringBalancePresentationModel -> 2
    }

    /**
     * The else branch throws IllegalStateException for a number that getItemViewType never
     * returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> LearnMoreViewHolder(
                DualTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            1 -> ExpiringBalanceHeaderViewHolder(
                TwoTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            2 -> ExpiringBalanceItemViewHolder(
                ThreeValueCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> error("unknown type: $viewType")
        }

    /**
     * The cast holds because only view type 2, a presentation model, creates an
     * ExpiringBalanceItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ExpiringBalanceItemViewHolder -> holder.bind(
                getItem(position) as ExpiringBalancePresentationModel,
                onTransactionClick
            )
            is LearnMoreViewHolder -> holder.bindClickListener(onLearnMoreClick)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ExpiringBalanceItem>() {
            // Each header kind counts as one item regardless of content, and cards match by
            // transactionId, so two cards with null ids are treated as the same item.
            override fun areItemsTheSame(
                oldItem: ExpiringBalanceItem,
                newItem: ExpiringBalanceItem
            ): Boolean =
                when {
                    (oldItem is ExpiringBalanceItem.ContentHeader)
                        && newItem is ExpiringBalanceItem.ContentHeader -> true
                    oldItem is ExpiringBalanceItem.StickyHeader
                        && newItem is ExpiringBalanceItem.StickyHeader -> true
                    oldItem is ExpiringBalancePresentationModel
                        && newItem is ExpiringBalancePresentationModel -> {
                        oldItem.transactionId == newItem.transactionId
                    }
                    else -> false
                }

            // Full equality decides whether a matched row needs rebinding.
            override fun areContentsTheSame(
                oldItem: ExpiringBalanceItem,
                newItem: ExpiringBalanceItem
            ): Boolean = oldItem == newItem
        }
    }
}
