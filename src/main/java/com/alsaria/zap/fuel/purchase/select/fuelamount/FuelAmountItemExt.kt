/*
 * Extensions that read a FuelAmountItem three ways: as a BigDecimal amount, as the analytics
 * AutoAssistanceState, and as the AmountSelectionMethod saved with the purchase. The last two
 * split Custom by isFromHistory in the same way.
 */
package com.alsaria.zap.fuel.purchase.select.fuelamount

import java.math.BigDecimal

/**
 * Preset amounts are whole numbers, so they are widened through Long into an exact BigDecimal;
 * Custom and FullTank pass their own values through.
 */
fun FuelAmountItem?.toAmount(): BigDecimal? = when (this) {
    is FuelAmountItem.Preset -> BigDecimal.valueOf(amount.toLong())
    is FuelAmountItem.Custom -> amount
    is FuelAmountItem.FullTank -> limit
    // A null receiver gives zero, not null.
    null -> BigDecimal.ZERO
}

val FuelAmountItem.autoAssistanceState: AutoAssistanceState
    get() = when (this) {
        is FuelAmountItem.Preset -> AutoAssistanceState.Preset
        is FuelAmountItem.Custom -> {
            if (isFromHistory) {
                AutoAssistanceState.CustomFromHistory
            } else {
                AutoAssistanceState.Custom
            }
        }
        is FuelAmountItem.FullTank -> AutoAssistanceState.FullTank
    }

/**
 * How the item was picked, for the saved purchase.
 */
fun FuelAmountItem.toPurchaseValue(): AmountSelectionMethod = when (this) {
    is FuelAmountItem.Preset -> AmountSelectionMethod.PRESET
    is FuelAmountItem.Custom -> if (isFromHistory) AmountSelectionMethod.CUSTOM_FROM_HISTORY else AmountSelectionMethod.CUSTOM
    is FuelAmountItem.FullTank -> AmountSelectionMethod.FULL_TANK
}
