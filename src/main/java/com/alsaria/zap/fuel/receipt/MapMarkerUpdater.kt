/*
 * Centres the receipt map on a station and replaces the fragment's station marker with a new one
 * drawn from the given icon resource.
 */
package com.alsaria.zap.fuel.receipt

import android.view.View
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.utils.iconFromResource
import com.alsaria.zap.utils.latLngZoomUpdate
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.model.MarkerOptions

internal fun updateMapMarker(map: ExtensionMap, goodNeighbour: Station, fragment: FuelReceiptDetailsFragment, marker: Int) {
    // The camera jumps without animation to the station's coordinates at zoom level 15.
    map.moveCamera(goodNeighbour.latLng.latLngZoomUpdate(15.0F))
    // Removing the previous marker first keeps at most one marker; the reference is null when none
    // was added yet.
    fragment.mapMarker?.remove()
    fragment.mapMarker = map.addMarker(
        MarkerOptions()
            .position(goodNeighbour.latLng)
            .icon(fragment.requireContext().iconFromResource(marker))
    )
    // Dim the mapView watermark
    fragment.binding.amountRow.mapView.findViewWithTag<View>("GoogleWatermark")?.alpha = 0.3F
}
