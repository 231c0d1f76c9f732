/*
 * Turns a flow of nullable CashTopupSettings into a non-null flow that only passes on settings
 * accepted by PromptGuideFilterCollector.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.model.launchdarkly.CashTopupSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CashTopupSettingsFlow(private val flow: Flow<CashTopupSettings?>) : Flow<CashTopupSettings> {
    override suspend fun collect(collector: FlowCollector<CashTopupSettings>) {
        flow.collect(PromptGuideFilterCollector(collector))
    }
}
