/*
 * Renders the members added to a circle as rows. Each row shows an initials badge tinted from
 * those initials, the full name, a status or phone line, and either an invite button or an icon.
 * ListAdapter diffs each submitted list with diffCallback, which matches rows by full name. Each
 * ViewHolder gets the adapter's invite callback, and bind ties the debounced click to the member
 * being bound. Only the row at the last position hides its divider.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.BarrierBinding
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.utils.colorFromHash
import com.alsaria.zap.utils.firstLetter
import app.ui.DebouncedClickListener

class CirclesNonSetelMembersAdapter(
    private val onInviteClickListener: (CirclesMemberAdded) -> Unit
) :
    ListAdapter<CirclesMemberAdded, CirclesNonSetelMembersAdapter.MemberViewHolder>(
        diffCallback
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding = BarrierBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberViewHolder(binding, onInviteClickListener)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val item = getItem(position)
        // The flag is worked out at bind time from the current itemCount.
        holder.bind(item, position == itemCount - 1)
    }

    class MemberViewHolder(
        private val binding: BarrierBinding,
        private val onInviteClickListener: (CirclesMemberAdded) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(circlesMemberAdded: CirclesMemberAdded, isLastItem: Boolean) {
            binding.secondText.text = circlesMemberAdded.fullName
            // Splits on runs of whitespace and takes the first letter of at most two words, so
            // "Ana Maria Lopes" gives the first letters of "Ana" and "Maria". Kotlin's split never
            // returns an empty list, so an empty name reaches the size-1 branch with one empty
            // word. A leading space produces an empty first word.
            val initial = circlesMemberAdded.fullName
                .split(Regex("\\s+"))
                .run {
                    when (size) {
                        0 -> ""
                        1 -> first().firstLetter()
                        else -> subList(0, 2).joinToString("") { it.firstLetter() }
                    }
                }

            binding.firstText.text = initial
            // The tint comes from the initials string, not from the full name.
            binding.firstText.backgroundTintList = ColorStateList.valueOf(initial.colorFromHash())
            // Status wins over phone. An already-invited member shows the added label. Otherwise
            // the phone number shows only when it differs from the name, so a contact saved under
            // its own number is not shown twice. In all other cases the line is blank.
            binding.thirdText.text = when {
                (circlesMemberAdded.isCreateAccountSent) -> binding.thirdText.context.getString(R.string.circles_invite_members_status_added)
                (circlesMemberAdded.fullName != circlesMemberAdded.phoneNumber) -> circlesMemberAdded.phoneNumber
                else -> ""
            }
            // A fresh listener is set on every bind, so a recycled row always reports the member
            // it currently shows. The 800 passed to DebouncedClickListener throttles repeated
            // taps.
            binding.fourthText.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    onInviteClickListener.invoke(circlesMemberAdded)
                }
            })
            binding.dividerView.isVisible = !isLastItem
            // The invite button and the icon always show opposite states, both driven by
            // isCreateAccountSent.
            binding.fourthText.isVisible = !circlesMemberAdded.isCreateAccountSent
            binding.icon.isVisible = circlesMemberAdded.isCreateAccountSent
        }
    }



    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CirclesMemberAdded>() {
            override fun areItemsTheSame(
                oldItem: CirclesMemberAdded,
                newItem: CirclesMemberAdded
            ): Boolean {
                // Identity is the full name alone, so two members with the same name count as the
                // same item for the diff.
                return oldItem.fullName == newItem.fullName
            }

            override fun areContentsTheSame(
                oldItem: CirclesMemberAdded,
                newItem: CirclesMemberAdded
            ): Boolean {
                // Uses the entity's equals, so any difference it detects rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
