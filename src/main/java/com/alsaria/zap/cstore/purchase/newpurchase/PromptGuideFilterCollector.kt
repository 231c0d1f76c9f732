/*
 * Forwards non-null CashTopupSettings only when prompting the guide in the pay tab is enabled.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.model.launchdarkly.CashTopupSettings
import kotlinx.coroutines.flow.FlowCollector

internal class PromptGuideFilterCollector(private val collector: FlowCollector<CashTopupSettings>) : FlowCollector<CashTopupSettings?> {
    override suspend fun emit(value: CashTopupSettings?) {
        // The explicit comparison with true treats both null and false as disabled, and nulls
        // never reach the non-null downstream collector.
        if (value != null && value.promptGuideInPayTab == true) {
            collector.emit(value)
        }
    }
}
