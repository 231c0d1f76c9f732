package com.alsaria.zap.fuel.purchase.complete

import com.alsaria.zap.db.model.Station
import kotlinx.coroutines.flow.FlowCollector

/**
 * A null station is ignored, so the last non-null station stays in station.
 */
class StationCollector(private val viewModel: FuelCompleteViewModel) : FlowCollector<Station?> {
    override suspend fun emit(value: Station?) {
        if (value != null) viewModel._station.value = value
    }
}
