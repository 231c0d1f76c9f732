package com.alsaria.zap.dashboard

import com.alsaria.zap.db.model.Station
import kotlinx.coroutines.flow.FlowCollector

/**
 * Assigns each emitted station list to the view model's stations holder.
 */
internal class StationListCollector(
    private val viewModel: DashboardViewModel
) : FlowCollector<List<Station>> {

    suspend fun onStationsChanged(value: List<Station>) {
        // Each list replaces the previous value wholesale; an empty list is stored as is, not
        // ignored.
        viewModel.getStationsFlow().value = value
    }

    override suspend fun emit(value: List<Station>) {
        onStationsChanged(value)
    }
}
