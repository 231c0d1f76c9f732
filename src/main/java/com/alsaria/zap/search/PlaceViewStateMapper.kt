/*
 * Turns place records and stations into PlaceViewState values for the search map. Both entry
 * points delegate to private builders that measure the user's distance to the geofence point, mark
 * the selection by id and build marker data with createMarkerData. Places read status from text
 * and prefer advertising pin icons; stations derive status from their maintenance and fuelling
 * outage flags and fill fields they lack with fixed defaults.
 */
package com.alsaria.zap.search

import app.model.Place
import app.model.PlaceType
import app.ui.GeoUtils
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.model.launchdarkly.MapThemeParams
import com.alsaria.zap.model.launchdarkly.MultilingualText
import my.setel.client.model.places.AdvertisingPin
import my.setel.client.model.stations.StationStatusEnum
import org.norvevik.g.maps.model.LatLng

fun Place.toPlaceViewState(
    userLocation: LatLng,
    selectedPlaceId: String,
    placeType: PlaceType
): PlaceViewState = createPlaceViewState(
    place = this,
    userLocation = userLocation,
    selectedPlaceId = selectedPlaceId,
    placeType = placeType
)

/**
 * A true isFuellingOutage forces MAINTENANCE status whatever the station's own status is.
 */
internal fun Station.stationToPlaceViewState(
    userLocation: LatLng,
    selectedPlaceId: String,
    placeType: PlaceType,
    isFuellingOutage: Boolean,
    fuellingOutageText: MultilingualText?
): PlaceViewState = createStationViewState(
    station = this,
    userLocation = userLocation,
    selectedPlaceId = selectedPlaceId,
    placeType = placeType,
    isFuellingOutage = isFuellingOutage,
    fuellingOutageText = fuellingOutageText
)

/**
 * The when has no else branch, so a new StationStatusEnum constant will not compile until it is
 * mapped here.
 */
private fun StationStatusEnum.toPlaceStatus(): PlaceStatus = when (this) {
    StationStatusEnum.COMING_SOON -> PlaceStatus.COMING_SOON
    StationStatusEnum.ACTIVE -> PlaceStatus.ACTIVE
    StationStatusEnum.INACTIVE -> PlaceStatus.INACTIVE
    StationStatusEnum.MAINTENANCE -> PlaceStatus.MAINTENANCE
}

// Icons from an advertising pin take precedence over the place type's own icons.
internal fun createMarkerData(
    placeType: PlaceType,
    advertisingPin: AdvertisingPin? = null
): SearchResult = if (placeType.isStation) {
    // Station results carry no icon URLs, so any advertising pin is ignored on this branch.
    SearchResult.Station(
        id = placeType.id,
        name = placeType.name.orEmpty(),
        displayName = placeType.displayName,
        insideGeofenceCtaText = placeType.insideGeofenceCtaText,
        outsideGeofenceCtaText = placeType.outOfGeofenceCtaText
    )
} else {
    SearchResult.Place(
        id = placeType.id,
        name = placeType.name.orEmpty(),
        displayName = placeType.displayName,
        insideGeofenceCtaText = placeType.insideGeofenceCtaText,
        outsideGeofenceCtaText = placeType.outOfGeofenceCtaText,
        generalIconUrl = advertisingPin?.generalIcon ?: placeType.generalIcon,
        selectedIconUrl = advertisingPin?.selectedIcon ?: placeType.selectedIcon,
        deeplink = placeType.deeplink
    )
}

private fun createPlaceViewState(
    place: Place,
    userLocation: LatLng,
    selectedPlaceId: String,
    placeType: PlaceType
): PlaceViewState {
    return PlaceViewState(
        id = place.id,
        placeId = place.placeId.orEmpty(),
        placeType = createMarkerData(
            placeType = placeType,
            advertisingPin = place.advertisingPin
        ),
        displayName = place.displayName.orEmpty(),
        address = place.address1.orEmpty(),
        operatingHours = place.operatingHours,
        latitude = place.latitude,
        longitude = place.longitude,
        distance = GeoUtils.distanceBetween(userLocation, place.getGeofenceLatLng()).toLong(),
        isSelected = place.id == selectedPlaceId,
        status = PlaceStatus.fromStatusString(place.status),
        geofenceLatitude = place.geofenceLatitude,
        geofenceLongitude = place.geofenceLongitude,
        geofenceRadius = place.geofenceRadius,
        theme = MapThemeParams(
            stationUrl = place.advertisingPin?.generalIcon ?: placeType.generalIcon,
            stationSelectedUrl = place.advertisingPin?.selectedIcon ?: placeType.selectedIcon
        ),
        anchorPoint = place.advertisingPin?.anchorPoint,
        metadata = place.metadata.orEmpty(),
        subPlaceType = SubPlaceType.fromString(place.subPlaceType),
        isDataLinkedWithService = place.isDataLinkedWithService,
        isSyncedWithOperationHours = place.isSyncedWithOperationHours,
        isOperating24Hours = place.isOperating24Hours
    )
}

private fun createStationViewState(
    station: Station,
    userLocation: LatLng,
    selectedPlaceId: String,
    placeType: PlaceType,
    isFuellingOutage: Boolean,
    fuellingOutageText: MultilingualText?
): PlaceViewState {
    return PlaceViewState(
        id = station.id,
        placeId = station.id,
        placeType = createMarkerData(
            placeType = placeType
        ),
        displayName = station.name,
        address = station.address,
        operatingHours = station.operatingHours,
        latitude = station.latitude ,
        longitude = station.longitude,
        geofenceLatitude = station.geofenceLatitude,
        geofenceLongitude = station.geofenceLongitude,
        isUnderMaintenance = station.isMaintenance || isFuellingOutage,
        isFuellingOutage = isFuellingOutage,
        isComingSoon = station.isComingSoon,
        fuellingOutageText = fuellingOutageText,
        status = if (station.isMaintenance || isFuellingOutage) PlaceStatus.MAINTENANCE else station.status?.toPlaceStatus()
            ?: PlaceStatus.INACTIVE,
        isSelected = station.id == selectedPlaceId,
        distance = GeoUtils.distanceBetween(
            userLocation,
            station.geofenceLatLng
        ).toLong(),
        geofenceRadius = station.geofenceRadius,
        theme = MapThemeParams(),
        metadata = "",
        subPlaceType = SubPlaceType.FUEL_STATION,
        isDataLinkedWithService = true,
        isSyncedWithOperationHours = true,
        isOperating24Hours = false,
    )
}
