/*
 * Backs the screen shown after a street parking payment fails. It reads its navigation arguments
 * once, then, on request, fetches the location's parking data and checks the latest receipt's
 * session. Depending on that session, it either emits the parking data or fetches a fresh user
 * session, each on its own shared flow. isRetryVisible stays true only while neither flow has
 * emitted and a session came in the arguments. Each public call raises the loading state around
 * its repository call.
 */
package com.alsaria.zap.parking.onstreet.parkingpaymentfailed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.StreetParkingRepo
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.StreetParkingData

class ParkingPaymentFailedViewModel @Inject constructor(
    private val streetParkingRepo: StreetParkingRepo,
    handle: SavedStateHandle
) : BaseViewModel() {

    private val _streetParkingData = MutableSharedFlow<StreetParkingData>()
    val streetParkingData: SharedFlow<StreetParkingData> get() = _streetParkingData.asSharedFlow()

    private val _userSession = MutableSharedFlow<ParkingUserSession>()
    val userSession: SharedFlow<ParkingUserSession> get() = _userSession.asSharedFlow()

    private val args = ParkingPaymentFailedFragmentArgs.fromSavedStateHandle(handle)

    private val source: ParkingPaymentFailedFragment.Source by lazy { args.source }
    /**
     * Prefers the JSON string argument, decoded with Gson, and falls back to the parcelled session
     * only when that string is null.
     */
    private val parkingUserSession: ParkingUserSession? by lazy {
        args.parkingUserSessionString?.let {
            Gson().fromJson(it, ParkingUserSession::class.java)
        } ?: args.parkingUserSession
    }

    /**
     * Each flow becomes a state flow that starts at null and subscribes eagerly, so an emission
     * isn't lost before the UI collects. For example, with a session argument and nothing emitted
     * the result is true; after either flow emits it is false for good, since neither is reset to
     * null.
     */
    val isRetryVisible: StateFlow<Boolean> = combine(
        _streetParkingData.stateIn(viewModelScope, SharingStarted.Eagerly, null),
        _userSession.stateIn(viewModelScope, SharingStarted.Eagerly, null),
        { streetParkingData, userSession ->
            userSession == null && streetParkingData == null && parkingUserSession != null
        }
    ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        // Runs once at construction; typed sessions are cleared for every source except the
        // monthly pass one.
        if (source != ParkingPaymentFailedFragment.Source.ON_STREET_PARKING_MONTHLY_PASS) {
            streetParkingRepo.clearTypedSessions()
        }
    }

    private fun loadUserSession(parkingSessionId: String) {
        viewModelScope.launch {
            // A failure emits nothing, so userSession stays empty and retry visibility is
            // unchanged.
            when (val result = streetParkingRepo.fetchUserSession(parkingSessionId)) {
                is Either.Failure -> {
                    // on error don't show anything
                }
                is Either.Value -> {
                    _userSession.emit(result.value)
                }
            }
        }
    }

    fun checkSessionStatus(userSession: ParkingUserSession, streetParkingData: StreetParkingData) {
        viewModelScope.launch {
            setLoading(true)
            // A null receipt id is sent as an empty string rather than skipping the call.
            when (val result = streetParkingRepo.fetchSessionById(userSession.latestReceiptRefId.orEmpty())) {
                is Either.Failure -> {
                    handleError(result.error)
                }
                is Either.Value -> {
                    // A null flags object or flag counts as not extended, which takes the else
                    // branch.
                    if (result.value.flags?.isExtendedSession == true) {
                        loadUserSession(userSession.compoundSessionGroupId.orEmpty())
                    } else {
                        // The emitted parking data carries the session's vehicle number in place
                        // of its own.
                        _streetParkingData.emit(streetParkingData.copy(vehicleNumber = userSession.vehicleNumber))
                    }
                }
            }
            setLoading(false)
        }
    }

    fun fetchStreetParking(userSession: ParkingUserSession) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = streetParkingRepo.fetchStreetParkingData(userSession.streetParkingLocationId)) {
                is Either.Failure -> {
                    handleError(result.error)
                }
                is Either.Value -> {
                    // checkSessionStatus launches its own coroutine and sets its own loading
                    // state.
                    checkSessionStatus(userSession, result.value)
                }
            }
            setLoading(false)
        }
    }
}
