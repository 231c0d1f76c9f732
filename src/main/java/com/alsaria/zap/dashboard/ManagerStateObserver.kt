/*
 * Receives each new account session state and stores it on the dashboard view model.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.manager.AccountSession

internal class ManagerStateObserver(
    private val dashboardViewModel: DashboardViewModel,
) {
    suspend operator fun invoke(managerState: AccountSession) {
        // Reload and reset happen only when campaignTracker is a loading or error state and the
        // new state is ready, so ready-to-ready updates never reload.
        if (
            (dashboardViewModel.campaignTracker is AccountSession.LoadingState || dashboardViewModel.campaignTracker is AccountSession.ErrorState) &&
            managerState is AccountSession.ReadyState
        ) {
            dashboardViewModel.reloadDashboard()
            dashboardViewModel.resetState()
        }
        dashboardViewModel.setSessionInfo(managerState)
    }
}
