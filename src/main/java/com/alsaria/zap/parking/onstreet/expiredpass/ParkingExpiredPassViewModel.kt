/*
 * Loads the user's monthly street-parking passes when the view model is created and exposes them
 * as a StateFlow. It also fetches receipts on request and sends each one as a one-shot event on a
 * SharedFlow. Both loads turn loading on around the repository call and pass any failure to
 * handleError.
 */
package com.alsaria.zap.parking.onstreet.expiredpass

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.model.Either
import com.alsaria.zap.payments.history.PaymentHistoryEvent
import com.alsaria.zap.repo.StreetParkingRepo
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

class ParkingExpiredPassViewModel @Inject constructor(
    private val locationRequester: LocationRequester,
    private val streetParkingRepo: StreetParkingRepo,
) : BaseViewModel() {

    /**
     * Holds the latest successful pass list; it starts empty.
     */
    private val _passes = MutableStateFlow<List<ParkingUserSession>>(emptyList())
    private val passes: StateFlow<List<ParkingUserSession>> = _passes.asStateFlow()
    /**
     * Has no replay, so a receipt emitted while nothing is collecting is not delivered to a later
     * collector.
     */
    private val _receiptEventFlow = MutableSharedFlow<PaymentHistoryEvent.ReceiptEvent>()
    private val receiptEventFlow: SharedFlow<PaymentHistoryEvent.ReceiptEvent> = _receiptEventFlow.asSharedFlow()

    init {
        // Runs at construction, so passes start loading before any screen subscribes.
        loadPasses()
    }

    fun loadPasses() {
        viewModelScope.launch {
            setLoading(true)
            val passes =
                streetParkingRepo.getMonthlyPasses(
                    viewType = ParkingViewType.ONLY_MONTHLY_PASS,
                )
            // A failure leaves the previously emitted list in place.
            if (passes is Either.Value) _passes.emit(passes.value)
            if (passes is Either.Failure) handleError(passes.error)
            setLoading(false)
        }
    }

    fun getPasses(): StateFlow<List<ParkingUserSession>> {
        return passes
    }

    fun getReceiptEventFlow(): SharedFlow<PaymentHistoryEvent.ReceiptEvent> {
        return receiptEventFlow
    }

    fun getCurrentLocation(): UserLocation {
        // The cast throws if the flow's current value is not a UserLocation, including when it is
        // null.
        return (locationRequester.userLocationFlow().value as UserLocation)
    }

    fun loadReceipt(referenceId: String?) {
        // A null reference returns at once, without touching the loading state.
        if (referenceId == null) return

        viewModelScope.launch {
            setLoading(true)

            val receiptOrderResult = streetParkingRepo.getReceiptOrder(referenceId)
            when (receiptOrderResult) {
                is Either.Value -> {
                    val receipt = receiptOrderResult.value
                    // Carries the referenceId along with the receipt so the collector can tell
                    // which order it belongs to.
                    _receiptEventFlow.emit(PaymentHistoryEvent.ReceiptEvent(receipt, referenceId))
                }
                is Either.Failure -> {
                    handleError(receiptOrderResult.error)
                }
            }
            setLoading(false)
        }
    }
}
