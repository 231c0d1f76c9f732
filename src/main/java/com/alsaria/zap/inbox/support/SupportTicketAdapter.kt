/*
 * Shows support tickets in a RecyclerView through a ListAdapter whose list mixes TicketModel rows
 * and Loading placeholders. The layout resource id serves as the view type. getItemViewType picks
 * it from the item's class, onCreateViewHolder inflates the matching binding and holder, and
 * onBindViewHolder casts the item back by holder type. diffCallback matches tickets by id and
 * other rows by equality, so a ticket whose fields change updates its row in place. Tapping a
 * ticket row passes that ticket to onSelectTicket.
 */
package com.alsaria.zap.inbox.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.databinding.ItemSupportTicketBinding
import app.ui.binding.CardViewBinding
import app.ui.DebouncedClickListener
import ui.startPulseAnimation

/**
 * The support tab's ticket list: tickets and their loading placeholders, laid out as
 * SupportArticleAdapter lays out articles.
 */
class SupportTicketAdapter(
    private val onSelectTicket: (TicketItem.TicketModel) -> Unit,
) : ListAdapter<TicketItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * The when is exhaustive over the sealed class, so adding a TicketItem subclass forces a new
     * view type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TicketItem.TicketModel -> R.layout.item_support_ticket
        is TicketItem.Loading -> R.layout.card_view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class came from getItemViewType for this same position, so each cast
        // matches the item's class.
        when (holder) {
            is TicketViewHolder -> holder.bindTicket(getItem(position) as TicketItem.TicketModel)
            is LoadingViewHolder -> holder.bindLoading(getItem(position) as TicketItem.Loading)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_support_ticket -> {
                val binding = ItemSupportTicketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TicketViewHolder(binding, onSelectTicket)
            }
            R.layout.card_view -> {
                val binding = CardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadingViewHolder(binding)
            }
            else -> {
                // Any view type other than these two layouts throws IllegalStateException.
                error("unknown viewType $viewType")
            }
        }
    }

    class TicketViewHolder(
        private val binding: ItemSupportTicketBinding,
        private val onSelectTicket: (TicketItem.TicketModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindTicket(item: TicketItem.TicketModel) {
            binding.textSubject.text = item.subject.orEmpty()
            binding.textUpdatedAt.text = item.updatedAt.orEmpty()
            // The count shows as text and is hidden at zero or below. For example, 3 shows "3",
            // and 0 hides the badge.
            binding.textUnreadCount.text = item.unreadMessageCount.toString()
            binding.textUnreadCount.isVisible = item.unreadMessageCount > 0
            // A reused row gets a new listener on each bind, replacing the old one, so a tap
            // reports the ticket bound last.
            itemView.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) = onSelectTicket(item)
                },
            )
        }
    }

    class LoadingViewHolder(private val binding: CardViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindLoading(item: TicketItem.Loading) {
            // With animate false, the placeholder is drawn without the pulse.
            if (item.animate) binding.root.startPulseAnimation()
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<TicketItem>() {
            override fun areItemsTheSame(oldItem: TicketItem, newItem: TicketItem): Boolean =
                if (oldItem is TicketItem.TicketModel && newItem is TicketItem.TicketModel) {
                    // A ticket whose subject or unread count changed keeps its id, so it counts as
                    // the same item. areContentsTheSame then sees the change, and the row rebinds
                    // in place. Loading rows compare by value, so two Loading(true) placeholders
                    // match each other.
                    oldItem.id == newItem.id
                } else {
                    oldItem == newItem
                }

            // Data-class equality compares every field, so any field change rebinds the row.
            override fun areContentsTheSame(oldItem: TicketItem, newItem: TicketItem): Boolean =
                oldItem == newItem
        }
    }
}
