/*
 * Puts a badge highlight card in front of the reward cards when any badges were unlocked, and
 * pairs the result with the section title.
 */
package com.alsaria.zap.deals.main

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.RewardBadgeSection
import my.setel.client.model.rewards.UserBadgeDto
import rewards2.RewardsCard
import rewards2.RewardsCard.BadgeHighlightCard

internal class UnlockBannerBuilder {
    suspend operator fun invoke(
        cards: List<RewardsCard>,
        badges: List<UserBadgeDto>,
        label: String,
        section: RewardBadgeSection?
    ): Pair<List<RewardsCard>, MultilingualText?> {
        // A highlight card for newly unlocked badges goes in front of the other cards
        val newCards = when {
            // With exactly one badge it uses the single-badge text, and a null section still adds
            // the card with a null text.
            badges.size == 1 -> listOf(
                BadgeHighlightCard(
                    badges,
                    label,
                    section?.singleBadgeUnlockedText
                )
            ) + cards
            // Two or more badges share one highlight card with the multiple-badges text, and zero
            // badges fall to else, leaving the cards unchanged.
            badges.size >= 2 -> listOf(
                BadgeHighlightCard(
                    badges,
                    label,
                    section?.multipleBadgesUnlockedText
                )
            ) + cards
            else -> cards
        }
        // A null section gives a null title.
        return newCards to section?.titleText
    }
}
