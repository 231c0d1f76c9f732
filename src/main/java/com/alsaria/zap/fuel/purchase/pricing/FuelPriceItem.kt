/*
 * Defines the rows of the fuel price list: a header with a date range and an optional station
 * announcement, the announcement itself, and one price row per fuel with its change direction.
 */
package com.alsaria.zap.fuel.purchase.pricing

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

sealed class FuelPriceItem {
    enum class FuelPriceState {
        INCREASED,
        DECREASED,
        NO_CHANGE,
    }

    data class Header(
        val dateRange: String,
        val specificFuelPriceAnnouncement: SpecificFuelPriceAnnouncement?,
    ) : FuelPriceItem()

    data class SpecificFuelPriceAnnouncement(
        val stationName: String,
    ) : FuelPriceItem()

    /**
     * Holds display-ready text; state and isPreferred come from the fuel type's price difference
     * and selection.
     */
    data class FuelPrice(
        @StringRes val titleRes: Int,
        val fuelType: String,
        val currentPrice: String,
        val diff: String,
        val state: FuelPriceState,
        val isPreferred: Boolean,
        @ColorRes val colorRes: Int,
    ) : FuelPriceItem()
}
