/*
 * Checks `toGoalItem`. One criterion gives a single-goal item with that criterion's current value,
 * target and unit and the goal's days left. No criterion gives a single-goal item equal to one
 * built with no arguments. Two criteria give a multiple-goal item.
 */
package viewmodel.di

import com.alsaria.zap.rewards.RewardsItem
import java.math.BigDecimal
import my.setel.client.model.rewards.Criteria
import my.setel.client.model.rewards.GoalDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GoalMappersTest {
    private fun criterion(current: Int, target: Int) =
        Criteria(current = BigDecimal(current), target = BigDecimal(target), unit = "litres")

    private fun goal(vararg criteria: Criteria) =
        GoalDto(criteria.toList(), "Fill up", registrationDayRemaining = "3 days", status = GoalDto.StatusEnum.ACTIVE)

    @Test
    fun oneCriterionGivesTheGoalItsProgress() {
        // The BigDecimal current 2 and target 5 come back as progress 2 and max 5.
        val item = goal(criterion(2, 5)).toGoalItem() as RewardsItem.SingleGoalItem

        assertEquals(2, item.progress)
        assertEquals(5, item.max)
        assertEquals("litres", item.unit)
        assertEquals("3 days", item.daysLeft)
    }

    @Test
    fun criteriaCountPicksTheItemType() {
        // With no criteria nothing from the goal is carried over, not even its days left of "3
        // days".
        assertEquals(RewardsItem.SingleGoalItem(), goal().toGoalItem())
        assertTrue(goal(criterion(1, 2), criterion(3, 4)).toGoalItem() is RewardsItem.MultipleGoalItem)
    }
}
