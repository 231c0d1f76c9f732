/*
 * Wraps a place for the Huawei map clusterer, exposing position, title and snippet; the marker
 * style travels with it for the renderer, so two items for the same place with different styles
 * still compare equal.
 */
package com.alsaria.zap.search

import clustering.ClusterItem
import com.huawei.hms.maps.model.LatLng
import app.dashboard.home.MapMarkerStyle

data class HuaweiPlaceClusterItem(
    private val position: LatLng,
    private val title: String,
    private val snippet: String,
    val markerResource: MapMarkerStyle,
) : ClusterItem {
    override fun getPosition(): LatLng = position

    override fun getTitle(): String = title

    override fun getSnippet(): String = snippet

    // Equality goes by position, title and snippet only
    override fun equals(other: Any?): Boolean {
        return other is HuaweiPlaceClusterItem && this.hashCode() == other.hashCode()
    }

    override fun hashCode(): Int {
        return listOf(position, title, snippet).hashCode() * 31
    }
}
