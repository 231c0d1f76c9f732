package com.alsaria.zap.fuel.purchase.select.fuelamount

import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import java.math.BigDecimal

/**
 * Amount carries a cap in a given unit type, Error an optional message, Hidden no data.
 */
sealed class FuelAmountRestriction {
    data class Amount(val type: FuelAmountType, val value: BigDecimal) : FuelAmountRestriction()
    data class Error(val value: String? = null) : FuelAmountRestriction()
    data object Hidden : FuelAmountRestriction()
}
