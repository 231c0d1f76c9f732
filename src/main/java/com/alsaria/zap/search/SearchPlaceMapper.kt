/*
 * Converts a PlaceViewState into a map cluster item for either the Huawei or the Google maps
 * library, and holds a shared default coordinate and a slide transition.
 */
package com.alsaria.zap.search

import androidx.transition.Slide
import org.norvevik.g.maps.model.LatLng

val defaultLocation = LatLng(3.140853, 101.693207)
/**
 * A Slide transition created with the value 80 and given a 200 ms duration.
 */
val circleOptions = Slide(80).apply {
    setDuration(200.toLong())
}

/**
 * Builds a [HuaweiPlaceClusterItem] from this [PlaceViewState].
 */
fun PlaceViewState.toHuaweiItem(): HuaweiPlaceClusterItem = buildHuaweiItem()
fun PlaceViewState.toGoogleItem(): GooglePlaceClusterItem = buildGoogleItem()

/**
 * The hInstance and gInstance casts throw ClassCastException if the wrapped value is not the
 * library's own LatLng type.
 */
private fun PlaceViewState.buildHuaweiItem(): HuaweiPlaceClusterItem =
    HuaweiPlaceClusterItem(toLatLng().hInstance as com.huawei.hms.maps.model.LatLng, displayName, id, availabilityStyle)

private fun PlaceViewState.buildGoogleItem(): GooglePlaceClusterItem =
    GooglePlaceClusterItem(toLatLng().gInstance as com.google.android.gms.maps.model.LatLng, displayName, id, availabilityStyle)
