/*
 * For each Boolean emitted, true refreshes events on the view model and false updates its fallback
 * mode.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.flow.FlowCollector

private class ToggleFlowCollector(private val viewModel: DashboardViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(p1: Boolean) {
        if (p1) {
            viewModel.refreshEvents()
        } else {
            viewModel.updateFallbackMode()
        }
    }
}
