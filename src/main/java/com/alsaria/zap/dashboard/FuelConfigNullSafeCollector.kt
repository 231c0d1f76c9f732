package com.alsaria.zap.dashboard

import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted config to [collector], replacing `null` with a
 * default-constructed [OneTapFuelVariableConfig].
 */
class FuelConfigNullSafeCollector(
    private val collector: FlowCollector<OneTapFuelVariableConfig>
) : FlowCollector<OneTapFuelVariableConfig?> {

    /**
     * A null upstream value is never dropped; downstream always receives one config per upstream
     * emission, so it sees no nulls.
     */
    override suspend fun emit(value: OneTapFuelVariableConfig?) {
        val emitted = value ?: OneTapFuelVariableConfig()
        collector.emit(emitted)
    }
}
