package com.alsaria.zap.fuelsubsidy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import u5.c_2

/**
 * Both breakdowns default to a fresh empty instance, so an absent field never deserializes as
 * null.
 */
@Parcelize
data class FuelSubsidyPaymentMethods(
    @c_2("vehicle")
    val vehicle: FuelSubsidyPaymentMethodBreakdown = FuelSubsidyPaymentMethodBreakdown(),
    @c_2("staticQr")
    val staticQr: FuelSubsidyPaymentMethodBreakdown = FuelSubsidyPaymentMethodBreakdown(),
) : Parcelable
