/*
 * Plain value holder for one street-parking receipt line, with empty defaults.
 */
package com.alsaria.zap.payments.streetparking

import java.math.BigDecimal

data class ItemStreetParkingReceipt(
    val totalTime: String = "",
    val timeStartToEnd: String = "",
    val amount: BigDecimal = BigDecimal.ZERO,
)
