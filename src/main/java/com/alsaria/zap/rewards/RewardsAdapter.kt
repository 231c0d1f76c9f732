/*
 * Turns a list of rewards items into rows. Each item's kind picks a layout resource, and that
 * resource id is the view type, which in turn picks the binding and holder to create. The three
 * switches must therefore list the same kinds. Holders are reused across rows, so each bind resets
 * every view it may have changed for an earlier item. Only single goals whose title holds the
 * refer-a-friend phrase react to taps, through the callback passed in. The diff callback matches
 * rows by title or resource id, and it redraws goals when their values change.
 */
package com.alsaria.zap.rewards

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import app.ui.binding.CardProgressBinding
import app.ui.binding.DividedRowBinding
import app.ui.binding.FrameTextBinding
import app.ui.binding.LabelBinding
import com.alsaria.zap.databinding.LinearTextBinding
import com.alsaria.zap.ui.view.CriteriaItemView
import java.util.Locale

internal class RewardsAdapter(
    private val onShowReferFriend: () -> Unit
) : ListAdapter<RewardsItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is RewardsItem.RewardsSectionItem -> R.layout.item_section
        is RewardsItem.SingleGoalItem -> R.layout.item_single_goal
        is RewardsItem.MultipleGoalItem -> R.layout.item_multiple_goal
        is RewardsItem.BannerItem -> R.layout.item_banner
        is RewardsItem.RewardsMaintenanceItem -> R.layout.item_maintenance
        else -> error("unknown type: $item")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because a holder's class follows from the view type computed for the item
        // at that same position.
        when (holder) {
            is SectionViewHolder -> holder.bind(getItem(position) as RewardsItem.RewardsSectionItem)
            is SingleGoalViewHolder -> holder.bind(getItem(position) as RewardsItem.SingleGoalItem, onShowReferFriend)
            is MultipleGoalViewHolder -> holder.bind(getItem(position) as RewardsItem.MultipleGoalItem)
            is BannerViewHolder -> holder.bind(getItem(position) as RewardsItem.BannerItem)
            is MaintenanceViewHolder -> holder.bind(getItem(position) as RewardsItem.RewardsMaintenanceItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            R.layout.item_section -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = FrameTextBinding.inflate(inflater, parent, false)
                SectionViewHolder(binding)
            }

            R.layout.item_single_goal -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = CardProgressBinding.inflate(inflater, parent, false)
                SingleGoalViewHolder(binding)
            }

            R.layout.item_multiple_goal -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = DividedRowBinding.inflate(inflater, parent, false)
                MultipleGoalViewHolder(binding)
            }

            R.layout.item_banner -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = LabelBinding.inflate(inflater, parent, false)
                BannerViewHolder(binding)
            }

            R.layout.item_maintenance -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = LinearTextBinding.inflate(inflater, parent, false)
                MaintenanceViewHolder(binding)
            }

            else -> error("unknown viewType $viewType")
        }

    class SectionViewHolder(
        private val binding: FrameTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RewardsItem.RewardsSectionItem) {
            binding.textView.setText(item.title)
        }
    }

    class SingleGoalViewHolder(
        private val binding: CardProgressBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RewardsItem.SingleGoalItem, onShowReferFriend: () -> Unit) {
            with(binding) {
                itemView.isEnabled = !item.isCompleted

                // go to refer friend
                if (item.title.contains("Refer a friend", ignoreCase = true)) {
                    itemView.isFocusable = true
                    itemView.setOnClickListener { onShowReferFriend() }
                } else {
                    itemView.isFocusable = false
                    itemView.setOnClickListener(null)
                }

                // The day count shows only for open goals with a non-blank value. The text is
                // assigned even while the view is hidden.
                textSecond.isVisible = !item.isCompleted && item.daysLeft.isNotBlank()
                textSecond.text = item.daysLeft

                textFourth.text = item.title

                // Hidden first and shown again only when a description exists, so a recycled row
                // never keeps an earlier goal's description.
                textThird.isGone = true
                if (item.description != null) {
                    textThird.isVisible = true
                    textThird.text = item.description
                }

                // A goal at or past its target, such as 12 of 10, is drawn as a full 1-of-1 bar
                // with the image and no counter text.
                if (item.progress >= item.max) {
                    imageView.isVisible = true
                    progressBar.isEnabled = false
                    progressBar.progress = 1
                    progressBar.max = 1
                    textFirst.isGone = true
                } else {
                    imageView.isGone = true
                    progressBar.isEnabled = true
                    // Max is set before progress because ProgressBar clamps progress to the
                    // current max. If a completed row left max at 1, setting progress 3 first
                    // would clamp it to 1 before max became 10.
                    progressBar.max = item.max
                    progressBar.progress = item.progress
                    // With unit "RM", progress 3 and max 10, the first pattern gives "RM3/RM10",
                    // because each number is preceded by the third argument. The English locale
                    // keeps the digits ASCII whatever the device language.
                    textFirst.text =
                        if (item.unit != null) {
                            "%3\$s%d/%3\$s%d".format(Locale.ENGLISH, item.progress, item.max, item.unit)
                        } else {
                            "%d/%d".format(Locale.ENGLISH, item.progress, item.max)
                        }
                    textFirst.isVisible = true
                }
            }
        }
    }

    class MultipleGoalViewHolder(
        private val binding: DividedRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns the criteria container once it is filled. The title resource goes to valueText,
         * and the day count goes to titleText, which is hidden once the goal is completed.
         */
        fun bind(item: RewardsItem.MultipleGoalItem): LinearLayout = with(binding) {
            itemView.isEnabled = !item.isCompleted

            valueText.setText(item.title)
            subtitleText.isGone = true
            if (item.description != null) {
                subtitleText.isVisible = true
                subtitleText.text = item.description
            }

            titleText.isVisible = !item.isCompleted
            titleText.text = item.daysLeft

            // Cleared first because holders are reused; otherwise the previous goal's criteria
            // would stay beside the new ones. One view is built per criterion, and each is drawn
            // with the goal's completed state.
            container.removeAllViews()
            item.criterias.forEach { criteria ->
                val view = CriteriaItemView(container.context).apply {
                    bind(
                        item = criteria,
                        isCompleted = item.isCompleted,
                    )
                }
                container.addView(view)
            }
            container
        }
    }

    class BannerViewHolder(
        private val binding: LabelBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RewardsItem.BannerItem) {
        }
    }

    class MaintenanceViewHolder(
        private val binding: LinearTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RewardsItem.RewardsMaintenanceItem) {
            // Shown explicitly and filled from the item's string resource every time the row
            // binds.
            binding.layoutMaintenanceExplainerCommon.isVisible = true
            binding.labelText.setText(item.descriptionResId)
        }
    }

    companion object {
        /**
         * Shared by every adapter instance. ListAdapter runs it off the main thread whenever a new
         * list is submitted.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RewardsItem>() {

            @SuppressLint("DiffUtilEquals")
            override fun areItemsTheSame(oldItem: RewardsItem, newItem: RewardsItem): Boolean {
                return when {
                    oldItem is RewardsItem.RewardsSectionItem && newItem is RewardsItem.RewardsSectionItem ->
                        oldItem.title == newItem.title

                    oldItem is RewardsItem.SingleGoalItem && newItem is RewardsItem.SingleGoalItem ->
                        oldItem.title == newItem.title

                    oldItem is RewardsItem.MultipleGoalItem && newItem is RewardsItem.MultipleGoalItem ->
                        oldItem.title == newItem.title

                    oldItem is RewardsItem.BannerItem && newItem is RewardsItem.BannerItem -> true

                    oldItem is RewardsItem.RewardsMaintenanceItem && newItem is RewardsItem.RewardsMaintenanceItem ->
                        oldItem.descriptionResId == newItem.descriptionResId

                    else -> false
                }
            }

            // Goal items compare by value, so progress changes on a goal with the same title
            // redraw it; other types compare equal for a matching type.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: RewardsItem, newItem: RewardsItem): Boolean {
                return when {
                    // The title or resource was already matched in areItemsTheSame, so sections
                    // and maintenance rows have nothing left to compare, and a diff never reports
                    // them as changed.
                    oldItem is RewardsItem.RewardsSectionItem && newItem is RewardsItem.RewardsSectionItem -> true
                    oldItem is RewardsItem.SingleGoalItem && newItem is RewardsItem.SingleGoalItem -> oldItem == newItem
                    oldItem is RewardsItem.MultipleGoalItem && newItem is RewardsItem.MultipleGoalItem -> oldItem == newItem
                    oldItem is RewardsItem.BannerItem && newItem is RewardsItem.BannerItem -> true
                    oldItem is RewardsItem.RewardsMaintenanceItem && newItem is RewardsItem.RewardsMaintenanceItem -> true
                    else -> false
                }
            }
        }
    }
}
