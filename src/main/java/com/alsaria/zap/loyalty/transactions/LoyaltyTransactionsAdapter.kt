/*
 * Feeds a RecyclerView from a list of LoyaltyHistory rows, picking one of two layouts per row and
 * binding either a transaction or a message view. A row's layout resource id is used as its view
 * type, so getItemViewType and onCreateViewHolder must stay in step. Transaction rows pass taps,
 * through a debounced listener, to the click callback given to the constructor. DIFF_CALLBACK lets
 * ListAdapter update rows by transaction id, and getItemOrNull exposes only transaction rows to
 * ItemProvider callers.
 */
package com.alsaria.zap.loyalty.transactions

import ui.decoration.ItemProvider
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.EmptyListItemBinding
import databinding.SimpleFiveTextViewItemBinding

internal class LoyaltyTransactionsAdapter(
    private val onLoyaltyTransactionClick: (LoyaltyHistory.LoyaltyTransaction) -> Unit
) : ListAdapter<LoyaltyHistory, RecyclerView.ViewHolder>(DIFF_CALLBACK),
    ItemProvider<LoyaltyHistory.LoyaltyTransaction> {

    /**
     * Returns null for an index outside 0 until itemCount or for a message row, so callers can
     * probe any position without a failing cast; on an empty list every position gives null.
     */
    override fun getItemOrNull(position: Int): LoyaltyHistory.LoyaltyTransaction? {
        return if (position in 0 until itemCount && getItem(position) is LoyaltyHistory.LoyaltyTransaction) {
            getItem(position) as LoyaltyHistory.LoyaltyTransaction
        } else {
            null
        }

    }

    /**
     * Each subtype maps to the layout resource id that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is LoyaltyHistory.EmptyListMessage -> R.layout.empty_list_item
        is LoyaltyHistory.LoyaltyTransaction -> R.layout.simple_five_text_view_item
        else -> error("unknown type: $item")
    }

    /**
     * The casts hold because onCreateViewHolder chose the holder from this same item's view type;
     * a holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoyaltyTransactionViewHolder -> {
                holder.bind(getItem(position) as LoyaltyHistory.LoyaltyTransaction)
            }

            is EmptyListViewHolder -> {
                holder.bind(getItem(position) as LoyaltyHistory.EmptyListMessage)
            }
        }
    }

    /**
     * Views are inflated without attaching to parent, since RecyclerView attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.simple_five_text_view_item -> {
                LoyaltyTransactionViewHolder(
                    SimpleFiveTextViewItemBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false),
                    onLoyaltyTransactionClick
                )
            }

            R.layout.empty_list_item -> {
                EmptyListViewHolder(
                    EmptyListItemBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            else -> error("unknown viewType $viewType")
        }
    }

    class LoyaltyTransactionViewHolder(
        private val binding: SimpleFiveTextViewItemBinding,
        private val onLoyaltyTransactionClick: (LoyaltyHistory.LoyaltyTransaction) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LoyaltyHistory.LoyaltyTransaction) {
            with(binding) {
                labelFive.text = item.title
                labelFour.text = item.date
                labelOne.text = root.context.getString(R.string.loyalty_transaction_value, item.amount)
                // Visibility is set in both branches because a recycled holder keeps the state of
                // the item it showed before.
                isFailed.visibility = if (item.isFailed) View.VISIBLE else View.GONE
                isPending.visibility = if (item.isPending) View.VISIBLE else View.GONE
            }
            // A new listener is set on each bind so a tap delivers the item now shown, not one
            // from before recycling; 800 ms is the debounce time handed to the base listener.
            itemView.setOnClickListener(DebouncedClickListener(800L, this, item))
        }

        class DebouncedClickListener(
            debounceTime: Long,
            private val holder: LoyaltyTransactionViewHolder,
            private val item: LoyaltyHistory.LoyaltyTransaction
        ) : app.ui.DebouncedClickListener(debounceTime) {

            override fun onDebouncedClick(view: View) {
                holder.onLoyaltyTransactionClick.invoke(item)
            }
        }
    }

    class EmptyListViewHolder(private val binding: EmptyListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LoyaltyHistory.EmptyListMessage) {
            binding.message.text = item.message
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<LoyaltyHistory>() {
            override fun areItemsTheSame(
                oldItem: LoyaltyHistory,
                newItem: LoyaltyHistory
            ): Boolean {
                // && binds tighter than ||, so two transaction rows match by id, while any two
                // message rows count as the same item whatever their text.
                return oldItem is LoyaltyHistory.LoyaltyTransaction &&
                        newItem is LoyaltyHistory.LoyaltyTransaction &&
                        oldItem.id == newItem.id ||
                        oldItem is LoyaltyHistory.EmptyListMessage &&
                        newItem is LoyaltyHistory.EmptyListMessage
            }

            override fun areContentsTheSame(
                oldItem: LoyaltyHistory,
                newItem: LoyaltyHistory
            ): Boolean {
                if (oldItem is LoyaltyHistory.EmptyListMessage && newItem is LoyaltyHistory.EmptyListMessage) return oldItem.message == newItem.message

                // Two transactions compare by data-class equality over all their fields; a
                // transaction paired with a message row reaches an early return of false.
                return (oldItem.let { it as? LoyaltyHistory.LoyaltyTransaction } ?: return false) ==
                        (newItem.let { it as? LoyaltyHistory.LoyaltyTransaction } ?: return false)
            }
        }
    }
}
