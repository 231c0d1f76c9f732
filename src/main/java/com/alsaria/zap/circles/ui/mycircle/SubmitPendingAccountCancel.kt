/*
 * Cancels a member's pending account by member id, then removes the member from view-model state
 * and emits a members update event, with optional loading and error display.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.model.Either
import base.BaseViewModel

/**
 * Utility class to handle submit pending account cancel operations
 */
class SubmitPendingAccountCancel(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val model: MyCircleViewModel,
    private val circleId: String,
    private val memberId: String
) {

    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        val result = model.circlesRepo.cancelPendingAccount(memberId)
        when (result) {
            is Either.Value -> {
                model.removeMemberFromState(memberId)
                // The event fires only on success and after the removal, so the state no longer
                // holds the member when collectors receive it.
                model.membersUpdateEvents.emit(Unit)
            }
            is Either.Failure -> Unit
        }
        if (showError && result is Either.Failure) {
            baseViewModel.handleError(result.error)
        }
        if (showLoading) baseViewModel.setLoading(false)
    }
}
