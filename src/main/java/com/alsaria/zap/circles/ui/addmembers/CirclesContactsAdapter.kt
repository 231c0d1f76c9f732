/*
 * Renders phone contacts as selectable rows, each showing a checkbox for its selection, a tinted
 * avatar with initials, the contact name and its displayed number. Disabled rows are dimmed.
 * Clicks are debounced and pass the row's whole view state to the constructor's listener, which
 * each view holder receives when it is created. ListAdapter diffs submitted lists by id, then by
 * the fields a row shows.
 */
package com.alsaria.zap.circles.ui.addmembers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BarrierRowBinding
import com.alsaria.zap.utils.colorFromHash
import com.alsaria.zap.utils.firstLetter
import app.ui.DebouncedClickListener

class CirclesContactsAdapter(
    private val onContactSelectListener: (contact: PhoneContactViewState) -> Unit,
) : ListAdapter<PhoneContactViewState, CirclesContactsAdapter.ContactViewHolder>(
    DIFF_CALLBACK,
) {
    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding =
            BarrierRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding, onContactSelectListener)
    }

    class ContactViewHolder(
        private val binding: BarrierRowBinding,
        private val onContactSelectListener: (contact: PhoneContactViewState) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(phoneContactViewState: PhoneContactViewState) {
            // A disabled contact is drawn at 60% opacity but still gets the click listener below,
            // so what a click on it does is up to the listener.
            binding.root.alpha = if (phoneContactViewState.enabled) 1f else 0.6f
            // Holders are recycled, so the listener is replaced on every bind; it then reports the
            // item currently shown rather than one bound earlier. Repeat clicks within 800 ms are
            // dropped.
            binding.root.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        onContactSelectListener(phoneContactViewState)
                    }
                },
            )
            phoneContactViewState.bindPhoneContact()
        }

        private fun PhoneContactViewState.bindPhoneContact() {
            binding.checkBox.isChecked = isSelected

            val contactTitle: String
            val contactDescription: String
            val contactPhoneNumber: String
            val avatarColor: Int

            // A contact whose name is one of its own phone numbers is shown by number only
            if (this.phoneNumbers.contains(this.name)) {
                contactTitle = ""
                contactDescription = displayedPhoneNumber
                contactPhoneNumber = ""
                // The title stays empty, so the avatar shows no letters, and its color is hashed
                // from the first character of the name, which here is a phone number.
                avatarColor = name.substring(0, 1).colorFromHash()
            } else {
                // Only the first two words give initials, e.g. "Anna Maria Lopez" splits into
                // three parts and yields the first letters of "Anna" and "Maria".
                val names = name.split(' ')
                contactTitle =
                    when (names.size) {
                        0 -> {
                            ""
                        }

                        1 -> {
                            names[0].firstLetter()
                        }

                        else -> {
                            names[0].firstLetter() + names[1].firstLetter()
                        }
                    }
                contactDescription = name
                contactPhoneNumber = displayedPhoneNumber
                // The color is hashed from the initials, so contacts with the same initials get
                // the same avatar color.
                avatarColor = contactTitle.colorFromHash()
            }

            // In the number-only case the number fills the subtitle and the value line is left
            // blank.
            bindContactFields(
                contactLetters = contactTitle,
                contactName = contactDescription,
                phoneNumber = contactPhoneNumber,
                avatarColor = avatarColor,
            )
        }

        private fun bindContactFields(
            contactLetters: String,
            contactName: String,
            phoneNumber: String,
            avatarColor: Int,
        ) {
            binding.text.text = contactLetters
            binding.subtitle.text = contactName
            binding.value.text = phoneNumber
            binding.text.backgroundTintList = ColorStateList.valueOf(avatarColor)
        }
    }

    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<PhoneContactViewState>() {
                override fun areItemsTheSame(
                    oldItem: PhoneContactViewState,
                    newItem: PhoneContactViewState,
                ): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: PhoneContactViewState,
                    newItem: PhoneContactViewState,
                ): Boolean {
                    // Selected is a data class, so a changed index, timestamp or removal mark also
                    // counts as changed content and rebinds the row. displayedPhoneIndex is not
                    // compared.
                    return oldItem.name == newItem.name &&
                        oldItem.phoneNumbers == newItem.phoneNumbers &&
                        oldItem.selectState == newItem.selectState &&
                        oldItem.enabled == newItem.enabled
                }
            }
    }
}
