/*
 * Backs the on-street parking location picker: it fetches the council list on creation, loads the
 * parking spot for a coordinate, and turns user choices into one-off UI events. Parking data and a
 * loading flag are merged into stateFlow for the screen. bannerFlow emits only while the loaded
 * spot's council is under maintenance and the council list has arrived. selectLocation checks the
 * repo for existing sessions before deciding which action to emit, and failures from the repo go
 * to handleError.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.utils.capitalizeWords
import base.BaseViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData
import prefs.AppSharedPreference

class SelectParkingLocationViewModel @Inject constructor(
    private val locationRequester: LocationRequester,
    private val streetParkingRepo: StreetParkingRepo,
    private val appSharedPreference: AppSharedPreference
) : BaseViewModel() {
    /**
     * Null means there is no usable spot: nothing has loaded yet, the lookup failed, or the result
     * had no id.
     */
    private val parkingDataState = MutableStateFlow<StreetParkingData?>(null)
    private val loadingState = MutableStateFlow(false)
    /**
     * Stays null until loadCouncils succeeds, which holds bannerFlow back entirely.
     */
    private val councilsState = MutableStateFlow<List<Council>?>(null)

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val eventsFlow = MutableSharedFlow<SelectParkingLocationAction>()
    val events = eventsFlow.asSharedFlow()

    val stateFlow = parkingDataState.combine(loadingState) { parkingData, isLoading ->
        ParkingSelectLocationData(parkingData, isLoading)
    }.distinctUntilChanged()

    val bannerFlow = parkingDataState
        .filterNotNull()
        .filterWhenCouncilUnderMaintenance()
        .combine(councilsState.filterNotNull()) { parkingData, councils ->
            val councilName =
                parkingData.council?.name?.capitalizeWords() ?: ""
            // True if any fetched council has READY status.
            val isMultipleCouncilsReady =
                councils.any { it.status == StreetParkingData.CouncilStatusEnum.READY }

            ParkingUnderMaintenanceData(councilName, isMultipleCouncilsReady)
        }

    init {
        loadCouncils()
    }

    private fun loadCouncils() {
        // On failure councilsState stays null, so no banner is ever shown for this view model.
        viewModelScope.launch {
            streetParkingRepo.fetchCouncils().apply {
                onValue { councilsState.value = it }
                onFailure { handleError(it) }
            }
        }
    }

    fun selectLocation(
        streetParkingLocationId: String,
        streetParkingData: StreetParkingData
    ) {
        viewModelScope.launch {
            // Loading stays on until the session check finishes and its event has been emitted.
            setLoading(true)
            val result = streetParkingRepo.loadSessions(streetParkingLocationId, true)
            if (result is Either.Value) {
                // An empty list leads to AddNewSession, while one or more existing sessions lead
                // to a confirmation carrying the first of them.
                if (result.value.isNotEmpty() && result.value.firstOrNull() != null) {
                    eventsFlow.emit(
                        SelectParkingLocationAction.ShowMultipleSessionConfirmation(
                            result.value.first(),
                            streetParkingData
                        )
                    )
                } else {
                    eventsFlow.emit(SelectParkingLocationAction.AddNewSession(streetParkingData))
                }
            }

            // A failed check emits no event; it only reports the error and clears loading.
            result.onFailure { handleError(it) }
            setLoading(false)
        }
    }

    fun loadNearbyParking(latitude: Double, longitude: Double) {
        // Set before launching, so the screen shows loading at once; it is cleared on both success
        // and failure before the result is handled.
        loadingState.value = true
        viewModelScope.launch {
            streetParkingRepo.loadSelectedParking(latitude, longitude).apply {
                loadingState.value = false
                onValue {
                    // A result without an id is treated the same as finding no spot.
                    parkingDataState.value = if (it.id != null) it else null
                }

                onFailure {
                    handleError(it)
                    parkingDataState.value = null
                }
            }
        }
    }

    fun getUserLocation(): UserLocation {
        return locationRequester.userLocationFlow.value
    }

    fun isTutorialShown(): Boolean {
        return appSharedPreference.isTutorialShown
    }

    fun updateDuration(durationRemain: BigDecimal?, parkingUserSession: ParkingUserSession?) {
        viewModelScope.launch {
            // Falls back to the first session held in the repo's sessionsFlow; if both are null,
            // nothing is emitted.
            return@launch (parkingUserSession
                ?: streetParkingRepo.sessionsFlow.value.firstOrNull())?.let {
                eventsFlow.emit(
                    SelectParkingLocationAction.ShowOnStreetParkingSuccess(
                        it.copy(currentDurationRemain = durationRemain)
                    )
                )
            } ?: return@launch
        }
    }

    /**
     * Only MAINTENANCE passes, so any other status or a null council produces no banner.
     */
    private fun Flow<StreetParkingData>.filterWhenCouncilUnderMaintenance() =
        filter { it.council?.status == StreetParkingData.CouncilStatusEnum.MAINTENANCE }
}
