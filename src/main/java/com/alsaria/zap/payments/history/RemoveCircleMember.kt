/*
 * Removes a circle member and, on success, refetches the circles and emits the new list. On
 * failure it emits a retry signal and may report the error. The whole call can be wrapped in the
 * loading indicator.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.model.Either
import base.BaseViewModel

suspend fun PaymentHistoryViewModel.removeCircleMember(
    loading: Boolean,
    viewModel: BaseViewModel,
    reportError: Boolean,
    identifier: String
) {
    if (loading) {
        viewModel.setLoading(true)
    }

    val removeMemberResponse = circlesRepository.removeMember(identifier)

    if (removeMemberResponse is Either.Value) {
        val fetchCirclesResponse = circlesRepository.fetchCircles()

        // If the refetch fails, the member is still removed, but no list is emitted and nothing is
        // reported.
        if (fetchCirclesResponse is Either.Value) {
            mutableCircle.emit(fetchCirclesResponse.value)
        }
    }

    // retry fires on any removal failure, whether or not reportError is set.
    if (removeMemberResponse is Either.Failure) {
        retry.emit(Unit)
    }

    if (reportError && removeMemberResponse is Either.Failure) {
        viewModel.handleError(removeMemberResponse.error)
    }

    if (loading) {
        viewModel.setLoading(false)
    }
}
