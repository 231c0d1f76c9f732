/*
 * Each collection subscribes to the upstream StationListRule flow and routes every snapshot
 * through StationRowsCollector, so one row list is emitted per snapshot.
 */
package com.alsaria.zap.dashboard.stationlist

import app.dashboard.home.StationListRule
import app.dashboard.home.StationRow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StationRowsFlow(
    private val upstream: Flow<StationListRule>
) : Flow<List<StationRow>?> {

    override suspend fun collect(collector: FlowCollector<List<StationRow>?>) {
        upstream.collect(StationRowsCollector(collector))
    }
}
