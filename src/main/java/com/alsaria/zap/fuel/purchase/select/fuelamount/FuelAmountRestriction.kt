package com.alsaria.zap.fuel.purchase.select.fuelamount

import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import java.math.BigDecimal

/**
 * Limit carries a cap in a given unit type, Note an optional message, Hidden no data.
 */
sealed class FuelAmountRestriction {
    data class Limit(val fuelAmountType: FuelAmountType, val maxLimit: BigDecimal) : FuelAmountRestriction()
    data class Note(val message: String? = null) : FuelAmountRestriction()
    data object Hidden : FuelAmountRestriction()
}
