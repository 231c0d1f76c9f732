/*
 * Turns a custom item into a preset, keeping type and selection but not its amount.
 */
package com.alsaria.zap.settings.onetapfuel.model

fun OneTapFuelItem.Custom.toPreset(amount: Int): OneTapFuelItem.Preset =
    OneTapFuelItem.Preset(
        amount = amount,
        type = this.type,
        isSelected = isSelected,
    )
