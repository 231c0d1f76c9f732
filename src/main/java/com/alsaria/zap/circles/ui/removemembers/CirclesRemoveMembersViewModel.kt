/*
 * Backs a screen where the user picks circle members to remove. loadCircle seeds the member view
 * states and a selection cap, and it must run first, because the cap starts at 0. onMemberToggled
 * then changes one member's status. When the selected count reaches the cap or drops back below
 * it, the unselected members are locked or unlocked. removeSelectedMembers sends the selected
 * contactIds to CirclesRepository. State flows expose the list and a combined triple, and shared
 * flows carry one-shot success, failure and selection events.
 */
package com.alsaria.zap.circles.ui.removemembers

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.updateWhere
import app.remote.api.CirclesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import base.BaseViewModel

class CirclesRemoveMembersViewModel @Inject constructor(
    private val circlesRepo: CirclesRepository,
) : BaseViewModel() {

    // region states
    private val circleMembers = MutableStateFlow(emptyList<CircleMemberViewState>())
    val circleMembersState = circleMembers.asStateFlow()

    private val selectionChanged = MutableSharedFlow<Boolean>()
    val selectionChangedFlow = selectionChanged.asSharedFlow()

    /**
     * Holds the memberId, not the contactId, of each selected member, and is rebuilt only in
     * applyMemberRemoved.
     */
    private val selectedContactIds = MutableStateFlow(emptyList<String>())

    /**
     * Counts selected members from the list itself, so it follows every updateMembers call.
     */
    private val selectedMembersCountFlow = circleMembersState.map { members ->
        members.filter { it.isSelected }.size
    }
    /**
     * Holds the selection cap set by loadCircle, which is 0 before any circle is loaded.
     */
    private val selectedCountState = MutableStateFlow(0)
    private val selectedCountFlow = selectedCountState.asStateFlow()

    // one time events
    private val countRemovedEvents = MutableSharedFlow<Int>()
    val countRemovedFlow = countRemovedEvents.asSharedFlow()

    private val failureEvents = MutableSharedFlow<Unit>()
    val failureFlow = failureEvents.asSharedFlow()
    // endregion

    val combinedState by lazy {
        // Emits a triple of the live selected count, the cap and the selected memberIds whenever
        // any of the three changes.
        combine(
            selectedMembersCountFlow,
            selectedCountState,
            selectedContactIds,
        ) { selected, total, membersIds ->
            Triple(selected, total, membersIds)
        }
    }

    fun loadCircle(setelCircle: SetelCircle) {
        circleMembers.value = setelCircle.members.map { CircleMemberMapper.toViewState(it) }
        // With 5 members the cap is 3, so at least two members can never be selected.
        selectedCountState.value = setelCircle.members.size - 2 // highest number of members that can be selected
    }

    fun updateHasSelection() {
        viewModelScope.launch {
            // Emits true if at least one member is selected, and emits false on an empty list.
            selectionChanged.emit(circleMembersState.value.find { it.isSelected } != null)
        }
    }

    /**
     * Members not marked isSelectable are ignored. A selected member goes through
     * applyMemberFailed and any other member through applyMemberRemoved.
     */
    fun onMemberToggled(circleMemberViewState: CircleMemberViewState) {
        if (circleMemberViewState.isSelectable) {
            viewModelScope.launch {
                if (circleMemberViewState.isSelected) {
                    applyMemberFailed(circleMemberViewState.contactId)
                } else if (!circleMemberViewState.isSelected) {
                    applyMemberRemoved(circleMemberViewState.contactId)
                }
            }
        }
    }

    fun removeSelectedMembers() {
        // The ids are read before launching, so toggles made during the request do not change what
        // is sent.
        val memberIdsToRemove = circleMembers.value
            .filter { it.isSelected }
            .map { it.contactId }

        viewModelScope.launch {
            setLoading(true)

            // On success the count sent is emitted, and on failure a Unit event is emitted. The
            // loading flag is cleared in both cases.
            when (val response = circlesRepo.removeMembers(memberIdsToRemove)) {
                is Either.Value -> {
                    countRemovedEvents.emit(memberIdsToRemove.size)
                }

                is Either.Failure -> {
                    failureEvents.emit(Unit)
                }
            }

            setLoading(false)
        }
    }

    private fun applyMemberRemoved(contactId: String) {
        updateMembers {
            updateWhere(
                predicate = { it.contactId == contactId },
                update = { it.copy(status = VehicleStateMapper.Removed) },
            )
        }

        // Re-derived after the status change so the ids match the updated list.
        selectedContactIds.value = circleMembersState.value.filter { it.isSelected }
            .map { it.memberId }

        // When the cap is reached, for example 3 of 3, deselectAll locks the remaining unselected
        // members.
        if (circleMembers.value.filter { it.isSelected }.size == selectedCountFlow.value) {
            deselectAll()
        }
    }

    private fun applyMemberFailed(contactId: String) {
        updateMembers {
            updateWhere(
                predicate = { it.contactId == contactId },
                update = { it.copy(status = VehicleStateMapper.Failed) },
            )
        }

        // When the count falls back to one under the cap, for example from 3 to 2 with cap 3, the
        // unselected members are unlocked.
        if (circleMembers.value.filter { it.isSelected }.size == selectedCountFlow.value - 1) {
            selectAll()
        }
    }

    /**
     * Each call replaces the whole list, which makes circleMembers emit once with the new value.
     */
    private fun updateMembers(block: List<CircleMemberViewState>.() -> List<CircleMemberViewState>) {
        circleMembers.value = block(circleMembers.value)
    }

    private fun deselectAll() {
        updateMembers {
            updateWhere(
                predicate = { !it.isSelected },
                update = { it.copy(isSelectable = false) },
            )
        }
    }

    private fun selectAll() {
        updateMembers {
            updateWhere(
                predicate = { !it.isSelected },
                update = { it.copy(isSelectable = true) },
            )
        }
    }
}
