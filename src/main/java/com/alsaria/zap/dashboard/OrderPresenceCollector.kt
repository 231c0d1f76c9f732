/*
 * Wraps a Boolean collector and emits true for each non-null order it receives, and false for each
 * null one.
 */
package com.alsaria.zap.dashboard

import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.store_orders.OrderDto

class OrderPresenceCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<OrderDto?> {
    override suspend fun emit(value: OrderDto?) {
        collector.emit(value != null)
    }
}
