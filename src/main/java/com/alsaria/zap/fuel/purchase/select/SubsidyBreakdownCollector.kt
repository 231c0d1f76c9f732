/*
 * Turns each nullable subsidy breakdown into a pair of its user purchase amount and a flag. The
 * flag is true only when the breakdown exists and isCalculable is true, so null gives (null,
 * false).
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdown
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

internal class SubsidyBreakdownCollector(
    val collector: FlowCollector<Pair<BigDecimal?, Boolean>>,
) : FlowCollector<FuelSubsidyBreakdown?> {
    override suspend fun emit(value: FuelSubsidyBreakdown?) {
        collector.emit(
            Pair(
                value?.userPurchaseAmount,
                value?.isCalculable == true
            )
        )
    }
}
