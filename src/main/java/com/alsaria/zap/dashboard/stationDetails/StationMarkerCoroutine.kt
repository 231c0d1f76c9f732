/*
 * Centres the map near a station and shows its marker: it moves the camera to a latitude-shifted
 * point, replaces the fragment's previous marker with one using the given icon, then dims any view
 * tagged as the watermark.
 */
package com.alsaria.zap.dashboard.stationDetails

import android.view.View
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.utils.iconFromResource
import com.alsaria.zap.utils.latLngZoomUpdate
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.model.MarkerOptions
import org.norvevik.g.utils.GlobalEnvSetting
import kotlin.math.pow

internal class StationMarkerCoroutine(
    private val station: Station,
    private val map: ExtensionMap,
    private val fragment: StationDetailsFragment,
    private val iconRes: Int,
) {
    suspend operator fun invoke() {
        // Camera latitude offset depends on the map provider
        val latitudeOffset = if (GlobalEnvSetting.isGms()) 35 else -5
        // Only the camera target is shifted, and the marker below keeps the station's own
        // position. Example: an offset of 35 adds 35 / 32768 ≈ 0.00107 degrees of latitude, and -5
        // subtracts about 0.00015.
        val latLongOfMarker = station.copy(
            latitude = station.latitude + latitudeOffset / 2.0.pow(15.0),
        )
        val cameraUpdate = latLongOfMarker.latLng.latLngZoomUpdate(15.0F)
        map.moveCamera(cameraUpdate)

        // Removing the old marker first keeps at most one marker on the map across repeated calls.
        this.fragment.marker?.remove()
        this.fragment.marker = map.addMarker(
            MarkerOptions()
                .position(station.latLng)
                .icon(
                    fragment.requireContext().iconFromResource(iconRes)
                ),
        )

        // Dim the Google watermark
        fragment.binding.leftFrame.findViewWithTag<View>("GoogleWatermark")
            ?.alpha = 0.3F
    }
}
