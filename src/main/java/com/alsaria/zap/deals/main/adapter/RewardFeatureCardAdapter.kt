/*
 * Shows reward feature cards as a vertical stack where each card overlaps the card above it.
 * onBindViewHolder passes the last index and the current position so the holder can tell the last
 * card from the others. The holder localises the card name with the holder's app language, picks a
 * title from the card type, applies an optional background colour and wires the click callback.
 * The callback receives the deeplink and the localised name.
 */
package com.alsaria.zap.deals.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemCardBinding2
import com.alsaria.zap.R
import com.alsaria.zap.deals.main.RewardFeatureCardItem
import com.alsaria.zap.deals.main.model.RewardsFeatureCards.FeatureTypeEnum
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import app.ui.DebouncedClickListener
import ui.parseColorOrNull

/**
 * Adapter for [RewardFeatureCardItem]
 */
internal class RewardFeatureCardAdapter(
    private val onCardClick: (deeplink: String, name: String) -> Unit,
) : ListAdapter<RewardFeatureCardItem, RewardFeatureCardAdapter.RewardFeatureCardViewHolder>(itemCallback) {

    companion object {
        private val itemCallback =
            object : DiffUtil.ItemCallback<RewardFeatureCardItem>() {
                // Cards are matched by name alone, so two cards with equal names count as the same
                // item when lists are diffed.
                override fun areItemsTheSame(oldItem: RewardFeatureCardItem, newItem: RewardFeatureCardItem): Boolean {
                    return oldItem.name == newItem.name
                }

                override fun areContentsTheSame(oldItem: RewardFeatureCardItem, newItem: RewardFeatureCardItem): Boolean =
                    oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardFeatureCardViewHolder {
        val view = ItemCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return RewardFeatureCardViewHolder(view, onCardClick)
    }

    override fun onBindViewHolder(holder: RewardFeatureCardViewHolder, position: Int) {
        holder.bind(getItem(position), itemCount - 1, position)
    }

    class RewardFeatureCardViewHolder(
        private val binding: ItemCardBinding2,
        private val onCardClick: (deeplink: String, name: String) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolved once per holder on first bind and reused after that, so a language change only
         * shows up in new holders.
         */
        private val appLanguage: AppLanguage by lazy {
            binding.root.context.appLanguage
        }

        fun bind(item: RewardFeatureCardItem, lastPosition: Int, currentPosition: Int) {
            val feature = item.name?.getLocalizedText(appLanguage).orEmpty()
            binding.valueText.text = feature

            // For VOUCHER cards a null count gives no title. A count of 0 or 1 uses the single
            // form and any other count uses the number form, so 5 gives the number form. Types
            // other than BADGE and VOUCHER show the localised description.
            binding.titleText.text = when (item.type) {
                FeatureTypeEnum.BADGE ->
                    binding.root.resources.getString(
                        R.string.deals_rewards_features_badgesUnlocked,
                        item.unlockedBadgesCount,
                        item.totalBadgesCount,
                    )
                FeatureTypeEnum.VOUCHER ->
                    with(item.vouchersCount) {
                        if (this != null) {
                            this.toInt().let {
                                if (it != 0 && it != 1) {
                                    binding.root.resources.getString(R.string.rewardsPage_vouchers_number, it)
                                } else {
                                    binding.root.resources.getString(R.string.rewardsPage_vouchers_single, it)
                                }
                            }
                        } else {
                            null
                        }
                    }
                else -> {
                    item.description?.getLocalizedText(appLanguage).orEmpty()
                }
            }

            // A missing or malformed backgroundColor leaves the background unchanged.
            item.backgroundColor.parseColorOrNull()?.let { binding.layout.setBackgroundColor(it) }

            binding.layout.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        // A missing deeplink is passed as an empty string, and the name is the
                        // same localised text shown on the card.
                        onCardClick(item.deeplink.orEmpty(), feature)
                    }
                },
            )

            // Every card except the last is pulled up to overlap the one above it
            if (currentPosition != lastPosition) {
                val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                // This path also sets the left, right and bottom margins to 0.
                layoutParams.setMargins(0, -24.dpToPx(), 0, 0)
                binding.root.layoutParams = layoutParams
            } else {
                // Holders are recycled, so a holder that moves to the last position would
                // otherwise keep the negative top margin.
                binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = 0 }
            }
        }
    }
}
