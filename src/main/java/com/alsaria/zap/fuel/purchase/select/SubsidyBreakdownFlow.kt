/*
 * Flow of amount-and-flag pairs over a nullable breakdown flow. Each collect call runs the source
 * through SubsidyBreakdownCollector and emits one pair per breakdown, null breakdowns included.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdown
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

internal class SubsidyBreakdownFlow(
    val flow: Flow<FuelSubsidyBreakdown?>,
) : Flow<Pair<BigDecimal?, Boolean>> {
    override suspend fun collect(collector: FlowCollector<Pair<BigDecimal?, Boolean>>) {
        flow.collect(
            SubsidyBreakdownCollector(
                collector = collector,
            )
        )
    }
}
