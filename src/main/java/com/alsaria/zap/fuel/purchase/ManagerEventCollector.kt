/*
 * Marks the purchase session as started when Wi-Fi becomes available, but only while the view
 * model holds an order id.
 */
package com.alsaria.zap.fuel.purchase

import com.alsaria.zap.manager.WifiState

class ManagerEventCollector(
    private val model: FuelPurchaseViewModel,
) {
    suspend operator fun invoke(it: WifiState) {
        if (it is WifiState.Available && model.orderId != null) {
            model.markSessionStarted()
        }
    }
}
