/*
 * Packs the amount type and item with two flags, which say whether the item is a Custom or a
 * FullTank of that same type.
 */
package com.alsaria.zap.settings.onetapfuel

import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.settings.onetapfuel.model.OneTapFuelItem
import com.alsaria.zap.utils.Quadruple

fun selectFuelAmount(amountType: FuelAmountType, item: OneTapFuelItem?) =
    Quadruple(
        first = (item is OneTapFuelItem.Custom && amountType == item.type),
        second = (item is OneTapFuelItem.FullTank && amountType == item.type),
        third = amountType,
        fourth = item,
    )
