/*
 * Binds a row of reward header buttons, each a RewardsHeader shown in an ImageGroupBinding view,
 * and passes the tapped header to onSelected. A Placeholder item shows pulsing views in groupTwo
 * instead of the real group. For other items, each bind first clears the previous badge, alpha and
 * enabled state. It then adds a badge for new badges or active vouchers, or dims and enables
 * redemption buttons by their flags. Badges are attached in a posted task, and the holder's
 * attachedBadge field lets a later bind cancel a task that has not run yet.
 */
package com.alsaria.zap.deals.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageGroupBinding
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.alsaria.zap.R
import com.alsaria.zap.utils.dpToPx
import rewards2.RewardsHeader
import app.ui.DebouncedClickListener
import ui.startPulseAnimation

class RewardsActionButtonAdapter(private val onSelected: (RewardsHeader) -> Unit) :
    ListAdapter<RewardsHeader, RewardsActionButtonAdapter.ActionButtonViewHolder>(
        REWARD_ACTION_DIFF_CALLBACK,
    ) {

    override fun onBindViewHolder(holder: ActionButtonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionButtonViewHolder {
        val binding = ImageGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ActionButtonViewHolder(binding, onSelected)
    }

    companion object {
        private val REWARD_ACTION_DIFF_CALLBACK = ActionButtonDiffCallback()
    }

    /**
     * Items are matched by title resource alone, so a header whose counts or flags change is
     * reported as changed and rebound rather than removed and inserted.
     */
    private class ActionButtonDiffCallback : DiffUtil.ItemCallback<RewardsHeader>() {
        override fun areItemsTheSame(oldItem: RewardsHeader, newItem: RewardsHeader) =
            (oldItem.titleRes == newItem.titleRes)

        override fun areContentsTheSame(oldItem: RewardsHeader, newItem: RewardsHeader) =
            (oldItem == newItem)
    }

    class ActionButtonViewHolder(
        private val binding: ImageGroupBinding,
        val onSelected: (RewardsHeader) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Badge from the latest bind, or null; detachBadge removes it, and a posted attach
         * compares against it.
         */
        private var attachedBadge: BadgeDrawable? = null

        fun bind(item: RewardsHeader) {
            // Placeholder shows the pulsing views, hides groupOne and returns before any listener
            // or badge is set.
            if (item == RewardsHeader.Placeholder) {
                binding.viewOne.startPulseAnimation()
                binding.viewTwo.startPulseAnimation()
                binding.groupTwo.visibility = View.VISIBLE
                binding.groupOne.visibility = View.GONE
                return
            }

            val context = binding.root.context
            binding.groupTwo.visibility = View.GONE

            binding.imageView.setImageResource(item.iconRes)
            binding.textView.text = context.getString(item.titleRes)
            binding.root.setOnClickListener(
                object : DebouncedClickListener(800) {
                    override fun onDebouncedClick(v: View) {
                        onSelected(item)
                    }
                },
            )

            // Resets state that a recycled holder may carry from a previous item, since only some
            // branches below change the badge, alpha or enabled flag.
            detachBadge()
            binding.imageView.alpha = 1.0f
            binding.textView.alpha = 1.0f
            binding.root.isEnabled = true

            if (item is RewardsHeader.Badges) {
                if (item.newBadgesAvailable) {
                    val badgeDrawable = BadgeDrawable.create(context).apply {
                        setBackgroundColor(ContextCompat.getColor(context, R.color.action_purple))
                        setVerticalOffset(dpToPx(16))
                        setHorizontalOffset(dpToPx(16))
                    }

                    attachedBadge = badgeDrawable
                    // Attaching waits for a posted task; if the holder is rebound first,
                    // attachedBadge no longer refers to this drawable and the stale badge is
                    // skipped.
                    binding.imageView.post {
                        if (attachedBadge === badgeDrawable) attachBadgeToIcon(badgeDrawable, binding)
                    }
                }
            } else if (item is RewardsHeader.Vouchers) {
                // A zero or negative count leaves the voucher button without a badge.
                if (item.activeVouchersCount > 0) {
                    val badgeDrawable = BadgeDrawable.create(context).apply {
                        setBackgroundColor(ContextCompat.getColor(context, R.color.action_purple))
                        setMaxCharacterCount(2)
                        setNumber(item.activeVouchersCount)
                        setVerticalOffset(dpToPx(16))
                        setHorizontalOffset(dpToPx(18))
                        setTextAppearance(R.style.vouchers_badge_style)
                    }

                    attachedBadge = badgeDrawable
                    binding.imageView.post {
                        if (attachedBadge === badgeDrawable) attachBadgeToTitle(badgeDrawable, binding)
                    }
                }
            } else if (item is RewardsHeader.MesraRedemption) {
                // Inactive cards are dimmed to 0.2 alpha, while clicks depend only on
                // isRedeemable, so look and enabled state are set independently.
                binding.imageView.alpha = if (item.redeemButton.isCardActive) 1.0f else 0.2f
                binding.textView.alpha = if (item.redeemButton.isCardActive) 1.0f else 0.2f
                binding.root.isEnabled = item.redeemButton.isRedeemable
            }

            binding.groupOne.visibility = View.VISIBLE
        }

        private fun detachBadge() {
            // Detaches from imageView, the anchor both attach helpers use, then clears the field
            // so any pending posted attach finds a mismatch and does nothing.
            attachedBadge?.let { BadgeUtils.detachBadgeDrawable(it, binding.imageView) }
            attachedBadge = null
        }

        /**
         * Anchors the badge to imageView inside binding.frame.
         */
        private fun attachBadgeToIcon(newBadgeDrawable: BadgeDrawable, binding: ImageGroupBinding) {
            BadgeUtils.attachBadgeDrawable(newBadgeDrawable, binding.imageView, binding.frame)
        }

        /**
         * Uses the same anchor and parent as attachBadgeToIcon.
         */
        private fun attachBadgeToTitle(oldBadgeDrawable: BadgeDrawable, binding: ImageGroupBinding) {
            BadgeUtils.attachBadgeDrawable(oldBadgeDrawable, binding.imageView, binding.frame)
        }
    }
}
