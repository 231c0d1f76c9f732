package com.alsaria.zap.search

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import app.dashboard.home.MapMarkerStyle

/**
 * A search result as a marker on a Google map, with the style that picks its icon and anchor.
 */
data class GooglePlaceClusterItem(
    private val position: LatLng,
    private val title: String,
    private val snippet: String,
    val markerResource: MapMarkerStyle,
) : ClusterItem {
    override fun getPosition(): LatLng = position

    override fun getTitle(): String = title

    override fun getSnippet(): String = snippet

    // No z-index of its own: the renderer keeps its default stacking.
    override fun getZIndex(): Float? = null

    // Equality goes by position, title and snippet only
    override fun equals(other: Any?): Boolean {
        return other is GooglePlaceClusterItem && this.hashCode() == other.hashCode()
    }

    override fun hashCode(): Int {
        return listOf(position, title, snippet).hashCode() * 31
    }
}
