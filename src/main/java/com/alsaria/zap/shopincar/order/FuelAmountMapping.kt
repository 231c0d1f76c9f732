package com.alsaria.zap.shopincar.order

import app.model.OneTapFuelSettings
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.fuel.purchase.select.PayButtonState
import com.alsaria.zap.fuel.purchase.select.fuelamount.FuelAmountItem
import com.alsaria.zap.fuel.purchase.select.toFuelAmountType
import java.math.BigDecimal
import my.setel.client.model.accounts.OneTapFuelResponse

/**
 * Maps [PayButtonState.PayButtonInfo] to [FuelAmount].
 *
 * @param selectedFuelAmountType The currently selected fuel amount type
 * @return [FuelAmount] built from the wallet balance, payable amount, selected amount, fuel price and [selectedFuelAmountType]
 */
internal fun PayButtonState.PayButtonInfo.toFuelAmountForPayButton(selectedFuelAmountType: FuelAmountType): FuelAmount {
    // A full tank with no known amount counts as zero, so the amount is never null.
    val amount = when (val item = selectedFuelAmount) {
        is FuelAmountItem.Preset -> BigDecimal.valueOf(item.amount.toLong())
        is FuelAmountItem.Custom -> item.amount
        is FuelAmountItem.FullTank -> item.limit ?: BigDecimal.ZERO
    }

    // The fuel price only applies when paying by volume
    val payment = when (this) {
        is PayButtonState.PayByAmount -> BigDecimal.ZERO
        is PayButtonState.PayByVolume -> selectedFuelType.currentPrice
        else -> BigDecimal.ZERO
    }

    // Arguments are positional: balance, payable, selected amount, price per unit, then amount
    // type.
    return FuelAmount(
        walletBalance,
        fuelAmountValue ?: BigDecimal.ZERO,
        amount,
        payment,
        selectedFuelAmountType,
    )
}

/**
 * Converts [OneTapFuelSettings] to [FuelAmount].
 */
internal fun OneTapFuelSettings.toFuelAmount(): FuelAmount {
    // The same value fills both the payable and the selected amount, and a missing value or
    // balance becomes zero.
    return FuelAmount(
        wallet.balance ?: BigDecimal.ZERO,
        value ?: BigDecimal.ZERO,
        value ?: BigDecimal.ZERO,
        // The fuel price only applies to volume-based settings
        when (type) {
            // A volume setting without a fuel type gets a zero price; a missing type falls back to
            // ringgit below.
            OneTapFuelResponse.FuelAmountType.VOLUME -> fuelTypeItem?.currentPrice ?: BigDecimal.ZERO
            else -> BigDecimal.ZERO
        },
        this.type?.toFuelAmountType() ?: FuelAmountType.RINGGIT,
    )
}
