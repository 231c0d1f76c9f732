/*
 * Turns the dashboard data and the parking, home, outage, banner and receipt inputs into one
 * BannerState. Stations and places each go through a filter, map and sort chain. Each row carries
 * its distance from the user's location, and the comparators order the rows by that distance. A
 * missing station or place list stays null, while missing receipts become an empty list.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.db.model.ReceiptEntity
import com.alsaria.zap.model.launchdarkly.FuellingOutageSetting
import com.alsaria.zap.model.launchdarkly.StationFuelingBanner
import com.alsaria.zap.model.toStationRow
import com.alsaria.zap.search.PlaceStatus
import app.ui.GeoUtils
import dashboardmodel.BannerState
import dashboardmodel.DashboardData
import dashboardmodel.PlaceRow
import my.setel.client.model.parking.streetparking.StreetParkingData
import home.HomeState

// Builds the dashboard state from the combined flows: visible stations and active places, each sorted by distance.
internal fun combineBannerState(
    streetParkingData: StreetParkingData?,
    dashboardData: DashboardData,
    homeState: HomeState?,
    fuellingOutage: FuellingOutageSetting,
    fuellingBanner: StationFuelingBanner,
    receipts: List<ReceiptEntity>?,
): BannerState {
    // The safe-call chain keeps a null station list null instead of empty. Hidden stations are
    // dropped before mapping, so distances are computed only for visible ones.
    val stations = dashboardData.stations?.filter { it.isVisible }?.map {
        it.toStationRow(
            vehicleType = dashboardData.vehicleId,
            userLocation = dashboardData.userLocation,
            status = dashboardData.getStationStatus(it.id),
            isUserPremium = dashboardData.isPremium,
            distance = GeoUtils.distanceToStation(
                from = dashboardData.locationState.userLocation,
                to = it,
            ),
        )
    }?.sortedWith(StationRowComparator())

    // A place is kept unless its status value maps to INACTIVE.
    val places = dashboardData.places?.filter { PlaceStatus.fromValue(it.status) != PlaceStatus.INACTIVE }?.map {
        PlaceRow.fromPlace(
            place = it,
            distance = GeoUtils.distanceToLocation(
                from = dashboardData.locationState.userLocation,
                to = it.location,
            ),
        )
    }?.sortedWith(PlaceRowComparator())

    // The init meter session screen is requested whenever any home state exists. A null vehicle id
    // reaches the fuelling check as an empty string.
    return BannerState(
        stationRows = stations,
        placeRows = places,
        streetParkingData = streetParkingData,
        userVehicle = dashboardData.vehicle,
        vehicleType = dashboardData.vehicleId,
        isUserPremium = dashboardData.isPremium,
        showInitMeterSessionScreen = homeState != null,
        fuellingOutage = fuellingOutage,
        receipts = receipts ?: emptyList(),
        isFuelingDisabled = fuellingBanner.isFuelingDisabled(dashboardData.vehicleId ?: ""),
    )
}
