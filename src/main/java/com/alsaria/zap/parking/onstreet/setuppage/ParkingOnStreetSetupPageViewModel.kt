package com.alsaria.zap.parking.onstreet.setuppage

import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageViewModel.LoadState2
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageViewModel.TabState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection wraps the same model, so concurrent collectors share the tab data that the model
 * holds.
 */
internal fun Flow<TabState>.map(model: ParkingOnStreetSetupPageViewModel): Flow<List<RegionTab>?> {
    return ViewModelMapFlow(this, model)
}

/**
 * Drops every IdleLoadState and passes all other states on unchanged and in order.
 */
internal fun Flow<LoadState2>.filterEmptyLoadState(): Flow<LoadState2> {
    return ViewModelFilterFlow(this)
}

internal class ViewModelFilterCollector(private val collector: FlowCollector<LoadState2>) : FlowCollector<LoadState2> {
    override suspend fun emit(value: LoadState2) {
        if (value !is LoadState2.IdleLoadState) {
            collector.emit(value)
        }
    }
}

internal class ViewModelMapCollector(
    private val collector: FlowCollector<List<RegionTab>?>,
    private val model: ParkingOnStreetSetupPageViewModel,
) : FlowCollector<TabState> {
    override suspend fun emit(value: TabState) {
        // No tabs when the region config is switched off or there are no regions to show
        val tabs: List<RegionTab>? = if (value.regionTabConfig?.isRegionUnavailable() == true || value.regions.isEmpty()) {
            // The model's tabs and last tab state are cleared before null is emitted.
            setTabs(model, null)
            setLastTabState(model, null)
            null
        } else if (!hasTabStateChangedFor(model, value)) {
            updateTabSelection(model, value)
        } else {
            getRegionTabsFor(model, value)
        }

        // Null is emitted too, so downstream always receives a value for every incoming state.
        collector.emit(tabs)
    }
}

internal class ViewModelMapFlow(
    private val flow: Flow<TabState>,
    private val model: ParkingOnStreetSetupPageViewModel,
) : Flow<List<RegionTab>?> {
    override suspend fun collect(collector: FlowCollector<List<RegionTab>?>) {
        flow.collect(ViewModelMapCollector(collector, model))
    }
}

internal class ViewModelFilterFlow(
    private val flow: Flow<LoadState2>,
) : Flow<LoadState2> {
    override suspend fun collect(collector: FlowCollector<LoadState2>) {
        flow.collect(ViewModelFilterCollector(collector))
    }
}
