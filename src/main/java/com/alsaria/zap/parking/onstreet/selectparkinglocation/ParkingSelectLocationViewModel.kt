/*
 * Backs the screen for choosing an on-street parking location. At creation it loads the council
 * list; it then looks up the street parking section at a map coordinate and checks the user's
 * sessions when a location is picked. Three state flows hold the chosen location, a loading flag
 * and the councils. uiState and locationState combine these for the screen, while one-off outcomes
 * go out on the events shared flow. Repository failures are passed to handleError.
 */
package com.alsaria.zap.parking.onstreet.selectparkinglocation

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.utils.normalizeName
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.StreetParkingData
import prefs.AppSharedPreference
import base.BaseViewModel

class ParkingSelectLocationViewModel @Inject constructor(
    private val locationRequester: LocationRequester,
    private val streetParkingRepo: StreetParkingRepo,
    private val appSharedPreference: AppSharedPreference,
) : BaseViewModel() {
    private val selectedLocation = MutableStateFlow<StreetParkingData?>(null)
    private val loading = MutableStateFlow(false)
    private val councils = MutableStateFlow<List<Council>?>(null)

    private val _event = MutableSharedFlow<ParkingLocationEvent>()
    val events: SharedFlow<ParkingLocationEvent> = _event.asSharedFlow()

    /**
     * Emits nothing until councils have loaded and a location whose council status is MAINTENANCE
     * has been set. hasReadyZone is true if any loaded council is READY, so councils with statuses
     * [MAINTENANCE, READY] give true.
     */
    val uiState = combine(
        selectedLocation.filterNotNull().filterMaintenance(),
        councils.filterNotNull(),
    ) { location, councils ->
        MyCircleSettingsState(
            councilName = location.council?.name?.normalizeName().orEmpty(),
            hasReadyZone = councils.any { it.status == StreetParkingData.CouncilStatusEnum.READY },
        )
    }

    /**
     * Unlike uiState, this emits for a null location too, and it drops consecutive equal values.
     */
    val locationState: Flow<PhoneNumberRegex> = combine(selectedLocation, loading) { location, loading ->
        PhoneNumberRegex(location = location, isLoading = loading)
    }.distinctUntilChanged()

    /**
     * Councils start loading as soon as the view model is created.
     */
    init {
        loadCouncils()
    }

    private fun loadCouncils() {
        viewModelScope.launch {
            streetParkingRepo.getCouncils().also { result ->
                if (result is Either.Value) {
                    // On failure councils keeps its previous value, which starts as null, so
                    // uiState does not emit.
                    councils.value = result.value
                }

                if (result is Either.Failure) handleError(result.error)
            }
        }
    }

    fun selectLocation(streetParkingLocationId: String, streetParkingData: StreetParkingData) {
        viewModelScope.launch {
            setLoading(true)

            streetParkingRepo.getUserSessions(streetParkingLocationId, refresh = true).also { result ->
                if (result is Either.Value) {
                    val sessions = result.value
                    // A non-empty list with a non-null first entry yields SessionFound; anything
                    // else yields SelectedState. A failure emits no event and only reaches
                    // handleError.
                    if (sessions.isNotEmpty() && sessions.first() != null) {
                        _event.emit(ParkingLocationEvent.SessionFound(sessions.first(), streetParkingData))
                    } else {
                        _event.emit(ParkingLocationEvent.SelectedState(streetParkingData))
                    }
                }

                if (result is Either.Failure) handleError(result.error)
            }

            // Reached after both the Value and Failure branches.
            setLoading(false)
        }
    }

    fun loadStreetParkingAt(lat: Double, lng: Double) {
        // Set before launching, so locationState reports loading at once rather than when the
        // coroutine starts.
        loading.value = true

        viewModelScope.launch {
            streetParkingRepo.getStreetParking(lat, lng).also { result ->
                loading.value = false

                if (result is Either.Value) {
                    val section = result.value
                    // A section without an id clears the selection.
                    selectedLocation.value = if (section.id != null) { section } else { null }
                }

                if (result is Either.Failure) {
                    handleError(result.error)
                    // A failed lookup also clears the selection, so a previous location is not
                    // left showing.
                    selectedLocation.value = null
                }
            }
        }
    }

    /**
     * Reads the flow's current value once instead of subscribing to it.
     */
    val userLocation: UserLocation
        get() = locationRequester.userLocationFlow.value

    val hasDismissedHint: Boolean
        get() = appSharedPreference.isHintDismissed

    fun updateSessionAmount(amount: BigDecimal?) {
        viewModelScope.launch {
            // Uses the first session cached in the repository's userSessions flow. If that list is
            // empty, nothing is emitted.
            val currentSession = streetParkingRepo.userSessions.value.firstOrNull() ?: return@launch
            val updatedSession = currentSession.copy(amount = amount) ?: return@launch
            _event.emit(ParkingLocationEvent.SessionUpdated(updatedSession))
        }
    }

    // Passes on only locations whose council is under maintenance.
    private fun Flow<StreetParkingData>.filterMaintenance(): Flow<StreetParkingData> {
        return filter {
            // A location with a null council fails this check.
            it.council?.status == StreetParkingData.CouncilStatusEnum.MAINTENANCE
        }
    }
}
