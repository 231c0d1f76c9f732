/*
 * Shows a non-interactive map centered on one coordinate with a pin marker, embedded in Compose
 * through AndroidView. The composable creates a MapView, stores it in a Ref and requests the map.
 * When the map is ready, the extension on that Ref sets padding, style, disabled controls,
 * watermark alpha, camera and marker. The Ref's element must be set by the time the callback reads
 * it, and the factory sets it right after getMapAsync.
 */
package com.alsaria.zap.ui.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.alsaria.zap.R
import com.alsaria.zap.utils.iconFromResource
import kotlin.jvm.internal.Ref
import org.norvevik.g.maps.CameraUpdateFactory
import org.norvevik.g.maps.ExtensionMap
import org.norvevik.g.maps.MapView
import org.norvevik.g.maps.OnMapReadyCallback
import org.norvevik.g.maps.model.CameraPosition
import org.norvevik.g.maps.model.LatLng
import org.norvevik.g.maps.model.MapStyleOptions
import org.norvevik.g.maps.model.MarkerOptions
import org.norvevik.g.utils.GlobalEnvSetting

internal fun Ref.ObjectRef<MapView>.applyMapConfiguration(
    context: Context,
    pinDrawableRes: Int,
    isHms: Boolean,
    latLng: LatLng,
    map: ExtensionMap,
) {
    // Throws if pinDrawableRes resolves to no drawable.
    val pinDrawable = ContextCompat.getDrawable(context, pinDrawableRes)!!

    // top padding: half of the pin drawable height plus a fixed offset
    val topPadding = pinDrawable.intrinsicHeight / 2 + 30

    // A pin 80 px tall gives 40 + 30 = 70 px of top padding.
    map.setPadding(0, topPadding, 0, 0)
    // When isHms is true, a separate raw style resource is loaded.
    map.setMapStyle(
        MapStyleOptions.loadRawResourceStyle(
            context,
            if (isHms) R.raw.map_style_clean_30454c_huawei else R.raw.map_style_clean_30454c,
        ),
    )
    map.mapType = ExtensionMap.getMAP_TYPE_NORMAL()

    map.uiSettings.apply {
        isMyLocationButtonEnabled = false // hide google button when move map / go to my location
        isMapToolbarEnabled = false // hide google map navigation intent
        isCompassEnabled = false
        isRotateGesturesEnabled = false
        isScrollGesturesEnabled = false
        isTiltGesturesEnabled = false
        isZoomControlsEnabled = false
        isZoomGesturesEnabled = false
    }

    // adjust the watermark
    (this.element?.getChildAt(0) as FrameLayout).run {
        // The watermark is looked up by tag inside the MapView's first child, which must be a
        // FrameLayout or the cast throws. If no view has the tag, nothing changes.
        val googleWatermark = findViewWithTag<View>("GoogleWatermark")
        googleWatermark?.alpha = 0.5f
    }

    // The camera is centered on latLng at zoom 15, and the marker below is placed at the same
    // point.
    val cameraUpdate =
        CameraUpdateFactory.newCameraPosition(
            CameraPosition.fromLatLngZoom(
                latLng,
                15f,
            ),
        )
    map.moveCamera(cameraUpdate)

    val marker =
        MarkerOptions()
            .position(latLng)
            .icon(
                context.iconFromResource(pinDrawableRes),
            )
    map.addMarker(marker)
}

@Composable
fun StaticMap(
    latLng: LatLng,
    @DrawableRes pinDrawableRes: Int = R.drawable.ic_map_pin_graphic,
) {
    // Read on each composition, outside the factory, which runs only when the view is first
    // created.
    val isHms = GlobalEnvSetting.isHms()
    AndroidView(
        factory = { context ->
            val mapHmsRef = Ref.ObjectRef<MapView>()
            val mapReady =
                OnMapReadyCallback {
                    mapHmsRef.applyMapConfiguration(context, pinDrawableRes, isHms, latLng, it)
                }

            val mapView =
                MapView(context).apply {
                    // The MapView is created with no saved state before the map is requested.
                    this.onCreate(null)
                    this.getMapAsync(mapReady)
                }
            mapHmsRef.element = mapView
            mapView
        },
        modifier = Modifier.fillMaxWidth(),
    )
}
