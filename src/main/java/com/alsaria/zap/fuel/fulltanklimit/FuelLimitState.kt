/*
 * Models the stages of a fuel limit screen: Loading carries no data, Initialized holds the step
 * count, the minimum and maximum amounts and the fuel options, and Completed holds the chosen
 * limit.
 */
package com.alsaria.zap.fuel.fulltanklimit

import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import my.setel.client.model.orders.UserFuelOptions
import java.math.BigDecimal

sealed class FuelLimitState {
    data object Loading : FuelLimitState()

    data class Initialized(
        val stepsCount: Int,
        val minimumAmount: BigDecimal,
        val maximumAmount: BigDecimal,
        val fuelAmountType: FuelAmountType,
        val userFuelOptions: UserFuelOptions,
    ) : FuelLimitState()

    data class Completed(val limit: BigDecimal) : FuelLimitState()
}
