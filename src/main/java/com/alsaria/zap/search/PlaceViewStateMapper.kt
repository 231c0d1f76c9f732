package com.alsaria.zap.search

import places.Place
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
 * The when is exhaustive with no else branch, so adding a StationStatusEnum value stops this from
 * compiling until it is mapped here.
 */
private fun StationStatusEnum.toPlaceStatus(): PlaceStatus = when (this) {
    StationStatusEnum.COMING_SOON -> PlaceStatus.COMING_SOON
    StationStatusEnum.ACTIVE -> PlaceStatus.ACTIVE
    StationStatusEnum.INACTIVE -> PlaceStatus.INACTIVE
    StationStatusEnum.MAINTENANCE -> PlaceStatus.MAINTENANCE
}

// Icons from an advertising pin take precedence over the place type's own icons.
private fun createMarkerData(
    placeType: PlaceType,
    advertisingPin: AdvertisingPin? = null
): SearchResult = if (placeType.isStation) {
    SearchResult.Station2(
        id = placeType.id,
        name = placeType.name.orEmpty(),
        displayName = placeType.displayName,
        insideGeofenceCtaText = placeType.insideGeofenceCtaText,
        outOfGeofenceCtaText = placeType.outOfGeofenceCtaText
    )
} else {
    SearchResult.Place(
        id = placeType.id,
        name = placeType.name.orEmpty(),
        displayName = placeType.displayName,
        insideGeofenceCtaText = placeType.insideGeofenceCtaText,
        outOfGeofenceCtaText = placeType.outOfGeofenceCtaText,
        generalIcon = advertisingPin?.generalIcon ?: placeType.generalIcon,
        selectedIcon = advertisingPin?.selectedIcon ?: placeType.selectedIcon,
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
        placeTypeData = createMarkerData(
            placeType = placeType,
            advertisingPin = place.advertisingPin
        ),
        displayName = place.displayName.orEmpty(),
        address = place.address1.orEmpty(),
        operatingHours = place.operatingHours,
        latitude = place.latitude,
        longitude = place.longitude,
        distanceFromCurrentLatLng = GeoUtils.calculateDistance(userLocation, place.geofenceLatLng),
        isSelected = place.id == selectedPlaceId,
        statusString = PlaceStatus.fromStatusString(place.status),
        geofenceLatitude = place.geofenceLatitude,
        geofenceLongitude = place.geofenceLongitude,
        geofenceRadius = place.geofenceRadius,
        markerDrawnParamsInLightMode = MapThemeParams(
            generalIcon = place.advertisingPin?.generalIcon ?: placeType.generalIcon,
            selectedIcon = place.advertisingPin?.selectedIcon ?: placeType.selectedIcon
        ),
        anchorPoint = place.advertisingPin?.anchorPoint,
        metadata = place.metadata.orEmpty(),
        subPlaceType = SubPlaceType.fromString(place.subPlaceType),
        isDataLinkedWithService = place.isDataLinkedWithService,
        isSyncedWithOperationHours = place.isSyncedWithOperationHours,
        is24HOperatingHoursConfirmed = place.isOperating24Hours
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
    // Stations have no separate place id, so the station id fills both fields, and the
    // service-link and opening-hours flags are fixed values.
    return PlaceViewState(
        id = station.id,
        placeId = station.id,
        placeTypeData = createMarkerData(
            placeType = placeType
        ),
        displayName = station.name,
        address = station.address,
        operatingHours = station.operatingHours,
        latitude = station.latitude ,
        longitude = station.longitude,
        geofenceLatitude = station.geofenceLatitude,
        geofenceLongitude = station.geofenceLongitude,
        isMaintenance = station.isMaintenance || isFuellingOutage,
        isFuellingOutage = isFuellingOutage,
        isComingSoon = station.isComingSoon,
        fuellingOutageText = fuellingOutageText,
        statusString = if (station.isMaintenance || isFuellingOutage) PlaceStatus.MAINTENANCE else station.status?.toPlaceStatus()
            ?: PlaceStatus.INACTIVE,
        isSelected = station.id == selectedPlaceId,
        distanceFromCurrentLatLng = GeoUtils.calculateDistance(
            userLocation,
            station.geofenceLatLng
        ),
        geofenceRadius = station.geofenceRadius,
        markerDrawnParamsInLightMode = MapThemeParams(),
        metadata = "",
        subPlaceType = SubPlaceType.FUEL_STATION,
        isDataLinkedWithService = true,
        isSyncedWithOperationHours = true,
        is24HOperatingHoursConfirmed = false,
    )
}
