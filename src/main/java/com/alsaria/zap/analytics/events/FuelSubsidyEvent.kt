/*
 * Models fuel subsidy analytics events as a sealed set of NamedProperties, each giving a fixed
 * event name and a property map.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class FuelSubsidyEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {

    companion object

    data object FuelSubsidyMiniAppTileClicked : FuelSubsidyEvent("app_fuel_subsidy_tile_clicked", trackBraze = true)

    data class CalculationBreakdownView(
        private val source: String,
        private val stationId: String?,
    ) : FuelSubsidyEvent(
        name = "app_fuel_subsidy_calculation_breakdown_view",
        properties = mapOf(
            "source" to source,
            "station_id" to stationId,
        ),
    )

    /**
     * Returns the constructor's trackBraze flag, so only FuelSubsidyMiniAppTileClicked reports
     * true and CalculationBreakdownView keeps the false default.
     */
    override val isEnabled: Boolean
        get() = trackBraze
}
