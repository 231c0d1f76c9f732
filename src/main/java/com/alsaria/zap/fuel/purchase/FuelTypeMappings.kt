/*
 * Translates between the app's FuelType, the FuelPrice model and the client's
 * FuelPriceDto.FuelTypeEnum by matching on apiKey. Unknown or missing keys fall back to a default
 * FuelType(), an empty label or null.
 */
package com.alsaria.zap.fuel.purchase

import android.content.Context
import my.setel.client.model.fuel_pricing.FuelPriceDto
import app.model.FuelPrice

fun FuelType.getLocalizedName(context: Context): String = context.getString(titleRes)

fun FuelType.getDisplayLabel() = when {
    apiKey == FuelType.PRIMAX_95.apiKey -> "RON95"
    apiKey == FuelType.PRIMAX_97.apiKey -> "RON97"
    apiKey == FuelType.DIESEL.apiKey -> "Diesel B10/B20"
    apiKey == FuelType.EURO5.apiKey -> "Diesel B7"
    else -> ""
}

/**
 * Copies the preset that findByApiKey returns, filled with this price's values. When findByApiKey
 * gives null, the prices are dropped and a bare FuelType() is returned.
 */
fun FuelPrice.toFuelType(): FuelType = FuelType.findByApiKey(this.fuelType)?.copy(
    currentPrice = this.currentPrice,
    oldPrice = this.oldPrice,
    priceDiff = this.diff,
    subsidyPrice = this.subsidyPrice,
    startDate = this.startDate,
    endDate = this.endDate,
    selected = this.isPreferred
) ?: FuelType()

fun FuelPriceDto.FuelTypeEnum.fromFuelTypeEnum() = when (this) {
    FuelPriceDto.FuelTypeEnum.PRIMAX_95 -> FuelType.PRIMAX_95
    FuelPriceDto.FuelTypeEnum.PRIMAX_97 -> FuelType.PRIMAX_97
    FuelPriceDto.FuelTypeEnum.DIESEL -> FuelType.DIESEL
    FuelPriceDto.FuelTypeEnum.EURO5 -> FuelType.EURO5
    else -> FuelType()
}

/**
 * A null receiver and any unmatched apiKey both give null.
 */
fun FuelType?.toFuelTypeEnum() = when (this?.apiKey) {
    FuelType.PRIMAX_95.apiKey -> FuelPriceDto.FuelTypeEnum.PRIMAX_95
    FuelType.PRIMAX_97.apiKey -> FuelPriceDto.FuelTypeEnum.PRIMAX_97
    FuelType.DIESEL.apiKey -> FuelPriceDto.FuelTypeEnum.DIESEL
    FuelType.EURO5.apiKey -> FuelPriceDto.FuelTypeEnum.EURO5
    else -> null
}
