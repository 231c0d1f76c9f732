/*
 * Moves the map camera to the given position at zoom 15, swaps the fragment's charging-station
 * marker for one drawn from the icon resource, and dims the map watermark view.
 */
package com.alsaria.zap.payments.ev

import android.view.View
import com.alsaria.zap.utils.iconFromResource
import com.alsaria.zap.utils.latLngZoomUpdate
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.maps.model.MarkerOptions

internal suspend fun addMarkerCoroutine(
    map: ExtensionMap,
    position: LatLng,
    context: EVReceiptFragment,
    markerRes: Int
) {
    map.moveCamera(position.latLngZoomUpdate(15.0F))
    // The previous marker is removed first, so repeated calls leave only the newest one on the
    // map.
    context.chargingStationMarker?.remove()

    val markerOptions = MarkerOptions()
        .position(position)
        .icon(
            context.requireContext().iconFromResource(markerRes)
        )
    val marker = map.addMarker(markerOptions)
    context.chargingStationMarker = marker
    // reduce the google logo opacity
    (
        context.binding.detailScreen4FrameContainer
            .findViewWithTag<View>("GoogleWatermark")
        )?.alpha = 0.3F
}
