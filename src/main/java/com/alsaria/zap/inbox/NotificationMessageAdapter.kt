/*
 * Shows inbox messages as swipeable rows, with mark-read and delete actions revealed by swiping
 * and a tap on the content to select the message. Every row created registers its SwipeLayout with
 * one shared OpenSwipeTracker. Opening a row makes it the tracked one and closes the rest, and
 * closing it clears the tracker. The click actions are debounced listeners that pass the bound
 * message's id or the message itself to the owner's lambdas. DiffUtil treats rows as the same item
 * by id and as unchanged by equality.
 */
package com.alsaria.zap.inbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.alsaria.zap.R
import app.ui.binding.SwipeItemBinding
import theme.resolveColor
import app.ui.DebouncedClickListener

/**
 * The three lambdas and the tracker are passed unchanged to every holder. Because the tracker is
 * shared, swipe state spans all rows.
 */
class NotificationMessageAdapter(
    private val onSelectMessage: (InboxMessage, View) -> Unit,
    private val markCardAsRead: (String) -> Unit,
    private val deleteCard: (String) -> Unit,
    private val swipeActionLayoutHelper: OpenSwipeTracker
) : ListAdapter<InboxMessage, NotificationMessageAdapter.MessageViewHolder>(
    DIFF_CALLBACK,
) {

    class MessageViewHolder(
        private val binding: SwipeItemBinding,
        private val onSelectMessage: (InboxMessage, View) -> Unit,
        private val markCardAsRead: (String) -> Unit,
        private val deleteCard: (String) -> Unit,
        private val swipeActionLayoutHelper: OpenSwipeTracker
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The swipe listener is attached once, when the holder is built, rather than in bind. A
         * recycled holder therefore never stacks listeners.
         */
        init {
            binding.swipe.addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onStartOpen(layout: SwipeLayout?) {
                    // no-op
                }

                override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {
                    // no-op
                }

                override fun onStartClose(layout: SwipeLayout?) {
                    // no-op
                }

                override fun onClose(layout: SwipeLayout?) {
                    // The tracker is cleared only when the closing row is the tracked one. Rows
                    // closed by closeOthers leave the newly opened row tracked.
                    if (swipeActionLayoutHelper.openLayout == layout) {
                        swipeActionLayoutHelper.openLayout = null
                    }
                }

                // This row becomes the tracked one, then `closeOthers` calls `close()` on every other
                // registered layout. The `!!` throws if the callback passes null.
                override fun onOpen(layout: SwipeLayout?) {
                    swipeActionLayoutHelper.openLayout = binding.swipe
                    swipeActionLayoutHelper.closeOthers(layout!!)
                }

                override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {
                    // no-op
                }
            })
        }

        fun bind(item: InboxMessage) {
            // The root's transition name becomes the message id, and that same root is the view
            // handed to onSelectMessage.
            binding.root.transitionName = item.id

            binding.actionBottom.also {
                // The mark-read action shows only for messages not yet viewed.
                it.isVisible = !item.isViewed
                // Listeners are replaced on every bind so that a recycled holder acts on its
                // current message, not an earlier one.
                it.setOnClickListener(
                    MarkReadClickListener(
                        holder = this,
                        message = item
                    )
                )
            }
            binding.actionEnd.apply {
                setOnClickListener(
                    DeleteClickListener(
                        holder = this@MessageViewHolder,
                        message = item
                    )
                )
            }

            binding.apply {
                // The headline is shown in the subtitle view and the summary in the title view.
                subtitle.text = item.headline
                title.text = item.summary
                content.setOnClickListener(
                    SelectClickListener(
                        holder = this@MessageViewHolder,
                        message = item,
                        layout = binding.swipe
                    )
                )
            }

            // Read and unread rows differ only in the subtitle's text appearance and colour and in
            // the chevron icon. The title colour is the same in both branches. Each text
            // appearance is applied before setTextColor, so the resolved colour is the one that
            // stays.
            if (item.isRead()) {
                TextViewCompat.setTextAppearance(binding.subtitle, R.style.TextAppearance_Zap_Titleless_Small)
                binding.subtitle.setTextColor(binding.subtitle.resolveColor(R.attr.colorOnSurfaceVariant))
                binding.title.setTextColor(binding.title.resolveColor(R.attr.colorOnSurfaceVariant))
                binding.rightIcon.setImageResource(R.drawable.xml_chevron)
            } else {
                TextViewCompat.setTextAppearance(binding.subtitle, R.style.TextAppearance_Zap_Bold_Titleless_Small)
                binding.subtitle.setTextColor(binding.subtitle.resolveColor(R.attr.colorOnSurface))
                binding.title.setTextColor(binding.title.resolveColor(R.attr.colorOnSurfaceVariant))
                binding.rightIcon.setImageResource(R.drawable.xml_chevron_bold)
            }
        }

        /**
         * The interval, 800 by default, goes to DebouncedClickListener, and only onDebouncedClick
         * is overridden.
         */
        class MarkReadClickListener(
            interval: Long = 800L,
            private val holder: MessageViewHolder,
            private val message: InboxMessage
        ) : DebouncedClickListener(interval) {
            override fun onDebouncedClick(view: View) {
                // The id is the one captured when this listener was made in bind.
                holder.markCardAsRead(message.id)
            }
        }

        class DeleteClickListener(
            interval: Long = 800L,
            private val holder: MessageViewHolder,
            private val message: InboxMessage
        ) : DebouncedClickListener(interval) {
            override fun onDebouncedClick(view: View) {
                holder.deleteCard(message.id)
            }
        }

        class SelectClickListener(
            interval: Long = 800L,
            private val holder: MessageViewHolder,
            private val message: InboxMessage,
            private val layout: SwipeLayout
        ) : DebouncedClickListener(interval) {
            override fun onDebouncedClick(view: View) {
                // Tapping the open row only closes it; tapping another row closes the open one and selects this message
                val open = holder.swipeActionLayoutHelper.openLayout
                // When a row is tracked as open, `close()` runs on it first, and the message is
                // selected only if that row is a different one.
                open?.let {
                    it.close()
                    if (it != layout) holder.onSelectMessage(message, holder.binding.root)
                } ?: holder.onSelectMessage(message, holder.binding.root)
            }
        }

        /**
         * A message counts as read exactly when isViewed is true.
         */
        fun InboxMessage.isRead(): Boolean {
            return isViewed
        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MessageViewHolder {
        val binding = SwipeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Registration happens once per created holder, not per bind. The tracker's list therefore
        // has one entry for each holder this adapter ever created, and closeOthers reaches all of
        // them.
        swipeActionLayoutHelper.swipeLayouts.add(binding.swipe)
        return MessageViewHolder(
            binding,
            onSelectMessage,
            markCardAsRead,
            deleteCard,
            swipeActionLayoutHelper
        )
    }

    companion object {
        /**
         * Rows are matched by id, and a matched row is rebound only when the two messages are not
         * equal by ==.
         */
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<InboxMessage> =
            object : DiffUtil.ItemCallback<InboxMessage>() {
                override fun areItemsTheSame(
                    oldItem: InboxMessage,
                    newItem: InboxMessage
                ): Boolean = oldItem.id == newItem.id

                override fun areContentsTheSame(
                    oldItem: InboxMessage,
                    newItem: InboxMessage
                ): Boolean = oldItem == newItem
            }
    }
}
