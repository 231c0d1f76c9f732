/*
 * Drives a bottom sheet that extends an on-street parking session. The user steps through a saved
 * list of durations, and the selected one feeds a combined UI state together with wallets, outage
 * state and two feature flags. addMoreTime checks the balance and the parking intro before asking
 * the repository to extend the session; results go out through sessionFlow, and errors go to one
 * of two message flows depending on the API error code. A repeating job re-fetches the session at
 * a configured interval until it is stopped or the view model is cleared. Payment validation
 * branches on whether a shared-circle wallet is selected. Top-ups build a request from the chosen
 * card, the amount and the current location, and refresh the wallet when they succeed.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import base.BaseViewModel
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.WalletOutageState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.StreetParkingData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.domain.entity.circles.CardStatus
import com.alsaria.zap.fuel.purchase.select.PayValidationResult
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.parking.onstreet.AutoRefreshConfig
import com.alsaria.zap.parking.onstreet.parkingdetail.InsufficientBalanceData
import com.alsaria.zap.parking.onstreet.paymentsuccess.ParkingOnStreetPaymentSuccessFragment.Source
import com.alsaria.zap.parking.onstreet.selectparkinglocation.ParkingLocationEvent
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.TopupMetaFactory
import com.alsaria.zap.repo.AccountRepository
import repository.MaintenanceRepository
import repository.TransactionsRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateValue
import app.remote.api.CirclesRepository
import app.featureflags.FeatureFlag
import lh.AppSharedPreference
import java.math.BigDecimal
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.ScreenName

/**
 * Most events use MutableSharedFlow with no replay, so a value emitted while nothing is collecting
 * is not delivered to a later collector.
 */
