package com.alsaria.zap.shopincar.order

import android.content.Context
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.select.FuelPurchaseMinimumAmount
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.formatCurrencyDecimal
import com.alsaria.zap.utils.toUnitLitresString
import java.math.BigDecimal
import java.math.RoundingMode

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
) {
    /** The litres that [ringgit] buys at [fuelPrice]; zero when the fuel is bought by amount. */
    fun litresFor(ringgit: BigDecimal): BigDecimal =
        if (fuelPrice.signum() == 0) BigDecimal.ZERO else ringgit.divide(fuelPrice, 2, RoundingMode.DOWN)

    /** Below the minimum purchase in the selected unit: ringgit against its amount, litres against its volume. */
    internal fun isBelow(minimum: FuelPurchaseMinimumAmount): Boolean =
        when (type) {
            FuelAmountType.RINGGIT -> amount < minimum.amount
            FuelAmountType.LITRES -> value < minimum.volume
        }

    /** The selected value in its unit: "RM10.00" or "5.00 L". */
    fun format(context: Context): String =
        when (type) {
            FuelAmountType.RINGGIT -> amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)
            FuelAmountType.LITRES -> value.toUnitLitresString()
        }

    /** [format], with the ringgit amount after litres when [withAmount] is set. */
    fun formatDetailed(context: Context, withAmount: Boolean): String =
        if (withAmount && type == FuelAmountType.LITRES) {
            "${format(context)} (${amount.formatCurrencyDecimal(PrefixFormat.WithoutSpace)})"
        } else {
            format(context)
        }
}
