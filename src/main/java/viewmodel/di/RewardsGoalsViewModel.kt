/*
 * Loads the user's rewards goals and exposes them as a list of items for display. loadGoals
 * fetches the index from RewardsApi on viewModelScope; on success publishGoals sorts active and
 * completed goals into one list unless Rewards maintenance is on, and pushes it through
 * goalsState, which goals observes with nulls filtered out. The loading flag is set on start and
 * cleared on both success and failure.
 */
package viewmodel.di

import androidx.lifecycle.viewModelScope
import app.remote.api.RewardsApi
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.rewards.RewardsItem
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.MutableStateFlow

import kotlinx.coroutines.launch
import my.setel.client.model.rewards.IndexGoalsSuccess
import my.setel.client.model.rewards.GoalDto
import repository.MaintenanceRepository
import javax.inject.Inject

class RewardsGoalsViewModel @Inject constructor(
    private val rewardsRepo: RewardsApi,
    private val maintenanceRepo: MaintenanceRepository,
) : BaseViewModel() {

    /**
     * Starts null so collectors of goals receive nothing until the first load finishes.
     */
    private val goalsState = MutableStateFlow<List<RewardsItem>?>(null)
    val goals = goalsState.asStateFlow().filterNotNull()

    /**
     * Set this before loadGoals; it labels the completed-goals header and is read when the list is
     * built.
     */
    var archivedText = ""

    private fun buildGoalLists(
        list: IndexGoalsSuccess,
        activeItems: MutableList<RewardsItem>,
        archivedItems: MutableList<RewardsItem>,
    ) {
        list.items?.forEach { if (it != null) {
            when (it.status) {
                GoalDto.StatusEnum.ACTIVE -> {
                    activeItems += it.toGoalItem()
                }
                GoalDto.StatusEnum.COMPLETED -> {
                    archivedItems += it.toGoalItem()
                }
                else -> {}
            }
        }}

        // The header is added only when there is at least one completed goal, e.g. 2 active and 1
        // completed give active, active, header, completed.
        if (archivedItems.size > 0) {
            activeItems += RewardsItem.RewardsSectionItem(archivedText)
        }
        activeItems += archivedItems
    }

    private fun publishGoals(
        list: IndexGoalsSuccess,
        isRewardsOnMaintenance: Boolean,
    ) {
        val active = mutableListOf<RewardsItem>()
        val archived = mutableListOf<RewardsItem>()

        // Under maintenance the published list is empty rather than skipped.
        if (!isRewardsOnMaintenance) {
            buildGoalLists(list, active, archived)
        }

        // this is just to trigger a change!
        goalsState.value = null

        // populate with latest data
        goalsState.value = active

        // hide loading indicator
        setLoading(false)
    }

    /**
     * Calls [MaintenanceRepository.observeState] to check whether Rewards maintenance is active.
     *
     * @return maintenance status of Rewards goals. If `true`, Goals should be unavailable.
     */
    fun isOnMaintenance() = maintenanceRepo.observeState().value.isRewards

    fun loadGoals() {
        setLoading(true)

        viewModelScope.launch {
            when (val result = rewardsRepo.getIndexGoals()) {
                is Either.Value -> {
                    publishGoals(result.value, isOnMaintenance())
                }
                is Either.Failure -> {
                    setLoading(false)
                    handleError(result.error)
                }
            }
        }
    }
}
