/*
 * Shows members as rows with their full name, initials on a coloured badge and phone number, and
 * passes a member to onInviteClick when that row's invite control is tapped. ListAdapter takes
 * each submitted list and diffs it with MemberDiffCallback. Rows are matched by name and rebound
 * when the entity differs. Each holder's bind writes every view and replaces the click listener.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers.v1

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.utils.colorFromHash
import com.alsaria.zap.utils.firstLetter
import app.ui.binding.BarrierPanelBinding
import app.ui.DebouncedClickListener

internal class CirclesNonSetelMembersV1Adapter(
    private val onInviteClick: (CirclesMemberAdded) -> Unit,
) : ListAdapter<CirclesMemberAdded, CirclesNonSetelMembersV1Adapter.MemberViewHolder>(
    DIFF_CALLBACK,
) {

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder =
        MemberViewHolder(BarrierPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false), onInviteClick)

    internal class MemberViewHolder(
        private val binding: BarrierPanelBinding,
        private val onInviteClick: (CirclesMemberAdded) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        // Runs again every time a recycled holder is rebound, so each view field and the listener
        // are overwritten here rather than kept from an earlier member.
        fun bind(circlesMemberAdded: CirclesMemberAdded) {
            binding.subtitleText.text = circlesMemberAdded.fullName
            // Initials built from the first two words of the name
            val initials = circlesMemberAdded.fullName.split(Regex("\\s+")).run {
                when {
                    isEmpty() -> ""
                    count() == 1 -> first().firstLetter()
                    else -> subList(0, 2).joinToString(separator = "") { name -> name.firstLetter() }
                }
            }
            binding.titleText.text = initials
            // The tint is computed from the initials, not the full name, so members with the same
            // initials get the same colour.
            binding.titleText.backgroundTintList = ColorStateList.valueOf(initials.colorFromHash())
            // When the name is the phone number itself, the number is left blank so it is not
            // shown twice on the row.
            binding.valueText.text = if (circlesMemberAdded.fullName == circlesMemberAdded.phoneNumber) {
                ""
            } else {
                circlesMemberAdded.phoneNumber
            }
            // Taps within 800 ms of each other fire once. The listener captures this member, and
            // rebinding replaces it, so a recycled row reports its current member.
            binding.captionText.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onInviteClick.invoke(circlesMemberAdded)
                }
            })
        }
    }

    private class MemberDiffCallback : DiffUtil.ItemCallback<CirclesMemberAdded>() {

        /**
         * Rows are matched by full name alone, so two members sharing a name are treated as the
         * same item while diffing.
         */
        override fun areItemsTheSame(oldItem: CirclesMemberAdded, newItem: CirclesMemberAdded): Boolean =
            oldItem.fullName == newItem.fullName

        /**
         * Compares the whole entity with equals to decide whether a matched row needs rebinding.
         */
        override fun areContentsTheSame(oldItem: CirclesMemberAdded, newItem: CirclesMemberAdded): Boolean =
            oldItem == newItem
    }

    companion object {
        private val DIFF_CALLBACK = MemberDiffCallback()
    }
}
