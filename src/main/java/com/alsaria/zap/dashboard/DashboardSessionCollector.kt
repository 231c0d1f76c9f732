package com.alsaria.zap.dashboard

import kotlinx.coroutines.flow.FlowCollector
import repository.EvChargingSessionState

private class DashboardSessionCollector(private val viewModel: DashboardViewModel) : FlowCollector<Boolean> {

    /**
     * False is ignored.
     */
    public override suspend fun emit(session: Boolean) {
        if (session) {
            // Nothing is refreshed when the state, its session or the session id is null.
            val state = viewModel.getDunningState().value as Pair<EvChargingSessionState?, Boolean>?
            state?.first?.session?.id?.let { viewModel.autoCareRepo.refresh(it) }
        }
    }
}
