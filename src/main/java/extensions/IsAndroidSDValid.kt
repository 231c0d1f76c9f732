package extensions

import org.norvevik.g.maps.model.LatLng

/**
 * True when the position is a real coordinate: within the latitude and longitude ranges and not
 * the (0, 0) origin that a map reports before it has a position (guess from the one caller, which
 * jumps the camera from such a position and animates otherwise).
 */
fun LatLng.isAndroidSDValid(): Boolean =
    latitude in -90.0..90.0 && longitude in -180.0..180.0 && !(latitude == 0.0 && longitude == 0.0)
