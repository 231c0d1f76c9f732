/*
 * Presents a flow of auto top-up responses as a Boolean flow: each collection subscribes upstream
 * and passes every value through AutoTopUpStatusCollector.
 */
package com.alsaria.zap.payments.topup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.payments.AutoTopUpResponse

class AutoTopUpStatusFlow(private val flow: Flow<AutoTopUpResponse?>) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<@JvmSuppressWildcards Boolean>
    ) {
        flow.collect(AutoTopUpStatusCollector(collector))
    }
}
