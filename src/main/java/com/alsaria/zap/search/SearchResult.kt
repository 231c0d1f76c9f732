/*
 * Describes one search result as one of two kinds, a station or a place. Both kinds share an id, a
 * name and optional multilingual texts for display and for calls to action inside and outside a
 * geofence.
 */
package com.alsaria.zap.search

import com.alsaria.zap.model.launchdarkly.MultilingualText

/**
 * The hierarchy is sealed, so a `when` over a SearchResult can cover Station and Place without an
 * else branch.
 */
sealed class SearchResult {
    abstract val id: String
    abstract val name: String
    abstract val displayName: MultilingualText?
    abstract val insideGeofenceCtaText: MultilingualText?
    abstract val outsideGeofenceCtaText: MultilingualText?

    data class Station(
        override val id: String,
        override val name: String,
        override val displayName: MultilingualText?,
        override val insideGeofenceCtaText: MultilingualText?,
        override val outsideGeofenceCtaText: MultilingualText?,
    ) : SearchResult()

    /**
     * Only a place has icon URLs for its normal and selected states and a deeplink, and each of
     * them may be null.
     */
    data class Place(
        override val id: String,
        override val name: String,
        override val displayName: MultilingualText?,
        override val insideGeofenceCtaText: MultilingualText?,
        override val outsideGeofenceCtaText: MultilingualText?,
        val generalIconUrl: String?,
        val selectedIconUrl: String?,
        val deeplink: String?,
    ) : SearchResult()
}
