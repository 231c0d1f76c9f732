/*
 * Shows a list of AchievementProgress items, each row inflated from LoadingStateBinding and filled
 * by AchievementViewHolder.bind when the list adapter binds it. A row shows a progress bar while
 * current is below total, or an icon once the goal is met. Expired items get the disabled bar
 * drawable and a disabled icon. Rows are matched across list updates by title plus subtitle, and
 * are redrawn when equals reports a change.
 */
package com.alsaria.zap.badges.details.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingStateBinding
import com.alsaria.zap.R
import app.rewards.ui.AchievementProgress

class AchievementsAdapter : ListAdapter<AchievementProgress, AchievementsAdapter.AchievementViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        val binding = LoadingStateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AchievementViewHolder(binding)
    }

    class AchievementViewHolder(private val binding: LoadingStateBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(achievement: AchievementProgress) {
            // Example: current 3 and total 5 shows the bar at 3 of 5 with the icon hidden, while
            // current 5 or more hides the bar and shows the icon instead.
            val isAchieved = achievement.current >= achievement.total

            // The item's title goes to subtitleText, which is hidden when title is null, while
            // subtitle fills titleText.
            binding.subtitleText.isVisible = achievement.title != null
            binding.subtitleText.text = achievement.title
            binding.titleText.text = achievement.subtitle

            binding.progressBar.also {
                val progressDrawableRes = if (achievement.isExpired) R.drawable.progress_horizontal_disabled else R.drawable.progress_horizontal
                it.max = achievement.total
                it.progress = achievement.current
                it.isVisible = !isAchieved
                it.progressDrawable = ContextCompat.getDrawable(it.context, progressDrawableRes)
            }

            binding.iconImage.also {
                it.isVisible = isAchieved
                it.isEnabled = !achievement.isExpired
            }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<AchievementProgress>() {
            override fun areItemsTheSame(oldItem: AchievementProgress, newItem: AchievementProgress): Boolean {
                return oldItem.title == newItem.title && oldItem.subtitle == newItem.subtitle
            }

            override fun areContentsTheSame(oldItem: AchievementProgress, newItem: AchievementProgress): Boolean = oldItem == newItem
        }
    }
}
