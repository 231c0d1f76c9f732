/*
 * Shows reward cards in a RecyclerView, binding each RewardCardViewState to an inflated
 * AvatarBinding view. The adapter records the parent's measured width when it creates a holder,
 * and every bind uses that width to size the card. Each holder resolves the app language once. It
 * uses that language for the card title and for the text its click callback reports, which is
 * passed to onRewardClick with the campaign key.
 */
package com.alsaria.zap.deals.main.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AvatarBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.alsaria.zap.deals.main.RewardCardViewState
import com.alsaria.zap.utils.dpToPx
import com.alsaria.zap.utils.locale.AppLanguage
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText
import app.ui.DebouncedClickListener
import ui.loadImage
import ui.parseColorOrNull

class RewardMultiContentCardsAdapter(
    private val onRewardClick: (String, String?) -> Unit,
) : ListAdapter<RewardCardViewState, RewardMultiContentCardsAdapter.RewardCardViewHolder>(
    REWARD_DIFF_CALLBACK,
) {

    /**
     * Parent width in pixels, taken from the latest onCreateViewHolder call; it is 0 until a
     * holder has been created.
     */
    private var parentWidth = 0

    override fun onBindViewHolder(holder: RewardCardViewHolder, position: Int) {
        holder.bind(getItem(position), parentWidth)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardCardViewHolder {
        val binding = AvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        parentWidth = parent.measuredWidth
        return RewardCardViewHolder(binding, onRewardClick)
    }

    companion object {
        private val REWARD_DIFF_CALLBACK = RewardCardDiffCallback()

        const val MAX_CARD_COUNT = 8
    }

    /**
     * Both checks require full equality, so a card whose content changes is never reported as the
     * same item with new contents.
     */
    private class RewardCardDiffCallback : DiffUtil.ItemCallback<RewardCardViewState>() {
        override fun areItemsTheSame(oldItem: RewardCardViewState, newItem: RewardCardViewState) =
            isSameCardCategory(oldItem, newItem) && (oldItem == newItem)

        override fun areContentsTheSame(oldItem: RewardCardViewState, newItem: RewardCardViewState) =
            isSameCardCategory(oldItem, newItem) && (oldItem == newItem)

        /**
         * True when both counts are in 0..2 or both are above 2; a negative count is in neither
         * range, so it never matches anything.
         */
        private fun isSameCardCategory(
            oldItem: RewardCardViewState,
            newItem: RewardCardViewState,
        ): Boolean {
            val sizeInRange: (Int) -> Boolean = { size -> size in 0..2 }
            val sizeAboveRange: (Int) -> Boolean = { size -> size > 2 }

            return (sizeInRange(oldItem.cardsNumber) && sizeInRange(newItem.cardsNumber)) ||
                (sizeAboveRange(oldItem.cardsNumber) && sizeAboveRange(newItem.cardsNumber))
        }
    }

    class RewardCardViewHolder(
        private val binding: AvatarBinding,
        private val onRewardClick: (String, String?) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Resolved from the view's context on the first bind, then reused for every later bind of
         * this holder.
         */
        private val language: AppLanguage by lazy { resolveLanguage() }

        private fun resolveLanguage(): AppLanguage {
            val context = binding.root.context
            return context.appLanguage
        }

        fun bind(rewardCardViewState: RewardCardViewState, parentWidth: Int) {
            // Click text: the localized url text, or the deeplink if that text is null or blank,
            // or an empty string if both are missing; a blank localized url with deeplink x gives
            // x.
            val campaignName = (rewardCardViewState.url?.getLocalizedText(language)).orEmpty()
                .ifBlank { rewardCardViewState.deeplink }.orEmpty()
            binding.root.setOnClickListener(
                object : DebouncedClickListener(800) {
                    override fun onDebouncedClick(v: View) {
                        onRewardClick.invoke(campaignName, rewardCardViewState.campaignKey)
                    }
                },
            )

            binding.nameText.text = rewardCardViewState.content?.getLocalizedText(language)
            binding.avatarImage.loadImage(rewardCardViewState.imageUrl)
            // A missing, empty or malformed colour string leaves the card without a tint.
            binding.root.backgroundTintList =
                rewardCardViewState.backgroundColor.parseColorOrNull()?.let { ColorStateList.valueOf(it) }
            bindCardWidth(rewardCardViewState.cardsNumber, parentWidth)
        }

        private fun bindCardWidth(cardsNumber: Int, parentWidth: Int) {
            val layoutParams = binding.root.layoutParams

            // Only Flexbox params carry a grow factor; setting it to 0 keeps Flexbox from
            // stretching the card past the width set below.
            if (layoutParams is FlexboxLayoutManager.LayoutParams) {
                // Reset the flex factor of the card to 0
                layoutParams.flexGrow = 0.0f
            }

            // One or two cards halve the width left after a 54 dp margin, and any other count,
            // including 0, divides it by 2.2. If dpToPx(54) is 162 and the parent is 1080, two
            // cards get (1080 - 162) / 2 = 459, while three get 417.27, truncated to 417.
            val cardSize = if (cardsNumber == 1 || cardsNumber == 2) {
                // Handle case of having 1 or 2 cards only
                (parentWidth - dpToPx(54).toFloat()).div(2.0f)
            } else {
                (parentWidth - dpToPx(54).toFloat()).div(2.2f)
            }.toInt()

            // Clamped to dpToPx(150)..dpToPx(210); with bounds of 450 and 630, the 459 above stays
            // and 417 is raised to 450.
            layoutParams.width = when {
                cardSize <= dpToPx(150) -> dpToPx(150)
                cardSize >= dpToPx(210) -> dpToPx(210)
                else -> cardSize
            }
        }
    }
}
