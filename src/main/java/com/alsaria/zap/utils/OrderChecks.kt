package com.alsaria.zap.utils

import my.setel.client.model.store_orders.ShopInCarOrder

/**
 * The order status checks of OrderExtensionsKt under the names the order screens call.
 */
object OrderChecks {

    /** A failed hold: the order waits for the user to retry, so the cart is kept. */
    fun isPendingAction(order: ShopInCarOrder): Boolean = order.isHoldAmountFailed()

    fun isOrderCompleted(order: ShopInCarOrder): Boolean = order.isFinished()

    fun isCompleted(order: ShopInCarOrder): Boolean = order.isFinished()

    /**
     * Picked up, cancelled or failed on its hold: the order needs no more tracking, so the dashboard
     * takes the first order for which this is false as the one in progress.
     */
    fun isActive(order: ShopInCarOrder): Boolean = order.isTerminal()
}
