/*
 * Builds the member screen's state from a circle. loadMembers launches a coroutine on
 * viewModelScope, branches on the circle's status and emits either a blocked event or a loaded
 * member list into mutableState, which the screen reads through the read-only state flow.
 * featureEnabled separately exposes the parking payment flag as a flow. state stays null until
 * loadMembers runs, and also when the status is neither BLOCKED nor ACTIVE.
 */
package com.alsaria.zap.circles.ui.mycircle

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.domain.entity.circles.CirclesMemberStatus
import com.alsaria.zap.domain.entity.circles.CirclesStatus
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.AccountRepository
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CirclesMemberViewModel @Inject constructor(
    private val featureManager: FeatureManager,
    private val accountRepo: AccountRepository,
) : BaseViewModel() {
    /**
     * Null means nothing has been loaded; only loadMembers replaces it.
     */
    private val mutableState = MutableStateFlow<CirclesMemberEvent?>(null)
    val state: StateFlow<CirclesMemberEvent?> = mutableState.asStateFlow()

    val featureEnabled: Flow<Boolean> = featureManager.observeFlag(FeatureFlag.ParkingPaymentFlag)

    fun loadMembers(setelCircle: SetelCircle) {
        viewModelScope.launch {
            when (setelCircle.status) {
                CirclesStatus.BLOCKED -> {
                    mutableState.emit(CirclesMemberEvent.Blocked)
                }
                CirclesStatus.ACTIVE -> {
                    val ownerItem = MemberItem(
                        setelCircle.ownerName,
                        setelCircle.ownerPhone,
                        MemberItemViewType.OWNER,
                    )
                    // Only JOINED members are listed, and the owner is placed ahead of them, so
                    // members A (JOINED) and B (not joined) give [owner, A].
                    val membersList = setelCircle.members
                        .filter {
                            it.status == CirclesMemberStatus.JOINED
                        }
                        .map {
                            MemberItem(
                                it.name,
                                it.phone,
                                MemberItemViewType.MEMBER,
                            )
                        }

                    // The float flag value is converted so it can be compared with the balance
                    // amount.
                    val threshold = featureManager.getFloatValue(FeatureFlag.MinimumBalanceFlag).toBigDecimal()

                    // The current user's own membership entry
                    setelCircle.members.first {
                        // first throws NoSuchElementException if no member's userId matches the
                        // profile, so the current user must be in members, whether joined or not.
                        it.userId == accountRepo.getProfile().userId
                    }.let {
                        // The settling amount is the smaller of balance and threshold: a balance
                        // of 30 with a threshold of 50 gives 30.
                        mutableState.emit(
                            CirclesMemberEvent.LoadedMembers(
                                member = it,
                                list = listOf(ownerItem) + membersList,
                                minimumSettlingAmount = setelCircle.balance.amount.min(threshold),
                            ),
                        )
                    }
                }
                else -> return@launch
            }
        }
    }
}