@HiltViewModel
class ParkingAddMoreTimeBottomSheetViewModel @Inject constructor(
    private val walletRepo: WalletRepository,
    private val accountRepo: AccountRepository,
    private val maintenanceRepo: MaintenanceRepository,
    private val streetParkingRepo: StreetParkingRepo,
    private val locationRequester: LocationRequester,
    paymentTransactionRepo: TransactionsRepository,
    private val circlesRepo: CirclesRepository,
    private val featureManager: FeatureManager,
    private val appSharedPreference: AppSharedPreference,
    handle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Written only by fetchStreetParkingLocation.
     */
    private val streetParkingData = MutableSharedFlow<StreetParkingData>()

    /**
     * Loads the location for the saved session's location id and emits it only when the result is
     * a value. The whole Either is returned to fetch, with loading and error reporting off by
     * default.
     */
    private fun ParkingAddMoreTimeBottomSheetViewModel.fetchStreetParkingLocation(
        loading: Boolean = false,
        reportErrors: Boolean = false,
    ) = fetch(showLoading = loading, handleError = reportErrors) {
        val result = streetParkingRepo.getStreetParkingLocation(parkingUserSession.streetParkingLocationId)

        if (result is Either.Value) {
            streetParkingData.emit(result.value)
        }

        result
    }

    // Merges wallets, selected wallet, duration, outage state and both default-wallet results into one state
    @Suppress("UNCHECKED_CAST")
    private fun combineState(vararg flows: Flow<*>): Flow<ParkingAddMoreTimeState> =
        combine(*flows) { values ->
            ParkingAddMoreTimeState(
                wallets = values[0] as List<Wallet>,
                accountWallet = values[1] as Wallet,
                streetParkingState = values[2] as DurationData?,
                walletOutageState = values[3] as? WalletOutageState,
                isNewDefaultWalletOk = values[4] as Boolean,
                isNewDefaultCardWalletOk = values[5] as Boolean,
            )
        }

    /**
     * Mirrors the last value emitted on _refreshButtonFlow, kept in sync by the collector started
     * in init; while it is true, handleParkingError drops every error.
     */
    private var isRefreshButtonShown: Boolean = false
    /**
     * Holds the single auto-refresh loop; startAutoRefresh cancels the previous job before
     * replacing it, so only one loop is live at a time.
     */
    private var durationJob: Job? = null

    /**
     * Supplies the location id for fetchStreetParkingLocation and is paired with every session
     * response in onSessionUpdated.
     */
    private val parkingUserSession: ParkingUserSession by handle.savedStateValue()
    /**
     * Ordered list that the previous and next selectors step through; the selection is looked up
     * by equality, so a selection not in the list has index -1.
     */
    private val durations: List<DurationData> by handle.savedStateValue()
    private val currentDurationDataSelected: DurationData? by handle.savedStateValue()
    internal val reqReferenceId: String? by handle.savedStateValue()
    /**
     * When true, init runs checkBalance straight away.
     */
    private var checkInsufficientBalance: Boolean by handle.savedStateValue()
    /**
     * A DASHBOARD source turns on shouldRefreshSession and starts auto-refresh at init whatever
     * the feature flag says.
     */
    private var source: Source by handle.savedStateValue()

    /**
     * Starts at the first duration, or null for an empty list, but init then overwrites it with
     * currentDurationDataSelected, which may itself be null.
     */
    private val _selectedDurationFlow = MutableStateFlow<DurationData?>(durations.firstOrNull())
    private val selectedDurationFlow = _selectedDurationFlow.asStateFlow()
    /**
     * Carries messages only for the three API error codes listed in handleParkingError; all other
     * errors go to _errorMessageFlow.
     */
    private val apiErrorFlow = MutableSharedFlow<String>()
    val errorFlow: SharedFlow<String> = apiErrorFlow.asSharedFlow()
    /**
     * Cleared at the start of addMoreTime.
     */
    private val _autoRefreshEnabledFlow = MutableStateFlow(false)
    val autoRefreshEnabledFlow: StateFlow<Boolean> = _autoRefreshEnabledFlow.asStateFlow()
    private val _sessionFlow = MutableSharedFlow<Pair<ParkingUserSession, ResponseStreetParkingSession>>()
    val sessionFlow: SharedFlow<Pair<ParkingUserSession, ResponseStreetParkingSession>> = _sessionFlow.asSharedFlow()
    private val _errorMessageFlow = MutableSharedFlow<String>()
    val errorMessageFlow: SharedFlow<String> = _errorMessageFlow.asSharedFlow()
    /**
     * Null until the load launched in init completes.
     */
    private val _streetParkingStateFlow = MutableStateFlow<StreetParkingData?>(null)
    private val streetParkingStateFlow = _streetParkingStateFlow.asStateFlow()
    private val _insufficientBalanceFlow = MutableSharedFlow<InsufficientBalanceData>()
    val insufficientBalanceFlow: SharedFlow<InsufficientBalanceData> = _insufficientBalanceFlow.asSharedFlow()
    private val _topupCardFlow = MutableSharedFlow<TopupCardData>()
    val topupCardFlow: SharedFlow<TopupCardData> = _topupCardFlow.asSharedFlow()
    private val _topupResetFlow = MutableSharedFlow<Unit>()
    val topupResetFlow: SharedFlow<Unit> = _topupResetFlow.asSharedFlow()
    /**
     * Exposed as retryFlow. addMoreTime emits false here before extending, which also resets
     * isRefreshButtonShown, so later errors are reported again.
     */
    private val _refreshButtonFlow = MutableSharedFlow<Boolean>()
    val retryFlow: SharedFlow<Boolean> = _refreshButtonFlow.asSharedFlow()
    private val paymentSuccessEvent = MutableSharedFlow<Unit>()
    val payDoneFlow: SharedFlow<Unit> = paymentSuccessEvent.asSharedFlow()
    private val _closeFlow = MutableSharedFlow<Unit>()
    val closeFlow: SharedFlow<Unit> = _closeFlow.asSharedFlow()
    private val _navigationFlow = MutableSharedFlow<ParkingLocationEvent>()
    val navigationFlow: SharedFlow<ParkingLocationEvent> = _navigationFlow.asSharedFlow()
    /**
     * Read once at construction, so a later change to the flag does not affect the decision made
     * in init.
     */
    private val autoRefreshOnStart = featureManager.isEnabled(FeatureFlag.StreetParkingAutoRefresh)

    /**
     * Collected eagerly in viewModelScope, so the latest outage state is held from construction
     * on, starting at null.
     */
    private val walletOutageStateFlow: StateFlow<WalletOutageState?> = walletRepo.getWalletOutageFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * combine emits only after all six sources have emitted at least once. The values array
     * follows the argument order, so each cast by index must match it; for example, index 2 is the
     * selected duration.
     */
    val uiStateFlow: Flow<AddMoreTimeUiState> = combine(
        walletRepo.getPaymentOptionsFlow(),
        walletRepo.getWalletFlow(),
        _selectedDurationFlow,
        walletOutageStateFlow,
        featureManager.isEnabledFlow(FeatureFlag.ParkingPaymentOptionsEnabled),
        featureManager.isEnabledFlow(FeatureFlag.ParkingWalletPaymentEnabled),
    ) { values ->
        @Suppress("UNCHECKED_CAST")
        AddMoreTimeUiState(
            values[0] as List<Wallet>,
            values[1] as Wallet,
            values[2] as DurationData?,
            values[3] as WalletOutageState?,
            values[4] as Boolean,
            values[5] as Boolean,
        )
    }

    val hasPendingTransactionFlow: StateFlow<Boolean> = paymentTransactionRepo.hasPendingTransaction()

    private val _payValidationFlow = MutableSharedFlow<PayValidationResult>()
    val payValidationFlow: SharedFlow<PayValidationResult> = _payValidationFlow.asSharedFlow()
    /**
     * Separate from the loading handled by safeLaunch and fetch; only the shared-wallet validation
     * path writes it.
     */
    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow.asStateFlow()

    /**
     * Set by startTopup and updateTopupAmount; updateTopupAmount turns a null amount into zero.
     */
    var topupAmount: BigDecimal = BigDecimal.ZERO
        private set

    var paymentProcessingStatus: PaymentProcessingStatus = PaymentProcessingStatus.DEFAULT

    /**
     * Evaluated once during construction, after source has been read: true for a DASHBOARD source
     * or when the repository already holds an active session.
     */
    var shouldRefreshSession: Boolean = source == Source.DASHBOARD || hasActiveSession()

    /**
     * The selected duration is restored from saved state before checkBalance runs, because the
     * balance check reads it as the amount needed.
     */
    init {
        safeLaunch(showLoading = true, handleError = true) {
            _streetParkingStateFlow.value = streetParkingRepo.getStreetParkingData()
        }
        // This launch passes no loading or error-handling options, unlike the safeLaunch above.
        viewModelScope.launch {
            walletRepo.refreshWallet(ScreenName.ON_STREET_PARKING)
            accountRepo.refreshAccount()
        }
        _selectedDurationFlow.value = currentDurationDataSelected

        if (checkInsufficientBalance) {
            checkBalance()
        }

        // Auto-refresh starts with no initial delay, and only when an active session exists and
        // either the flag is on or the sheet was opened from the dashboard.
        if (hasActiveSession() && (autoRefreshOnStart || source == Source.DASHBOARD)) {
            startAutoRefresh(isDelay = false)
        }

        _refreshButtonFlow
            .onEach { isShown -> isRefreshButtonShown = isShown }
            .launchIn(viewModelScope)
    }

    /**
     * Checks, in order, the remaining monthly limit, the owner card state and the selected wallet
     * type; only a wallet that is neither Visa nor Mastercard goes on to the owner balance check.
     * Example: a cap of 200 and a circle limit of 150 give 150; with 120 spent, 30 remains, so an
     * estimate of 35 emits SetelShareReachedMonthlyLimit.
     */
    private suspend fun validateCirclePayment(setelShareWalletId: String) {
        // No selected duration counts as zero.
        val estimatedAmount = _selectedDurationFlow.value?.estimatedAmount ?: BigDecimal.ZERO
        val result = circlesRepo.getCircle()
        if (result is Either.Value) {
            val circle = result.value
            val ownerName = circle.ownerName
            // first throws NoSuchElementException if the current user is not among the circle's
            // members.
            val currentMember = circle.members.first { member ->
                member.userId == accountRepo.getCurrentUser().id
            }
            // The member may spend up to the lower of the configured cap and the circle's own limit
            val spendingLimit = BigDecimal(
                featureManager.getFloat(FeatureFlag.CircleMemberSpendingLimit).toString()
            ).min(circle.limit.amount)
            // Can go negative when the spent amount exceeds the limit; then even a zero estimate
            // is greater and fails the check.
            val remainingLimit = spendingLimit.subtract(currentMember.spentAmount)
            if (estimatedAmount > remainingLimit) {
                _loadingFlow.value = false
                _payValidationFlow.emit(PayValidationResult.SetelShareReachedMonthlyLimit)
            } else if (circle.card.type.isCardTerus() && circle.card.status != CardStatus.ACTIVE) {
                _loadingFlow.value = false
                _payValidationFlow.emit(PayValidationResult.CannotProcessOwnerCard(ownerName))
            } else if (getWallet().type == WalletType.VISA_CARD || getWallet().type == WalletType.MASTER_CARD) {
                _loadingFlow.value = false
                _payValidationFlow.emit(PayValidationResult.ParkingSuccess)
            } else {
                validateOwnerBalance(setelShareWalletId, ownerName)
            }
            // Clears loading after every branch, including the owner-balance path, which emits
            // OwnerInsufficientBalance without clearing it.
            _loadingFlow.value = false
        }
        if (result is Either.Failure) {
            _loadingFlow.value = false
            handleError(result.error)
        }
    }

    /**
     * An equal balance passes. Example: a balance of 10.00 against an estimate of 10.00 emits
     * ParkingSuccess.
     */
    private suspend fun validateOwnerBalance(setelShareWalletId: String, circlesOwnerName: String) {
        val estimatedAmount = _selectedDurationFlow.value?.estimatedAmount ?: BigDecimal.ZERO
        // If the balance call fails, getOwnerWalletBalance cancels this coroutine, so neither
        // result is emitted.
        if (getOwnerWalletBalance(setelShareWalletId) < estimatedAmount) {
            _payValidationFlow.emit(PayValidationResult.OwnerInsufficientBalance(circlesOwnerName))
            return
        }
        _loadingFlow.value = false
        _payValidationFlow.emit(PayValidationResult.ParkingSuccess)
    }

    /**
     * The shared wallet is refreshed before it is read, so the null and blocked checks see current
     * data; each early exit clears loading itself.
     */
    private suspend fun validateSetelShareWallet() {
        _loadingFlow.value = true
        walletRepo.refreshSetelShareWallet()
        val wallet = walletRepo.getSetelShareWallet()
        if (wallet == null) {
            _payValidationFlow.emit(PayValidationResult.CardRemoved)
            _loadingFlow.value = false
            return
        }
        if (wallet.isBlocked) {
            _payValidationFlow.emit(PayValidationResult.CardBlocked)
            _loadingFlow.value = false
            return
        }
        validateCirclePayment(wallet.id)
    }

    /**
     * A sufficient balance produces no event.
     */
    private fun checkBalance() {
        viewModelScope.launch {
            val insufficientBalanceData = getInsufficientBalanceData()
            if (!insufficientBalanceData.isInsufficient()) return@launch
            _insufficientBalanceFlow.emit(insufficientBalanceData)
        }
    }

    /**
     * Pairs the saved session with the response, so collectors receive both together.
     */
    private fun onSessionUpdated(responseStreetParkingSession: ResponseStreetParkingSession) {
        safeLaunch(showLoading = false, handleError = true) {
            _sessionFlow.emit(parkingUserSession to responseStreetParkingSession)
        }
    }

    /**
     * first() waits for the first value of the wallet and default payment method flows, while the
     * maintenance state is read from its current value.
     */
    private suspend fun getInsufficientBalanceData(): InsufficientBalanceData {
        val wallet = walletRepo.getWalletFlow().first()
        val amountNeeded = _selectedDurationFlow.value?.estimatedAmount ?: BigDecimal.ZERO
        val paymentMethod = accountRepo.getDefaultPaymentMethodFlow().first()
        val isUnderMaintenance = maintenanceRepo.getMaintenanceState().value.isUnderMaintenance
        return InsufficientBalanceData(amountNeeded, wallet, paymentMethod, isUnderMaintenance)
    }

    /**
     * Bridges the callback-style safeLaunch into a suspend result. If the balance call fails,
     * loading is cleared and this call is cancelled, while safeLaunch handles the error.
     */
    private suspend fun getOwnerWalletBalance(ownerWalletId: String): BigDecimal = suspendCancellableCoroutine { continuation ->
        safeLaunch(showLoading = false, handleError = true) {
            try {
                // If getWalletBalance throws, resume is skipped and the catch path runs instead.
                continuation.resume(walletRepo.getWalletBalance(ownerWalletId))
            } catch (e: Exception) {
                _loadingFlow.value = false
                continuation.cancel()
                throw e
            }
        }
    }

    /**
     * @return auto refresh config, or null if none is configured
     */
    private fun getAutoRefreshConfig(): AutoRefreshConfig? =
        featureManager.getObject(FeatureFlag.StreetParkingAutoRefreshConfig, clazz = AutoRefreshConfig::class.java)

    /**
     * Called by the auto-refresh loop once per interval with the saved reqReferenceId, which may
     * be null.
     */
    private fun fetchSession() {
        safeLaunch(showLoading = true, handleError = true) {
            when (val result = streetParkingRepo.getSession(reqReferenceId)) {
                is Either.Value -> onSessionUpdated(result.value)
                is Either.Failure -> handleParkingError(result.error)
            }
        }
    }

    private fun walletFlow(): Flow<Wallet> = walletRepo.getWalletFlow()

    /**
     * Errors are dropped entirely while the refresh button is shown.
     */
    private suspend fun handleParkingError(domainError: DomainError) {
        if (isRefreshButtonShown) return
        // These API error codes go to the dedicated error flow, everything else to the generic one
        if (domainError is DomainError.ApiError &&
            listOf("5000003", "5000004", "5000005").contains(domainError.errorCode)
        ) {
            apiErrorFlow.emit(domainError.errorMessage)
            return
        }
        _errorMessageFlow.emit(domainError.errorMessage)
    }

    /**
     * An empty list of active sessions from the repository means there is no active session.
     */
    private fun hasActiveSession(): Boolean {
        return streetParkingRepo.getActiveSessions().value.isNotEmpty()
    }

    private fun isParkingIntroShown(): Boolean {
        return appSharedPreference.isParkingIntroShown()
    }

    /**
     * The interval defaults to 5 seconds when no config is set; a configured 10 gives 10000 ms.
     * With isDelay, the first fetch waits one interval, so after an extension the first refresh
     * comes one interval later rather than at once.
     */
    private fun startAutoRefresh(isDelay: Boolean) {
        val intervalMillis = (getAutoRefreshConfig()?.intervalSeconds ?: 5) * 1000L
        stopAutoRefresh()
        durationJob = viewModelScope.launch {
            if (isDelay) {
                delay(intervalMillis)
            }
            // Runs until the job is cancelled; delay is where cancellation takes effect.
            while (true) {
                fetchSession()
                delay(intervalMillis)
            }
        }
    }

    /**
     * Each call reads a fresh first value, so validatePayment may read the wallet twice.
     */
    private suspend fun getWallet(): Wallet = walletFlow().first()

    private fun refreshWalletData() {
        safeLaunch(showLoading = false, handleError = true) {
            walletRepo.refreshWallet(ScreenName.ON_STREET_PARKING)
        }
    }

    /**
     * At the first item the index is -1, getOrNull returns null and the selection stays as it is.
     */
    fun selectPreviousDuration() {
        val index = durations.indexOf(_selectedDurationFlow.value) - 1
        durations.getOrNull(index)?.let { _selectedDurationFlow.value = it }
    }

    /**
     * An inactive wallet makes this return without emitting any result.
     */
    fun validatePayment() {
        viewModelScope.launch {
            if (!getWallet().isActive) return@launch
            if (getWallet().isSetelShareSelected) {
                validateSetelShareWallet()
            } else {
                _payValidationFlow.emit(PayValidationResult.ParkingSuccess)
            }
        }
    }

    /**
     * At the last item the index runs past the end and nothing changes; a selection missing from
     * the list gives -1 + 1 = 0, which selects the first item.
     */
    fun selectNextDuration() {
        val index = durations.indexOf(_selectedDurationFlow.value) + 1
        durations.getOrNull(index)?.let { _selectedDurationFlow.value = it }
    }

    /**
     * The job reference is kept after cancelling; startAutoRefresh overwrites it.
     */
    fun stopAutoRefresh() {
        durationJob?.cancel()
    }

    /**
     * Runs these steps in order: clear the auto-refresh flag, stop on an insufficient balance,
     * show the intro when there is no reference id and the intro has not been shown, then extend
     * with the selected duration and restart auto-refresh after one interval. A non-blank
     * referenceId skips the intro check.
     */
    fun addMoreTime(referenceId: String? = null) {
        viewModelScope.launch {
            _autoRefreshEnabledFlow.value = false

            val insufficientBalanceData = getInsufficientBalanceData()
            if (insufficientBalanceData.isInsufficient()) {
                _insufficientBalanceFlow.emit(insufficientBalanceData)
                return@launch
            }

            if (referenceId.isNullOrBlank() && !isParkingIntroShown()) {
                // The intro event is emitted from its own coroutine, so this one returns without
                // waiting for a collector.
                viewModelScope.launch {
                    _navigationFlow.emit(ParkingLocationEvent.ShowParkingIntro)
                }
                return@launch
            }

            // Without a selected duration, nothing is extended and no event is emitted.
            val selectedDuration = _selectedDurationFlow.value ?: return@launch
            _refreshButtonFlow.emit(false)
            safeLaunch(showLoading = true, handleError = true) {
                when (val result = streetParkingRepo.extendSession(referenceId, selectedDuration)) {
                    is Either.Value -> onSessionUpdated(result.value)
                    is Either.Failure -> handleParkingError(result.error)
                }
            }
            // Restarts the loop, which cancels any running one, with an initial delay of one
            // interval.
            startAutoRefresh(isDelay = true)
        }
    }

    /**
     * Cancels the refresh loop before the base class cleanup runs.
     */
    override fun onCleared() {
        stopAutoRefresh()
        super.onCleared()
    }

    /**
     * Every call emits a reset event, even when the amount is unchanged.
     */
    fun updateTopupAmount(amount: BigDecimal?) {
        topupAmount = amount ?: BigDecimal.ZERO
        viewModelScope.launch { _topupResetFlow.emit(Unit) }
    }

    /**
     * Location is taken from the current value of the location flow at call time, and a null
     * paymentMethod sends a null card id. On success, the card data is emitted and the wallet is
     * refreshed in a separate launch.
     */
    fun startTopup(paymentMethod: PaymentMethod?, amountTopup: BigDecimal) {
        this.topupAmount = amountTopup

        val input = CreateWalletTopupInput().apply {
            setCreditCardId(paymentMethod?.id)
            setAmount(amountTopup)
            setLongitude(locationRequester.getUserLocationFlow().value.longitude)
            setLatitude(locationRequester.getUserLocationFlow().value.latitude)
            setMeta(TopupMetaFactory.create(TopupSource.PARKING))
        }

        safeLaunch(showLoading = true, handleError = true) {
            when (val result = walletRepo.createTopup(input)) {
                is Either.Value -> {
                    _topupCardFlow.emit(result.value)
                    refreshWalletData()
                }
                is Either.Failure -> handleParkingError(result.error)
            }
        }
    }
}
