/*
 * Turns a nullable order flow into a presence flow. Each collect subscribes to the source through
 * OrderPresenceCollector, so null emits false and any order emits true.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.store_orders.OrderDto

class OrderPresenceFlow(
    private val source: Flow<OrderDto?>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(OrderPresenceCollector(collector))
    }
}
