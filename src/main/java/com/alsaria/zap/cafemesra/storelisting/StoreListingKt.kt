package com.alsaria.zap.cafemesra.storelisting

import com.alsaria.zap.db.model.CafeMesraStoreInfo
import app.ui.GeoUtils
import org.norvevik.g.maps.model.LatLng

/**
 * Builds one listing row for this store relative to the user's position, giving both the distance
 * to the store and the distance to its geofence point.
 */
fun CafeMesraStoreInfo.buildListingItem(userLocation: LatLng): StoreListState.Store2 {
    return StoreListState.Store2(
        id = storeId,
        logoUrl = logo,
        name = name,
        distance = GeoUtils.distanceBetween(userLocation, latLng),
        geofenceDistance = GeoUtils.distanceBetween(
            userLocation,
            geofenceLocation
        ),
        isOperatingNow = isAvailable(),
        geofenceRadius = geofenceRadius,
        mesraCafePickupSubcategory = mesraCafePickupSubcategory
    )
}
