/*
 * Refreshes the current EV charging session whenever the watched flag emits true.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.flow.FlowCollector
import repository.EvChargingSessionState

internal class DashboardSessionCollector(private val viewModel: DashboardViewModel) : FlowCollector<Boolean> {

    public override suspend fun emit(session: Boolean) {
        if (session) {
            // False emissions, a null state or a missing id skip the refresh.
            val state = viewModel.evSessionState().value as Pair<EvChargingSessionState?, Boolean>?
            state?.first?.body?.id?.let { viewModel.evChargingRepo.refreshSession(it) }
        }
    }
}
