package com.alsaria.zap.shopincar.order

import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import java.math.BigDecimal

/**
 * The fuel part of a shop-in-car order: the wallet [balance], the payable [amount] in ringgit, the
 * selected [value] in the unit of [type], and the fuel price per litre ([fuelPrice], zero when the
 * fuel is bought by amount).
 */
data class FuelAmount(
    val balance: BigDecimal,
    val amount: BigDecimal,
    val value: BigDecimal,
    val fuelPrice: BigDecimal,
    val type: FuelAmountType,
)
