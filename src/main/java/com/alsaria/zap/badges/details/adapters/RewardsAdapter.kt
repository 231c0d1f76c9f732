/*
 * Shows a list of RewardInfo rows whose layout and actions depend on two values fixed at
 * construction: the total number of rewards and the badge status. Every bind receives these two
 * values along with the click callback. RewardViewHolder.bind fills caption and value, picks
 * either the button or the text view as the action view, shows either the reward image or the
 * badge, and then binds the action payload that matches the badge status. A tap on the action
 * passes the payload's deep link, else its web link, else an empty string to
 * onActionClickListener, debounced by 800 ms. Rows are matched across updates by title.
 */
package com.alsaria.zap.badges.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SummaryRowBinding
import my.setel.client.model.rewards.RewardInfoItemActionPayloadDto
import my.setel.client.model.rewards.UserBadgeDto
import app.rewards.ui.RewardInfo
import app.ui.DebouncedClickListener
import ui.loadImage

/**
 * totalRewards and badgeStatus are read-only and shared by all rows, so different values need a
 * new adapter.
 */
class RewardsAdapter(
    private val onActionClickListener: (String) -> Unit,
    private val totalRewards: Int,
    private val badgeStatus: UserBadgeDto.StatusEnum?
) : ListAdapter<RewardInfo, RewardsAdapter.RewardViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        holder.bind(getItem(position), onActionClickListener, totalRewards, badgeStatus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val binding = SummaryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RewardViewHolder(binding)
    }

    class RewardViewHolder(private val binding: SummaryRowBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            rewardItem: RewardInfo,
            onActionClickListener: (String) -> Unit,
            totalRewards: Int,
            badgeStatus: UserBadgeDto.StatusEnum?
        ) {
            // reward value row
            binding.caption.text = rewardItem.title
            binding.value.also {
                it.text = rewardItem.subtitle
                it.isVisible = !rewardItem.subtitle.isNullOrBlank()
            }

            val isSingleReward = totalRewards == 1

            // reward details row
            val rewardActionButton: TextView
            // Only an UNLOCKED badge with exactly one reward uses the button; every other case
            // uses the text view. The unused view is hidden so that a recycled row never shows
            // both.
            if (badgeStatus == UserBadgeDto.StatusEnum.UNLOCKED && isSingleReward) {
                binding.textRewardInfoItemAction.isVisible = false
                rewardActionButton = binding.buttonRewardInfoItemAction
            } else {
                binding.buttonRewardInfoItemAction.isVisible = false
                rewardActionButton = binding.textRewardInfoItemAction
            }

            // reward image
            binding.icon.also {
                val hasRewardImage = rewardItem.imageUrl.isNullOrBlank().not()
                // Image and badge are complementary. With totalRewards 1 and a non-blank imageUrl,
                // the image shows and the badge hides. With totalRewards 3, or with a blank
                // imageUrl, the image hides and the badge shows.
                val isVisible = isSingleReward && hasRewardImage
                it.isVisible = isVisible
                it.clipToOutline = true
                it.loadImage(rewardItem.imageUrl)
            }

            // reward badge
            binding.badge.also {
                val hasRewardImage = rewardItem.imageUrl.isNullOrBlank().not()
                val isVisible = !isSingleReward || !hasRewardImage
                // The badge is drawn enabled only for UNLOCKED.
                it.isEnabled = badgeStatus == UserBadgeDto.StatusEnum.UNLOCKED
                it.isVisible = isVisible
            }

            // reward action(s)
            rewardItem.action?.also {
                // Each status reads its own payload from the action; a null status, or any status
                // without a branch here, hides the action view.
                when (badgeStatus) {
                    UserBadgeDto.StatusEnum.LOCKED -> bindActionButton(
                        view = rewardActionButton,
                        onActionClickListener = onActionClickListener,
                        actionPayload = it.lockedActionPayload
                    )

                    UserBadgeDto.StatusEnum.IN_PROGRESS -> bindActionButton(
                        view = rewardActionButton,
                        onActionClickListener = onActionClickListener,
                        actionPayload = it.inProgressActionPayload
                    )

                    UserBadgeDto.StatusEnum.UNLOCKED -> bindActionButton(
                        view = rewardActionButton,
                        onActionClickListener = onActionClickListener,
                        actionPayload = it.unLockedActionPayload
                    )

                    else -> rewardActionButton.isVisible = false
                }
            }
            // This runs after the when and hides the view when the reward has no action; otherwise
            // the visibility set by bindActionButton or the else branch is kept.
            if (rewardItem.action == null) rewardActionButton.isVisible = false
        }

        private fun bindActionButton(
            view: TextView,
            onActionClickListener: (String) -> Unit,
            actionPayload: RewardInfoItemActionPayloadDto?
        ) {
            // A missing payload for the current status hides the view and leaves its earlier text
            // and click listener in place.
            if (actionPayload == null) {
                view.isVisible = false
                return
            }
            view.also {
                // isValid decides visibility only; the text and listener are set either way.
                it.isVisible = actionPayload.isValid()
                it.text = actionPayload.title
                // The link is resolved once at bind time, so the listener sends the link of the
                // payload last bound to this view.
                val deepLink = actionPayload.deepLink ?: actionPayload.webLink ?: ""
                it.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) {
                        onActionClickListener.invoke(deepLink)
                    }
                })
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RewardInfo>() {
            override fun areItemsTheSame(oldItem: RewardInfo, newItem: RewardInfo): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: RewardInfo, newItem: RewardInfo): Boolean = oldItem == newItem
        }
    }
}
