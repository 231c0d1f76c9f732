/*
 * Converts each StationListRule snapshot into station rows and forwards them to the wrapped
 * collector. Inactive stations and those failing matchesQuery are dropped. Each remaining station
 * gets the global and vendor maintenance flags, plus its distance from userLocation truncated to a
 * Long, and the rows are sorted ascending by distance. A null station list is sent on as null, not
 * as an empty list.
 */
package com.alsaria.zap.dashboard.stationlist

import app.dashboard.home.StationListRule
import app.dashboard.home.StationRow
import app.ui.GeoUtils
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.model.toStationRow
import kotlinx.coroutines.flow.FlowCollector

// Turns the active stations matching the query into rows sorted by distance.
class StationRowsCollector(
    private val collector: FlowCollector<List<StationRow>?>
) : FlowCollector<StationListRule> {
    override suspend fun emit(value: StationListRule) {
        val stationsList = value.stations
        val mapped = stationsList?.filter { it.isActive && value.matchesQuery(it) }
            ?.map { station: Station ->
                val isOnMaintenance = value.isVendorMaintenanceActive(station.vendorType)

                station.toStationRow(
                    isOnGlobalMaintenance = value.isOnGlobalMaintenance,
                    isOnVendorMaintenance = isOnMaintenance,
                    distanceFromUser = GeoUtils.distanceBetween(value.userLocation.toLatLng(), station.latLng).toLong()
                )
            }
            ?.sortedWith(StationRowComparator())

        collector.emit(mapped)
    }
}
