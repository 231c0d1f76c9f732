/*
 * One receipt row: name, description and an amount, all defaulted.
 */
package com.alsaria.zap.payments.parking

import java.math.BigDecimal

data class ItemParkingReceipt(
    val name: String = "",
    val description: String = "",
    val amount: BigDecimal = BigDecimal.ZERO
)
