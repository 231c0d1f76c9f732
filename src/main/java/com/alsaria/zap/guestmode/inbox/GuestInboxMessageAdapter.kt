/*
 * Shows guest inbox messages as swipeable rows, each with a mark-as-read action and a tap that
 * opens the message, and keeps track of which row's swipe layout is open. ListAdapter diffs new
 * lists with DIFF_CALLBACK. onBindViewHolder adds each holder to boundHolders and onViewRecycled
 * takes it out again. Each holder's swipe listener reports opens and closes to updateOpenLayout,
 * which records openLayout and closes every other bound row. Taps and action buttons go through
 * debounced listeners to the constructor callbacks.
 */
package com.alsaria.zap.guestmode.inbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.GuestInboxMessage
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedString
import app.ui.binding.SwipeItemBinding
import app.ui.DebouncedClickListener
import theme.resolveColor

internal class GuestInboxMessageAdapter(
    private val onSelectMessage: (GuestInboxMessage, View) -> Unit,
    private val markCardAsRead: (GuestInboxMessage) -> Unit,
) : ListAdapter<GuestInboxMessage, GuestInboxMessageAdapter.MessageViewHolder>(DIFF_CALLBACK) {

    /**
     * The swipe layout last reported open, or null; MessageViewHolder is an inner class, so every
     * holder reads and writes this same field.
     */
    private var openLayout: SwipeLayout? = null
    /**
     * Holders are added when bound and removed when recycled; updateOpenLayout walks this list.
     */
    private val boundHolders = mutableListOf<MessageViewHolder>()

    // Remembers the open swipe layout and closes all the others.
    private fun updateOpenLayout(value: SwipeLayout?) {
        openLayout = value
        // When value is null, takeUnless lets every layout through, so every bound row is closed.
        boundHolders.forEach { viewHolder ->
            viewHolder.binding.swipe.takeUnless { it == openLayout }?.close()
        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // The membership check stops a holder from being listed twice when it is bound again
        // without being recycled first.
        if (holder !in boundHolders) boundHolders.add(holder)
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = SwipeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // deleteCard is not passed, so every holder keeps the empty default and the delete action
        // does nothing.
        return MessageViewHolder(binding, onSelectMessage, markCardAsRead)
    }

    override fun onViewRecycled(holder: MessageViewHolder) {
        // Once removed, updateOpenLayout no longer closes the layout of a view that is being
        // reused.
        boundHolders.remove(holder)
        super.onViewRecycled(holder)
    }

    inner class MessageViewHolder(
        val binding: SwipeItemBinding,
        private val onSelectMessage: (GuestInboxMessage, View) -> Unit,
        private val markCardAsRead: (GuestInboxMessage) -> Unit,
        private val deleteCard: (GuestInboxMessage) -> Unit = {},
    ) : RecyclerView.ViewHolder(binding.root) {

        // Resolved once, from the root view's context, the first time this holder needs it; later
        // binds of the same holder reuse that language.
        private val appLanguage by lazy { resolveAppLanguage() }

        // Only onOpen and onClose change shared state; the other callbacks do nothing.
        private val swipeStateListener = object : SwipeLayout.SwipeListener {
            override fun onStartOpen(swipe: SwipeLayout) = Unit
            override fun onHandRelease(swipe: SwipeLayout, xvel: Float, yvel: Float) = Unit
            override fun onStartClose(swipe: SwipeLayout) = Unit
            override fun onClose(swipe: SwipeLayout) {
                // Without this check, a late close from this row could clear openLayout after
                // another row has already become the open one.
                if (isOwnSwipeLayoutOpen()) {
                    updateOpenLayout(null)
                }
            }

            override fun onOpen(swipe: SwipeLayout) {
                updateOpenLayout(binding.swipe)
            }

            override fun onUpdate(swipe: SwipeLayout, leftOffset: Int, topOffset: Int) = Unit
        }

        private fun resolveAppLanguage(): AppLanguage = binding.root.context.appLanguage

        private fun isOwnSwipeLayoutOpen(): Boolean = openLayout == binding.swipe

        fun bind(item: GuestInboxMessage) {
            // Combines the image URL and the link into a per-item name on the root view, which is
            // also the view handed to onSelectMessage.
            binding.root.transitionName = item.imageUrl + item.link
            binding.swipe.apply {
                // A reused holder may still be open from its previous item. Removing the listeners
                // first stops the same listener from being added again on each bind.
                close()
                removeAllSwipeListener()
                addSwipeListener(swipeStateListener)
            }

            binding.actionBottom.apply {
                // Read messages get no mark-as-read action.
                visibility = if (item.isRead) View.GONE else View.VISIBLE
                setOnClickListener(
                    object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(v: View) {
                            markCardAsRead(item)
                            binding.swipe.close()
                        }
                    },
                )
            }

            binding.actionEnd.apply {
                // The delete action is always hidden here.
                visibility = View.GONE
                setOnClickListener(
                    object : DebouncedClickListener(800) {
                        override fun onDebouncedClick(v: View) {
                            deleteCard(item)
                            binding.swipe.close()
                        }
                    },
                )
            }

            // The subtitle view shows the item's title and the title view its description. Each
            // falls back to an empty string when no localized text is found.
            binding.subtitle.text = item.title.getLocalizedString(appLanguage).orEmpty()

            binding.title.text = item.description.getLocalizedString(appLanguage).orEmpty()

            // A tap first closes an open swipe layout; it opens the message unless it closed this row.
            binding.content.setOnClickListener(
                object : DebouncedClickListener(800) {
                    override fun onDebouncedClick(v: View) {
                        // With no open row, the tap opens the message. If this row is open, the
                        // tap only closes it. If another row is open, the tap closes that row and
                        // still opens this message.
                        openLayout.apply {
                            if (this == null) {
                                onSelectMessage(item, binding.root)
                            } else {
                                close()
                                if (this != binding.swipe) onSelectMessage(item, binding.root)
                            }
                        }
                    }
                },
            )

            binding.apply {
                // Read rows use the medium style and the tertiary colour on both texts. Unread
                // rows use the bold style, the primary colour on the subtitle, and a different
                // icon.
                if (item.isRead) {
                    TextViewCompat.setTextAppearance(subtitle, R.style.TextStyle_ZapTheme_Medium)
                    subtitle.setTextColor(subtitle.resolveColor(R.attr.colorAccentTertiary))
                    title.setTextColor(title.resolveColor(R.attr.colorAccentTertiary))
                    rightIcon.setImageResource(R.drawable.icon_read)
                } else {
                    TextViewCompat.setTextAppearance(subtitle, R.style.TextStyle_ZapTheme_BigBold)
                    subtitle.setTextColor(subtitle.resolveColor(R.attr.colorAccentPrimary))
                    title.setTextColor(title.resolveColor(R.attr.colorAccentTertiary))
                    rightIcon.setImageResource(R.drawable.icon_unread)
                }
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<GuestInboxMessage> =
            object : DiffUtil.ItemCallback<GuestInboxMessage>() {
                // Items are matched by title alone, so two messages with the same title count as
                // one item whose contents are compared with equals.
                override fun areItemsTheSame(oldItem: GuestInboxMessage, newItem: GuestInboxMessage): Boolean =
                    oldItem.title == newItem.title

                override fun areContentsTheSame(oldItem: GuestInboxMessage, newItem: GuestInboxMessage): Boolean =
                    oldItem == newItem
            }
    }
}
