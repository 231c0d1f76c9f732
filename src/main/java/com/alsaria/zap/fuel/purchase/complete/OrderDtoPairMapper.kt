/*
 * Combines an order and its receipt-email flag into a Pair, leaving both values unchanged.
 */
package com.alsaria.zap.fuel.purchase.complete

import my.setel.client.model.store_orders.OrderDto

class OrderDtoPairMapper {
    suspend fun createPair(orderDto: OrderDto, hasReceiptEmail: Boolean): Pair<OrderDto, Boolean> = Pair(orderDto, hasReceiptEmail)
}
