/*
 * Shows a list of reward cards, each either a badge group or a highlight of newly collected
 * badges. getItemViewType picks a layout resource per card, that same id comes back to
 * onCreateViewHolder as the view type to choose the holder, and onBindViewHolder casts the item to
 * the type that holder expects. Each group card fills its own nested BadgesAdapter, and both
 * holder kinds report taps through the two constructor lambdas.
 */
package com.alsaria.zap.deals.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alsaria.zap.R
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import rewards2.RewardsCard
import app.ui.DebouncedClickListener
import ui.loadImage
import app.ui.binding.ConstraintListBinding

class BadgeGroupsAdapter(
    private val onBadgeClick: (String, String) -> Unit,
    private val onHighlightBadgeClick: (List<String>, String?, List<String>) -> Unit,
) : ListAdapter<RewardsCard, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Diff rules for submitList: group cards keep their identity by id and highlight cards by
         * their badge list, so a highlight whose badges change counts as one card removed and
         * another inserted rather than an update. A group card and a highlight card never match
         * each other.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<RewardsCard>() {
            override fun areContentsTheSame(oldItem: RewardsCard, newItem: RewardsCard): Boolean {
                return when {
                    // Highlight cards count as equal in content only when they are equal, so a change
                    // to the title text or group id also rebinds the card.
                    oldItem is RewardsCard.BadgeHighlightCard && newItem is RewardsCard.BadgeHighlightCard -> {
                        oldItem == newItem
                    }
                    oldItem is RewardsCard.RewardBadgeGroupCard && newItem is RewardsCard.RewardBadgeGroupCard -> {
                        oldItem == newItem
                    }
                    else -> false
                }
            }

            override fun areItemsTheSame(oldItem: RewardsCard, newItem: RewardsCard): Boolean {
                return when {
                    oldItem is RewardsCard.RewardBadgeGroupCard && newItem is RewardsCard.RewardBadgeGroupCard -> {
                        oldItem.id == newItem.id
                    }
                    oldItem is RewardsCard.BadgeHighlightCard && newItem is RewardsCard.BadgeHighlightCard -> {
                        oldItem.badges == newItem.badges
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Returns a layout resource id as the view type. Highlight layouts are chosen by badge count
     * and capped at five: 0 or 1 badge uses the one-icon layout, 3 uses the three-icon one, and 7
     * still uses the five-icon one. Any other card type throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is RewardsCard.BadgeHighlightCard -> {
                when (item.badges.size) {
                    1, 0 -> R.layout.rewards_badge_highlight_1
                    2 -> R.layout.rewards_badge_highlight_2
                    3 -> R.layout.rewards_badge_highlight_3
                    4 -> R.layout.rewards_badge_highlight_4
                    else -> R.layout.rewards_badge_highlight_5
                }
            }
            is RewardsCard.RewardBadgeGroupCard -> R.layout.constraint_list
            else -> error("unknown type: $item")
        }
    }

    class BadgeGroupCardViewHolder(
        private val binding: ConstraintListBinding,
        private val onBadgeClick: (String, String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * A fresh BadgesAdapter is made on every bind, so when this holder is recycled the inner
         * list never keeps the previous card's badges.
         */
        fun bind(item: RewardsCard.RewardBadgeGroupCard) {
            binding.thirdText.text = item.name
            binding.secondText.text = itemView.context.getString(R.string.x_badges_unlocked, item.subTitle)

            val adapter = BadgesAdapter()
            binding.list.apply {
                this.adapter = adapter
                adapter.submitList(item.sortedBadges)
                suppressLayout(true)
            }

            // The 'New' tag follows item.isNew, which the click below clears on the card object
            // itself, so a later rebind of the same card keeps the tag hidden.
            binding.firstText.isVisible = item.isNew

            // Taps go through DebouncedClickListener with 800L; each accepted tap hides the tag,
            // clears isNew and passes the card's id and name to onBadgeClick.
            itemView.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    binding.firstText.isVisible = false // dismiss 'New' on the tag when user click the item

                    item.isNew = false

                    onBadgeClick(item.id, item.name)
                }
            })
        }
    }

    /**
     * One holder class serves every highlight layout; the layout it was inflated from decides how
     * many icon views exist.
     */
    class BadgeHighlightViewHolder(
        view: View,
        private val onBadgeHighlightClick: (List<String>, String?, List<String>) -> Unit,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * The title and first icon are looked up with requireViewById, so every highlight layout
         * must contain them or construction fails.
         */
        private val titleView: TextView = view.requireViewById(R.id.title)
        private val firstIcon: ImageView = view.requireViewById(R.id.first_icon)

        // Not every highlight layout has all of these icons
        private val secondIcon = view.findViewById<ImageView?>(R.id.second_icon)
        private val thirdIcon = view.findViewById<ImageView?>(R.id.third_icon)
        private val fourthIcon = view.findViewById<ImageView?>(R.id.fourth_icon)
        private val fifthIcon = view.findViewById<ImageView?>(R.id.fifth_icon)

        /**
         * Read from the view's context on first use, then reused for every later bind of this
         * holder.
         */
        private val language: AppLanguage by lazy { view.context.appLanguage }

        fun bindHighlight(highlight: RewardsCard.BadgeHighlightCard) {
            val size = highlight.badges.size

            // The title is the card's unlockedText in the app language; when that is missing or
            // blank it falls back to the singular string for exactly one badge and the plural
            // string otherwise, including for an empty badge list.
            titleView.text = highlight.unlockedText?.getLocalizedText(language)
                .orEmpty()
                .run {
                    if (isNotBlank()) {
                        this
                    } else {
                        if (size == 1) titleView.resources.getString(R.string.newly_collected_badge)
                        else titleView.resources.getString(R.string.newly_collected_badges)
                    }
                }

            // take(size) keeps every badge, and the when ignores indexes above 4: with 7 badges
            // the five icons show badges 0 to 4, and the last two appear only in the click
            // callback's lists. The ?. calls skip icons the inflated layout does not have.
            highlight.badges.take(size).forEachIndexed { index, dto ->
                when (index) {
                    0 -> firstIcon.loadImage(dto.content.iconUrl)
                    1 -> secondIcon?.loadImage(dto.content.iconUrl)
                    2 -> thirdIcon?.loadImage(dto.content.iconUrl)
                    3 -> fourthIcon?.loadImage(dto.content.iconUrl)
                    4 -> fifthIcon?.loadImage(dto.content.iconUrl)
                }
            }

            // Each accepted tap passes every badge id, the card's topBadgeGroupId, which may be
            // null, and every badge title, with ids and titles in the same badge order.
            itemView.setOnClickListener(object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    val badgeIds = highlight.badges.map { it.id }
                    val topBadgeGroupId = highlight.topBadgeGroupId
                    val badgeTitles = highlight.badges.map { it.content.title }

                    onBadgeHighlightClick(badgeIds, topBadgeGroupId, badgeTitles)
                }
            })
        }
    }

    /**
     * Turns the layout id from getItemViewType back into a holder; all five highlight layouts
     * share BadgeHighlightViewHolder, and only the inflated layout differs between them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.constraint_list -> {
                BadgeGroupCardViewHolder(
                    ConstraintListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onBadgeClick,
                )
            }
            R.layout.rewards_badge_highlight_1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rewards_badge_highlight_1, parent, false)
                BadgeHighlightViewHolder(view, onHighlightBadgeClick)
            }
            R.layout.rewards_badge_highlight_2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rewards_badge_highlight_2, parent, false)
                BadgeHighlightViewHolder(view, onHighlightBadgeClick)
            }
            R.layout.rewards_badge_highlight_3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rewards_badge_highlight_3, parent, false)
                BadgeHighlightViewHolder(view, onHighlightBadgeClick)
            }
            R.layout.rewards_badge_highlight_4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rewards_badge_highlight_4, parent, false)
                BadgeHighlightViewHolder(view, onHighlightBadgeClick)
            }
            R.layout.rewards_badge_highlight_5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.rewards_badge_highlight_5, parent, false)
                BadgeHighlightViewHolder(view, onHighlightBadgeClick)
            }
            else -> error("unknown viewType $viewType")
        }
    }

    /**
     * The casts rely on getItemViewType and onCreateViewHolder pairing each holder with its card
     * type, so a holder only sees the card kind it was created for.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BadgeGroupCardViewHolder) {
            holder.bind(getItem(position) as RewardsCard.RewardBadgeGroupCard)
        } else if (holder is BadgeHighlightViewHolder) {
            holder.bindHighlight(getItem(position) as RewardsCard.BadgeHighlightCard)
        }
    }
}
