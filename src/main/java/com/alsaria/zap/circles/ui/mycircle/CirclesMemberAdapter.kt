/*
 * Shows a circle's members in a RecyclerView: member rows whose caption, icon, avatar tint and
 * click target depend on status, plus an add-member row. Callers push the full list and the
 * monthly limit through updateMembers. It diffs them against the held copy before swapping that
 * copy in and dispatching changes. The limit is shared state that each joined row reads to scale
 * its progress bar, so changing it makes every row rebind. Row taps go through debounced listeners
 * that pass ids, names and invitation tokens to the two callback interfaces given to the
 * constructor.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.utils.formatCurrencyDecimal
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.domain.entity.circles.CirclesMemberStatus
import com.alsaria.zap.utils.CurrencyPrecision
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.colorFromHash
import com.alsaria.zap.utils.firstLetter
import databinding.ListItemBinding
import databinding.ProgressBinding
import app.ui.DebouncedClickListener
import java.math.BigDecimal

class CirclesMemberAdapter(
    private val addMemberClickListener: OnAddMemberClickListener,
    private val invitedMemberMenuClickListener: OnInvitedMemberMenuClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Held copy of the rows. It is replaced only inside updateMembers, so the diff always sees the
     * list the views were last bound from.
     */
    private val members: MutableList<CirclesMemberViewState> = mutableListOf()
    /**
     * Upper bound for joined members' progress bars. It stays zero until the first update.
     */
    private var monthlyLimit: BigDecimal = BigDecimal.ZERO

    fun updateMembers(members: List<CirclesMemberViewState>, monthlyLimit: BigDecimal) {
        // The diff must be built from the old list and the old limit before either field is
        // overwritten below.
        val diffCallback = MemberDiffCallback(this.members, members, this.monthlyLimit, monthlyLimit)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // Stored before dispatch so that rows rebound by dispatchUpdatesTo read the new limit.
        this.monthlyLimit = monthlyLimit

        this.members.clear()
        this.members.addAll(members)
        diffResult.dispatchUpdatesTo(this)
    }

    fun updateMonthlyLimit(monthlyLimit: BigDecimal) {
        // Passes a copy because updateMembers clears this.members before re-adding from its
        // argument; passing the same list object would leave it empty.
        updateMembers(members.toList(), monthlyLimit)
    }

    override fun getItemCount(): Int {
        return members.count()
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so the sealed view state has exactly these two row kinds, Data and
        // AddMember.
        return when (members[position]) {
            is CirclesMemberViewState.Data -> VIEW_TYPE_DATA
            is CirclesMemberViewState.AddMember -> VIEW_TYPE_ADD_MEMBER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MemberViewHolder) {
            (members[position] as CirclesMemberViewState.Data).let {
                // The separator is hidden only at the final adapter position, so when the
                // add-member row is last, every member row keeps its separator.
                holder.bindMember(it, position == itemCount - 1)
            }
        } else if (holder is AddMemberViewHolder) {
            (members[position] as CirclesMemberViewState.AddMember).let {
                holder.bindAddMember(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutInflater.from(parent.context)
        // Any view type other than VIEW_TYPE_DATA produces the add-member row.
        if (viewType == VIEW_TYPE_DATA) {
            val memberBinding = ProgressBinding.inflate(binding, parent, false)
            return MemberViewHolder(memberBinding)
        } else {
            val addMemberBinding = ListItemBinding.inflate(binding, parent, false)
            return AddMemberViewHolder(addMemberBinding, addMemberClickListener)
        }
    }

    inner class MemberViewHolder(
        private val binding: ProgressBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindMember(data: CirclesMemberViewState.Data, isLastPosition: Boolean) {
            binding.subtitleText.text = data.fullName
            val firstLetter = data.fullName.firstLetter()
            binding.titleText.text = firstLetter
            binding.separator.isVisible = !isLastPosition
            binding.root.setOnClickListener(null)
            binding.imageRightAction.setOnClickListener(null)
            when (data.memberStatus) {
                CirclesMemberStatus.JOINED -> {
                    binding.imageRightAction.setImageResource(R.drawable.ic_circle_status_joined)
                    // Joined rows attach the click to the whole row, while the other statuses
                    // attach it to the right-hand icon. Both listeners are cleared before binding,
                    // so a recycled view keeps none from an earlier member.
                    binding.root.setOnClickListener(JoinedMemberClickListener(data))
                    binding.captionText.text = binding.captionText.context.getString(
                        R.string.circles_amount_this_month_format,
                        data.accumulation.formatCurrencyDecimal(PrefixFormat.WithoutSpace, CurrencyPrecision.IntegerOrTwoDecimals),
                    )
                    (binding.titleText.context).apply {
                        // The avatar tint is computed from the first letter alone.
                        binding.titleText.backgroundTintList = ColorStateList.valueOf(firstLetter.colorFromHash())
                    }
                    binding.progressBarAccumulation.isVisible = true
                    // Both values are truncated to Int, so a limit of 1000.75 gives max 1000 and
                    // an accumulation of 850.99 gives progress 850.
                    binding.progressBarAccumulation.max = monthlyLimit.toInt()
                    binding.progressBarAccumulation.progress = data.accumulation.toInt()
                    // The bar turns red once 85% of the monthly limit is used.
                    val color = if ((binding.progressBarAccumulation.progress.toFloat() / binding.progressBarAccumulation.max) >= 0.85f) {
                        R.color.red
                    } else {
                        R.color.input_border
                    }
                    binding.progressBarAccumulation.progressTintList = ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            binding.progressBarAccumulation.resources,
                            color,
                            null,
                        ),
                    )
                }

                // Invited, pending and blocked rows share the dropdown icon, the green avatar tint
                // and a hidden bar. They differ only in caption text and in which callback the
                // icon's listener calls.
                CirclesMemberStatus.INVITED -> {
                    binding.imageRightAction.setImageResource(R.drawable.ic_member_dropdown)
                    binding.imageRightAction.setOnClickListener(InvitedMemberClickListener(data))
                    binding.captionText.setText(R.string.circles_status_invited)
                    binding.titleText.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.titleText.context,
                            R.color.zap_green,
                        ),
                    )
                    binding.progressBarAccumulation.isVisible = false
                }

                CirclesMemberStatus.PENDING -> {
                    binding.imageRightAction.setImageResource(R.drawable.ic_member_dropdown)
                    binding.imageRightAction.setOnClickListener(PendingMemberClickListener(data))
                    binding.captionText.setText(R.string.circles_status_pending)
                    binding.titleText.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.titleText.context,
                            R.color.zap_green,
                        ),
                    )
                    binding.progressBarAccumulation.isVisible = false
                }

                CirclesMemberStatus.BLOCKED -> {
                    binding.imageRightAction.setImageResource(R.drawable.ic_member_dropdown)
                    binding.imageRightAction.setOnClickListener(BlockedMemberClickListener(data))
                    binding.captionText.setText(R.string.circles_status_blocked)
                    binding.titleText.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            binding.titleText.context,
                            R.color.zap_green,
                        ),
                    )
                    binding.progressBarAccumulation.isVisible = false
                }

                else -> {
                }
            }
        }

        /**
         * Joined rows report the userId as well as the memberId, unlike the other statuses.
         */
        private inner class JoinedMemberClickListener(
            private val data: CirclesMemberViewState.Data,
        ) : DebouncedClickListener(DELAY_MILLIS) {

            override fun onDebouncedClick(view: View) {
                invitedMemberMenuClickListener.onJoinedMemberMenuClick(data.userId, data.memberId, data.fullName)
            }
        }

        private inner class InvitedMemberClickListener(
            private val data: CirclesMemberViewState.Data,
        ) : DebouncedClickListener(DELAY_MILLIS) {

            override fun onDebouncedClick(view: View) {
                // Invited and pending callbacks also receive the invitation token.
                invitedMemberMenuClickListener.onInvitedMemberMenuClick(
                    data.memberId,
                    data.fullName,
                    data.invitationToken,
                )
            }
        }

        private inner class PendingMemberClickListener(
            private val data: CirclesMemberViewState.Data,
        ) : DebouncedClickListener(DELAY_MILLIS) {

            override fun onDebouncedClick(view: View) {
                invitedMemberMenuClickListener.onPendingMemberMenuClick(
                    data.memberId,
                    data.fullName,
                    data.invitationToken,
                )
            }
        }

        private inner class BlockedMemberClickListener(
            private val data: CirclesMemberViewState.Data,
        ) : DebouncedClickListener(DELAY_MILLIS) {

            override fun onDebouncedClick(view: View) {
                invitedMemberMenuClickListener.onBlockedMemberMenuClick(data.memberId, data.fullName)
            }
        }
    }

    /**
     * Nested holder without access to the adapter instance. It reaches the add-member callback
     * through its own listener field.
     */
    class AddMemberViewHolder(
        private val binding: ListItemBinding,
        var listener: OnAddMemberClickListener,
    ) : RecyclerView.ViewHolder(binding.root) {
        private class AddMemberClickListener(
            holder: AddMemberViewHolder,
        ) : DebouncedClickListener(DELAY_MILLIS) {
            /**
             * The click reads holder.listener at click time, so assigning a new listener to the
             * holder redirects later clicks without a rebind.
             */
            private val holder: AddMemberViewHolder = holder

            override fun onDebouncedClick(view: View) {
                holder.listener.onAddMemberClick()
            }
        }

        fun bindAddMember(addMember: CirclesMemberViewState.AddMember) {
            binding.caption.apply {
                // With zero or fewer members left to add, the caption is not set here and keeps
                // whatever text the view already has.
                if (addMember.totalMemberCanAdd > 0) {
                    // The count both picks the plural form and fills the format argument; for
                    // example, 3 selects the plural for 3 with 3 inserted.
                    this.text = this.resources.getQuantityString(R.plurals.circles_add_member_count, addMember.totalMemberCanAdd, addMember.totalMemberCanAdd)
                }
            }
            // A fresh listener is set on each bind and replaces the one from the previous bind.
            binding.root.setOnClickListener(AddMemberClickListener(this))
        }
    }

    /**
     * Matches rows by identity so DiffUtil can compute moves, inserts and removals between the
     * held list and the incoming one.
     */
    inner class MemberDiffCallback(
        private val oldItems: List<CirclesMemberViewState>,
        private val newItems: List<CirclesMemberViewState>,
        private val oldMonthlyLimit: BigDecimal,
        private val newMonthlyLimit: BigDecimal,
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // A changed limit makes every pair count as different items. DiffUtil then removes and
            // inserts all rows, and each joined bar is redrawn against the new max.
            if (oldMonthlyLimit != newMonthlyLimit) {
                return false
            }
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return if (oldItem is CirclesMemberViewState.AddMember && newItem is CirclesMemberViewState.AddMember) {
                // Add-member rows are matched by their remaining count, so a change in the count
                // replaces the row.
                oldItem.totalMemberCanAdd == newItem.totalMemberCanAdd
            } else if (oldItem is CirclesMemberViewState.Data && newItem is CirclesMemberViewState.Data) {
                // Member rows are matched by memberId, so a status change on the same member is a
                // content change, not a new item.
                oldItem.memberId == newItem.memberId
            } else {
                false
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return if (oldItem is CirclesMemberViewState.AddMember && newItem is CirclesMemberViewState.AddMember) {
                // Always true, because the only field bound, totalMemberCanAdd, was already
                // compared in areItemsTheSame.
                true
            } else if (oldItem is CirclesMemberViewState.Data && newItem is CirclesMemberViewState.Data) {
                // Any difference in the member's view state counts as changed and triggers a
                // rebind.
                oldItem == newItem
            } else {
                false
            }
        }
    }

    interface OnAddMemberClickListener {
        fun onAddMemberClick()
    }

    /**
     * Receives row taps for every bound status, joined included.
     */
    interface OnInvitedMemberMenuClickListener {
        fun onJoinedMemberMenuClick(userId: String, memberId: String, fullName: String)
        fun onInvitedMemberMenuClick(memberId: String, memberName: String, invitationToken: String)
        fun onPendingMemberMenuClick(memberId: String, memberName: String, invitationToken: String)
        fun onBlockedMemberMenuClick(memberId: String, memberName: String)
    }

    companion object {
        /**
         * Passed to every debounced click listener in this adapter.
         */
        private const val DELAY_MILLIS = 800L

        // View types: member rows and the trailing "add member" row.
        private const val VIEW_TYPE_DATA = 0
        private const val VIEW_TYPE_ADD_MEMBER = 1
    }
}
