/*
 * Marks as selected, through mapWhere, the fuel types whose apiKey matches the chosen type's
 * apiKey.
 */
package com.alsaria.zap.settings.onetapfuel

import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.utils.mapWhere

fun selectFuelType(
    fuelTypes: List<FuelType>,
    selectedFuelType: FuelType?,
): List<FuelType> {
    fun isSameFuelType(other: FuelType): Boolean {
        return other.apiKey == selectedFuelType?.apiKey
    }

    // Uses copy rather than mutation, so items in the input list keep their original flag.
    fun markSelected(fuelType: FuelType) = fuelType.copy(selected = true)

    return fuelTypes.mapWhere(::isSameFuelType, ::markSelected)
}
