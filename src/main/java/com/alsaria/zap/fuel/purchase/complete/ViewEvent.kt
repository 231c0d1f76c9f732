/*
 * Analytics screen view events, each a name plus a property map; every one reports isEnabled false
 * because no subclass overrides it.
 */
package com.alsaria.zap.fuel.purchase.complete

import analytics.api.NamedProperties

/**
 * Screen view events of the fuel purchase screens.
 */
sealed class ViewEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
) : NamedProperties {
    override val isEnabled: Boolean get() = false

    /**
     * For example, orderId "A1" gives the properties {order_id=A1}.
     */
    data class FuelCompleteScreen(private val orderId: String) :
        ViewEvent(name = "app_fuel_complete_screen_view", properties = mapOf("order_id" to orderId))
}
