/*
 * Converts a fuel type into a price list row by formatting its current price and price difference
 * as currency text and working out whether the price rose, fell or stayed the same.
 */
package com.alsaria.zap.fuel.purchase.pricing

import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.pricing.FuelPriceItem.FuelPriceState
import com.alsaria.zap.utils.PrefixFormat
import java.math.BigDecimal

fun FuelType.toFuelPriceItem(): FuelPriceItem.FuelPrice {
    val fuelPriceString =
        currentPrice.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace) + "/L"

    // The difference is shown without its sign, because state carries the direction: -0.05 and
    // 0.05 format the same. A null difference formats as zero.
    val diffString =
        priceDiff?.abs()?.let { diff ->
            diff.formatCurrencyDecimal(
                format = PrefixFormat.WithoutSpace,
            )
        } ?: BigDecimal.ZERO.formatCurrencyDecimal(format = PrefixFormat.WithoutSpace)

    val state =
        when {
            // BigDecimal comparison operators use compareTo, so a difference of 0.00 falls through
            // to NO_CHANGE whatever its scale.
            priceDiff == null -> FuelPriceState.NO_CHANGE
            priceDiff < BigDecimal.ZERO -> FuelPriceState.DECREASED
            priceDiff > BigDecimal.ZERO -> FuelPriceState.INCREASED
            else -> FuelPriceState.NO_CHANGE
        }

    return FuelPriceItem.FuelPrice(
        titleRes = titleRes,
        fuelType = shortName,
        currentPrice = fuelPriceString,
        diff = diffString,
        state = state,
        isPreferred = selected,
        colorRes = colorRes,
    )
}
