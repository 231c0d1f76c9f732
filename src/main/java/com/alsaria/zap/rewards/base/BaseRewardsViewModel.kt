package com.alsaria.zap.rewards.base

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import repository.MaintenanceRepository
import com.alsaria.zap.rewards.RewardItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import mapper.GoalMapper
import my.setel.client.model.rewards.GoalDto
import my.setel.client.model.rewards.IndexGoalsSuccess

class BaseRewardsViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val maintenanceRepo: MaintenanceRepository,
) : BaseViewModel() {

    /**
     * Starts as null so collectors of items get nothing until the first load finishes.
     */
    private val itemsState = MutableStateFlow<List<RewardItem>?>(null)
    val items: Flow<List<RewardItem>> = itemsState.asStateFlow().filterNotNull()
    private var archivedText: String = ""

    fun isRewardsOnMaintenance(): Boolean {
        return maintenanceRepo.state().value.isRewardsOnMaintenance()
    }

    fun loadGoals() {
        setLoading(true)
        viewModelScope.launch {
            when (val result = accountRepo.getGoals()) {
                is Either.Failure -> {
                    setLoading(false)
                    handleError(result.error)
                }

                is Either.Value -> updateItems(goals = result.value, isRewardsOnMaintenance())
            }
        }
    }

    /**
     * Call this before loadGoals, or the archived header is built with an empty string.
     */
    fun setArchivedText(archivedText: String) {
        this.archivedText = archivedText
    }

    private fun partitionGoals(goals: IndexGoalsSuccess, activeList: MutableList<RewardItem>, archivedList: MutableList<RewardItem>) {
        goals.items?.forEach {
            when (it?.status) {
                GoalDto.StatusEnum.ACTIVE -> activeList.add(GoalMapper.map(it!!))
                GoalDto.StatusEnum.COMPLETED -> archivedList.add(GoalMapper.map(it!!))
                else -> { /* ignore */
                }
            }
        }
        // The header goes in only when at least one goal is completed, so it sits between active
        // and completed goals. Statuses other than ACTIVE or COMPLETED appear in neither list.
        if (archivedList.size > 0) {
            activeList.add(RewardItem.ArchivedHeader(archivedText))
        }
        activeList.addAll(archivedList)
    }

    private fun updateItems(goals: IndexGoalsSuccess, isRewardsOnMaintenance: Boolean) {
        val activeList = ArrayList<RewardItem>()
        val archivedList = ArrayList<RewardItem>()
        // While rewards are on maintenance, an empty list is published, so the screen is cleared
        // rather than showing goals.
        if (!isRewardsOnMaintenance) {
            partitionGoals(goals, activeList, archivedList)
        }
        // Setting null first makes the next assignment emit even when the new list equals the old
        // one, since StateFlow skips equal values; the filterNotNull on items hides this null.
        itemsState.value = null
        itemsState.value = activeList
        setLoading(false)
    }
}
