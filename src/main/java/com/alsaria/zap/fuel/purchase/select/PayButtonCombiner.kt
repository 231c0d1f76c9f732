/*
 * Decides whether the pay button is enabled from the pump-detail loading flag, the chosen amount,
 * fuel type support and the subsidy state. It returns that flag together with the converted fuel
 * type and the unchanged amount.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.toFuelTypeEnum
import com.alsaria.zap.fuel.purchase.select.fuelamount.FuelAmountItem
import com.alsaria.zap.fuel.purchase.select.fuelamount.toAmount
import com.alsaria.zap.fuelsubsidy.FuelSubsidyState
import com.alsaria.zap.fuelsubsidy.FuelSubsidySupportedFuelTypes
import java.math.BigDecimal
import my.setel.client.model.fuel_pricing.FuelPriceDto

suspend fun PumpSelectViewModel.combineButtonState(
    isFetchingPumpDetails: Boolean,
    selectedAmount: FuelAmountItem?,
    selectedFuelType: FuelType?,
    supportedFuelTypes: FuelSubsidySupportedFuelTypes,
    subsidyBreakdownState: FuelSubsidyState
): Triple<Boolean, FuelPriceDto.FuelTypeEnum?, FuelAmountItem?> {
    val amount = selectedAmount?.toAmount()
    val fuelType = selectedFuelType?.toFuelTypeEnum()
    // A null amount counts as zero, so having no selection or a zero amount leaves the button
    // disabled.
    val hasAmount = (amount ?: BigDecimal.ZERO) > BigDecimal.ZERO
    val isFuelTypeSupported = supportedFuelTypes.isFuelTypeSupported(fuelType)
    // An unsupported payment method disables the button even when every other check passes.
    val isDisabled = subsidyBreakdownState is FuelSubsidyState.UnsupportedPaymentMethod
    // Enabled only once isFetchingPumpDetails is false; this requires the negation of that flag.
    val isEnabled = !isFetchingPumpDetails && isFuelTypeSupported && hasAmount && !isDisabled

    return Triple(isEnabled, fuelType, selectedAmount)
}
