/*
 * Defines the closed set of places-screen analytics events, each subclass fixing an event name and
 * a property map derived from its constructor arguments. Place type names are lowercased before
 * sending, and the source of a click or page view is reported through the Source enum's string
 * value. isEnabled mirrors trackBraze, and no subclass here passes true, so every PlacesEvent
 * reports isEnabled as false.
 */
package com.alsaria.zap.analytics.events

import analytics.api.NamedProperties

sealed class PlacesEvent(
    override val name: String,
    override val properties: Map<String, Any?> = emptyMap(),
    private val trackBraze: Boolean = false,
) : NamedProperties {

    override val isEnabled: Boolean
        get() = trackBraze

    /**
     * Lowercasing keeps place_type consistent whatever casing the caller uses, so Parking and
     * PARKING both send parking, while SEARCH_MAP is sent as search_map.
     */
    data class ClickDirectionButton(private val source: Source, private val placeTypeName: String) : PlacesEvent(
        name = "app_places_directionButton",
        properties = mapOf(
            "source" to source.value,
            "place_type" to placeTypeName.lowercase(),
        ),
    )

    data class ClickDetailsButton(private val source: Source, private val placeTypeName: String) : PlacesEvent(
        name = "app_places_detailsButton",
        properties = mapOf(
            "source" to source.value,
            "place_type" to placeTypeName.lowercase(),
        ),
    )

    data class DetailsPageView(private val source: Source, private val placeTypeName: String) : PlacesEvent(
        name = "app_places_details_page_view",
        properties = mapOf(
            "place_type" to placeTypeName.lowercase(),
            "source" to source.value,
        ),
    )

    data class FilterSubmitted(private val placeTypeName: String) : PlacesEvent(
        name = "app_places_filter_submitted",
        properties = mapOf(
            "place_type" to placeTypeName.lowercase(),
        ),
    )

    data object SearchClick : PlacesEvent(name = "app_places_search_click")

    data class SelectTabListView(private val placeTypeName: String) : PlacesEvent(
        name = "app_places_list_view",
        properties = mapOf(
            "place_type" to placeTypeName.lowercase(),
        ),
    )

    data class SelectTabMapView(private val placeTypeName: String) : PlacesEvent(
        name = "app_places_map_view",
        properties = mapOf(
            "place_type" to placeTypeName.lowercase(),
        ),
    )

    /**
     * value is the text written to the source property, which keeps the sent string separate from
     * the constant names.
     */
    enum class Source(val value: String) {
        HOME("home"),
        SEARCH_MAP("search_map"),
        SEARCH_LIST("search_list")
    }

    companion object
}
