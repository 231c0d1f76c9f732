package com.alsaria.zap.fuel.purchase.select.fuelamount

/**
 * How the user picked the fuel amount of the current order; the fuel repository keeps it in the
 * order's state. No caller sets a value yet, so the order carries null.
 */
enum class AmountSelectionMethod
