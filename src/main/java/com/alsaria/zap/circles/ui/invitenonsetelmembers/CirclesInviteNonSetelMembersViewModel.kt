/*
 * Drives a screen for inviting circle members who are not yet on the platform. It restores those
 * members from saved state, keeps them sorted by name, and marks them as added one at a time. On
 * creation it fetches a referral code; emitShareMessage pairs that code with a feature-flag
 * message only after the fetch has succeeded. loadCircle fetches the circle and emits it once on
 * circleEvents. The exposed state turns Completed when every member is added, overriding whatever
 * setState last stored.
 */
package com.alsaria.zap.circles.ui.invitenonsetelmembers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.network.services.RafPerformanceRepository
import com.alsaria.zap.utils.savedStateValue
import app.remote.api.CirclesRepository
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import base.BaseViewModel

class CirclesInviteNonSetelMembersViewModel
    @Inject
    constructor(
        private val accountRepo: AccountRepository,
        private val rafPerformanceRepo: RafPerformanceRepository,
        private val circlesRepo: CirclesRepository,
        val featureManager: FeatureManager,
        handle: SavedStateHandle,
    ) : BaseViewModel() {
        // Set only when the referral fetch succeeds, so it stays uninitialized after a failure or
        // while the fetch is still running.
        private lateinit var referralCode: String

        private val nonSetelMembers by handle.savedStateValue<List<CirclesMemberAdded>>()

        private val mutableShareMessages = MutableSharedFlow<Pair<MultilingualText, String>>()
        val shareMessages = mutableShareMessages.asSharedFlow()

        private val mutableCircleEvents = MutableSharedFlow<SetelCircle>()
        val circleEvents = mutableCircleEvents.asSharedFlow()

        // The restored list is sorted once here, and updateMember re-sorts after each change. If
        // the list is empty, all() returns true, so state reports Completed straight away.
        private val mutableMembers = MutableStateFlow(nonSetelMembers.sortedBy { it.name })
        val members = mutableMembers.asStateFlow()

        // Holds the value from setState, but it is only surfaced while at least one member is not
        // yet added.
        private val mutableState = MutableStateFlow<NotificationEvent>(NotificationEvent.Idle)

        // Completed once every member has been added, otherwise the last set state
        val state: StateFlow<NotificationEvent> =
            combine(mutableMembers, mutableState) { members, state ->
                if (members.all { it.isAdded }) NotificationEvent.Completed else state
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = NotificationEvent.Idle,
            )

        init {
            viewModelScope.launch {
                // Loading brackets the request, so it is cleared after both success and failure.
                setLoading(true)
                rafPerformanceRepo.getRafPerformance().also { result ->
                    if (result is Either.Value) {
                        referralCode = result.value.code
                    }

                    if (result is Either.Failure) {
                        // A failure leaves referralCode unset, which silently disables
                        // emitShareMessage.
                        handleError(result.error)
                    }
                }
                setLoading(false)
            }
        }

        fun setState(state: NotificationEvent) {
            mutableState.value = state
        }

        fun loadCircle() {
            viewModelScope.launch {
                setLoading(true)
                circlesRepo.getCircle().also { result ->
                    if (result is Either.Value) {
                        // With no replay, a collector that subscribes after this emission never
                        // receives the circle.
                        mutableCircleEvents.emit(result.value)
                    }

                    if (result is Either.Failure) {
                        handleError(result.error)
                    }
                }
                setLoading(false)
            }
        }

        fun emitShareMessage() {
            viewModelScope.launch {
                // The guard avoids reading the lateinit field before it is set, which would throw.
                if (::referralCode.isInitialized) {
                    val message =
                        featureManager.getFlag(
                            flag = FeatureFlag.ReferralShareMessage,
                            type = MultilingualText::class.java,
                        )
                    mutableShareMessages.emit(message to referralCode)
                }
            }
        }

        // Only the entry whose id matches is replaced, taking the new name and isAdded = true. An
        // unknown id leaves the entries unchanged. For example, [Amy, Bob] updated with Bob's id
        // and the name Aaron becomes [Aaron, Amy].
        fun updateMember(newCirclesMemberAdded: CirclesMemberAdded) {
            // Replacing the whole list lets the combined state re-check whether every member is
            // added.
            mutableMembers.value =
                mutableMembers.value.map { member ->
                    val next =
                        if (member.id == newCirclesMemberAdded.id) {
                            member.copy(name = newCirclesMemberAdded.name, isAdded = true)
                        } else {
                            member
                        }
                    next
                }.sortedBy { it.name }
        }
    }
