/*
 * Returns true when the amount type is litres, prepaid is enabled, or the amount is valid.
 */
package com.alsaria.zap.fuel.purchase.select

class FuelAmountEnabledCheck() {
    suspend fun evaluate(isPrepaidEnabled: Boolean, amountType: FuelAmountType, isAmountValid: Boolean): Boolean =
        amountType == FuelAmountType.LITRES || isPrepaidEnabled || isAmountValid
}
