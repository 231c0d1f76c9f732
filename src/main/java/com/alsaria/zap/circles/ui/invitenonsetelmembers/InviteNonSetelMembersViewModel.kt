/*
 * Backs a screen for inviting circle members who have no account yet: the member list comes from
 * saved state and is kept sorted by full name, and updateMember marks one member as sent.
 * uiStateFlow merges that list with the state chosen through setUiState, forcing AllMembersCreated
 * once every member is marked. The init block fetches the referral code, and emitShareText emits
 * only after that fetch has succeeded. loadSetelCircle fetches the circle separately, and both
 * requests pass failures to handleError.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.remote.api.CirclesRepository
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.network.services.RafPerformanceRepository
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class InviteNonSetelMembersViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val rafPerformanceRepo: RafPerformanceRepository,
    private val circlesRepo: CirclesRepository,
    val featureManager: FeatureManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Stays null until the init fetch succeeds, and stays null if it fails, in which case
     * emitShareText emits nothing.
     */
    private var referralCode: String? = null

    /**
     * Read when _membersFlow is initialised below, because property initialisers run in
     * declaration order.
     */
    private val nonSetelMembers: List<CirclesMemberAdded> by handle.savedStateValue()

    /**
     * No replay buffer, so a value emitted while nothing is collecting is lost.
     */
    private val _shareTextFlow = MutableSharedFlow<Pair<MultilingualText, String>>()
    val shareTextFlow = _shareTextFlow.asSharedFlow()

    private val _setelCircleFlow = MutableSharedFlow<SetelCircle>()
    val setelCircleFlow = _setelCircleFlow.asSharedFlow()

    private val _membersFlow = MutableStateFlow(nonSetelMembers.sortedWith(MemberNameComparator()))
    val membersFlow = _membersFlow.asStateFlow()

    /**
     * With an empty member list, all() returns true, so uiStateFlow reports AllMembersCreated
     * whatever is set here.
     */
    private val _uiState = MutableStateFlow<InviteState>(InviteState.Skip)

    // Once every member has been sent an account invite, the completed state overrides the selected one.
    val uiStateFlow = _membersFlow
        .combine(_uiState) { members, uiState ->
            if (members.all { it.isCreateAccountSent }) InviteState.AllMembersCreated else uiState
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = InviteState.Skip,
        )

    init {
        // The loading flag is cleared after either outcome, so the UI is not left showing
        // progress.
        viewModelScope.launch {
            setLoading(true)
            val result = rafPerformanceRepo.getRafPerformance()
            if (result is Either.Value) {
                referralCode = result.value.code
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun setUiState(state: InviteState) {
        _uiState.value = state
    }

    fun loadSetelCircle() {
        viewModelScope.launch {
            setLoading(true)
            val result = circlesRepo.getCircle()
            if (result is Either.Value) {
                _setelCircleFlow.emit(result.value)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun emitShareText() {
        viewModelScope.launch {
            referralCode?.also {
                // Falls back to an empty MultilingualText when the flag yields null, so the share
                // still emits with the code.
                val content = featureManager.getValue(
                    FeatureFlag.CircleMessageContentForInviteMemberFlow,
                    clazz = MultilingualText::class.java,
                ) ?: MultilingualText()
                _shareTextFlow.emit(content to it)
            }
        }
    }

    /**
     * Every entry with the same phone number is updated; an unknown number leaves the entries
     * unchanged but the list is still re-sorted and re-emitted.
     */
    fun updateMember(newCirclesMemberAdded: CirclesMemberAdded) {
        _membersFlow.value = _membersFlow.value.map { member ->
            if (member.phoneNumber == newCirclesMemberAdded.phoneNumber) {
                member.copy(
                    fullName = newCirclesMemberAdded.fullName,
                    isCreateAccountSent = true,
                )
            } else {
                member
            }
        }.sortedWith(MemberNameOrderComparator())
    }

    private inner class MemberNameComparator : Comparator<CirclesMemberAdded> {
        override fun compare(o1: CirclesMemberAdded, o2: CirclesMemberAdded): Int {
            // compareValues is case-sensitive, so "Zed" sorts before "ann", and a null name sorts
            // before any non-null one.
            return compareValues(
                o1.fullName,
                o2.fullName,
            )
        }
    }

    private inner class MemberNameOrderComparator : Comparator<CirclesMemberAdded> {
        override fun compare(o1: CirclesMemberAdded, o2: CirclesMemberAdded): Int {
            // Orders exactly as MemberNameComparator does, so updates keep the initial order rule.
            return compareValues(
                o1.fullName,
                o2.fullName,
            )
        }
    }
}
