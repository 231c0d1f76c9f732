/*
 * Holds two payment-method breakdowns, read from JSON keys "vehicle" and "staticQr", and is
 * Parcelable for passing between Android components.
 */
package com.alsaria.zap.fuelsubsidy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Both fields default to a new breakdown built with no arguments, so the class can be built
 * without arguments.
 */
@Parcelize
data class FuelSubsidyPaymentMethods(
    @SerializedName("vehicle")
    val vehicle: FuelSubsidyPaymentMethodBreakdown = FuelSubsidyPaymentMethodBreakdown(),
    @SerializedName("staticQr")
    val staticQr: FuelSubsidyPaymentMethodBreakdown = FuelSubsidyPaymentMethodBreakdown(),
) : Parcelable
