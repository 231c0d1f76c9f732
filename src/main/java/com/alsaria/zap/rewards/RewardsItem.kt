/*
 * Models the rows of the rewards list as one sealed type, so code that shows the list can handle
 * each kind: goal rows with criteria and status, section headers, a single banner, and a
 * maintenance notice given as a string resource id.
 */
package com.alsaria.zap.rewards

import androidx.annotation.StringRes
import my.setel.client.model.rewards.Criteria
import my.setel.client.model.rewards.GoalDto

sealed class RewardsItem {
    data class SingleGoalItem(
        val title: String = "",
        val description: String? = null,
        val daysLeft: String = "",
        val criterias: List<Criteria> = emptyList(),
        val status: GoalDto.StatusEnum = GoalDto.StatusEnum.ACTIVE,
        val progress: Int = 0,
        val max: Int = 10,
        val unit: String? = null
    ) : RewardsItem() {
        /**
         * True only for COMPLETED; every other status, including the default ACTIVE, reads as not
         * completed.
         */
        val isCompleted: Boolean get() = GoalDto.StatusEnum.COMPLETED == status
    }

    data class MultipleGoalItem(
        val title: String,
        val description: String?,
        val daysLeft: String,
        val criterias: List<Criteria>,
        val status: GoalDto.StatusEnum
    ) : RewardsItem() {
        val isCompleted: Boolean get() = GoalDto.StatusEnum.COMPLETED == status
    }

    data class RewardsSectionItem(
        val title: String
    ) : RewardsItem()

    data object BannerItem : RewardsItem()

    data class RewardsMaintenanceItem(
        @StringRes val descriptionResId: Int
    ) : RewardsItem()
}
