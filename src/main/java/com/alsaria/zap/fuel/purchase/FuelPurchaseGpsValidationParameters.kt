/*
 * Holds GPS validation limits mapped by Gson, with accuracy 200 and minutes 10 as constructor
 * defaults.
 */
package com.alsaria.zap.fuel.purchase

import com.google.gson.annotations.SerializedName

data class FuelPurchaseGpsValidationParameters(
    @SerializedName("accuracy")
    val accuracy: Float = 200f,
    @SerializedName("minutes")
    val minutes: Int = 10
)
