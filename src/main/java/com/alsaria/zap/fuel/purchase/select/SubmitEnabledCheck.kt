/*
 * Returns true only when a fuel name, fuel type and fuel amount are all set and the loyalty
 * redemption state is anything other than Hidden.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.select.fuelamount.FuelAmountItem

class SubmitEnabledCheck() {
    suspend fun evaluate(
        fuelName: String?,
        fuelType: FuelType?,
        fuelAmount: FuelAmountItem?,
        selection: PumpSelectViewModel.LoyaltyRedemptionState
    ): Boolean = fuelName != null &&
        fuelType != null &&
        fuelAmount != null &&
        selection != PumpSelectViewModel.LoyaltyRedemptionState.Hidden
}
