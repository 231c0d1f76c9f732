/*
 * Turns a SetelCircle into one access state for the circle screen, published through a read-only
 * StateFlow. Each loadMembers call launches a coroutine in the view model scope and emits a
 * blocked state or an active state; featureEnabled is a separate feature-flag stream.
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MyCircleViewModel2 @Inject constructor(
    private val featureManager: FeatureManager,
    private val accountRepo: AccountRepository
) : BaseViewModel() {

    /**
     * Starts as null, so observers see no state until the first loadMembers emission.
     */
    private val mutableState = MutableStateFlow<CircleAccessState?>(null)
    val state = mutableState.asStateFlow()
    val featureEnabled = featureManager.observeBoolean(FeatureFlag.CircleDisplayCircleWalletName)

    fun loadMembers(setelCircle: SetelCircle) {
        viewModelScope.launch {
            // Statuses other than BLOCKED and ACTIVE match no branch, so nothing is emitted and
            // the previous state stays.
            when(setelCircle.status) {
                CirclesStatus.BLOCKED -> mutableState.emit(CircleAccessState.Blocked)
                CirclesStatus.ACTIVE -> {
                    val ownerViewState = MemberItemViewState(
                        setelCircle.userId,
                        setelCircle.ownerName,
                        MemberItemViewType.OWNER,
                    )
                    // Only JOINED members are listed, after the owner row built just above.
                    val newMembers = setelCircle.members.filter { it.memberStatus == CirclesMemberStatus.JOINED }.map {
                        MemberItemViewState(
                            it.memberId,
                            it.fullName,
                            MemberItemViewType.MEMBER
                        )
                    }
                    val maxChargeByMaximumMonthlyMasterLimit = featureManager.getFloat(FeatureFlag.CircleMaximumMonthlyMasterLimit).toBigDecimal()
                    // The circle's own monthly limit is capped by the flag value: a limit of 500
                    // with a flag of 300 gives 300. The call to first throws if no member's userId
                    // matches the account id.
                    mutableState.emit(
                        CircleAccessState.Active(
                            // The current member is the one belonging to the signed-in account
                            currentUser = setelCircle.members.first { it.userId == accountRepo.observeAccountState().accountId },
                            members = listOf(ownerViewState) + newMembers,
                            monthlyLimit = setelCircle.circlesChargeLimit.monthly.min(maxChargeByMaximumMonthlyMasterLimit)
                        )
                    )
                }
            }
        }
    }
}
