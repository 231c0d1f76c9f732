/*
 * Exposes a fuel subsidy settings flow that emits only the values that pass SubsidyEnabledFilter.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.FuelSubsidySettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SubsidyEnabledFlow(private val flow: Flow<FuelSubsidySettings>) : Flow<FuelSubsidySettings> {
    /**
     * Each collector is wrapped in its own filter when it collects.
     */
    override suspend fun collect(collector: FlowCollector<FuelSubsidySettings>) = flow.collect(SubsidyEnabledFilter(collector))
}
