/*
 * Callback that, once the map is ready, passes the context, zoom, animation flag, position and
 * ready map to applyMapConfiguration on the held MapView reference.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import kotlin.jvm.internal.Ref
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.MapView
import org.norvevik.g.maps.OnMapReadyCallback
import org.norvevik.g.maps.model.LatLng

class MapReadyAction(
    private val zoom: Int,
    private val context: Context,
    private val animate: Boolean,
    private val markerRef: Ref.ObjectRef<MapView>,
    private val position: LatLng,
): OnMapReadyCallback {

    override fun onMapReady(map: ExtensionMap) {
        markerRef.applyMapConfiguration(context, zoom, animate, position, map)
    }

}
