/*
 * Defines the location-permission card click event, which sends place_type in its property map
 * under a fixed name. isEnabled returns the trackBraze flag, which is left false here.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class EnableLocationPermissionEvent constructor(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {

    override val isEnabled: Boolean
        get() = trackBraze

    data class OnCardClick(
        private val placeType: String,
    ) : EnableLocationPermissionEvent(
        name = "app_enable_location_permission_cards",
        properties = mapOf(
            "place_type" to placeType,
        ),
    )

    companion object
}
