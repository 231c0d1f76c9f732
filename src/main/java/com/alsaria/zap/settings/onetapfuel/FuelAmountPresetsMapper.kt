/*
 * Returns the ringgit or litre preset list for the chosen amount type, and marks the preset whose
 * amount equals the selected item's amount.
 */
package com.alsaria.zap.settings.onetapfuel

import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.settings.onetapfuel.model.OneTapFuelItem

fun mapFuelAmountPresets(
    amountType: FuelAmountType,
    selectedItem: OneTapFuelItem?,
    ringgitPresets: List<OneTapFuelItem.Preset>,
    litrePresets: List<OneTapFuelItem.Preset>,
): List<OneTapFuelItem.Preset> {
    return when (amountType) {
        FuelAmountType.RINGGIT -> {
            // A null selection, or one in the other unit, returns the list unmarked; for example,
            // a litre selection leaves the ringgit presets as given.
            if (selectedItem?.type == FuelAmountType.RINGGIT) {
                val selectedRinggit = selectedItem as? OneTapFuelItem.Preset
                // A selected Custom or FullTank item of matching type fails the cast, so every
                // preset gets withSelected(false).
                ringgitPresets.map { it.withSelected(selectedRinggit != null && selectedRinggit.amount == it.amount) }
            } else {
                ringgitPresets
            }
        }
        FuelAmountType.LITRES -> {
            if (selectedItem?.type == FuelAmountType.LITRES) {
                val selectedLitre = selectedItem as? OneTapFuelItem.Preset
                litrePresets.map { it.withSelected(selectedLitre != null && selectedLitre.amount == it.amount) }
            } else {
                litrePresets
            }
        }
    }
}
