/*
 * Describes how each kind of station or user marker is drawn: every subclass fixes a bundled
 * drawable, an anchor pair and a custom image URL read from its theme. Only ActiveMarker and
 * SelectedActiveMarker let callers override the anchor; the other subclasses use fixed values. The
 * selected variants default anchorV to 0.9464 rather than 0.5.
 */
package app.dashboard.home

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import com.alsaria.zap.R
import com.alsaria.zap.model.launchdarkly.MapThemeParams

sealed class MapMarkerStyle(
    val anchorU: Float,
    val anchorV: Float,
    @DrawableRes val resourceId: Int,
    val customUrl: String?,
) {
    /**
     * Loads only the bundled drawable without a theme, and customUrl is not used here; the !!
     * throws a NullPointerException if the resource lookup returns null.
     */
    fun loadDrawable(resources: Resources): Drawable =
        ResourcesCompat.getDrawable(resources, resourceId, null)!!

    /**
     * A null custom anchor falls back to 0.5, so ActiveMarker() is centred, while
     * ActiveMarker(customAnchorV = 0.8f) keeps anchorU at 0.5 and uses 0.8 for anchorV.
     */
    data class ActiveMarker(
        val theme: MapThemeParams = MapThemeParams(),
        val customAnchorU: Float? = null,
        val customAnchorV: Float? = null,
    ) : MapMarkerStyle(
        anchorU = customAnchorU ?: 0.5f,
        anchorV = customAnchorV ?: 0.5f,
        resourceId = R.drawable.ic_map_marker_station_active,
        customUrl = theme.stationUrl,
    )

    data class InactiveMarker(
        val theme: MapThemeParams = MapThemeParams(),
    ) : MapMarkerStyle(
        anchorU = 0.5f,
        anchorV = 0.5f,
        resourceId = R.drawable.ic_map_marker_station_inactive,
        customUrl = theme.stationInactiveUrl,
    )

    /**
     * Uses the same theme URL as SelectedActiveMarker, stationSelectedUrl, but keeps a centred anchor.
     */
    data class NewActiveStationMarker(
        val theme: MapThemeParams = MapThemeParams(),
    ) : MapMarkerStyle(
        anchorU = 0.5f,
        anchorV = 0.5f,
        resourceId = R.drawable.ic_new_active_station,
        customUrl = theme.stationSelectedUrl,
    )

    /**
     * Each null custom anchor falls back on its own, so SelectedActiveMarker(customAnchorU = 0.3f)
     * gives anchors of 0.3 and 0.9464.
     */
    data class SelectedActiveMarker(
        val theme: MapThemeParams = MapThemeParams(),
        val customAnchorU: Float? = null,
        val customAnchorV: Float? = null,
    ) : MapMarkerStyle(
        anchorU = customAnchorU ?: 0.5f,
        anchorV = customAnchorV ?: 0.9464f,
        resourceId = R.drawable.ic_map_marker_station_active_selected,
        customUrl = theme.stationSelectedUrl,
    )

    data class SelectedInactiveMarker(
        val theme: MapThemeParams = MapThemeParams(),
    ) : MapMarkerStyle(
        anchorU = 0.5f,
        anchorV = 0.9464f,
        resourceId = R.drawable.ic_map_marker_station_inactive_selected,
        customUrl = theme.stationInactiveSelectedUrl,
    )

    data class UserMarker(
        val theme: MapThemeParams = MapThemeParams(),
    ) : MapMarkerStyle(
        anchorU = 0.5f,
        anchorV = 0.5f,
        resourceId = R.drawable.ic_map_marker_user,
        customUrl = theme.userUrl,
    )
}
