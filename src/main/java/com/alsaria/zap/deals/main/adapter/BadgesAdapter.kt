/*
 * Shows the badge icons inside a group card, plus items that show a count of further badges. Badge
 * items bind to a progress layout and count items to a single text layout, with the layout
 * resource id doubling as the view type that routes creation and binding.
 */
package com.alsaria.zap.deals.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.deals.main.RewardListItem
import ui.loadImage
import app.ui.binding.ProgressImageBinding
import app.ui.binding.SingleTextBinding

class BadgesAdapter : ListAdapter<RewardListItem, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<RewardListItem>() {
            // Badge items match by id, while a count item is keyed by its total and its contents
            // always compare equal: a total going from 3 to 5 is handled as one item removed and
            // another inserted, never as a rebind.
            override fun areItemsTheSame(oldItem: RewardListItem, newItem: RewardListItem): Boolean {
                return when {
                    oldItem is RewardListItem.RewardBadgeItem && newItem is RewardListItem.RewardBadgeItem -> {
                        oldItem.id == newItem.id
                    }
                    oldItem is RewardListItem.RewardExtraBadgeItem && newItem is RewardListItem.RewardExtraBadgeItem -> {
                        oldItem.total == newItem.total
                    }
                    else -> false
                }
            }

            override fun areContentsTheSame(oldItem: RewardListItem, newItem: RewardListItem): Boolean {
                return when {
                    oldItem is RewardListItem.RewardBadgeItem && newItem is RewardListItem.RewardBadgeItem -> {
                        oldItem == newItem
                    }
                    oldItem is RewardListItem.RewardExtraBadgeItem && newItem is RewardListItem.RewardExtraBadgeItem -> true
                    else -> false
                }
            }
        }
    }

    /**
     * Maps each item to its layout id, which onCreateViewHolder turns back into a holder; any
     * other RewardListItem subtype throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is RewardListItem.RewardBadgeItem -> R.layout.progress_image
            is RewardListItem.RewardExtraBadgeItem -> R.layout.single_text
            else -> error("unknown type: ${getItem(position)}")
        }
    }

    class ExtraBadgeViewHolder(
        private val binding: SingleTextBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills the badges_more string with the item's total and returns the text view it set.
         */
        fun bindExtraBadge(item: RewardListItem.RewardExtraBadgeItem): TextView =
            binding.messageText.apply {
                text = context.getString(R.string.badges_more, item.total)
            }
    }

    class BadgeItemViewHolder(
        private val binding: ProgressImageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once from the inflated layout so a recycled holder can restore the ring colour
         * after showing an expired badge in grey.
         */
        private val defaultRingColor = binding.progressRing.progressBarColor

        /**
         * Binds one badge and returns secondImage, the last view the block touches.
         */
        fun bindBadge(item: RewardListItem.RewardBadgeItem): ImageView =
            with(binding) {
                val progressPercent = item.progressPercent
                // A ring is shown only for partial progress: null, 0 and 100 all show the plain
                // icon in firstImage with ring and avatar hidden, while 40, for example, shows the
                // ring at 40 out of 100 with the icon in avatarImage.
                if (progressPercent == null || progressPercent == 0 || progressPercent == 100) {
                    progressRing.isVisible = false
                    avatarImage.isVisible = false
                    firstImage.isVisible = true
                    firstImage.loadImage(item.iconUrl)
                } else {
                    progressRing.apply {
                        isVisible = true
                        progressMax = 100f
                        progress = progressPercent.toFloat()
                        // Expired badges get a grey ring at 0.6 alpha; the else branch resets
                        // colour and alpha because holders are reused and would otherwise keep the
                        // grey from an earlier badge.
                        if (item.isExpired) {
                            progressBarColor = ContextCompat.getColor(context, R.color.zap_grey5)
                            alpha = 0.6f
                        } else {
                            progressBarColor = defaultRingColor
                            alpha = 1f
                        }
                    }
                    // firstImage is made invisible rather than gone, so it still takes up its
                    // space in the layout.
                    firstImage.isInvisible = true
                    avatarImage.apply {
                        isVisible = true
                        loadImage(item.iconUrl)
                        if (item.isExpired) {
                            alpha = 0.6f
                        } else {
                            alpha = 1f
                        }
                    }
                }

                secondImage.apply {
                    // The marker shows only for badges not yet unlocked that are submitted or
                    // expiring soon. The alert icon is used only when a badge is expiring soon and
                    // not submitted; a badge both submitted and expiring soon shows the clock.
                    isVisible = (item.isSubmitted || item.isExpiredSoon) && !item.isUnlocked
                    setImageResource(
                        if (item.isExpiredSoon && !item.isSubmitted && !item.isUnlocked) {
                            R.drawable.ic_rewards_alert_circle
                        } else {
                            R.drawable.ic_rewards_clock_small
                        },
                    )
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.progress_image -> {
                BadgeItemViewHolder(
                    ProgressImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }
            R.layout.single_text -> {
                ExtraBadgeViewHolder(
                    SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                )
            }
            else -> error("unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BadgeItemViewHolder) {
            holder.bindBadge(getItem(position) as RewardListItem.RewardBadgeItem)
        } else if (holder is ExtraBadgeViewHolder) {
            holder.bindExtraBadge(getItem(position) as RewardListItem.RewardExtraBadgeItem)
        }
    }
}
