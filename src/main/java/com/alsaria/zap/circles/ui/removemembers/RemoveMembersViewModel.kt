/*
 * Tracks which circle members are chosen for removal and sends that choice to the repository.
 * loadCircle sets up the rows and the selection cap. Each click selects or unselects a row,
 * rebuilds the selected id list, and locks or unlocks the unselected rows at the cap.
 * removeSelectedMembers reports the outcome as a removed count or a dismiss event.
 */
package com.alsaria.zap.circles.ui.removemembers

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.model.Either
import com.alsaria.zap.utils.mapWhere
import javax.inject.Inject
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import app.remote.api.CirclesRepository

class RemoveMembersViewModel @Inject constructor(
    private val circlesRepo: CirclesRepository,
) : BaseViewModel() {

    /**
     * Every row change goes through updateMembers, so membersFlow and the selected count follow
     * it.
     */
    private val members       = MutableStateFlow<List<CircleMemberViewState>>(emptyList())
    /**
     * These shared flows have no replay, so an event emitted while nothing collects is lost.
     */
    private val anySelectedEvents  = MutableSharedFlow<Boolean>()
    private val selectedContactIds = MutableStateFlow<List<String>>(emptyList())
    private val maxSelectable = MutableStateFlow(0)
    private val removedCountEvents     = MutableSharedFlow<Int>()
    private val dismissEvents          = MutableSharedFlow<Unit>()

    val anySelected = anySelectedEvents.asSharedFlow()
    val membersFlow = members.asStateFlow()
    val removedCount = removedCountEvents.asSharedFlow()
    val dismissFlow         = dismissEvents.asSharedFlow()

    private val selectedCountFlow   : Flow<Int> = membersFlow.map { list -> list.count { it.isSelected } }
    private val maxSelectableFlow: StateFlow<Int> = maxSelectable.asStateFlow()

    /**
     * Emits the selected count, cap and selected ids together whenever any of them changes.
     */
    val selectionSummary: Flow<Triple<Int, Int, List<String>>> by lazy {
        combine(
            selectedCountFlow,
            maxSelectable,
            selectedContactIds
        ) { selected, max, contactIds ->
            Triple(selected, max, contactIds)
        }
    }

    fun loadCircle(setelCircle: SetelCircle) {
        members.value = setelCircle.members.map { it.toViewState() }
        // The cap keeps two members unselected, e.g. 5 members give a cap of 3.
        maxSelectable.value = setelCircle.members.size - 2
    }

    fun refreshAnySelected() {
        viewModelScope.launch {
            anySelectedEvents.emit(membersFlow.value.any { it.isSelected })
        }
    }

    fun onMemberClicked(circleMemberViewState: CircleMemberViewState) {
        // Rows disabled at the cap ignore clicks; enabled rows toggle.
        if (!circleMemberViewState.enabled) return
        viewModelScope.launch {
            if (circleMemberViewState.isSelected) restoreMember(circleMemberViewState.id) else removeMember(circleMemberViewState.id)
        }
    }

    private fun removeMember(contactId: String) {
        updateMembers { list ->
            list.mapWhere({ it.id == contactId }) { it.copy(selectState = SelectState.Selected) }
        }
        // Read after updateMembers so the list includes the row just selected.
        selectedContactIds.value = membersFlow.value.filter { it.isSelected }.map { it.id }
        // Reaching the cap disables the other unselected rows, e.g. with cap 3, the third
        // selection locks the remaining two of five.
        if(members.value.filter { it.isSelected }.size == maxSelectableFlow.value){
            clearSelection()
        }
    }

    private fun restoreMember(contactId: String) {
        updateMembers { list ->
            list.mapWhere({ it.id == contactId }) { it.copy(selectState = SelectState.Unselected) }
        }
        selectedContactIds.value = membersFlow.value.filter { it.isSelected }.map { it.id }
        // Dropping to one below the cap re-enables the unselected rows, e.g. going from 3 to 2
        // selected with cap 3.
        if(members.value.filter { it.isSelected }.size == maxSelectableFlow.value -1){
            selectAll()
        }
    }

    // Locks the unselected members once the selection limit is reached.
    private fun clearSelection() {
        updateMembers { list ->
            list.mapWhere({ !it.isSelected }) { it.copy(enabled = false) }
        }
    }

    // Unlocks the unselected members again once the selection drops below the limit.
    private fun selectAll() {
        updateMembers { list ->
            list.mapWhere({ !it.isSelected }) { it.copy(enabled = true) }
        }
    }

    private fun updateMembers(transform: (List<CircleMemberViewState>) -> List<CircleMemberViewState>) {
        // The assignment is synchronous, so reads right after a call see the new list.
        members.value = transform(members.value)
    }

    /**
     * Removes the selected members through the repository.
     */
    fun removeSelectedMembers(){
        // Ids are captured before launching, so the count reported on success matches the request.
        val removedIds = members.value.filter{ it.isSelected }.map{it.id}
        viewModelScope.launch {
            setLoading(true)
            // A failure emits a dismiss instead of a count; loading is cleared after either
            // result.
            when (circlesRepo.removeMembers(removedIds)) {
                is Either.Value -> removedCountEvents.emit(removedIds.size)
                is Either.Failure -> dismissEvents.emit(Unit)
            }
            setLoading(false)
        }
    }
}
