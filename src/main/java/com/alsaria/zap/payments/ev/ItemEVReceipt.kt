/*
 * One receipt row's data; every field has a default, and data-class equality is what the adapter's
 * contents check compares.
 */
package com.alsaria.zap.payments.ev

import java.math.BigDecimal
import my.setel.client.model.ev_charging.PriceComponent

internal data class ItemEVReceipt(
    val name: String = "",
    val description: String = "",
    val amount: BigDecimal = BigDecimal.ZERO,
    val priceComponents: List<PriceComponent>? = null,
    val idleTime: String = ""
)
