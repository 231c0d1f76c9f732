/*
 * Holds one fuel type's price for a date range, with optional old price, diff and subsidy price.
 */
package app.model

import java.math.BigDecimal
import java.util.Date

data class FuelPrice(
    val fuelType: String,
    val startDate: Date,
    val endDate: Date,
    val currentPrice: BigDecimal,
    val oldPrice: BigDecimal?,
    val diff: BigDecimal?,
    val isPreferred: Boolean,
    val subsidyPrice: BigDecimal?,
)
