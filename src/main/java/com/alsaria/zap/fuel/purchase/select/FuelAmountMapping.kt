/*
 * Maps fuel amount kinds in both directions between the one-tap fuel API model and the local
 * FuelAmountType, and on to analytics event values; AMOUNT pairs with RINGGIT and VOLUME with
 * LITRES.
 */
package com.alsaria.zap.fuel.purchase.select

import com.alsaria.zap.analytics.EventValue
import my.setel.client.model.accounts.OneTapFuelResponse

/**
 * Returns null for any API value other than AMOUNT or VOLUME, so callers must handle an
 * unrecognised type.
 */
fun OneTapFuelResponse.FuelAmountType.toFuelAmountType(): FuelAmountType? {
    return when (this) {
        OneTapFuelResponse.FuelAmountType.AMOUNT -> FuelAmountType.RINGGIT
        OneTapFuelResponse.FuelAmountType.VOLUME -> FuelAmountType.LITRES
        else -> null
    }
}

/**
 * The when has no else, so a new local type will not compile until it is mapped here and in
 * toEventValue.
 */
fun FuelAmountType.toOneTapFuelAmountType(): OneTapFuelResponse.FuelAmountType {
    return when (this) {
        FuelAmountType.RINGGIT -> OneTapFuelResponse.FuelAmountType.AMOUNT
        FuelAmountType.LITRES -> OneTapFuelResponse.FuelAmountType.VOLUME
    }
}

fun FuelAmountType.toEventValue(): EventValue {
    return when (this) {
        FuelAmountType.RINGGIT -> EventValue.FUEL_BY_CASH
        FuelAmountType.LITRES -> EventValue.FUEL_BY_LITRES
    }
}
