package com.alsaria.zap.parking.onstreet.paymentsuccess

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.Either
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.toTopupCardData
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.WalletRepository
import base.BaseViewModel
import java.math.BigDecimal
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.payments.CreateWalletTopupInput

internal class PaymentSuccessViewModel(
    private val streetParkingRepo: StreetParkingRepo,
    private val walletRepo: WalletRepository,
    private val userSession: ParkingUserSession,
    private val receiptRefId: String,
    private val getWalletListAsFlow: () -> Flow<List<Wallet>>,
    private val getWalletAsFlow: () -> Flow<Wallet?>,
    private val walletOutageError: StateFlow<WalletOutageState?>,
) : BaseViewModel() {

    private val durationStateFlow: MutableStateFlow<DurationData?> = MutableStateFlow(null)

    private val isWeeklyParkingShareEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val isDisplayCircleWalletName: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private var statusRefreshJob: Job? = null

    /**
     * Has no replay or buffer, so emit suspends until a collector takes the event, and events sent
     * with no collector are lost.
     */
    private val _balanceCheckEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()

    private val _paymentProcessingStatus: MutableStateFlow<PaymentProcessingStatus> =
        MutableStateFlow(PaymentProcessingStatus.DEFAULT)

    private val _topupCardEvents: MutableSharedFlow<TopupCardData> = MutableSharedFlow()

    private val _streetParkingData: MutableSharedFlow<StreetParkingData> = MutableSharedFlow()

    val paymentProcessingStatus: StateFlow<PaymentProcessingStatus> = _paymentProcessingStatus.asStateFlow()

    val topupCardEvents: SharedFlow<TopupCardData> = _topupCardEvents.asSharedFlow()

    val balanceCheckEvents: SharedFlow<Boolean> = _balanceCheckEvents.asSharedFlow()

    val streetParkingData: SharedFlow<StreetParkingData> = _streetParkingData.asSharedFlow()

    /**
     * The six-flow combine overload hands back an untyped array, so each slot is cast by position;
     * the order here must match the constructor order.
     */
    @Suppress("UNCHECKED_CAST")
    val parkingAddMoreTimeSetupData: Flow<ParkingAddMoreTimeSetup> = combine(
        getWalletListAsFlow(),
        getWalletAsFlow(),
        durationStateFlow,
        walletOutageError,
        isWeeklyParkingShareEnabled,
        isDisplayCircleWalletName,
    ) { values ->
        ParkingAddMoreTimeSetup(
            values[0] as List<Wallet>,
            values[1] as Wallet,
            values[2] as DurationData?,
            values[3] as? WalletOutageState,
            values[4] as Boolean,
            values[5] as Boolean,
        )
    }

    /**
     * The Job is returned so callers can wait for the top-up to finish; failures are dropped
     * silently unless showErrors is true.
     */
    fun createWalletTopup(input: CreateWalletTopupInput, amount: BigDecimal, showErrors: Boolean, showLoading: Boolean): Job {
        return viewModelScope.launch {
            if (showLoading) {
                setLoading(true)
            }
            val result = walletRepo.topupViaCreditCard(input)
            if (result is Either.Value) {
                _topupCardEvents.emit(result.value.toTopupCardData(amount))
            }
            if (showErrors && result is Either.Failure) {
                handleError(result.error)
            }
            if (showLoading) {
                setLoading(false)
            }
        }
    }

    fun fetchStreetParkingData(showErrors: Boolean = true, showLoading: Boolean = false) {
        viewModelScope.launch {
            if (showLoading) {
                setLoading(true)
            }
            val result = streetParkingRepo.fetchStreetParkingData(userSession.streetParkingLocationId)
            if (result is Either.Value) {
                _streetParkingData.emit(result.value)
            }
            if (showErrors && result is Either.Failure) {
                handleError(result.error)
            }
            if (showLoading) {
                setLoading(false)
            }
        }
    }

    // Optionally waits before the first check, then polls the parking status until the job is cancelled.
    fun startPaymentStatusPolling(delayFirstCheck: Boolean, pollInterval: Long) {
        statusRefreshJob?.cancel()
        // Each call replaces any running poller, so at most one polling loop is alive at a time.
        statusRefreshJob = viewModelScope.launch {
            if (delayFirstCheck) {
                delay(15_000L)
            }
            delay(200.milliseconds)
            // Emitted once per polling start, before the status turns to PROCESSING, so collectors
            // can recheck the balance.
            _balanceCheckEvents.emit(true)
            setPaymentProcessingStatus(PaymentProcessingStatus.PROCESSING)
            // The loop ends only on cancellation, either by stopPaymentStatusPolling on COMPLETED
            // or FAILED, or when viewModelScope is cleared.
            while (isActive) {
                // Each refresh runs in its own coroutine outside statusRefreshJob, so a slow
                // request does not hold back the next tick and cancelling the poller does not
                // cancel refreshes already in flight.
                refreshPaymentStatus()
                delay(pollInterval)
            }
        }
    }

    private fun refreshPaymentStatus(showLoading: Boolean = false, showErrors: Boolean = false) {
        viewModelScope.launch {
            if (showLoading) {
                setLoading(true)
            }
            // Prefers the newest receipt from the first cached session, so polling follows a later
            // payment; falls back to the constructor receipt when no session is cached.
            val latestReceiptRefId = streetParkingRepo.parkingUserSessions.value.firstOrNull()?.latestReceiptRefId
                ?: receiptRefId
            val result = streetParkingRepo.fetchParkingStatus(latestReceiptRefId)
            if (result is Either.Value) {
                val parkingStatus = result.value
                // A missing status is stored as DEFAULT, while the when below sees the raw null
                // and keeps polling.
                setPaymentProcessingStatus(parkingStatus.paymentProcessingStatus ?: PaymentProcessingStatus.DEFAULT)
                when (parkingStatus.paymentProcessingStatus) {
                    PaymentProcessingStatus.COMPLETED, PaymentProcessingStatus.FAILED -> stopPaymentStatusPolling()
                    else -> Unit
                }
            }
            if (showErrors && result is Either.Failure) {
                handleError(result.error)
            }
            if (showLoading) {
                setLoading(false)
            }
        }
    }

    private fun stopPaymentStatusPolling() {
        statusRefreshJob?.cancel()
    }

    fun setPaymentProcessingStatus(newStatus: PaymentProcessingStatus) {
        _paymentProcessingStatus.value = newStatus
    }
}
