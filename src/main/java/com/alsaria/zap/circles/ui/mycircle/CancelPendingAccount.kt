/*
 * Cancels one pending account through the view model's repository, drops it from view-model state
 * on success, and optionally shows loading and reports failure.
 */
package com.alsaria.zap.circles.ui.mycircle

import com.alsaria.zap.model.Either
import base.BaseViewModel

/**
 * Utility class to handle cancel pending account operations
 */
class CancelPendingAccount(
    private val showLoading: Boolean,
    private val baseViewModel: BaseViewModel,
    private val showError: Boolean,
    private val model: MyCircleViewModel,
    private val accountId: String
) {

    suspend operator fun invoke() {
        if (showLoading) baseViewModel.setLoading(true)
        val result = model.circlesRepo.cancelPendingAccount(accountId)
        if (result is Either.Value) {
            // State changes only on success, so a failure leaves the member in the list.
            model.removeMemberFromState(accountId)
        }
        if (showError && result is Either.Failure) baseViewModel.handleError(result.error)
        if (showLoading) baseViewModel.setLoading(false)
    }
}
