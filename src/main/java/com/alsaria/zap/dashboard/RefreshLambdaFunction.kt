/*
 * Delegates to the view model's refreshData, passing force through unchanged as forceRefresh.
 */
package com.alsaria.zap.dashboard

internal suspend fun refreshLambda(
    viewModel: DashboardViewModel,
    force: Boolean,
) {
    viewModel.refreshData(forceRefresh = force)
}
