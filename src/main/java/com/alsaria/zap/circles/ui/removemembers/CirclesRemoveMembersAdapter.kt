/*
 * Shows circle members as checkable rows in a RecyclerView fed through ListAdapter.submitList.
 * Each MemberViewHolder dims rows whose enabled flag is false, draws name initials with a tint
 * derived from them, and forwards debounced taps to the adapter's listener. Selection is never
 * changed here; the caller must submit a new list, which the diff callback matches by id and then
 * compares by full equality.
 */
package com.alsaria.zap.circles.ui.removemembers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.utils.colorFromHash
import com.alsaria.zap.utils.firstLetter
import app.ui.binding.BarrierRowBinding
import app.ui.DebouncedClickListener

class CirclesRemoveMembersAdapter(private val onCircleMemberListener: (CircleMemberViewState) -> Unit) :
    ListAdapter<CircleMemberViewState, CirclesRemoveMembersAdapter.MemberViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        return MemberViewHolder(
            BarrierRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onCircleMemberListener
        )
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class MemberViewHolder(
        private val binding: BarrierRowBinding,
        private val onCircleMemberListener: (CircleMemberViewState) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(circleMemberViewState: CircleMemberViewState) {
            binding.root.alpha = if (circleMemberViewState.enabled) 1f else 0.6f
            // A new listener is set on every bind, so a recycled row never reports the member it
            // showed before; rows with enabled false are only dimmed and still deliver taps.
            binding.root.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onCircleMemberListener(circleMemberViewState)
                }
            })
            bindContact(circleMemberViewState)
        }

        private fun bindContact(circleMemberViewState: CircleMemberViewState) {
            binding.checkBox.isChecked = circleMemberViewState.isSelected
            val nameSplit = circleMemberViewState.name.split(' ')

            // Avatar initials from the first two parts of the name
            val contactLetters = when (nameSplit.size) {
                0 -> ""
                1 -> nameSplit[0].firstLetter()
                else -> {
                    nameSplit[0].firstLetter() + nameSplit[1].firstLetter()
                }
            }
            // The tint is computed from the initials string, so members with the same initials get
            // the same color.
            bindTexts(
                contactLetters = contactLetters,
                contactName = circleMemberViewState.name,
                phoneNumber = circleMemberViewState.phoneNumbers,
                avatarColor = contactLetters.colorFromHash()
            )
        }

        private fun bindTexts(
            contactLetters: String,
            contactName: String,
            phoneNumber: String,
            avatarColor: Int
        ) {
            binding.text.text = contactLetters
            binding.subtitle.text = contactName
            binding.value.text = phoneNumber
            binding.text.backgroundTintList = ColorStateList.valueOf(avatarColor)
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CircleMemberViewState>() {

            override fun areItemsTheSame(
                oldItem: CircleMemberViewState,
                newItem: CircleMemberViewState
            ): Boolean {
                // Identity is the member id, so a renamed or reselected member counts as a changed
                // row rather than a removal and an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CircleMemberViewState,
                newItem: CircleMemberViewState
            ): Boolean {
                // Data class equality compares all five fields, so flipping selectState or enabled
                // makes this false and rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
