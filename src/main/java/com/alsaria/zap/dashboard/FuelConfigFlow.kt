package com.alsaria.zap.dashboard

import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the source flow, emitting a default [OneTapFuelVariableConfig] in place of null values.
 */
class FuelConfigFlow(
    private val source: Flow<OneTapFuelVariableConfig?>
) : Flow<OneTapFuelVariableConfig> {

    /**
     * Each collect call builds a fresh wrapper and collects the source again, so this flow stays
     * cold and repeats upstream work per collector.
     */
    override suspend fun collect(collector: FlowCollector<OneTapFuelVariableConfig>) {
        source.collect(FuelConfigNullSafeCollector(collector))
    }
}
