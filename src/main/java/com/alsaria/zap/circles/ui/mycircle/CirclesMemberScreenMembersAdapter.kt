/*
 * Shows circle members in a RecyclerView through a ListAdapter: each row is inflated from
 * ThreeTextBinding2 and filled by MemberViewHolder.bind from a MemberItemViewState. List updates
 * go through one shared DiffCallback, which matches rows by id and redraws a row only when its
 * state is no longer equal.
 */
package com.alsaria.zap.circles.ui.mycircle

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.colorFromHash
import com.alsaria.zap.utils.firstLetter
import app.ui.binding.ThreeTextBinding2

class CirclesMemberScreenMembersAdapter :
    ListAdapter<MemberItemViewState, CirclesMemberScreenMembersAdapter.MemberViewHolder>(
        diffCallback,
    ) {

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding = ThreeTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return MemberViewHolder(binding)
    }

    class MemberViewHolder(
        private val binding: ThreeTextBinding2,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Fills the row's three texts: the full name, its first letter in a badge tinted with a
         * colour computed from that letter, and the role label from string resources.
         */
        fun bind(circlesMember: MemberItemViewState) {
            binding.secondText.text = circlesMember.fullName
            val firstLetter = circlesMember.fullName.firstLetter()
            binding.firstText.text = firstLetter
            binding.firstText.backgroundTintList =
                ColorStateList.valueOf(firstLetter.colorFromHash())
            // The when is used as an expression over MemberItemViewType with no else branch, so
            // adding a role stops compilation until a label is mapped here.
            val res = when (circlesMember.type) {
                MemberItemViewType.OWNER -> R.string.circles_member_type_owner
                MemberItemViewType.MEMBER -> R.string.circles_member_type_member
            }
            binding.thirdText.text = binding.thirdText.resources.getString(res)
        }
    }

    companion object {
        private val diffCallback: DiffUtil.ItemCallback<MemberItemViewState> = DiffCallback()
    }

    private class DiffCallback : DiffUtil.ItemCallback<MemberItemViewState>() {
        /**
         * Identity is the id alone, so a member whose name or role changes keeps its row and is
         * only rebound; areContentsTheSame compares whole states with ==.
         */
        override fun areItemsTheSame(
            oldItem: MemberItemViewState,
            newItem: MemberItemViewState,
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: MemberItemViewState,
            newItem: MemberItemViewState,
        ): Boolean = oldItem == newItem
    }
}
