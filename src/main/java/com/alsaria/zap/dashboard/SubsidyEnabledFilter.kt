/*
 * Forwards fuel subsidy settings downstream only when both the mini app and the subsidy action bar
 * are enabled. Any other value is dropped.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.model.FuelSubsidySettings
import kotlinx.coroutines.flow.FlowCollector

internal class SubsidyEnabledFilter(private val collector: FlowCollector<FuelSubsidySettings>) : FlowCollector<FuelSubsidySettings> {
    override suspend fun emit(p1: FuelSubsidySettings) {
        if (p1.isMiniAppEnabled && p1.displaySubsidyActionBar) {
            collector.emit(p1)
        }
    }
}
