/*
 * Two card shapes for a rewards list: a badge highlight with a top group ID and optional text, and
 * a badge group card.
 */
package rewards2

import com.alsaria.zap.deals.main.RewardListItem
import com.alsaria.zap.model.launchdarkly.MultilingualText
import my.setel.client.model.rewards.UserBadgeDto

sealed class RewardsCard {
    data class BadgeHighlightCard(
        val badges: List<UserBadgeDto>,
        val topBadgeGroupId: String,
        val unlockedText: MultilingualText?,
    ) : RewardsCard()

    /**
     * isNew is a var, so it can change after construction, unlike the other fields.
     */
    data class RewardBadgeGroupCard(
        val id: String,
        val name: String,
        val subTitle: String,
        var isNew: Boolean,
        val sortedBadges: List<RewardListItem>?,
    ) : RewardsCard()
}
