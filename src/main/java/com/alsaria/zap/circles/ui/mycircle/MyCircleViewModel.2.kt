package com.alsaria.zap.circles.ui.mycircle

import base.BaseViewModel
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.model.Either
import java.math.BigDecimal
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import app.remote.api.CirclesRepository

/**
 * Removes a member through the repository; the callback and the update event run only after a
 * successful removal, and failures leave both untouched.
 */
private suspend fun BaseViewModel.removeMemberAction(
    showLoading: Boolean,
    showErrors: Boolean,
    circlesRepo: CirclesRepository,
    membersUpdateEvents: MutableSharedFlow<Unit>,
    memberId: String,
    onMemberRemoved: suspend (String) -> Unit,
) {
    if (showLoading) setLoading(true)
    // If removeMember throws, setLoading(false) below never runs, so loading stays on.
    when (val result = circlesRepo.removeMember(memberId)) {
        is Either.Value -> {
            onMemberRemoved(memberId)
            // Emitted after onMemberRemoved so listeners reloading members see the callback's
            // changes.
            membersUpdateEvents.emit(Unit)
        }

        is Either.Failure -> {
            if (showErrors) showError(result.error)
        }
    }
    if (showLoading) setLoading(false)
}

/**
 * Despite its name, this only selects the given payment method and collapses the expanded view on
 * success.
 */
private suspend fun BaseViewModel.leaveCircleAction(
    showLoading: Boolean,
    showErrors: Boolean,
    circlesRepo: CirclesRepository,
    toggleExpanded: () -> Unit,
    paymentMethod: CirclesPaymentMethod,
) {
    if (showLoading) setLoading(true)
    when (val result = circlesRepo.selectPaymentMethod(paymentMethod.id)) {
        is Either.Value -> {
            toggleExpanded()
        }

        is Either.Failure -> {
            if (showErrors) showError(result.error)
        }
    }
    if (showLoading) setLoading(false)
}

// Passes the amount on only while the members state is neither blocked nor idle
private suspend fun FlowCollector<BigDecimal>.amountFilter(amount: BigDecimal, status: MembersUiState) {
    // Empty and HasMembers pass the amount through; Blocked and Idle drop it.
    if (status != MembersUiState.Blocked &&
        status != MembersUiState.Idle
    ) {
        emit(amount)
    }
}
