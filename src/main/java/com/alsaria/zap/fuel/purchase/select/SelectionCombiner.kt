package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.select.fuelamount.FuelAmountItem
import com.alsaria.zap.utils.Quintuple
import java.math.BigDecimal

/**
 * Combines six values into a [Quintuple], folding the pair and the flag into a [Triple].
 */
internal class SelectionCombiner :
    suspend (
        String,
        FuelAmountItem,
        BigDecimal,
        FuelType,
        Pair<BigDecimal, Boolean>,
        Boolean
    ) -> Quintuple<String, FuelAmountItem, BigDecimal, FuelType, Triple<BigDecimal, Boolean, Boolean>> {
    /**
     * The pair and the flag are packed in the order first, second, flag; consumers read the
     * Triple by position.
     */
    override suspend fun invoke(
        name: String,
        amountItem: FuelAmountItem,
        amount: BigDecimal,
        fuelType: FuelType,
        result: Pair<BigDecimal, Boolean>,
        flag: Boolean
    ): Quintuple<String, FuelAmountItem, BigDecimal, FuelType, Triple<BigDecimal, Boolean, Boolean>> {
        // Name, item, amount and fuel type pass through unchanged, in argument order.
        return Quintuple(
            name,
            amountItem,
            amount,
            fuelType,
            Triple(result.first, result.second, flag)
        )
    }
}
