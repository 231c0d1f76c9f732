/*
 * Flow collector that writes each emitted station list into the view model's stations value,
 * replacing the previous one.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.db.model.Station
import kotlinx.coroutines.flow.FlowCollector

internal class StationsCollector(private val viewModel: DashboardViewModel) : FlowCollector<List<Station>> {
    override suspend fun emit(value: List<Station>) {
        viewModel.stations.value = value
    }
}
