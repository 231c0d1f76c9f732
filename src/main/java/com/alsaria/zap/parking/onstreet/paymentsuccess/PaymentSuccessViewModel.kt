/*
 * Runs the parking add-more-time and payment-success screen. Navigation arguments from the
 * SavedStateHandle fix the session, the durations and the source, and wallet, duration and
 * feature-flag flows are combined into ParkingAddMoreTimeSetup for the UI. processPayment checks
 * the balance and the payment-method choice, sends the session extension, then starts two loops:
 * pollingJob rechecks the session through CheckParkingSessionStatus, and statusRefreshJob polls
 * the payment status until it succeeds or fails; cancelPolling stops both. Share wallets go
 * through validateWallet, which checks the circle's limits, the owner's card and the owner's
 * balance. Outcomes leave as SharedFlow events, which are lost when nothing collects them, and
 * isPaymentInFlight silences handleDomainError.
 */
package com.alsaria.zap.parking.onstreet.paymentsuccess

import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.hash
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
import my.setel.client.model.parking.streetparking.ExtendStreetParkingInput
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.payments.CreateWalletTopupInput
import repository.MaintenanceRepository
import repository.TransactionsRepository
import app.remote.api.CirclesRepository
import app.featureflags.FeatureFlag
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.domain.entity.circles.CardStatus
import com.alsaria.zap.fuel.purchase.select.PayValidationResult
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.parking.onstreet.ParkingOnStreetSessionRequery
import com.alsaria.zap.parking.onstreet.parkingdetail.InsufficientBalanceData
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.toSourceMeta
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession
import my.setel.client.model.payments.ScreenName

