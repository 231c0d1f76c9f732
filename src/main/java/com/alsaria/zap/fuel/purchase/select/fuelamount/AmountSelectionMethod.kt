package com.alsaria.zap.fuel.purchase.select.fuelamount

/**
 * How the user picked the fuel amount of the current order; the fuel repository keeps it in the
 * order's state (the pump screen sets it when the purchase is saved).
 */
enum class AmountSelectionMethod {
    PRESET,
    CUSTOM,
    CUSTOM_FROM_HISTORY,
    FULL_TANK,
}
