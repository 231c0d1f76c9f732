/*
 * Shows DuitNow contact search results in a RecyclerView, with one row kind per state: a saved
 * contact, a new mobile number, or an error message. getItemViewType turns each item's subtype
 * into a layout resource id. onCreateViewHolder turns that id back into the matching holder, and
 * onBindViewHolder casts the item to the subtype that holder expects, so all three mappings must
 * stay in step. Contact and new-number rows pass taps to onSelected through a
 * DebouncedClickListener built with 800L. Error rows set no listener.
 */
package com.alsaria.zap.ewallet.duitnow

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alsaria.zap.R
import com.alsaria.zap.utils.loadContactPhoto
import com.alsaria.zap.utils.maskFullName
import com.alsaria.zap.utils.colorFromHash
import app.ui.binding.CircleAvatarBinding
import app.ui.binding.DividerTextItemBinding
import app.ui.binding.ImageTextCardBinding
import app.ui.DebouncedClickListener

internal class ContactsSearchResultAdapter(
    private val onSelected: (DuitNowContactState) -> Unit,
) : ListAdapter<DuitNowContactState, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * The layout resource id serves as the view type, so it is also the key that
     * onCreateViewHolder switches on. Any other subtype makes error() throw IllegalStateException.
     */
    override fun getItemViewType(position: Int): Int {
        val contact = getItem(position)
        return when (contact) {
            is DuitNowContactState.Contact -> R.layout.circle_avatar
            is DuitNowContactState.NewMobileNumber -> R.layout.image_text_card
            is DuitNowContactState.Error -> R.layout.divider_text_item
            else -> error("unknown type: $contact")
        }
    }

    /**
     * Each cast relies on getItemViewType having picked this holder for this position. A holder
     * type not listed here is left unbound without any error.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContactViewHolder -> holder.bind(getItem(position) as DuitNowContactState.Contact)
            is NewMobileNumberViewHolder -> holder.bind(getItem(position) as DuitNowContactState.NewMobileNumber)
            is ContactsErrorViewHolder -> holder.bindError(getItem(position) as DuitNowContactState.Error)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.circle_avatar -> ContactViewHolder(
                binding = CircleAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onSelected = onSelected,
            )

            R.layout.image_text_card -> NewMobileNumberViewHolder(
                binding = ImageTextCardBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onSelected = onSelected,
            )

            R.layout.divider_text_item -> ContactsErrorViewHolder(
                binding = DividerTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )

            else -> error("unknown viewType $viewType")
        }
    }

    /**
     * Shows either the contact's photo or a tinted initials view, plus the name and one number.
     */
    class ContactViewHolder(
        private val binding: CircleAvatarBinding,
        private val onSelected: (DuitNowContactState) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Puts the three strings into their text views and tints the initials view's background
         * with avatarColor.
         */
        private fun bindAvatarAndText(
            contactLetters: String,
            contactName: String,
            phoneNumber: String,
            avatarColor: Int,
        ) {
            binding.nameView.text = contactLetters
            binding.detailView.text = contactName
            binding.statusView.text = phoneNumber
            binding.nameView.backgroundTintList =
                ColorStateList.valueOf(avatarColor)
        }

        fun bind(contact: DuitNowContactState.Contact) {
            // The listener is replaced on every bind because holders are recycled across rows.
            // Capturing contact ties a tap to the item currently shown.
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onSelected(contact)
                }
            })

            // The photo is looked up again on every bind, using the contact's id converted with
            // toLong().
            val photo = loadContactPhoto(
                contact.id.toLong(),
                binding.root.context.contentResolver,
            )
            if (photo != null) {
                Glide.with(binding.root.context.applicationContext)
                    .load(photo)
                    .into(binding.avatarView)
            }
            // Exactly one of the photo view and the initials view is visible: the photo when one
            // was found, the initials otherwise.
            binding.avatarView.visibility =
                if (photo != null) View.VISIBLE else View.GONE
            binding.nameView.visibility = if (photo == null) View.VISIBLE else View.GONE

            // The name is itself one of the numbers: show it alone, without initials.
            if (contact.mobileNumbers.contains(contact.name)) {
                // Example: name "0123456789" appears in mobileNumbers. Here contactLetters is "0",
                // and it is used only to pick the tint color.
                val contactLetters = contact.name.substring(0, 1)

                // This always finds a match, because contains() was just checked.
                val matchedNumber = contact.mobileNumbers.first { it == contact.name }
                // In this case the initials and status texts are blank, and the detail text shows
                // the number.
                bindAvatarAndText("", matchedNumber, "", contactLetters.colorFromHash())

                // Returning here skips the normal name and number binding below.
                return
            }

            val contactLetters: String = contact.name.maskFullName()
            val contactName: String = contact.name
            // first() throws NoSuchElementException if the contact has no mobile numbers. Only the
            // first number is shown.
            val phoneNumber: String = contact.mobileNumbers.first()

            // The tint is computed from the masked letters, not from the full name.
            val avatarBorderColor: Int = contactLetters.colorFromHash()

            bindAvatarAndText(contactLetters, contactName, phoneNumber, avatarBorderColor)
        }
    }

    class NewMobileNumberViewHolder(
        private val binding: ImageTextCardBinding,
        private val onSelected: (DuitNowContactState) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Shows the typed number and reports a tap on the row with this NewMobileNumber item.
         */
        fun bind(contact: DuitNowContactState.NewMobileNumber) {
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onSelected(contact)
                }
            })

            binding.secondLabel.text = contact.mobileNumber
        }
    }

    class ContactsErrorViewHolder(
        private val binding: DividerTextItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindError(error: DuitNowContactState.Error) {
            // Only the message is shown. The error row has no click handling.
            binding.label.text = error.message
        }
    }

    companion object {
        /**
         * Items are matched by full equality, so any field change makes DiffUtil treat the row as
         * removed and inserted, not as changed in place.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DuitNowContactState>() {
            override fun areItemsTheSame(oldItem: DuitNowContactState, newItem: DuitNowContactState): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: DuitNowContactState, newItem: DuitNowContactState): Boolean {
                // Items of different subtypes are never the same content. Items of the same
                // subtype are compared by equality.
                return when {
                    oldItem is DuitNowContactState.Contact && newItem is DuitNowContactState.Contact ->
                        oldItem == newItem

                    oldItem is DuitNowContactState.NewMobileNumber && newItem is DuitNowContactState.NewMobileNumber ->
                        oldItem == newItem

                    oldItem is DuitNowContactState.Error && newItem is DuitNowContactState.Error ->
                        oldItem == newItem

                    else -> false
                }
            }
        }
    }
}
