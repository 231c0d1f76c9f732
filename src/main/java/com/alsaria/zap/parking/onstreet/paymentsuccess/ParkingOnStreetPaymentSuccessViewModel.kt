/*
 * Backs the on-street parking payment success screen. It rebuilds the parking session from
 * navigation arguments, counts down the remaining parking time and loads the duration options that
 * can be bought. It also emits one-shot receipt and dialog events. Construction starts the
 * countdown and the first options load. Refreshing a compound session goes through
 * updateParkingSession, which swaps the shared session state, reloads the options and restarts the
 * countdown.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.R
import com.google.gson.Gson
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.repo.StreetParkingRepo
import app.featureflags.FeatureFlag
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import my.setel.client.model.parking.streetparking.DisplayedDuration
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.ParkingUserSession
import repository.TransactionsRepository
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class ParkingOnStreetPaymentSuccessViewModel @Inject constructor(
    private val streetParkingRepo: StreetParkingRepo,
    handle: SavedStateHandle,
    paymentTransactionRepo: TransactionsRepository,
    private val featureManager: FeatureManager,
) : BaseViewModel() {

    /**
     * Parsed once from the SavedStateHandle; both lazy properties below read from it.
     */
    private val args: ParkingOnStreetPaymentSuccessFragmentArgs =
        ParkingOnStreetPaymentSuccessFragmentArgs.fromSavedStateHandle(handle)

    var reqReferenceId: String? = null
    var selectedDuration: DurationData? = null

    /**
     * Prefers the JSON string argument. If that is absent or Gson yields null, it falls back to
     * the parcelable argument, and the !! throws if that is null too.
     */
    private val parkingSession by lazy {
        args.parkingUserSessionString?.let {
            val session = Gson().fromJson(it, ParkingUserSession::class.java)
            if (session != null) {
                return@lazy session
            }
        }
        args.parkingUserSession!!
    }
    /**
     * Same fallback order, but the result may be null. A null value then matches no option when
     * loadDurationOptions preselects one.
     */
    private val displayedDuration by lazy {
        args.displayedDurationString?.let {
            val duration = Gson().fromJson(it, DisplayedDuration::class.java)
            if (duration != null) {
                return@lazy duration
            }
        }
        args.displayedDuration
    }

    private val _durationOptions: MutableStateFlow<List<DurationData>> = MutableStateFlow(emptyList())
    val durationOptions = _durationOptions.asStateFlow()

    var isPayLoading = false

    private val isPaymentPending: StateFlow<Boolean> = paymentTransactionRepo.getLoadingState()

    private val countdownTimer = CountdownTimer(CountdownTimer.ParkingTimerType.DECREASE)
    private var countdownJob: Job? = null

    /**
     * Returns selectedDuration while it is still among the current options, otherwise the first
     * option. first() throws NoSuchElementException while the list is empty, for example before
     * loadDurationOptions has succeeded.
     */
    val selectedOrFirstDuration: DurationData
        get() = (if (durationOptions.value.contains(selectedDuration)) {
            selectedDuration
        } else {
            durationOptions.value.first()
        })
            ?: durationOptions.value.first()

    /**
     * Initialising from parkingSession forces the lazy parse during construction, so a missing
     * session argument fails as soon as the ViewModel is built.
     */
    private val _parkingSession = MutableStateFlow(parkingSession)
    val parkingSessionFlow: StateFlow<ParkingUserSession> = _parkingSession.asStateFlow()

    /**
     * Mirrors the countdown timer's remaining-time state directly.
     */
    val uiState: StateFlow<SessionDuration?> = countdownTimer.remaining

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val _receiptFlow = MutableSharedFlow<ReceiptDestination>()
    val receiptFlow: SharedFlow<ReceiptDestination> = _receiptFlow.asSharedFlow()

    private val _messageFlow = MutableSharedFlow<SelectParkingLocationAction>()
    val messageFlow: SharedFlow<SelectParkingLocationAction> = _messageFlow.asSharedFlow()

    private val isBlockPromptFeatureEnabled =
        featureManager.isEnabled(FeatureFlag.BlockPromptEnabledFlag)

    /**
     * A null reference id does nothing. With the compose receipt flag on, only a destination
     * wrapping the id is emitted and no fetch happens.
     */
    fun requestReceipt(referenceId: String?) {
        referenceId ?: return
        viewModelScope.launch {
            if (featureManager.getBoolean(FeatureFlag.APP_ANDROID_RECEIPT_COMPOSE)) {
                val destination = ReceiptDestination.SetelReceiptData(SetelReceipt.OnStreetParking(referenceId))
                _receiptFlow.emit(destination)
                return@launch
            }

            // The loading indicator is switched off after both success and failure.
            viewModelScope.launch {
                setLoading(true)
                val either = streetParkingRepo.fetchReceipt(referenceId)
                if (either is Either.Value) {
                    val destination = ReceiptDestination.OnStreetParking(either.value, referenceId)
                    _receiptFlow.emit(destination)
                }
                if (either is Either.Failure) {
                    handleError(either.error)
                }
                setLoading(false)
            }
        }
    }

    /**
     * On success, a non-empty session list combined with the block-prompt flag shows the warning
     * dialog. An empty list or a disabled flag shows add-more-time instead.
     */
    fun loadParkingLocations() {
        viewModelScope.launch {
            setLoading(true)
            val either = streetParkingRepo.loadSessions()
            if (either is Either.Value) {
                if (either.value.isNotEmpty() && isBlockPromptFeatureEnabled) {
                    _messageFlow.emit(SelectParkingLocationAction.ShowWarningProcessingDialog(R.string.parking_block_warning))
                } else {
                    _messageFlow.emit(SelectParkingLocationAction.ShowAddMoreTime)
                }
            }
            if (either is Either.Failure) {
                handleError(either.error)
            }
            setLoading(false)
        }
    }

    /**
     * Any earlier polling job is cancelled first, so only one runs at a time. The session is read
     * once, so later updates need a fresh call.
     */
    private fun startCountdown(currentDurationRemainingInSeconds: Long) {
        cancelCountdown()

        val currentParkingSession = parkingSessionFlow.value
        // Example: totalDuration 3600 and 3600 seconds remaining gives live status. Remaining 1800
        // of 3600 is not live and passes 1800 through unchanged. A null totalDuration counts as 0,
        // which is always live for a non-negative remainder.
        val isLiveStatus = (currentParkingSession.totalDuration?.toLong() ?: 0L) <= currentDurationRemainingInSeconds

        countdownJob = viewModelScope.launch {
            while (isActive) {
                // A null or future startAt fails this check, so polling continues once a second
                // until cancelled.
                if (currentParkingSession.startAt?.before(Calendar.getInstance().time) == true) {
                    val now = Calendar.getInstance().time.time
                    val deltaInMillis = now - (currentParkingSession.startAt ?: Date()).time

                    // Example: with live status, total 3600 and startAt 90 seconds ago, the result
                    // is 3600 - 90 = 3510 seconds.
                    val remainingSeconds = if (isLiveStatus) {
                        (currentParkingSession.totalDuration?.toLong() ?: currentDurationRemainingInSeconds) - (deltaInMillis / 1000)
                    } else {
                        currentDurationRemainingInSeconds
                    }
                    // Once the session has started, the timer takes over and this polling job stops
                    countdownTimer.startTimer(remainingSeconds)
                    // The job cancels itself. The cancellation takes effect at the following
                    // delay, which ends the loop.
                    cancelCountdown()
                }
                delay(1000L)
            }
        }
    }

    /**
     * The session is set first because loadDurationOptions and startCountdown both read it from
     * parkingSessionFlow.
     */
    fun updateParkingSession(parkingUserSession: ParkingUserSession) {
        _parkingSession.value = parkingUserSession
        loadDurationOptions()
        startCountdown(parkingUserSession.currentDurationRemainingInSeconds)
    }

    /**
     * Only options with isAvailable true are kept. A selection is made only on the first
     * successful load, by matching displayedDuration in minutes. Later loads keep the earlier
     * choice even if it has left the list, and selectedOrFirstDuration then falls back to the
     * first option. A failure or null options leaves state untouched and emits nothing.
     */
    fun loadDurationOptions() {
        viewModelScope.launch {
            val either = streetParkingRepo.fetchVehicleState(
                streetParkingLocationId = parkingSessionFlow.value.streetParkingLocationId,
                compoundSessionGroupId = parkingSessionFlow.value.compoundSessionGroupId,
            )
            if (either is Either.Value) {
                val state = either.value
                reqReferenceId = state.reqReferenceId
                state.durationOptions?.let { options ->
                    val availableOptions = options.filter { it.isAvailable == true }
                    if (selectedDuration == null) {
                        selectedDuration = availableOptions.firstOrNull { it.displayedDuration.toMinutes() == displayedDuration?.toMinutes() }
                    }
                    _durationOptions.value = availableOptions
                    _messageFlow.emit(SelectParkingLocationAction.ShowAddMoreTime)
                }
            }
        }
    }

    /**
     * Does nothing without a compound group id. A failed fetch is ignored.
     */
    fun refreshCompoundSession() {
        parkingSessionFlow.value.compoundSessionGroupId?.let { compoundSessionGroupId ->
            viewModelScope.launch {
                val either = streetParkingRepo.fetchUserSession(compoundSessionGroupId)
                if (either is Either.Value) {
                    updateParkingSession(either.value)
                }
            }
        }
    }

    /**
     * Stops both the polling job and the timer so neither outlives the ViewModel.
     */
    override fun onCleared() {
        cancelCountdown()
        countdownTimer.stop()
        super.onCleared()
    }

    fun cancelCountdown() {
        countdownJob?.cancel()
    }

    /**
     * Declared after every property initializer, so the timer and flows already exist when the
     * countdown starts.
     */
    init {
        startCountdown(parkingSession.currentDurationRemainingInSeconds)
        loadDurationOptions()
    }
}
