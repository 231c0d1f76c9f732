/*
 * Fetches parking sessions and routes the result. Exactly one session updates the dashboard with
 * that session's remaining seconds, and a failure, no sessions or several sessions run payment
 * sync instead. Loading wraps the whole check, and errors are reported only on request, after the
 * sync.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.StreetParkingRepo
import base.BaseViewModel

internal suspend fun runSessionCheck(
    showLoading: Boolean,
    viewModel: BaseViewModel,
    showErrors: Boolean,
    model: DashboardViewModel,
) {
    if (showLoading) {
        viewModel.setLoading(true)
    }
    val repo: StreetParkingRepo = DashboardViewModel.getStoreRepo(model)

    val sessions = repo.fetchParkingSessions()
    when (sessions) {
        is Either.Failure -> {
            sessions.error
            DashboardViewModel.runPaymentSync(model)
        }

        is Either.Value -> {
            // Both zero and several sessions fall through to payment sync.
            if (sessions.value.size == 1) {
                val session = sessions.value.first()
                DashboardViewModel.updateParkingSession(model, session.currentDurationRemainingInSeconds, session)
            } else {
                DashboardViewModel.runPaymentSync(model)
            }
        }
    }
    if (showErrors && sessions is Either.Failure) {
        viewModel.handleError(sessions.error)
    }
    if (showLoading) {
        viewModel.setLoading(false)
    }
}
