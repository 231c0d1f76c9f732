/*
 * Holds preformatted text, an optional icon and two display flags for a fuel subsidy breakdown;
 * amounts and volumes arrive as Strings, so any formatting happens before construction.
 */
package com.alsaria.zap.fuelsubsidy

import android.graphics.drawable.Drawable

data class FuelSubsidyBreakdownPresentationModel(
    val fuelTotalVolume: String,
    val fuelTotalAmount: String,
    val fuelSubsidyAmount: String,
    val fuelSubsidyVolume: String,
    val fuelAmount: String,
    val fuelTotalAmountAtMarketPrice: String,
    val fuelTotalVolumeAtMarketPrice: String,
    val fuelTotalAmountAtSubsidisedPrice: String,
    val fuelDrawable: Drawable?,
    val fuelName: String,
    val fuelType: String,
    val hasPartialCalculation: Boolean,
    val showFuelSubsidyVolume: Boolean,
)
