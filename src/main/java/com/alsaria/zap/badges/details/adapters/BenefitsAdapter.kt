/*
 * Shows a list of BadgeBenefit items, each row inflated from ImageTwoTextBinding and filled by
 * BenefitViewHolder.bind. A row has a title, an optional description and an icon whose enabled
 * state follows the badge status. Rows are matched across updates by title alone and are redrawn
 * when equals reports a change.
 */
package com.alsaria.zap.badges.details.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageTwoTextBinding
import my.setel.client.model.rewards.UserBadgeDto
import app.rewards.ui.BadgeBenefit

class BenefitsAdapter : ListAdapter<BadgeBenefit, BenefitsAdapter.BenefitViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        val binding = ImageTwoTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BenefitViewHolder(binding)
    }

    class BenefitViewHolder(private val binding: ImageTwoTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(achievement: BadgeBenefit) {
            binding.titleText.text = achievement.title
            binding.subtitleText.also {
                // Only a null description hides the subtitle; an empty string still leaves it
                // visible.
                it.isVisible = achievement.description != null
                it.text = achievement.description
            }
            // The icon is enabled only for UNLOCKED; every other status, and null, leave it
            // disabled.
            binding.iconImage.isEnabled = achievement.badgeStatus == UserBadgeDto.StatusEnum.UNLOCKED
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BadgeBenefit>() {
            // Two benefits with the same title are treated as the same row.
            override fun areItemsTheSame(oldItem: BadgeBenefit, newItem: BadgeBenefit): Boolean {
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: BadgeBenefit, newItem: BadgeBenefit): Boolean = oldItem == newItem
        }
    }
}
