package com.alsaria.zap.fuel.purchase.select.fuelamount

import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import java.math.BigDecimal
import u5.c_2

/**
 * Every field has a default, so a profile can be built when a serialized field is missing.
 */
data class CustomFuelAmountProfile(
    @c_2("userId")
    val userId: String = "",
    @c_2("amountType")
    val amountType: FuelAmountType = FuelAmountType.RINGGIT,
    @c_2("amount")
    val amount: BigDecimal = BigDecimal.ZERO
)
