/*
 * Maps a goal DTO to a rewards list item by how many criteria it has.
 */
package viewmodel.di

import com.alsaria.zap.rewards.RewardsItem
import my.setel.client.model.rewards.GoalDto

fun GoalDto.toGoalItem(): RewardsItem {
    return when (criteria.size) {
        // With no criteria an item built from defaults is returned, so the DTO's title and status
        // are dropped.
        0 -> RewardsItem.SingleGoalItem()
        1 -> {
            val criterion = criteria[0]
            // Progress and max come only from this one criterion's current and target.
            RewardsItem.SingleGoalItem(
                title = title,
                description = description,
                daysLeft = registrationDayRemaining,
                criterias = criteria,
                status = status,
                progress = criterion.current.toInt(),
                max = criterion.target.toInt(),
                unit = criterion.unit,
            )
        }
        else -> RewardsItem.MultipleGoalItem(
            title = title,
            description = description,
            daysLeft = registrationDayRemaining,
            criterias = criteria,
            status = status,
        )
    }
}
