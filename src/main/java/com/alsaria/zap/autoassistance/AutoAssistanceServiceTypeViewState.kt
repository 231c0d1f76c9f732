/*
 * Immutable per-service data that the list adapter binds and compares to detect changes.
 */
package com.alsaria.zap.autoassistance

import java.math.BigDecimal

data class AutoAssistanceServiceTypeViewState(
    val id: String,
    val name: String,
    val description: String,
    val price: BigDecimal,
    val imageUrl: String,
    val available: Boolean,
)
