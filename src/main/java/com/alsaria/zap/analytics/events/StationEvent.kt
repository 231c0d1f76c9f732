/*
 * Defines the analytics events for fuel stations and the dashboard home, each giving
 * NamedProperties a fixed name and a property map. No subclass passes trackBraze, so all of them
 * report isEnabled as false. Events built from arguments are plain classes compared by identity,
 * while DashboardHome is one shared data object.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class StationEvent(
    override val name: String,
    override val properties: Map<String, Any> = emptyMap(),
    // If true, this event will be tracked on Braze
    private val trackBraze: Boolean = false
) : NamedProperties {
    // If true, this event will be tracked on Braze
    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * The Boolean is stored boxed, as the map holds values of type Any.
     */
    class PurchaseFuelClick(withinGeofence: Boolean) :
        StationEvent(
            name = "app_station_purchase_fuel_click",
            properties = mapOf("within_geofence" to withinGeofence)
        )

    /**
     * The whole string goes under one key, station_filter, without splitting.
     */
    class StationFilterSelected(selectedFeatures: String) :
        StationEvent(
            name = "station_filter_selected",
            properties = mapOf("station_filter" to selectedFeatures)
        )

    class StationInfoCardShow(private val stationId: String) :
        StationEvent(
            name = "station_info_card_show",
            properties = mapOf("station_id" to stationId)
        )

    class StationDetailsShow(private val stationId: String) :
        StationEvent(
            name = "station_details_show",
            properties = mapOf("station_id" to stationId)
        )

    data object DashboardHome :
        StationEvent(
            name = "dashboard_home"
        )

    companion object
}
