/*
 * Builds the short list of nearby active stations for a station picker and keeps it tied to the
 * user's position. stationRows combines the latest accepted location with the repository's
 * stations, drops inactive ones, turns each into a row with its distance from the user, sorts by
 * that distance and keeps at most MAX_ROWS. observeLocation must be called to feed positions in;
 * until then distances are measured from UserLocation(). refreshStations only schedules a sync,
 * and the new stations arrive through the repository flow.
 */
package com.alsaria.zap.deals.station

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.WorkSyncScheduler
import com.alsaria.zap.model.toStationRow
import com.alsaria.zap.repo.StationRepo
import app.ui.GeoUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SelectStationViewModel @Inject constructor(
    stationRepo: StationRepo,
    private val locationRequester: LocationRequester,
    private val workerManager: WorkSyncScheduler,
) : BaseViewModel() {

    /**
     * Read only when rows are built, so changing it shows no new selection until the location or
     * the stations emit again.
     */
    var selectedStationId: String? = null

    /**
     * Holds the last accepted location, not every reported one.
     */
    private val userLocation = MutableStateFlow(UserLocation())
    /**
     * Null stations become an empty list, and distinctUntilChanged skips emitting a list equal to
     * the previous one.
     */
    val stationRows = userLocation
        .combine(stationRepo.observeStations()) { userLocation, stations ->
            stations.orEmpty()
                .filter { it.isActive }
                .map { station ->
                    station.toStationRow(
                        selectedStationId = selectedStationId,
                        distanceFromUser = GeoUtils.distanceBetween(userLocation.toLatLng(), station.latLng).toLong(),
                    )
                }
                .sortedWith(RowDistanceComparator())
                .take(MAX_ROWS)
        }
        .distinctUntilChanged()

    /**
     * Returns at once; results come back through observeStations.
     */
    fun refreshStations() {
        workerManager.enqueueStationsSync()
    }

    /**
     * Each call starts another collection in viewModelScope, so it should be called once.
     */
    fun observeLocation() {
        locationRequester.userLocationFlow
            .onEach {
                // Measured from the last accepted location, so small steps that add up past the
                // threshold still trigger an update.
                val previousLatLng = userLocation.value.toLatLng()
                val newLatLng = it.toLatLng()

                val distance = GeoUtils.distanceBetween(previousLatLng, newLatLng)
                val significantDistance = 5
                // Small location changes do not refresh the station list
                if (distance > significantDistance) {
                    userLocation.value = it
                }
            }
            .launchIn(viewModelScope)
    }

    companion object {
        /**
         * With six stations nearby, only the five closest are shown.
         */
        const val MAX_ROWS = 5
    }
}
