/*
 * Converts a stored cafe record into a store-list row, measuring the user's distance both to the
 * store's coordinates and to its separate geofence centre, each converted with toLong.
 */
package com.alsaria.zap.cafemesra.storelisting

import com.alsaria.zap.db.model.CafeMesraStoreInfo
import app.ui.GeoUtils
import org.norvevik.g.maps.model.LatLng

fun CafeMesraStoreInfo.asListingItem(userLocation: LatLng): StoreListState.Store {
    return StoreListState.Store(
        id = id,
        logoUrl = logo,
        name = name,
        distance = GeoUtils.distanceBetween(userLocation, latLng).toLong(),
        geofenceDistance = GeoUtils.distanceBetween(
            userLocation,
            geofenceLocation
        ).toLong(),
        isOperatingNow = isAvailable,
        geofenceRadius = geofenceRadius,
        mesraCafePickupSubcategory = mesraCafePickupSubcategory
    )
}
