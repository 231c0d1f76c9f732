/*
 * Each incoming StationListRule becomes a StationCardRule. Stations and places are filtered and
 * turned into rows that carry their distance from the user's location, then sorted. The result
 * goes to the view model's renderFlow and is then emitted downstream. Place types are loaded from
 * the catalogue repo once per rule and shared by every place in it.
 */
package com.alsaria.zap.dashboard

import com.alsaria.zap.dashboard.model.PlaceRow
import com.alsaria.zap.model.toStationRow
import com.alsaria.zap.search.PlaceStatus
import app.dashboard.home.StationCardRule
import app.dashboard.home.StationListRule
import kotlinx.coroutines.flow.FlowCollector
import app.ui.GeoUtils

/**
 * Maps each [StationListRule] to a [StationCardRule]: keeps active stations and
 * places that are not inactive, turns them into sorted rows, passes the result
 * to the view model and emits it downstream.
 */
class DashboardStateMappingCollector(
    private val downstream: FlowCollector<StationCardRule>,
    private val viewModel: DashboardViewModel
) : FlowCollector<StationListRule> {

    private suspend fun onStationListRule(rule: StationListRule) {
        val isFuellingOutage = rule.isFuellingOutage
        val stationList = rule.stations
        // A null station list stays null in the output rather than becoming empty. Inactive
        // stations are dropped before mapping, so the comparator sorts only active rows.
        val stations = stationList?.let { stationsList ->
            stationsList
                .filter { it.isActive }
                .map { station ->
                    val vendorMaint = rule.isVendorMaintenanceActive(station.vendorType)
                    val distance = DistanceCalculator
                        .calculateStationDistance(rule.userLocation.latLng, station)
                    toStationRow(station, rule.selectedStationId, rule.isOnGlobalMaintenance,
                        vendorMaint, isFuellingOutage, distance)
                }
                .sortedWith(QuotaItemComparator())
        }

        // suspends to load catalogue place types
        val placeTypes = viewModel.getCatalogueRepo().loadPlaceTypes()

        val placeList = rule.places
        // As with stations, a null place list stays null. A place whose placeTypeId matches no
        // loaded type still becomes a row, with null CTA text.
        val places: List<PlaceRow>? = placeList?.let { ps ->
            ps
                .filter {
                    val status = PlaceStatus.fromStatusString(it.status)
                    // Only INACTIVE is excluded, so a place with any other parsed status is kept.
                    status != PlaceStatus.INACTIVE
                }
                .map { place ->
                    val matchingType = placeTypes.find { it.id == place.placeTypeId }
                    val distance = DistanceCalculator
                        .calculateDistance(rule.userLocation.latLng, place.geofenceLatLng)
                    with(PlaceRow.Companion) {
                        place.toPlaceRow(
                            distance,
                            matchingType?.insideGeofenceCtaText
                        )
                    }
                }
                .sortedWith(PlaceRowComparator())
        }

        val stationCardRule = StationCardRule(
            stations,
            places,
            rule.primaryVehicle,
            rule.selectedStationId
        )
        // renderFlow runs before the downstream emit, so the view model receives each card rule
        // first.
        viewModel.renderFlow(stationCardRule)

        downstream.emit(stationCardRule)
    }

    /**
     * The whole mapping, including the catalogue load and the downstream emit, finishes before
     * this returns.
     */
    override suspend fun emit(value: StationListRule) {
        onStationListRule(value)
    }
}
