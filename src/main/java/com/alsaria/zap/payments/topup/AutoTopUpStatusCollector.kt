/*
 * Maps each auto top-up response to its activated flag, emitting false when the response itself is
 * null.
 */
package com.alsaria.zap.payments.topup

import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.payments.AutoTopUpResponse

class AutoTopUpStatusCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<AutoTopUpResponse?> {
    override suspend fun emit(value: AutoTopUpResponse?) {
        collector.emit(value?.isIsActivated() ?: false)
    }
}
