/*
 * Centres the map on the station at a fixed zoom and puts a marker with the given icon at the
 * station's position. The marker reference lives on the fragment, so each update call removes the
 * previous marker before adding a new one. At most one station marker is left on the map.
 */
package com.alsaria.zap.cstore.purchase

import android.view.View
import com.alsaria.zap.databinding.ComposeRenderedComboCardBinding
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.utils.latLngZoomUpdate
import com.alsaria.zap.utils.iconFromResource
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.model.MarkerOptions

internal class MapMarkerUpdater(
    private val map: ExtensionMap,
    private val station: Station,
    private val fragment: StorePurchaseSuccessFragment,
    private val iconResId: Int,
    private val binding: ComposeRenderedComboCardBinding,
) {

    fun update() {
        map.moveCamera(
            station.latLng.latLngZoomUpdate(DEFAULT_MAP_ZOOM),
        )

        // On the first call the fragment has no marker yet, so the safe call skips the removal.
        fragment.marker?.remove()
        fragment.marker = map.addMarker(
            MarkerOptions()
                .position(station.latLng)
                .icon(fragment.requireContext().iconFromResource(iconResId)),
        )

        // Dim the map provider's watermark
        binding.contentFrame.findViewWithTag<View>("GoogleWatermark")?.alpha = 0.3f
    }

    private companion object {
        /**
         * Zoom level applied on every camera move in update.
         */
        const val DEFAULT_MAP_ZOOM = 15f
    }
}
