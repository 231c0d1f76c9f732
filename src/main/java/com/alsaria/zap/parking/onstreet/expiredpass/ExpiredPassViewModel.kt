/*
 * Exposes the user's monthly on-street parking passes and turns a chosen pass's receipt reference
 * into a navigation event. Construction triggers the first load. The pass list is published
 * through a StateFlow, and one-off receipt destinations go through a SharedFlow. Loading state and
 * errors are handed to the base view model's setLoading and handleError.
 */
package com.alsaria.zap.parking.onstreet.expiredpass

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.repo.StreetParkingRepo
import app.featureflags.FeatureFlag
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.ParkingViewType

class ExpiredPassViewModel @Inject constructor(
    private val locationRequester: LocationRequester,
    private val streetParkingRepo: StreetParkingRepo,
    private val featureManager: FeatureManager,
) : BaseViewModel() {

    /**
     * Starts empty, so collectors see an empty list until a load succeeds; a failed load leaves
     * the previous list in place.
     */
    private val mutablePasses = MutableStateFlow<List<ParkingUserSession>>(emptyList())
    val passes: StateFlow<List<ParkingUserSession>> = mutablePasses.asStateFlow()

    /**
     * Has no replay, so a destination emitted while nothing is collecting is not delivered later.
     */
    private val mutableEvents = MutableSharedFlow<ReceiptDestination>()
    val events: SharedFlow<ReceiptDestination> = mutableEvents.asSharedFlow()

    /**
     * Reads the location flow's current value on each access instead of keeping a copy.
     */
    val userLocation: UserLocation
        get() = locationRequester.userLocationFlow.value

    init {
        // Runs once per view model instance; screens can call loadMonthlyPasses again to refresh.
        loadMonthlyPasses()
    }

    fun loadMonthlyPasses() {
        viewModelScope.launch {
            setLoading(true)
            val res = streetParkingRepo.loadSessions(parkingViewType = ParkingViewType.ONLY_MONTHLY_PASS)
            if (res is Either.Value) {
                // Replaces the whole list with the fetched sessions instead of merging them.
                mutablePasses.emit(res.value)
            }
            if (res is Either.Failure) {
                handleError(res.error)
            }
            setLoading(false)
        }
    }

    fun submitReceipt(referenceId: String?) {
        // A null reference has no receipt to show, so nothing is launched and no event is emitted.
        if (referenceId == null) return
        viewModelScope.launch {
            // With the flag on, the receipt screen loads the data itself; otherwise fetch it here first.
            if (featureManager.isEnabled(FeatureFlag.APP_ANDROID_RECEIPT_COMPOSE)) {
                mutableEvents.emit(ReceiptDestination.SetelReceiptData(SetelReceipt.OnStreetParking(referenceId)))
            } else {
                viewModelScope.launch {
                    setLoading(true)
                    val result = streetParkingRepo.fetchReceipt(referenceId)
                    if (result is Either.Value) {
                        // Carries the fetched receipt together with its reference; on failure no
                        // destination is emitted.
                        mutableEvents.emit(ReceiptDestination.OnStreetParking(result.value, referenceId))
                    }

                    if (result is Either.Failure) {
                        handleError(result.error)
                    }
                    setLoading(false)
                }
            }
        }
    }
}
