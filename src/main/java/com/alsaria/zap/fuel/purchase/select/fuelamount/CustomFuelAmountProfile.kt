/*
 * Holds one saved custom fuel amount, its unit type and the userId it belongs to; the Gson keys
 * match the property names, and each property has a default.
 */
package com.alsaria.zap.fuel.purchase.select.fuelamount

import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class CustomFuelAmountProfile(
    @SerializedName("userId")
    val userId: String = "",
    @SerializedName("amountType")
    val amountType: FuelAmountType = FuelAmountType.RINGGIT,
    @SerializedName("amount")
    val amount: BigDecimal = BigDecimal.ZERO
)