class PaymentSuccessViewModel @Inject constructor(
    internal val walletRepo: WalletRepository,
    internal val accountRepo: AccountRepository,
    private val maintenanceRepo: MaintenanceRepository,
    internal val streetParkingRepo: StreetParkingRepo,
    private val locationRequester: LocationRequester,
    paymentTransactionRepo: TransactionsRepository,
    private val circlesRepo: CirclesRepository,
    private val featureManager: FeatureManager,
    private val appSharedPreference: prefs.AppSharedPreference,
    handle: SavedStateHandle,
) : BaseViewModel() {
    private val durationStateFlow: MutableStateFlow<DurationData?> = MutableStateFlow(null)

    private val isWeeklyParkingShareEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    private val isDisplayCircleWalletName: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Holds the payment-status loop from startPaymentStatusPolling; it is cancelled before each
     * replacement, so only one such loop is held at a time.
     */
    private var statusRefreshJob: Job? = null

    /**
     * Emits true when the payment-status loop begins checking; this is separate from
     * _balanceCheckFlow, which is the flow that feeds isPaymentInFlight.
     */
    internal val _balanceCheckEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * Starts at DEFAULT, becomes PROCESSING when the status loop starts, then takes each status
     * the server returns, with a null status mapped back to DEFAULT.
     */
    private val _paymentProcessingStatus: MutableStateFlow<PaymentProcessingStatus> =
        MutableStateFlow(PaymentProcessingStatus.DEFAULT)

    internal val _topupCardEvents: MutableSharedFlow<TopupCardData> = MutableSharedFlow()

    /**
     * Only fetchStreetParkingData emits here; refreshStreetParkingData writes _parkingSessionFlow
     * instead.
     */
    private val _streetParkingData: MutableSharedFlow<StreetParkingData> = MutableSharedFlow()

    val paymentProcessingStatus: StateFlow<PaymentProcessingStatus> = _paymentProcessingStatus.asStateFlow()

    val topupCardEvents: SharedFlow<TopupCardData> = _topupCardEvents.asSharedFlow()

    val balanceCheckEvents: SharedFlow<Boolean> = _balanceCheckEvents.asSharedFlow()

    val streetParkingData: SharedFlow<StreetParkingData> = _streetParkingData.asSharedFlow()

    /**
     * Emits only after each of the six sources has emitted once; the lambda receives their latest
     * values as an array in argument order, so the indices must match the constructor order of
     * ParkingAddMoreTimeSetup.
     */
    @Suppress("UNCHECKED_CAST")
    internal val parkingAddMoreTimeSetupData: Flow<ParkingAddMoreTimeSetup> = combine(
        walletRepo.observeWalletList(),
        walletRepo.observeWallet(),
        durationStateFlow,
        walletRepo.observePaymentState(),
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
     * Returns the launched Job so a caller can wait for or cancel the top-up; a success emits
     * TopupCardData carrying the requested amount, a failure reaches handleError only when
     * showErrors is set, and loading is toggled only when showLoading is set.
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

    /**
     * Loads the data for userSession.streetParkingLocationId and emits it on streetParkingData;
     * with the defaults, errors are shown but no loading indicator appears.
     */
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
        // Cancelling first keeps a single payment-status loop even when polling is started twice.
        statusRefreshJob?.cancel()
        statusRefreshJob = viewModelScope.launch {
            if (delayFirstCheck) {
                // With delayFirstCheck the first check comes after about 15.2 s (15 000 ms plus
                // the 200 ms below); without it, after 200 ms.
                delay(15_000L)
            }
            delay(200.milliseconds)
            _balanceCheckEvents.emit(true)
            setPaymentProcessingStatus(PaymentProcessingStatus.PROCESSING)
            // Each pass launches refreshPaymentStatus as its own coroutine and then waits
            // pollInterval; the loop ends only through cancellation, which refreshPaymentStatus
            // triggers on SUCCEEDED or FAILED.
            while (isActive) {
                refreshPaymentStatus()
                delay(pollInterval)
            }
        }
    }

    internal fun refreshPaymentStatus(showLoading: Boolean = false, showErrors: Boolean = false) {
        viewModelScope.launch {
            if (showLoading) {
                setLoading(true)
            }
            // The receipt reference of the first known session is used; with no sessions, or a
            // null reference, the reqReferenceId from the navigation arguments is queried instead.
            val latestReceiptRefId = streetParkingRepo.sessionsFlow.value.firstOrNull()?.latestReceiptRefId
                ?: reqReferenceId
            val result = streetParkingRepo.fetchParkingStatus(latestReceiptRefId)
            if (result is Either.Value) {
                val parkingStatus = result.value
                setPaymentProcessingStatus(parkingStatus.paymentProcessingStatus ?: PaymentProcessingStatus.DEFAULT)
                // SUCCEEDED and FAILED are final, so polling stops; any other status, including
                // null, leaves the loop running.
                when (parkingStatus.paymentProcessingStatus) {
                    PaymentProcessingStatus.SUCCEEDED, PaymentProcessingStatus.FAILED -> stopPaymentStatusPolling()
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

    /**
     * Cancels only the payment-status loop; pollingJob keeps running unless cancelPolling is
     * called.
     */
    internal fun stopPaymentStatusPolling() {
        statusRefreshJob?.cancel()
    }

    fun setPaymentProcessingStatus(newStatus: PaymentProcessingStatus) {
        _paymentProcessingStatus.value = newStatus
    }

    /**
     * Mirrors every value emitted on _balanceCheckFlow; while it is true, handleDomainError drops
     * errors. processPayment emits false before each extension, so extension errors are shown.
     */
    internal var isPaymentInFlight: Boolean = false

    /**
     * Holds the session-status loop from startPolling.
     */
    private var pollingJob: Job? = null

    /**
     * Property initializers and init run in declaration order, so args and the values read from it
     * below are ready by the time init runs.
     */
    private val args = ParkingAddMoreTimeBottomSheetFragmentArgs.fromSavedStateHandle(handle)

    internal val userSession: ParkingUserSession = args.parkingUserSession
    /**
     * The order of this list decides which entry selectNextDuration and selectPreviousDuration
     * step to.
     */
    private val durations: List<DurationData> = args.durations.toList()
    private val defaultDuration: DurationData = args.currentDurationDataSelected
    internal val reqReferenceId: String = args.reqReferenceId
    /**
     * When false, checkInsufficientBalance does nothing at startup; processPayment still checks
     * the balance on every attempt.
     */
    private val shouldCheckPayment: Boolean = args.checkInsufficientBalance
    private val source: ParkingOnStreetPaymentSuccessFragment.Source = args.source

    /**
     * Starts at the first duration (null for an empty list) and is replaced by defaultDuration in
     * init; it holds the amount priced by balance checks and the duration sent with the extension.
     */
    private val _durationFlow = MutableStateFlow(durations.firstOrNull())
    private val durationFlow: StateFlow<DurationData?> = _durationFlow.asStateFlow()

    private val _sessionErrorEvents = MutableSharedFlow<String>()
    val sessionErrorEvents: SharedFlow<String> = _sessionErrorEvents.asSharedFlow()

    private val _showPaymentMethodSelection = MutableStateFlow(false)
    val showPaymentMethodSelection: StateFlow<Boolean> = _showPaymentMethodSelection.asStateFlow()

    /**
     * Carries the user session together with each extension response; onSessionUpdated emits here.
     */
    internal val _sessionResultEvents = MutableSharedFlow<Pair<ParkingUserSession, ResponseStreetParkingSession>>()
    val sessionResultEvents: SharedFlow<Pair<ParkingUserSession, ResponseStreetParkingSession>> =
        _sessionResultEvents.asSharedFlow()

    private val _errorMessageEvents = MutableSharedFlow<String>()
    val errorMessageEvents: SharedFlow<String> = _errorMessageEvents.asSharedFlow()

    private val _parkingSessionFlow = MutableStateFlow<StreetParkingData?>(null)
    private val parkingSessionFlow: StateFlow<StreetParkingData?> = _parkingSessionFlow.asStateFlow()

    private val _insufficientBalanceEvents = MutableSharedFlow<InsufficientBalanceData>()
    val insufficientBalanceEvents: SharedFlow<InsufficientBalanceData> = _insufficientBalanceEvents.asSharedFlow()

    private val _topupRequestEvents = MutableSharedFlow<Unit>()
    val topupRequestEvents: SharedFlow<Unit> = _topupRequestEvents.asSharedFlow()

    private val _balanceCheckFlow = MutableSharedFlow<Boolean>()
    val balanceCheckFlow: SharedFlow<Boolean> = _balanceCheckFlow.asSharedFlow()

    private val _refreshFlow = MutableSharedFlow<Unit>()
    val refreshFlow: SharedFlow<Unit> = _refreshFlow.asSharedFlow()

    private val _dismissFlow = MutableSharedFlow<Unit>()
    val dismissFlow: SharedFlow<Unit> = _dismissFlow.asSharedFlow()

    internal val _navigationFlow = MutableSharedFlow<SelectParkingLocationAction>()
    val navigationFlow: SharedFlow<SelectParkingLocationAction> = _navigationFlow.asSharedFlow()

    /**
     * Read once at construction; when set, init starts session polling for active sessions
     * whatever the source.
     */
    private val isFeatureEnabled: Boolean = featureManager.isEnabled(FeatureFlag.BlockPromptEnabledFlag)

    /**
     * Shared eagerly with a null start value, so combinedWalletState is not held back waiting for
     * the first payment state.
     */
    private val walletState: StateFlow<WalletOutageState?> =
        walletRepo.observePaymentState().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Uses the same six-way combine as parkingAddMoreTimeSetupData, but is fed by _durationFlow,
     * the eager walletState and the PaymentMethodCircleFlag and CircleDisplayCircleWalletName
     * flags, which fill isSetelShare and isDisplayCircleWalletName.
     */
    internal val combinedWalletState: Flow<ParkingAddMoreTimeSetup> = combine(
        walletRepo.observeWalletList(),
        walletRepo.observeWallet(),
        _durationFlow,
        walletState,
        featureManager.observeBoolean(FeatureFlag.PaymentMethodCircleFlag),
        featureManager.observeBoolean(FeatureFlag.CircleDisplayCircleWalletName),
    ) { values ->
        @Suppress("UNCHECKED_CAST")
        ParkingAddMoreTimeSetup(
            values[0] as List<Wallet>,
            values[1] as Wallet,
            values[2] as DurationData?,
            values[3] as WalletOutageState?,
            values[4] as Boolean,
            values[5] as Boolean,
        )
    }

    val paymentTransactionLoading: StateFlow<Boolean> = paymentTransactionRepo.getLoadingState()

    private val _payValidationEvents = MutableSharedFlow<PayValidationResult>()
    val payValidationEvents: SharedFlow<PayValidationResult> = _payValidationEvents.asSharedFlow()

    private val _processingFlag = MutableStateFlow(false)
    val processingFlag: StateFlow<Boolean> = _processingFlag.asStateFlow()

    /**
     * Set by requestTopup (null becomes zero) and by startTopup; collectors of topupRequestEvents
     * read it after the event.
     */
    var topupAmount: BigDecimal = BigDecimal.ZERO
        private set

    /**
     * Computed once at construction from the source and the sessions known at that moment; it is
     * not recomputed when sessions change.
     */
    var isExtendAllowed: Boolean =
        source == ParkingOnStreetPaymentSuccessFragment.Source.DASHBOARD || hasActiveSessions()

    init {
        refreshStreetParkingData()
        viewModelScope.launch {
            // These three calls run in order inside one coroutine, so the startup balance check
            // runs after the wallet fetch.
            walletRepo.shouldShowScreen(ScreenName.ON_STREET_PARKING)
            walletRepo.fetchWallet()
            checkInsufficientBalance()
        }
        // Replaces the first-duration start value with the duration chosen on the previous screen.
        _durationFlow.value = defaultDuration

        // Polling starts at once (with no delay) only when sessions exist and either the
        // block-prompt flag is on or the screen was opened from the dashboard.
        if (hasActiveSessions() &&
            (isFeatureEnabled || source == ParkingOnStreetPaymentSuccessFragment.Source.DASHBOARD)
        ) {
            startPolling(false)
        }

        // Keeps isPaymentInFlight in step with _balanceCheckFlow for the life of viewModelScope.
        _balanceCheckFlow
            .onEach { isPaymentInFlight = it }
            .launchIn(viewModelScope)
    }

    private fun checkInsufficientBalance() {
        if (!shouldCheckPayment) return

        viewModelScope.launch {
            val balanceData = loadInsufficientBalanceData()
            // Nothing is emitted when the balance is sufficient.
            if (!balanceData.isInsufficient()) return@launch
            _insufficientBalanceEvents.emit(balanceData)
        }
    }

    internal fun onSessionUpdated(responseStreetParkingSession: ResponseStreetParkingSession) {
        viewModelScope.launch {
            _sessionResultEvents.emit(Pair(userSession, responseStreetParkingSession))
        }
    }

    private suspend fun loadInsufficientBalanceData(): InsufficientBalanceData {
        // Suspends until the wallet flow yields a non-null wallet; a missing duration prices the
        // check at zero.
        val wallet = walletFlow().first()
        val amount = _durationFlow.value?.estimatedAmount ?: BigDecimal.ZERO
        val paymentMethod = walletRepo.observeSelectedPaymentMethod().first()
        val isTopupCard = maintenanceRepo.observeState().value.isTopupCard

        return InsufficientBalanceData(amount, wallet, paymentMethod, isTopupCard)
    }

    // Suspends until the launched request reports the owner's wallet balance.
    private suspend fun fetchContributorBalance(ownerWalletId: String): BigDecimal =
        suspendCoroutine { continuation ->
            viewModelScope.launch {
                val result = walletRepo.readWallet(ownerWalletId)
                continuation.resume(if (result is Either.Value) result.value.balance else BigDecimal.ZERO)
            }
        }

    /**
     * Null, whether it comes from the default argument or from the flag, makes startPolling fall
     * back to 5 seconds.
     */
    private fun getSessionRequeryConfig(): ParkingOnStreetSessionRequery? =
        featureManager.getValue(
            FeatureFlag.PaymentProcessingDialogFlag,
            null,
            ParkingOnStreetSessionRequery::class.java,
        )

    /**
     * Queries by userSession.parkingId (a null id goes through orEmpty) and keeps the result in
     * _parkingSessionFlow; failures pass through handleDomainError, so they are dropped while a
     * payment is in flight.
     */
    private fun refreshStreetParkingData() {
        viewModelScope.launch {
            val result = streetParkingRepo.fetchStreetParkingData(userSession.parkingId.orEmpty())
            if (result is Either.Value) {
                _parkingSessionFlow.value = result.value
            } else if (result is Either.Failure) {
                handleDomainError(result.error)
            }
        }
    }

    private fun walletFlow(): Flow<Wallet> = walletRepo.observeWallet().filterNotNull()

    internal suspend fun handleDomainError(domainError: DomainError) {
        // While a payment is in flight, every error is dropped here, session errors included.
        if (isPaymentInFlight) return

        // Only an ApiError with code 5000003, 5000004 or 5000005 goes to sessionErrorEvents; any
        // other error, API or not, goes to errorMessageEvents.
        if (domainError is DomainError.ApiError<*> &&
            listOf("5000003", "5000004", "5000005").contains(domainError.errorCode)
        ) {
            _sessionErrorEvents.emit(domainError.errorMessage)
            return
        }
        _errorMessageEvents.emit(domainError.errorMessage)
    }

    /**
     * Reads typedSessionsFlow, while refreshPaymentStatus takes its reference from sessionsFlow.
     */
    private fun hasActiveSessions(): Boolean = streetParkingRepo.typedSessionsFlow.value.isNotEmpty()

    /**
     * When this is false and no payment method id is given, processPayment shows payment method
     * selection instead of paying.
     */
    private fun hasSeenPromo(): Boolean = appSharedPreference.isPinlessOnStreetParking()

    private fun startPolling(isDelay: Boolean) {
        // retryInterval is in seconds: a value of 3 gives 3 000 ms, and a missing config gives 5
        // 000 ms. The same interval paces both loops.
        val refreshInterval = (getSessionRequeryConfig()?.retryInterval ?: 5) * 1000L
        // Stops both existing loops, so a restart never leaves two session loops or a stale
        // payment loop running.
        cancelPolling()

        pollingJob = viewModelScope.launch {
            // With isDelay, the first session check waits one interval; without it, the check runs
            // at once.
            if (isDelay) delay(refreshInterval)
            while (isActive) {
                refreshSessionStatus()
                delay(refreshInterval)
            }
        }
        // After a payment (the delayed start), the payment status poll, which opens the processing
        // sheet after 15 s, runs beside the session poll.
        if (isDelay) startPaymentStatusPolling(true, refreshInterval)
    }

    /**
     * Each call suspends on a fresh first() from the non-null wallet flow.
     */
    private suspend fun currentWallet(): Wallet = walletFlow().first()

    // A session without a failed reason is handed on; a failed one closes the processing sheet
    // and sends ShowFailed on navigationFlow (CheckParkingSessionStatus).
    private fun refreshSessionStatus() {
        viewModelScope.launch {
            // Each check runs in its own coroutine outside pollingJob, so cancelling polling does
            // not stop a check that has already been launched.
            CheckParkingSessionStatus(false, this@PaymentSuccessViewModel, false, this@PaymentSuccessViewModel)()
        }
    }

    private suspend fun validateSetelShareWallet(setelShareWalletId: String) {
        val estimatedAmount = _durationFlow.value?.estimatedAmount ?: BigDecimal.ZERO
        val result = circlesRepo.getCircle()

        if (result is Either.Value) {
            val circle = result.value
            val ownerName = circle.ownerName
            // first throws NoSuchElementException when the account is not among the circle's
            // members.
            val member = circle.members.first { it.userId == accountRepo.observeAccountState().accountId }
            // Going through toString keeps the float's short decimal form (0.1f becomes 0.1 rather
            // than its long binary expansion); the limit is the lower of the flag and the circle's
            // monthly limit.
            val spendingLimit = BigDecimal(featureManager.getFloat(FeatureFlag.CircleMaxSpendingLimit).toString())
                .min(circle.circlesChargeLimit.monthly)
            // Example: a flag of 500 and a monthly limit of 300 give 300; an accumulation of 250
            // leaves 50, so an estimate of 60 reaches the monthly limit.
            val remainingLimit = spendingLimit.subtract(member.accumulation)

            // Checks run in this order: monthly limit, then owner card status; after that, card
            // wallets pass without a balance check and all others go to checkCircleBalance.
            if (estimatedAmount > remainingLimit) {
                _processingFlag.value = false
                _payValidationEvents.emit(PayValidationResult.SetelShareReachedMonthlyLimit)
            } else if (circle.paymentMethod.type.isCardTerus() && circle.paymentMethod.cardStatus != CardStatus.ACTIVE) {
                _processingFlag.value = false
                _payValidationEvents.emit(PayValidationResult.CannotProcessOwnerCard(ownerName))
            } else if (currentWallet().type == WalletType.VISA_CARD ||
                currentWallet().type == WalletType.MASTER_CARD
            ) {
                _processingFlag.value = false
                _payValidationEvents.emit(PayValidationResult.ParkingSuccess)
            } else {
                checkCircleBalance(setelShareWalletId, ownerName)
            }
            // Clears the flag after every branch, including the insufficient-balance path of
            // checkCircleBalance, which leaves it set.
            _processingFlag.value = false
        }

        if (result is Either.Failure) {
            _processingFlag.value = false
            handleError(result.error)
        }
    }

    private suspend fun checkCircleBalance(setelShareWalletId: String, circlesOwnerName: String) {
        val amount = _durationFlow.value?.estimatedAmount ?: BigDecimal.ZERO

        // The owner's balance is read fresh on each call; a failed read counts as zero.
        if (fetchContributorBalance(setelShareWalletId) < amount) {
            _payValidationEvents.emit(PayValidationResult.OwnerInsufficientBalance(circlesOwnerName))
            return
        }
        _processingFlag.value = false
        _payValidationEvents.emit(PayValidationResult.ParkingSuccess)
    }

    private suspend fun validateWallet() {
        // Shows processing during validation; the early returns below and validateSetelShareWallet
        // clear it again.
        _processingFlag.value = true
        // Refreshing first lets a removed or blocked share wallet be seen before validating.
        walletRepo.refreshWallets()
        val wallet = walletRepo.getSetelShareWallet()

        if (wallet == null) {
            _payValidationEvents.emit(PayValidationResult.CardRemoved)
            _processingFlag.value = false
            return
        }
        if (wallet.isBlocked) {
            _payValidationEvents.emit(PayValidationResult.CardBlocked)
            _processingFlag.value = false
            return
        }
        validateSetelShareWallet(wallet.id)
    }

    fun startRefresh() {
        viewModelScope.launch {
            // An inactive wallet ends the check with no event; a share wallet goes through full
            // validation, and any other active wallet passes at once.
            if (!currentWallet().isActive) return@launch
            if (currentWallet().isSetelShare) {
                validateWallet()
            } else {
                _payValidationEvents.emit(PayValidationResult.ParkingSuccess)
            }
        }
    }

    fun selectNextDuration() {
        // indexOf gives -1 for a duration not in the list, so this moves to the first entry; at
        // the last entry getOrNull gives null and nothing changes. With three durations at index
        // 1, this selects index 2.
        durations.getOrNull(durations.indexOf(_durationFlow.value) + 1)?.let {
            _durationFlow.value = it
        }
    }

    fun cancelPolling() {
        pollingJob?.cancel()
        stopPaymentStatusPolling()
    }

    fun processPayment(selectedPaymentMethodId: String? = null) {
        viewModelScope.launch {
            // Hides the selection sheet before each attempt, so a repeated call starts with the
            // sheet closed.
            _showPaymentMethodSelection.value = false
            val balanceData = loadInsufficientBalanceData()

            // The balance is checked on every attempt, whatever shouldCheckPayment says.
            if (balanceData.isInsufficient()) {
                _insufficientBalanceEvents.emit(balanceData)
                return@launch
            }

            // With no payment method id and the preference unset, the sheet is shown and payment
            // waits for a later call that supplies an id.
            if (selectedPaymentMethodId.isNullOrBlank() && !hasSeenPromo()) {
                viewModelScope.launch {
                    _showPaymentMethodSelection.value = true
                }
                return@launch
            }

            val duration = _durationFlow.value ?: return@launch
            // Emitting false clears isPaymentInFlight through the collector in init, so extension
            // errors are shown.
            _balanceCheckFlow.emit(false)

            // The extension runs in its own coroutine, so the polling below starts without waiting
            // for its result.
            viewModelScope.launch {
                // The confirmed PIN goes out as the pin token hashed with the account id, as the
                // other PIN flows send it; without a PIN no token is sent.
                val pinToken = selectedPaymentMethodId?.takeUnless { it.isBlank() }
                    ?.let { "$it${accountRepo.observeAccountState().accountId}".hash(HashAlgorithm.SHA256) }
                // A success hands the response to onSessionUpdated; a failure goes through
                // handleDomainError. A null isParkingForRemainingDayTime is sent as false.
                val result = streetParkingRepo.extendSession(
                    pinToken,
                    ExtendStreetParkingInput(
                        compoundSessionGroupId = userSession.compoundSessionGroupId,
                        duration = duration.value,
                        displayDuration = duration.displayedDuration,
                        isParkingForRemainingDayTime = duration.isParkingForRemainingDayTime ?: false,
                        isOneDayParking = duration.isOneDayParking,
                    ),
                )
                if (result is Either.Value) {
                    onSessionUpdated(result.value)
                } else if (result is Either.Failure) {
                    handleDomainError(result.error)
                }
            }
            // Delayed start: the first session check comes after one interval, and payment-status
            // polling begins after 15 s.
            startPolling(true)
        }
    }

    override fun onCleared() {
        // Stops both loops before the base class clears the view model.
        cancelPolling()
        super.onCleared()
    }

    fun requestTopup(topupAmount: BigDecimal?) {
        // A null amount is stored as zero.
        this.topupAmount = topupAmount ?: BigDecimal.ZERO
        viewModelScope.launch {
            _topupRequestEvents.emit(Unit)
        }
    }

    fun startTopup(paymentMethod: PaymentMethod?, amountTopup: BigDecimal) {
        this.topupAmount = amountTopup
        val paymentMethodId = paymentMethod?.id
        // Reads the last known location at call time; the coordinates are sent as strings.
        val lat = locationRequester.userLocationFlow.value.latitude
        val lng = locationRequester.userLocationFlow.value.longitude
        val sourceMeta = TopupSource.PARKING.toSourceMeta()

        val input = CreateWalletTopupInput(paymentMethodId, amountTopup, lat.toString(), lng.toString(), sourceMeta)

        viewModelScope.launch {
            val result = walletRepo.topupViaCreditCard(input)
            if (result is Either.Value) {
                _topupCardEvents.emit(result.value.toTopupCardData(amountTopup))
            } else if (result is Either.Failure) {
                // Unlike createWalletTopup, failures here pass through handleDomainError, so they
                // are dropped while a payment is in flight.
                handleDomainError(result.error)
            }
        }
    }

    fun selectPreviousDuration() {
        // At the first entry, or for a duration not in the list (indexOf -1 gives -2), getOrNull
        // returns null and the selection stays the same.
        durations.getOrNull(durations.indexOf(_durationFlow.value) - 1)?.let {
            _durationFlow.value = it
        }
    }
}
