/*
 * Shows a RecyclerView list that mixes section headers with contact rows, and each contact row has
 * an invite button. getItemViewType turns each item into a view type, and onCreateViewHolder
 * builds the matching holder for that type. onBindViewHolder then casts the item at that position
 * to the model the holder expects. List updates are diffed with one shared callback: items match
 * by title resource or contact id, and their contents match by full equality.
 */
package com.alsaria.zap.contacts.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextGuidelineBinding
import app.ui.binding.TextViewBinding
import com.alsaria.zap.R
import com.alsaria.zap.domain.entity.contacts.PhoneContact
import app.ui.DebouncedClickListener

class ContactListAdapter(
    private val onInviteContact: (PhoneContact) -> Unit,
) : ListAdapter<ContactListPresentationModel, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Layout resource ids serve as the view type keys, so onCreateViewHolder must switch on
     * exactly these ids or it throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is ContactListPresentationModel.Section -> R.layout.list_section_view
            is ContactListPresentationModel.Contact -> R.layout.item_contact_row
            else -> throw IllegalStateException("unknown type: $item")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast in each branch is safe only because getItemViewType chose the holder from the
        // same position's item.
        when (holder) {
            is SectionViewHolder -> {
                holder.bind(getItem(position) as ContactListPresentationModel.Section)
            }
            is ContactViewHolder -> {
                holder.bind(getItem(position) as ContactListPresentationModel.Contact, onInviteContact)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_contact_row -> {
                val binding = TextGuidelineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ContactViewHolder(
                    binding = binding,
                )
            }
            R.layout.list_section_view -> {
                val binding = TextViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionViewHolder(binding)
            }
            else -> throw IllegalStateException("unknown viewType $viewType")
        }
    }

    class SectionViewHolder(private val binding: TextViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * with returns its last expression, so bind returns the TextView itself.
         */
        fun bind(item: ContactListPresentationModel.Section) = with(binding.textView) {
            text = context.getString(item.titleResId)
            this
        }
    }

    class ContactViewHolder(
        private val binding: TextGuidelineBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContactListPresentationModel.Contact, onInviteContact: (PhoneContact) -> Unit) =
            with(binding) {
                primaryText.text = item.phoneContact.name
                // first() throws NoSuchElementException when phoneNumbers is empty, so every bound
                // contact needs at least one number.
                secondaryText.text = item.phoneContact.phoneNumbers.first()
                titleText.apply {
                    // A new listener is set on every bind, so a recycled row never calls back with
                    // the contact it showed before.
                    setOnClickListener(InviteClickListener(onInviteContact, item))
                    // Only nullness is checked: any inviteDate value, including 0, shows the
                    // invited style.
                    if (item.inviteDate != null) {
                        text = context.getString(R.string.txt_invited)
                        setBackgroundResource(R.drawable.bg_rounded_borders)
                        setTextColor(ContextCompat.getColor(context, R.color.grey_dark))
                    } else {
                        text = context.getString(R.string.invite)
                        setBackgroundResource(R.drawable.button_borderless)
                        setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    }
                }
            }

        /**
         * Captures the contact at bind time so a click reports the row's own contact; click
         * filtering is left to the base class.
         */
        private class InviteClickListener(
            private val onInviteContact: (PhoneContact) -> Unit,
            private val contact: ContactListPresentationModel.Contact,
        ) : DebouncedClickListener(800L) {

            override fun onDebouncedClick(view: View) {
                onInviteContact(contact.phoneContact)
            }
        }
    }

    private class ContactDiffCallback : DiffUtil.ItemCallback<ContactListPresentationModel>() {
        override fun areItemsTheSame(
            oldItem: ContactListPresentationModel,
            newItem: ContactListPresentationModel
        ): Boolean {
            // Items of different kinds are never the same, so a header replacing a contact at a
            // position is treated as a removal plus an insertion.
            return when {
                oldItem is ContactListPresentationModel.Section && newItem is ContactListPresentationModel.Section ->
                    oldItem.titleResId == newItem.titleResId
                oldItem is ContactListPresentationModel.Contact && newItem is ContactListPresentationModel.Contact ->
                    oldItem.phoneContact.id == newItem.phoneContact.id
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: ContactListPresentationModel,
            newItem: ContactListPresentationModel
        ): Boolean {
            // Data class equality covers inviteDate, so inviting a contact changes its contents
            // and rebinds the row to switch the button style.
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * One stateless callback instance is shared by every adapter instance.
         */
        private val diffCallback = ContactDiffCallback()
    }
}
