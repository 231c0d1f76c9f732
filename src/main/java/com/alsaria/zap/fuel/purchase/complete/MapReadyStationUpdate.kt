/*
 * Centres the ready map on a station at zoom 15 and marks it with the given icon, then dims the
 * map's watermark view. The fragment's mapMarker field is shared with this class, which replaces
 * it on each run. The watermark step finds views by id and then by tag, and does nothing if either
 * lookup fails.
 */
package com.alsaria.zap.fuel.purchase.complete

import android.view.View
import com.alsaria.zap.R
import extensions.launchWhenResumed
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.utils.iconFromResource
import com.alsaria.zap.utils.latLngZoomUpdate
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.model.MarkerOptions

internal class MapReadyStationUpdate(
    private val fragment: FuelCompleteFragment,
    private val map: ExtensionMap,
    private val station: Station,
    private val markerIcon: Int,
) {

    suspend operator fun invoke() {
        // Don't proceed if the fragment is no longer added.
        if (!fragment.isAdded || fragment.view == null) {
            return
        }

        fragment.launchWhenResumed {
            // Map camera controls.
            map.moveCamera(station.latLng.latLngZoomUpdate(15f))

            // Add map marker.
            fragment.mapMarker?.remove()
            // The old marker is removed before the new one is stored, so repeated runs leave a
            // single marker.
            fragment.mapMarker = map.addMarker(
                MarkerOptions()
                    .position(station.latLng)
                    .icon(fragment.requireContext().iconFromResource(markerIcon)),
            )

            // The fragment's state is checked again before the binding is read for the watermark
            // step.
            if (!fragment.isAdded || fragment.view == null) {
                return@launchWhenResumed
            }

            // Dim the Google watermark on the map.
            fragment.binding.includeRc.root.findViewById<View>(R.id.fuelDetailsMap)?.findViewWithTag<View>("GoogleWatermark")?.alpha = 0.3f
        }
    }
}
