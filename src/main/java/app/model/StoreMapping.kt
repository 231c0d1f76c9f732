/*
 * Maps two store shapes from the client API into the same CafeMesraStoreInfo database entity,
 * copying most fields straight across.
 */
package app.model

import com.alsaria.zap.db.model.CafeMesraStoreInfo
import my.setel.client.model.stores.PartialCafeMesraStoreDto
import my.setel.client.model.stores.Store

/**
 * A missing location becomes 0.0 for both coordinates, and a missing pickup flag becomes false.
 * The id and logo are copied as they are.
 */
fun PartialCafeMesraStoreDto.partialStoreToEntity(): CafeMesraStoreInfo =
    CafeMesraStoreInfo(
        id = id,
        name = name,
        address = address,
        latitude = location?.latitude ?: 0.0,
        longitude = location?.longitude ?: 0.0,
        logo = logo,
        isMesraCafePickup = isMesraCafePickup ?: false,
        stationId = stationId,
        stationName = stationName,
        status = status,
        triggers = triggers,
        operatingHours = operatingHours,
        geofenceLatitude = geofenceLatitude,
        geofenceLongitude = geofenceLongitude,
        geofenceRadius = geofenceRadius,
        mesraCafePickupSubcategory = mesraCafePickupSubcategory
    )

/**
 * Unlike the partial mapping, a null storeId becomes an empty string, and the logo comes from
 * brand.logoUrl, which is null when there is no brand.
 */
fun Store.storeToEntity(): CafeMesraStoreInfo =
    CafeMesraStoreInfo(
        id = storeId ?: "",
        name = name,
        address = address,
        latitude = location?.latitude ?: 0.0,
        longitude = location?.longitude ?: 0.0,
        logo = brand?.logoUrl,
        isMesraCafePickup = isMesraCafePickup ?: false,
        stationId = stationId,
        stationName = stationName,
        status = status,
        triggers = triggers,
        operatingHours = operatingHours,
        geofenceLatitude = geofenceLatitude,
        geofenceLongitude = geofenceLongitude,
        geofenceRadius = geofenceRadius,
        mesraCafePickupSubcategory = mesraCafePickupSubcategory
    )
