/*
 * Backs the on-street parking detail and review screen. It reads the parking location from the
 * navigation arguments, loads vehicles, wallets and per-vehicle parking state from repositories,
 * and combines them into StateFlows that the screen renders. User choices (vehicle, duration,
 * zone, next-pass date) write into MutableStateFlows, and the combined flows recompute the pay
 * button, duration section, zone header and monthly pass banner. isSmartPark, taken from the
 * source argument, switches amounts and the continue path between monthly pass and hourly parking.
 * Continue moves Setup to ReviewScreen, and on review it runs balance or shared-wallet checks;
 * payParking and payMonthlyPass then create the session. For hourly parking, a polling job
 * refetches the user session at a configured interval until it is cancelled or the ViewModel is
 * cleared.
 */
package com.alsaria.zap.parking.onstreet.parkingdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import app.remote.api.CirclesRepository
import com.google.gson.Gson
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.domain.entity.circles.CardStatus
import com.alsaria.zap.fuel.purchase.select.PayValidationResult
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.parking.BannerState
import com.alsaria.zap.parking.ParkingInput
import com.alsaria.zap.parking.PageMode
import com.alsaria.zap.parking.ParkingScreen
import com.alsaria.zap.parking.VehicleSelection
import com.alsaria.zap.parking.toBannerState
import com.alsaria.zap.parking.onstreet.ParkingOnStreetSessionRequery
import com.alsaria.zap.parking.onstreet.ParkingOnStreetAddParkingDetailsTwoHour
import com.alsaria.zap.parking.onstreet.UiText
import com.alsaria.zap.parking.onstreet.isExtendParking
import com.alsaria.zap.parking.onstreet.isMonthlyPass
import com.alsaria.zap.parking.onstreet.isHourlyPass
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment.Source
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.payments.topup.toSourceMeta
import com.alsaria.zap.payments.topup.toTopupCardData
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.combine
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.hash
import com.alsaria.zap.utils.parseDate
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag
import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.DurationData
import my.setel.client.model.parking.streetparking.MonthlyPassStreetParkingProfileInput
import my.setel.client.model.parking.streetparking.NextPassAvailableDates
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession
import my.setel.client.model.parking.streetparking.Rule
import my.setel.client.model.parking.streetparking.SelectParkingZone
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.parking.streetparking.StreetParkingProfileInput
import my.setel.client.model.parking.streetparking.StreetParkingMonthlyPassVehicleStateData
import my.setel.client.model.parking.streetparking.StreetParkingVehicleStateData
import my.setel.client.model.parking.streetparking.VehicleSetupRule
import my.setel.client.model.parking.streetparking.ZoneMapping
import my.setel.client.model.parking.streetparking.ZoneSetupRule
import my.setel.client.model.parking.streetparking.toSelectParkingZone
import my.setel.client.model.parking.streetparking.toZoneIdNameMap
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.ScreenName
import my.setel.client.model.vehicle.Vehicle
import prefs.AppSharedPreference
import repository.MaintenanceRepository
import repository.TransactionsRepository

import java.math.BigDecimal
import java.util.UUID

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

import javax.inject.Inject

/**
 * Every constructor dependency is injected by Hilt. paymentTransactionRepo and handle are plain
 * parameters, read only while the properties below are initialised.
 */
@HiltViewModel
class ParkingDetailViewModel @Inject constructor(
    internal val vehicleRepo: VehicleRepo,
    internal val walletRepo: WalletRepository,
    internal val accountRepo: AccountRepository,
    private val maintenanceRepo: MaintenanceRepository,
    internal val streetParkingRepo: StreetParkingRepo,
    private val circlesRepo: CirclesRepository,
    internal val locationRequester: LocationRequester,
    private val featureManager: FeatureManager,
    private val appSharedPreference: AppSharedPreference,
    paymentTransactionRepo: TransactionsRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {
    /**
     * Emitted by validityPeriod. isActivePass is true only when a current monthly pass exists and
     * buying the next pass is not allowed, and selectedDate is the user's pick, or null when
     * nothing has been picked.
     */
    data class ValidityPeriodData(
        val startTime: String?,
        val endTime: String?,
        val vehicleState: StreetParkingMonthlyPassVehicleStateData,
        val isActivePass: Boolean,
        val selectedDate: NextPassAvailableDates?,
    )

    /**
     * The running poll started by startPolling. It is cancelled before a new one is assigned, so
     * this field never holds more than one poll loop.
     */
    private var autoRefreshJob: Job? = null
    /**
     * Mirrors the last value sent on _paymentProcessingDialogEvent through the collector in init.
     * While it is true, handleParkingError drops every error.
     */
    private var isPaymentProcessingDialogShown = false
    /**
     * Limits the monthly-pass-covered bottom sheet to once per selected vehicle.
     * showPbtDialogIfNeeded and checkPbtDialog set it, and selectVehicle clears it when the
     * vehicle id changes.
     */
    private var hasPbtDialogShown = false

    /**
     * Navigation arguments are restored from SavedStateHandle, so they survive process recreation.
     */
    internal val args: ParkingDetailFragmentArgs = ParkingDetailFragmentArgs.fromSavedStateHandle(handle)

    /**
     * Prefers the JSON string argument, parsed with Gson. If parsing yields null, or there is no
     * string, the object argument is used instead, and the not-null assertion throws when that is
     * absent too. zoneTimeList reads this value while the object is being constructed, so the lazy
     * body runs during construction anyway.
     */
    internal val streetParkingData: StreetParkingData by lazy {
        val jsonString = args.streetParkingDataString
        if (jsonString != null) {
            Gson().fromJson(jsonString, StreetParkingData::class.java)
                ?: args.streetParkingData!!
        } else {
            args.streetParkingData!!
        }
    }
    /**
     * The reference id from the arguments. It is the second fallback for session lookups, after
     * the current session's own ids and before the generated sessionId.
     */
    internal val sessionIdArg: String? by lazy {
        args.referenceId
    }
    /**
     * Read from args on every access; the value does not change after construction.
     */
    internal val source: Source
        get() = args.source
    /**
     * Fixed at construction. When true, amounts come from the monthly pass state and not the
     * selected duration, and Continue skips the parking-allowed check.
     */
    private val isSmartPark = source.isMonthlyPass()
    /**
     * The session looked up while polling when no other session id is known. It stays the same
     * across retries until regenerateSessionId is called.
     */
    internal var sessionId: String = UUID.randomUUID().toString()

    /**
     * Starts in Setup. Continue moves it to ReviewScreen through checkParkingAllowed or
     * goToReview, and setPageMode can move it back.
     */
    private val _pageMode = MutableStateFlow<PageMode>(PageMode.Setup)
    val pageMode: StateFlow<PageMode> = _pageMode.asStateFlow()

    /**
     * Copy of each non-null value of vehiclesState, set by observeVehicles. It stays null until
     * the first load, which the combined flows read as "not loaded" and not as "no vehicles".
     */
    internal val _vehicles = MutableStateFlow<List<Vehicle>?>(null)
    val vehicles: StateFlow<List<Vehicle>?> = _vehicles.asStateFlow()

    /**
     * Hourly-parking state for the selected vehicle, zone and street, replaced on each successful
     * fetchVehicleState.
     */
    internal val _vehicleStateFlow = MutableStateFlow<StreetParkingVehicleStateData?>(null)
    internal val vehicleStateFlow: StateFlow<StreetParkingVehicleStateData?> = _vehicleStateFlow.asStateFlow()

    /**
     * Plain-text errors: messages of the listed API error codes, plus an empty message that the
     * pay methods send when there is no PIN and the pinless preference is off.
     */
    private val _errorMessage = MutableSharedFlow<String>()
    val errorMessage: SharedFlow<String> = _errorMessage.asSharedFlow()

    internal val _selectedVehicle = MutableStateFlow<Vehicle?>(null)
    val selectedVehicle: StateFlow<Vehicle?> = _selectedVehicle.asStateFlow()

    /**
     * payParking and payMonthlyPass return early while this is true, and setupState passes it on
     * as the pay loading flag.
     */
    internal val _isLoading = MutableStateFlow(false)

    /**
     * Sent by checkBalanceAndEmit when the amount cannot be covered; the pay methods stop in that
     * case.
     */
    private val _insufficientBalanceEvent = MutableSharedFlow<InsufficientBalanceData>()
    val insufficientBalanceEvent: SharedFlow<InsufficientBalanceData> = _insufficientBalanceEvent.asSharedFlow()
    private val _errorEvent = MutableSharedFlow<DomainError>()
    val errorEvent: SharedFlow<DomainError> = _errorEvent.asSharedFlow()
    private val _event = MutableSharedFlow<Unit>()
    val event: SharedFlow<Unit> = _event.asSharedFlow()

    /**
     * Results of validateWalletAndPay and the shared-wallet checks that follow it.
     */
    private val _paymentEvent = MutableSharedFlow<PayValidationResult>()
    val paymentEvent: SharedFlow<PayValidationResult> = _paymentEvent.asSharedFlow()

    /**
     * True while the shared-wallet checks are running; each exit path of those checks sets it back
     * to false.
     */
    private val _isPaymentValidationOn = MutableStateFlow(false)
    val isPaymentValidationOn: StateFlow<Boolean> = _isPaymentValidationOn.asStateFlow()
    val isWalletAvailable: StateFlow<Boolean> = paymentTransactionRepo.getFilterEnabledState()

    /** Whether a top-up is still pending, which keeps a new one from starting. */
    val isPendingTopup: StateFlow<Boolean> = paymentTransactionRepo.getPendingTransaction()
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Carries the shouldSelectVehicle flag from autoSelectVehicle: true when several vehicles
     * exist and none is primary.
     */
    private val _topupEvent = MutableSharedFlow<Boolean>()
    val topupEvent: SharedFlow<Boolean> = _topupEvent.asSharedFlow()

    /**
     * Monthly pass state of the selected vehicle, or of no vehicle when the list is empty. Set
     * only by fetchMonthlyPassVehicleState.
     */
    internal val _monthlyPassState = MutableStateFlow<StreetParkingMonthlyPassVehicleStateData?>(null)
    val monthlyPassState: StateFlow<StreetParkingMonthlyPassVehicleStateData?> = _monthlyPassState.asStateFlow()

    /**
     * Each value is mirrored into isPaymentProcessingDialogShown. payParking sends false before
     * creating a session so that errors from creating it are not suppressed.
     */
    internal val _paymentProcessingDialogEvent = MutableSharedFlow<Boolean>()
    val paymentProcessingDialogEvent: SharedFlow<Boolean> = _paymentProcessingDialogEvent.asSharedFlow()

    internal val _navigationEvent = MutableSharedFlow<SelectParkingLocationAction>()
    val navigationEvent: SharedFlow<SelectParkingLocationAction> = _navigationEvent.asSharedFlow()

    var paymentProcessingStatus: PaymentProcessingStatus = PaymentProcessingStatus.DEFAULT

    /**
     * The chosen hourly duration. Its estimatedAmount is the charge used in hourly mode, and it is
     * null until the user picks one.
     */
    private val _selectedDuration = MutableStateFlow<DurationData?>(null)
    val selectedDuration: StateFlow<DurationData?> = _selectedDuration.asStateFlow()

    /**
     * Uses the array form of combine, so the casts below depend on the order of these seven flows
     * and must change with it. Nothing is emitted until every source has emitted once, and
     * filterNotNull makes this wait for both a wallet list and a current wallet. The amount comes
     * from the monthly pass state when isSmartPark is true, otherwise from the selected duration,
     * and either may be null.
     */
    internal val availableWalletState: Flow<AvailableWalletState> = combine(
        walletRepo.observeWalletList().filterNotNull(),
        walletFlow(),
        _selectedDuration,
        _monthlyPassState,
        featureManager.observeBoolean(FeatureFlag.PaymentMethodCircleFlag),
        featureManager.observeBoolean(FeatureFlag.CircleDisplayCircleWalletName),
        walletRepo.observePaymentState(),
    ) { values ->
        @Suppress("UNCHECKED_CAST")
        AvailableWalletState(
            values[0] as List<Wallet>,
            values[1] as Wallet,
            if (isSmartPark) {
                (values[3] as StreetParkingMonthlyPassVehicleStateData?)?.estimatedAmount
            } else {
                (values[2] as DurationData?)?.estimatedAmount
            },
            values[4] as Boolean,
            values[5] as Boolean,
            values[6] as WalletOutageState,
        )
    }

    /**
     * Card top-up results from topUpWallet, converted together with the requested amount.
     */
    internal val _topupCardAction = MutableSharedFlow<TopupCardData>()
    val topupCardAction: SharedFlow<TopupCardData> = _topupCardAction.asSharedFlow()
    /**
     * The wallet value is discarded. Including it makes setupState wait for a non-null wallet and
     * re-emit whenever the wallet changes.
     */
    val setupState: Flow<VehicleSetupRule> = combine(
        vehicles,
        selectedVehicle,
        vehicleStateFlow,
        _selectedDuration,
        _isLoading,
        walletFlow(),
    ) { vehicleList, vehicle, vehicleState, duration, isLoading, _ ->
        VehicleSetupRule(vehicleList, vehicle, vehicleState, duration, isLoading)
    }

    /**
     * Raw result of vehicleRepo.loadVehicles. observeVehicles copies each non-null value into
     * _vehicles and then runs auto-selection.
     */
    internal val _vehiclesState = MutableStateFlow<List<Vehicle>?>(null)
    val vehiclesState: StateFlow<List<Vehicle>?> = _vehiclesState.asStateFlow()

    /**
     * The next-pass period the user picked. It is null until one is picked, and then
     * validityPeriod and getNextPassAvailableDates fall back to the pass data.
     */
    private val _nextPassDate = MutableStateFlow<NextPassAvailableDates?>(null)
    private val nextPassDate: StateFlow<NextPassAvailableDates?> = _nextPassDate.asStateFlow()

    /**
     * Zones of the council, loaded by fetchDbklZones only for a zone where isEZKLSmartParkZone is
     * true. It stays null otherwise or until the load succeeds.
     */
    internal val _dbklZones = MutableStateFlow<List<DbklZone>?>(null)

    /**
     * Built once from associatedParkingRules and never refreshed; it is empty when the location
     * has no rules.
     */
    private val zoneTimeList = buildZones()

    /**
     * Every user session fetched by the poll loop or by refreshUserSession is sent here, including
     * repeated identical results.
     */
    internal val _autoRefreshSession = MutableSharedFlow<ParkingUserSession>()
    val autoRefreshSession: SharedFlow<ParkingUserSession> = _autoRefreshSession.asSharedFlow()

    /**
     * Sent after observeZoneAndVehicleChanges triggers a new vehicle-state fetch.
     */
    private val _refreshData = MutableSharedFlow<Unit>()
    val refreshData: SharedFlow<Unit> = _refreshData.asSharedFlow()

    /**
     * Observes the same flag that onStreetConfig reads once when polling starts, so a later change
     * here does not alter an interval already in use.
     */
    val parkingConfig: Flow<ParkingOnStreetSessionRequery?> = featureManager.observeValue(
        FeatureFlag.PaymentProcessingDialogFlag,
        null,
        ParkingOnStreetSessionRequery::class.java,
    )

    /**
     * Title and description of the two-hour zone sheet, from its feature flag; null when unset.
     */
    val parkingEvents: Flow<ParkingOnStreetAddParkingDetailsTwoHour?> = featureManager.observeValue(
        FeatureFlag.AddParkingDetailsBottomSheetFlag,
        null,
        ParkingOnStreetAddParkingDetailsTwoHour::class.java,
    )

    /**
     * Holds the zone-section feature flag. It is separate from the monthly pass mode held by
     * isSmartPark.
     */
    private val isSmartParkEnabled: Flow<Boolean> = featureManager.observeBoolean(FeatureFlag.AddParkingDetailsZoneSectionFlag)

    /**
     * The zone picked in the two-hour zone section. checkParkingAllowed, fetchVehicleState and the
     * PBT sheet check all read its title and zoneTimeParking.
     */
    internal val _selectedParkingZone = MutableStateFlow<SelectParkingZone?>(null)

    /**
     * Marks each zone as selected by matching titles. With no zone picked, every entry is
     * unselected, and two entries sharing the picked title would both be marked.
     */
    val zoneSetupState: Flow<ZoneSetupRule> = combine(
        _selectedParkingZone,
        isSmartParkEnabled,
        vehicles,
    ) { zone, isZoneSectionEnabled, vehicleList ->
        val support2HoursParkingZone = streetParkingData.isSupport2HoursParkingZone()
        // A null vehicle list (not loaded yet) keeps the zone section disabled, the same as an
        // empty list.
        val isParkingDetailZoneFlagEnabled = isZoneSectionEnabled &&
            streetParkingData.isSupport2HoursParkingZone() &&
            vehicleList != null &&
            vehicleList.isNotEmpty()
        // support2HoursParkingZone is passed on its own so the zone header can show even when the
        // flag or the vehicles keep the section disabled.
        ZoneSetupRule(
            zoneTimeList.map { it.copy(isSelected = it.title == zone?.title) },
            isParkingDetailZoneFlagEnabled,
            support2HoursParkingZone,
        )
    }

    /**
     * WhileSubscribed(5_000) keeps the upstream combine running for five seconds after the last
     * collector leaves, so a quick resubscribe does not rebuild it. Until the first combined value
     * arrives, collectors get the default ParkingDetailUiState.
     */
    internal val uiState: StateFlow<ParkingDetailUiState> = combine(
        _pageMode,
        setupState,
        zoneSetupState,
        walletFlow(),
        walletRepo.observePaymentState(),
        featureManager.observeBoolean(FeatureFlag.PaymentMethodCircleFlag),
    ) { page, vehicleSetup, zoneSetup, wallet, walletOutageState, isSetelShareEnabled ->
        ParkingDetailUiState(
            buildVehicleSelection(vehicleSetup),
            buildVehicleSetupState(vehicleSetup, zoneSetup.isParkingZoneSelected()),
            buildZoneState(zoneSetup, vehicleSetup),
            buildActionState(page, vehicleSetup, wallet, walletOutageState, isSetelShareEnabled),
            buildPageState(page, vehicleSetup, zoneSetup),
            if (page == PageMode.ReviewScreen) ParkingScreen.Review else ParkingScreen.Detail,
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ParkingDetailUiState())

    /**
     * Set by createSession, createMonthlyPassSession and fetchSessionById. Its ids take priority
     * over the argument and generated ids in later lookups.
     */
    private val _parkingSession = MutableStateFlow<ResponseStreetParkingSession?>(null)
    val parkingSession: StateFlow<ResponseStreetParkingSession?> = _parkingSession.asStateFlow()

    private val _actionEvent = MutableSharedFlow<Unit>()
    val actionEvent: SharedFlow<Unit> = _actionEvent.asSharedFlow()

    /**
     * Decides the buy-next-pass button from page, pass, vehicle, loading and wallet. For example,
     * on Setup with a vehicle and isAllowedToBuyNextPass true it is shown whatever the wallet is,
     * while on review the same inputs also need canPayParking to be true.
     */
    val isBuyNextPassVisible: Flow<Boolean> = combine(
        _pageMode,
        _monthlyPassState,
        selectedVehicle,
        _isLoading,
        walletFlow(),
        featureManager.observeBoolean(FeatureFlag.PaymentMethodCircleFlag),
        walletRepo.observePaymentState(),
    ) { page, monthlyPass, vehicle, isLoading, wallet, isSetelShareEnabled, walletOutageState ->
        val isReviewMode = page == PageMode.ReviewScreen
        // A missing pass or next pass counts as not allowed.
        val isAllowedToBuyNextPass = monthlyPass?.nextPass?.isAllowedToBuyNextPass ?: false
        when {
            isLoading -> false
            // Outside review, the wallet is not considered.
            !isReviewMode -> vehicle != null && monthlyPass != null && isAllowedToBuyNextPass
            // From here on the page is ReviewScreen and loading is false.
            vehicle == null || !isAllowedToBuyNextPass -> false
            else -> wallet.canPayParking(walletOutageState, isSetelShareEnabled)
        }
    }

    /**
     * mapNotNull skips null pass states, so once a banner has been built, a later null leaves the
     * previous pair in place instead of clearing it.
     */
    val monthlyPassBannerState: StateFlow<Pair<StreetParkingMonthlyPassVehicleStateData, BannerState>?> =
        _monthlyPassState
            .mapNotNull { data -> data?.let { it to buildMonthlyPassState(it) } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Emits only after a non-null monthly pass state exists. A picked date wins. If there is no
     * pick and only a current pass is held, the current pass's start and end are used. Otherwise
     * the last entry of nextPassAvailableDates is used, which is also what
     * getNextPassAvailableDates marks selected by default.
     */
    val validityPeriod: Flow<ValidityPeriodData> = combine(
        _monthlyPassState.filterNotNull(),
        nextPassDate,
    ) { vehicleState, selectedDate ->
        val (startTime, endTime) = if (selectedDate != null) {
            selectedDate.startTime to selectedDate.endTime
        } else if (hasActiveMonthlyPassOnly() && hasNextPass()) {
            val dates = vehicleState.nextPass?.nextPassAvailableDates?.lastOrNull()
            dates?.startTime to dates?.endTime
        } else if (hasActiveMonthlyPassOnly()) {
            vehicleState.existedPass?.startTime to vehicleState.existedPass?.endTime
        } else {
            val dates = vehicleState.nextPass?.nextPassAvailableDates?.lastOrNull()
            dates?.startTime to dates?.endTime
        }
        // isActivePass is computed from the current value of _monthlyPassState when this runs.
        ValidityPeriodData(startTime, endTime, vehicleState, hasActiveMonthlyPassOnly(), selectedDate)
    }.filterNotNull()

    /**
     * Set to true only after every step of init has been launched.
     */
    var isInitialized = false

    /**
     * Vehicles are observed and loaded for every source, but zone loading, session polling and the
     * vehicle-state observers start only for an hourly source.
     */
    init {
        observeVehicles()
        // A monthly pass source skips these hourly-only steps.
        if (source.isHourlyPass()) {
            initStreetParking()
        }
        fetchVehicles()
        viewModelScope.launch { syncWallets() }
        viewModelScope.launch { walletRepo.observeWallet() }
        // Keeps isPaymentProcessingDialogShown in step with the dialog event for the ViewModel's
        // lifetime.
        _paymentProcessingDialogEvent.onEach { isShown ->
            isPaymentProcessingDialogShown = isShown
        }.launchIn(viewModelScope)

        isInitialized = true
    }

    /**
     * Each associated parking rule becomes one selectable zone; a null rule list gives an empty
     * list.
     */
    private fun buildZones(): List<SelectParkingZone> {
        return streetParkingData.associatedParkingRules?.map {
            it.toSelectParkingZone()
        } ?: emptyList()
    }

    /**
     * A null isPrimaryVehicle counts as not primary. When several vehicles are flagged, the first
     * one wins.
     */
    private fun findPrimaryVehicle(vehicles: List<Vehicle>): Vehicle? {
        return vehicles.find { it.isPrimaryVehicle == true }
    }

    /**
     * Only extend parking pre-selects by plate. For any other source, or when the parking data has
     * no vehicle number, this returns null and normal selection runs.
     */
    private fun findVehicleByNumber(vehicles: List<Vehicle>): Vehicle? {
        val vehicleNumber = streetParkingData.vehicleNumber
        return if (source.isExtendParking() && vehicleNumber != null) {
            vehicles.find { it.vehicleNumber == vehicleNumber }
        } else {
            null
        }
    }

    /**
     * First tries the plate in the parking data. Otherwise it asks vehicleRepo for the last
     * vehicle's ownerId and matches the returned vehicleId against the list. It returns null when
     * the last vehicle has no ownerId or nothing matches.
     */
    private suspend fun findVehicleForSession(vehicles: List<Vehicle>): Vehicle? {
        val targetNumber = streetParkingData.vehicleNumber
        if (targetNumber != null) {
            vehicles.find { it.vehicleNumber == targetNumber }?.let { return it }
        }
        val lastVehicle = vehicles.lastOrNull() ?: return null
        val ownerId = lastVehicle.ownerId ?: return null
        val vehicleDetail = vehicleRepo.getVehicle(ownerId)
        return vehicles.find { it.vehicleId == vehicleDetail?.vehicleId }
    }

    /**
     * Precedence is primary vehicle, then session vehicle, then the last vehicle. For example, two
     * vehicles both with isPrimaryVehicle false and no session match give the second vehicle with
     * shouldSelectVehicle true. A single vehicle always gives false, and so does a null
     * isPrimaryVehicle on the chosen one.
     */
    private suspend fun selectVehicleFromList(vehicles: List<Vehicle>): Pair<Vehicle, Boolean> {
        val primaryVehicle = findPrimaryVehicle(vehicles)
        val sessionVehicle = findVehicleForSession(vehicles)
        // last() cannot fail here because autoSelectVehicle returns before calling this on an
        // empty list.
        val selectedVehicle = primaryVehicle ?: sessionVehicle ?: vehicles.last()
        // The user is asked to pick a vehicle only when none is marked as primary
        val shouldSelectVehicle = vehicles.size > 1 &&
            primaryVehicle == null &&
            selectedVehicle.isPrimaryVehicle == false
        return Pair(selectedVehicle, shouldSelectVehicle)
    }

    /**
     * An existing selection, whether automatic or chosen by the user, is never replaced when the
     * vehicle list reloads. The extend-parking path sends no topupEvent.
     */
    private suspend fun autoSelectVehicle(vehicles: List<Vehicle>) {
        if (_selectedVehicle.value != null) return
        if (vehicles.isEmpty()) return
        val vehicle = findVehicleByNumber(vehicles)
        if (vehicle != null) {
            _selectedVehicle.emit(vehicle)
            return
        }
        val (selectedVehicle, shouldSelectVehicle) = selectVehicleFromList(vehicles)
        _selectedVehicle.emit(selectedVehicle)
        _topupEvent.emit(shouldSelectVehicle)
    }

    /**
     * An empty list wins even if a vehicle is still selected. A null (not loaded) list with
     * nothing selected gives NoneSelected.
     */
    private fun buildVehicleSelection(rule: VehicleSetupRule): VehicleSelection {
        return when {
            rule.listVehicle?.isEmpty() == true -> VehicleSelection.NoVehicles
            rule.selectedVehicle != null -> VehicleSelection.VehicleSelected(rule.selectedVehicle!!)
            else -> VehicleSelection.NoneSelected
        }
    }

    /**
     * Precedence: a street passed in the arguments, then the smart park zone of the parking data,
     * then the two-hour selectable zone, otherwise Hidden.
     */
    private fun buildZoneState(
        zoneSetup: ZoneSetupRule,
        vehicleSetup: VehicleSetupRule,
    ): ParkingZoneState {
        val street = args.selectedStreet
        val vehicleData = vehicleSetup.vehicleData
        val showNormalTitle = vehicleData?.isShowNormalParkingTitle

        return when {
            street != null -> {
                ParkingZoneState.StreetZone(
                    streetName = street.streetName.orEmpty(),
                    zoneTypeText = if (street.streetIsExpressParking == true) {
                        UiText.StringRes(R.string.title_parking_detail_search_express_zone_parking)
                    } else {
                        UiText.StringRes(R.string.title_parking_detail_search_street_parking)
                    }
                )
            }
            // The not-null assertion is backed by the check in the condition; the property is read
            // again from the same object.
            streetParkingData.ezklSmartParkZone != null -> {
                val ezklZone = streetParkingData.ezklSmartParkZone!!
                val maxHours = ezklZone.maxHoursPerSession
                // The normal-title flag overrides the plural. For example, maxHours 2 uses the
                // plural resource with quantity 2 and arguments 2 and the zone name, and without
                // maxHours only the zone name is shown.
                val title = when {
                    showNormalTitle == true ->
                        UiText.StringRes(R.string.title_parking_detail_search_street_parking)
                    maxHours != null ->
                        UiText.Plurals(
                            R.plurals.title_parking_detail_search_ezkl_smart_park_subtitle,
                            maxHours,
                            listOf(maxHours, ezklZone.zoneName.orEmpty())
                        )
                    else ->
                        UiText.Plain(ezklZone.zoneName.orEmpty())
                }
                ParkingZoneState.EzklSmartParkZone(
                    zoneName = ezklZone.zoneName.orEmpty(),
                    displayText = title
                )
            }
            // Uses the chosen zone's title, or the select-location prompt when none is chosen.
            zoneSetup.isSupport2HoursParking -> {
                ParkingZoneState.SelectableZone(
                    title = zoneSetup.getTitle()
                        ?.let { UiText.Plain(it) }
                        ?: UiText.StringRes(R.string.title_parking_detail_search_select_parking_location_prompt),
                    isSupport2HoursParking = true
                )
            }
            else -> ParkingZoneState.Hidden
        }
    }

    /**
     * When the vehicle has a monthly pass, every duration is copied with isAvailable false, and a
     * null list becomes empty. The section's visibility follows whether a parking zone is
     * selected, not the duration list.
     */
    private fun buildVehicleSetupState(rule: VehicleSetupRule, isSelectable: Boolean): DurationSectionState {
        val vehicleData = rule.vehicleData
        val passParkingTime = rule.getListDurationsAvailable()?.map { data: DurationData ->
            if (rule.getHasMonthlyPass()) {
                data.copy(isAvailable = false)
            } else {
                data
            }
        } ?: emptyList<DurationData>()

        val durationData = rule.selectedDuration
        val parkingDetailState = buildTimeSummary(durationData, vehicleData?.operationTime?.operationFrom, vehicleData?.operationTime?.operationTo)
        return DurationSectionState(
            durations = passParkingTime,
            selectedDuration = rule.selectedDuration,
            isLoading = rule.isPayStreetParkingLoading,
            isVisible = isSelectable,
            operationHoursDisplay = parkingDetailState
        )
    }

    /**
     * Once a duration is chosen, its estimated end time, formatted with seconds, takes precedence.
     * Otherwise both operation times are read with pattern h:mma and written with h:mm a, and a
     * side that parseDate cannot read becomes an empty string. Empty is returned only when a
     * duration end time is missing and at least one of the operation times is null.
     */
    private fun buildTimeSummary(
        durationData: DurationData?,
        from: String?,
        to: String?,
    ): ParkingDetailState {
        val estimatedEndTime = durationData?.estimatedEndTime
        val formattedTime = when {
            estimatedEndTime != null -> ParkingDetailState.EndsAt(estimatedEndTime.formatDate("h:mm:ss a"))
            from != null && to != null -> {
                ParkingDetailState.OperationRange(
                    from = from.parseDate("h:mma")?.formatDate("h:mm a").orEmpty(),
                    to = to.parseDate("h:mma")?.formatDate("h:mm a").orEmpty(),
                )
            }
            else -> ParkingDetailState.Empty
        }
        return formattedTime
    }

    /**
     * Missing pass fields become false, zero compounds or null dates before the mapping to a
     * banner.
     */
    internal fun buildMonthlyPassState(vehicleState: StreetParkingMonthlyPassVehicleStateData): BannerState {
        return ParkingInput.MonthlyParkingInput(
            vehicleState.nextPass?.nextMultiPassAvailableDates,
            vehicleState.existedPass?.hasMonthlyPass ?: false,
            vehicleState.noOfCompound ?: 0,
            vehicleState.nextPass?.isAllowedToBuyNextPass ?: false,
        ).toBannerState()
    }

    /**
     * The banner needs all of these: Setup page, a monthly pass on the vehicle, a zone type other
     * than TWO_JAM_PARKING, and either the zone section flag off or a zone chosen. councilCode is
     * null whenever the banner is hidden and never null when it is shown.
     */
    private fun buildPageState(
        page: PageMode,
        vehicleSetup: VehicleSetupRule,
        zoneSetup: ZoneSetupRule,
    ): MonthlyPassBannerState {
        val showMonthlyPassBanner = page == PageMode.Setup &&
            vehicleSetup.getHasMonthlyPass() &&
            zoneSetup.getZoneType() != Rule.ZoneTypeParking.TWO_JAM_PARKING &&
            (!zoneSetup.isParkingDetailZoneFlagEnabled || zoneSetup.hasSelected)

        return MonthlyPassBannerState(
            isVisible = showMonthlyPassBanner,
            councilCode = if (showMonthlyPassBanner) {
                streetParkingData.council?.pbtCode.orEmpty()
            } else {
                null
            },
        )
    }

    private fun buildActionState(
        page: PageMode,
        vehicleSetup: VehicleSetupRule,
        wallet: Wallet,
        walletOutageState: WalletOutageState,
        isSetelShare: Boolean,
    ): PayButtonState {
        // isEnabled depends on the page: the review page checks only the wallet, while the setup
        // page checks only vehicle, pass and duration.
        val isReviewMode = page == PageMode.ReviewScreen
        val isReadyToPay = isReadyToPay(vehicleSetup, wallet, walletOutageState, isReviewMode, isSetelShare)

        return PayButtonState(
            isReviewMode = isReviewMode,
            isEnabled = isReadyToPay,
            isLoading = vehicleSetup.isPayStreetParkingLoading,
            estimatedAmount = vehicleSetup.selectedDuration?.estimatedAmount,
        )
    }

    /**
     * Example on Setup: a selected vehicle, a non-empty list, a chosen duration and no monthly
     * pass give true, and any monthly pass gives false even with everything else set.
     */
    private fun isReadyToPay(
        vehicleSetupRule: VehicleSetupRule,
        currentWallet: Wallet,
        walletOutageState: WalletOutageState,
        isReviewMode: Boolean,
        isSetelShareFeatureEnabled: Boolean,
    ): Boolean {
        val hasValidVehicle =
            vehicleSetupRule.selectedVehicle != null && vehicleSetupRule.listVehicle?.isNotEmpty() == true

        if (isReviewMode) {
            return currentWallet.canPayParking(walletOutageState, isSetelShareFeatureEnabled)
        }
        return !vehicleSetupRule.getHasMonthlyPass() && hasValidVehicle && vehicleSetupRule.isDurationSelected()
    }

    /**
     * Wallets with isSetelShare need isSetelOrCard, the share feature flag and not blocked. Card
     * wallets need no parking outage on that wallet and not expired. Wallets with isSetel always
     * pass, and any other wallet fails.
     */
    private fun Wallet.canPayParking(
        walletOutageState: WalletOutageState,
        isSetelShareFeatureEnabled: Boolean,
    ): Boolean {
        if (isSetelShare) {
            return isSetelOrCard && isSetelShareFeatureEnabled && !isBlocked
        }
        if (isCard) {
            return !walletOutageState.isWalletAffected(this, PassThroughSource.PARKING) && !isExpired
        }
        if (isSetel) {
            return true
        }
        return false
    }

    /**
     * Returns null when the parking data has no smart park zone or the zones are not loaded yet;
     * otherwise it matches zoneId converted with toInt.
     */
    fun findDbklZone(): DbklZone? {
        val zoneId = streetParkingData.ezklSmartParkZone?.zoneId ?: return null
        return _dbklZones.value?.find { it.zoneId == zoneId.toInt() }
    }

    /**
     * Gives an empty mapping until fetchDbklZones has succeeded.
     */
    fun zoneMapping(): ZoneMapping {
        return ZoneMapping(_dbklZones.value?.toZoneIdNameMap() ?: emptyMap())
    }

    /**
     * True only when a current pass exists and buying the next one is not allowed.
     */
    private fun hasActiveMonthlyPassOnly(): Boolean {
        return _monthlyPassState.value?.existedPass?.hasMonthlyPass == true && !hasNextPass()
    }

    /**
     * A missing pass state or next pass counts as not allowed.
     */
    fun hasNextPass(): Boolean {
        return _monthlyPassState.value?.nextPass?.isAllowedToBuyNextPass ?: false
    }

    /**
     * When this preference is true, both pay methods go ahead without a PIN, and pinTokenOf then
     * sends no token.
     */
    private fun isSetelSharePromoEnabled(): Boolean {
        return appSharedPreference.isPinlessOnStreetParking()
    }

    /**
     * Cancelling the parent job also cancels the status child launched inside startPolling.
     */
    fun cancelPolling() {
        autoRefreshJob?.cancel()
    }

    /**
     * Only lookups made after this use the new id; a running poll picks it up on its next
     * iteration.
     */
    fun regenerateSessionId() {
        sessionId = UUID.randomUUID().toString()
    }

    /**
     * Review-page continue. Monthly passes only check the balance, while hourly parking validates
     * the wallet and sends a payment result.
     */
    private fun onPageRequired() {
        if (isSmartPark) {
            checkBalanceAndLoadNow()
        } else {
            validateWalletAndPay()
        }
    }

    /**
     * With isEmitEnoughBalance true, a sufficient balance sends actionEvent and an insufficient
     * one sends insufficientBalanceEvent.
     */
    fun checkBalanceAndLoadNow() {
        viewModelScope.launch { checkBalanceAndEmit(true) }
    }

    fun setPageMode(newMode: PageMode) {
        _pageMode.value = newMode
    }

    fun selectParkingZone(selectParkingZone: SelectParkingZone) {
        _selectedParkingZone.value = selectParkingZone
    }

    fun selectDuration(selectedDuration: DurationData?) {
        _selectedDuration.value = selectedDuration
    }

    /**
     * The PBT sheet flag is reset only when the vehicle id changes. Reselecting the same vehicle
     * keeps it, and so does going from null to null.
     */
    fun selectVehicle(vehicle: Vehicle?) {
        val currentVehicle = _selectedVehicle.value
        _selectedVehicle.value = vehicle
        if (currentVehicle?.vehicleId != vehicle?.vehicleId) {
            hasPbtDialogShown = false
        }
    }

    fun selectNextPassDate(nextPassDate: NextPassAvailableDates?) {
        _nextPassDate.value = nextPassDate
    }

    fun getCurrentMonthlyPassState(): StreetParkingMonthlyPassVehicleStateData? = _monthlyPassState.value

    fun hasParkingSession(): Boolean = _parkingSession.value != null

    fun getUserLocation(): UserLocation = locationRequester.userLocationFlow.value

    /**
     * The picked date is matched by endTime and defaults to the last available date. For example,
     * with periods ending A, B and C and nothing picked, only C is marked selected. Entries
     * sharing the matched endTime are all marked.
     */
    fun getNextPassAvailableDates(): List<NextPassAvailableDates> {
        val nextPassAvailableDates = _monthlyPassState.value?.nextPass?.nextPassAvailableDates ?: emptyList()
        val selectedEndTime = _nextPassDate.value?.endTime ?: nextPassAvailableDates.lastOrNull()?.endTime
        return nextPassAvailableDates.map { dates ->
            dates.copy(selected = selectedEndTime == dates.endTime)
        }
    }

    /**
     * Monthly mode: the sheet shows only on Setup, when the vehicle already has a pass that cannot
     * be extended by buying the next one, and only once per vehicle.
     */
    internal fun showPbtDialogIfNeeded(data: StreetParkingMonthlyPassVehicleStateData) {
        val hasMonthlyPass = data.existedPass?.hasMonthlyPass == true
        val isAllowedToBuyNextPass = data.nextPass?.isAllowedToBuyNextPass ?: false
        val isSetupMode = _pageMode.value is PageMode.Setup
        if (hasMonthlyPass && !isAllowedToBuyNextPass && isSetupMode && !hasPbtDialogShown) {
            val pbtCode = streetParkingData.council?.pbtCode.orEmpty()
            viewModelScope.launch {
                _navigationEvent.emit(SelectParkingLocationAction.ShowMonthlyPassCoveredBottomSheet(pbtCode))
            }
            hasPbtDialogShown = true
        }
    }

    /**
     * Hourly mode: called when the vehicle state reports a monthly pass. It is skipped for the
     * TWO_JAM_PARKING zone type, and the once-per-vehicle flag is set straight away while the emit
     * is still pending.
     */
    private fun checkPbtDialog() {
        val zoneType = _selectedParkingZone.value?.zoneTimeParking?.type
        if (zoneType != Rule.ZoneTypeParking.TWO_JAM_PARKING && _pageMode.value is PageMode.Setup && !hasPbtDialogShown) {
            val council = streetParkingData.council
            // Fall back to the council name when it has no PBT code
            val pbtCode = if (council?.pbtCode?.isNotEmpty() == true) {
                streetParkingData.council?.pbtCode
            } else {
                streetParkingData.council?.name?.capitalizeWords()
            }
            viewModelScope.launch {
                _navigationEvent.emit(SelectParkingLocationAction.ShowMonthlyPassCoveredBottomSheet(pbtCode))
            }
            hasPbtDialogShown = true
        }
    }

    /**
     * The cooling-period sheet shows when the vehicle is not allowed to park and either the
     * location has no two-hour zone or a zone has been chosen. For example, with two-hour zones
     * supported and none chosen, it proceeds to review even when the vehicle is not allowed.
     * Proceeding also switches the page mode.
     */
    private fun checkParkingAllowed(): SelectParkingLocationAction {
        val vehicleState = _vehicleStateFlow.value
        val support2HoursParkingZone = streetParkingData.isSupport2HoursParkingZone()
        val selectedZoneTitle = _selectedParkingZone.value?.title
        if (vehicleState?.isNotAllowedForParking == true && (!support2HoursParkingZone || selectedZoneTitle != null)) {
            return SelectParkingLocationAction.ShowCoolingPeriodBottomSheet(vehicleState.allowedParkingTime)
        }
        setPageMode(PageMode.ReviewScreen)
        return SelectParkingLocationAction.ProceedToReview
    }

    private fun goToReview(): SelectParkingLocationAction {
        setPageMode(PageMode.ReviewScreen)
        return SelectParkingLocationAction.ProceedToReview
    }

    /**
     * Monthly passes skip the parking-allowed check entirely.
     */
    private suspend fun emitNextStep() {
        val action = if (isSmartPark) goToReview() else checkParkingAllowed()
        _navigationEvent.emit(action)
    }

    /**
     * Any page mode other than these two does nothing.
     */
    fun onContinueClicked() {
        viewModelScope.launch {
            when (_pageMode.value) {
                is PageMode.Setup -> emitNextStep()
                is PageMode.ReviewScreen -> onPageRequired()
            }
        }
    }

    /**
     * Polling starts here without an initial delay, and only when a reference id was passed in.
     */
    private fun initStreetParking() {
        fetchDbklZonesIfNeeded()
        if (sessionIdArg != null) {
            startPolling(false)
        }
        observeZoneAndVehicleChanges()
        observeVehicleState()
    }

    /**
     * Zones are loaded only for a smart park zone whose council has an id.
     */
    private fun fetchDbklZonesIfNeeded() {
        if (streetParkingData.isEZKLSmartParkZone()) {
            streetParkingData.council?.councilId?.let { councilId ->
                fetchDbklZones(councilId)
            }
        }
    }

    private fun fetchDbklZones(councilId: String) {
        launchWithLoading(showLoading = true, handleError = true) {
            when (val result = streetParkingRepo.fetchDbklZones(councilId)) {
                is Either.Value -> _dbklZones.value = result.value
                is Either.Failure -> handleParkingError(result.error)
            }
        }
    }

    /**
     * Writes only _vehiclesState; observeVehicles does the selection that follows.
     */
    fun fetchVehicles(showLoading: Boolean = true) {
        launchWithLoading(showLoading = showLoading, handleError = true) {
            when (val result = vehicleRepo.loadVehicles()) {
                is Either.Value -> _vehiclesState.value = result.value
                is Either.Failure -> handleParkingError(result.error)
            }
        }
    }

    /**
     * The vehicle and zone are read before launching, so the request uses the values at call time.
     * With no vehicle selected, an empty vehicle number is sent.
     */
    fun fetchVehicleState(isShowLoading: Boolean = false, streetId: Int? = null) {
        val vehicleNumber = _selectedVehicle.value?.vehicleNumber.orEmpty()
        val zoneTimeParkingId = _selectedParkingZone.value?.zoneTimeParking?.id
        launchWithLoading(showLoading = isShowLoading, handleError = true) {
            when (val result = streetParkingRepo.fetchVehicleState(streetParkingData.id.orEmpty(), vehicleNumber, zoneTimeParkingId, streetId)) {
                is Either.Value -> _vehicleStateFlow.value = result.value
                is Either.Failure -> handleParkingError(result.error)
            }
        }
    }

    /**
     * On success the state is stored first, and then the PBT sheet check runs on it.
     */
    fun fetchMonthlyPassVehicleState(councilId: String, vehicleNumber: String?, zoneId: Int?) {
        launchWithLoading(showLoading = true, handleError = true) {
            when (val result = streetParkingRepo.fetchMonthlyPassVehicleState(councilId, vehicleNumber, zoneId)) {
                is Either.Value -> {
                    _monthlyPassState.value = result.value
                    showPbtDialogIfNeeded(result.value)
                }
                is Either.Failure -> handleParkingError(result.error)
            }
        }
    }

    /**
     * Stores the fetched session as the current one, so its ids steer later lookups.
     */
    internal fun fetchCompoundSession(compoundSessionGroupId: String) {
        launchWithLoading(showLoading = false, handleError = true) {
            when (val result = streetParkingRepo.fetchSessionById(compoundSessionGroupId)) {
                is Either.Value -> _parkingSession.value = result.value
                is Either.Failure -> handleParkingError(result.error)
            }
        }
    }

    /**
     * Lookup id order: the current session's group id, then the reference id argument, then the
     * generated sessionId, the same order the poll uses.
     */
    internal fun refreshUserSession() {
        launchWithLoading(showLoading = true, handleError = true) {
            when (val result = streetParkingRepo.fetchUserSession(_parkingSession.value?.compoundSessionGroupId ?: sessionIdArg ?: sessionId)) {
                is Either.Value -> _autoRefreshSession.emit(result.value)
                is Either.Failure -> handleParkingError(result.error)
            }
        }
    }

    /**
     * Looks up by the session's referenceId, not its group id, with the same argument and
     * generated fallbacks.
     */
    fun refreshParkingSession() {
        launchWithLoading(showLoading = false, handleError = true) {
            when (val result = streetParkingRepo.fetchSessionById(_parkingSession.value?.referenceId ?: sessionIdArg ?: sessionId)) {
                is Either.Value -> _parkingSession.value = result.value
                is Either.Failure -> handleParkingError(result.error)
            }
        }
    }

    internal suspend fun syncWallets() {
        walletRepo.refreshWallets(ScreenName.ON_STREET_PARKING)
    }

    /**
     * Each call builds a new flow from the repository that skips null wallets, so first() waits
     * until a wallet exists.
     */
    private fun walletFlow(): Flow<Wallet> = walletRepo.observeWallet().filterNotNull()

    private suspend fun fetchCurrentWallet(): Wallet = walletFlow().first()

    /**
     * Turns the launched wallet read into a suspend result. A failed read reports the error and
     * resumes with zero, so any positive amount then counts as above the balance.
     */
    private suspend fun getWalletBalance(ownerWalletId: String): BigDecimal = suspendCoroutine { continuation ->
        launchWithLoading(showLoading = false, handleError = true) {
            when (val result = walletRepo.readWallet(ownerWalletId)) {
                is Either.Value -> continuation.resume(result.value.balance)
                is Either.Failure -> {
                    handleParkingError(result.error)
                    continuation.resume(BigDecimal.ZERO)
                }
            }
        }
    }

    /**
     * Returns true when the amount cannot be covered, after sending the insufficient-balance
     * event. A missing amount counts as zero. The maintenance locker state goes into the check
     * along with the wallet and the selected payment method.
     */
    private suspend fun checkBalanceAndEmit(isEmitEnoughBalance: Boolean = false): Boolean {
        val wallet = walletFlow().first()
        val inputAmount = if (isSmartPark) {
            _monthlyPassState.value?.estimatedAmount ?: BigDecimal.ZERO
        } else {
            _selectedDuration.value?.estimatedAmount ?: BigDecimal.ZERO
        }
        val paymentMethod = walletRepo.observeSelectedPaymentMethod().first()
        val isCardMaintenance = maintenanceRepo.observeState().value.isGlobalLocker

        val insufficientData = InsufficientBalanceData(inputAmount, wallet, paymentMethod, isCardMaintenance)

        if (insufficientData.isInsufficient()) {
            _insufficientBalanceEvent.emit(insufficientData)
            return true
        }
        if (isEmitEnoughBalance) {
            _actionEvent.emit(Unit)
        }
        return false
    }

    /**
     * Nothing is sent while the payment processing dialog is showing.
     */
    internal suspend fun handleParkingError(domainError: DomainError) {
        if (isPaymentProcessingDialogShown) return
        // These error codes are shown as a plain message instead of the generic error
        if (domainError is DomainError.ApiError<*> &&
            listOf("5000003", "5000004", "5000005").contains(domainError.errorCode)
        ) {
            _errorMessage.emit(domainError.errorMessage.orEmpty())
            return
        }
        _errorEvent.emit(domainError)
    }

    /**
     * Guards run in order: balance, loading, vehicle, duration value, then PIN or the pinless
     * preference. Failing any of them ends the call without creating a session, and referenceId is
     * not sent for hourly parking.
     */
    fun payParking(lotNumber: String? = null, referenceId: String? = null) {
        viewModelScope.launch {
            if (checkBalanceAndEmit()) return@launch
            if (_isLoading.value) return@launch
            val vehicleId = _selectedVehicle.value?.vehicleId ?: return@launch
            val durationValue = _selectedDuration.value?.value ?: return@launch
            val duration = _selectedDuration.value ?: return@launch
            if (lotNumber.isNullOrBlank() && !isSetelSharePromoEnabled()) {
                _errorMessage.emit("")
                return@launch
            }
            // Clears the processing-dialog flag first, so errors from creating the session reach
            // the error flows.
            _paymentProcessingDialogEvent.emit(false)
            launchWithLoading(showLoading = false, handleError = false) {
                when (
                    val result = streetParkingRepo.createSession(
                        pinTokenOf(lotNumber),
                        StreetParkingProfileInput(
                            streetParkingLocationId = streetParkingData.id,
                            vehicleId = vehicleId,
                            duration = durationValue,
                            longitude = getUserLocation().longitude,
                            latitude = getUserLocation().latitude,
                            parkingRuleId = _selectedParkingZone.value?.zoneTimeParking?.id,
                            displayDuration = duration.displayedDuration,
                            isParkingForRemainingDayTime = duration.isParkingForRemainingDayTime,
                            isOneDayParking = duration.isOneDayParking,
                            streetId = args.selectedStreet?.streetId,
                        ),
                    )
                ) {
                    is Either.Value -> _parkingSession.value = result.value
                    is Either.Failure -> handleParkingError(result.error)
                }
            }
            // Started with isDelay true, so the first session lookup waits one full interval.
            startPolling(true)
        }
    }

    /**
     * Requires a selected vehicle and either a PIN or the pinless preference. No poll is started
     * after the monthly pass session is created.
     */
    fun payMonthlyPass(lotNumber: String? = null, referenceId: String? = null) {
        viewModelScope.launch {
            if (checkBalanceAndEmit()) return@launch
            if (_isLoading.value) return@launch
            val vehicleId = _selectedVehicle.value?.vehicleId ?: return@launch
            if (!lotNumber.isNullOrBlank() || isSetelSharePromoEnabled()) {
                launchWithLoading(showLoading = false, handleError = false) {
                    when (val result = streetParkingRepo.createMonthlyPassSession(
                            pinTokenOf(lotNumber),
                            MonthlyPassStreetParkingProfileInput(
                                monthlyPassStartDate = getNextPassAvailableDates().firstOrNull { it.selected == true }?.startTime,
                                councilId = streetParkingData.council?.councilId,
                                vehicleId = vehicleId,
                                longitude = getUserLocation().longitude,
                                latitude = getUserLocation().latitude,
                                reqReferenceId = referenceId,
                                zoneId = args.selectedZone?.zoneId,
                            ),
                        )) {
                        is Either.Value -> _parkingSession.value = result.value
                        is Either.Failure -> handleParkingError(result.error)
                    }
                }
                return@launch
            }
            _errorMessage.emit("")
        }
    }

    /**
     * The confirmed PIN (passed as lotNumber by the PIN flow) goes out as the pin token, hashed
     * with the account id as the other PIN flows send it; without a PIN no token is sent.
     */
    private suspend fun pinTokenOf(pin: String?): String? {
        if (pin.isNullOrBlank()) return null
        return "$pin${accountRepo.observeAccountState().accountId}".hash(HashAlgorithm.SHA256)
    }

    /** Reloads the monthly pass state (next pass included) of the selected vehicle. */
    internal fun refreshNextPass() {
        // Without a council id, nothing is fetched.
        val councilId = streetParkingData.council?.councilId ?: return
        fetchMonthlyPassVehicleState(councilId, _selectedVehicle.value?.vehicleNumber, args.selectedZone?.zoneId)
    }

    /**
     * The interval comes from the flag value read now, in seconds, defaulting to 5. For example, a
     * retryInterval of 3 gives 3000 ms between lookups.
     */
    private fun startPolling(isDelay: Boolean) {
        val retryInterval = onStreetConfig()?.retryInterval ?: 5
        val delayMs = retryInterval * 1000L

        // Cancelling first ensures two poll loops never run side by side from this method.
        cancelPolling()
        autoRefreshJob = viewModelScope.launch {
            // The processing sheet and the wallet sync run beside the session poll and end with it.
            launch { statusPollingJob(isDelay, this@ParkingDetailViewModel, delayMs) }
            if (isDelay) {
                delay(delayMs)
            }
            while (isActive) {
                // The id is read on each iteration, so once a created session has been stored, the
                // poll switches to its group id.
                when (val result = streetParkingRepo.fetchUserSession(_parkingSession.value?.compoundSessionGroupId ?: sessionIdArg ?: sessionId)) {
                    is Either.Value -> _autoRefreshSession.emit(result.value)
                    is Either.Failure -> handleParkingError(result.error)
                }
                delay(delayMs)
            }
        }
    }

    /**
     * A one-time read of the flag value; it is null when the flag is unset.
     */
    private fun onStreetConfig(): ParkingOnStreetSessionRequery? {
        return featureManager.getValue(
            FeatureFlag.PaymentProcessingDialogFlag,
            null,
            ParkingOnStreetSessionRequery::class.java
        )
    }

    /**
     * A null payment method sends a null id. The location is read once and sent as strings
     * together with the parking source meta.
     */
    fun topUpWallet(paymentMethod: PaymentMethod?, amountTopup: BigDecimal) {
        val paymentMethodId = paymentMethod?.id
        val longitude = locationRequester.userLocationFlow.value.longitude
        val latitude = locationRequester.userLocationFlow.value.latitude
        val sourceMeta = TopupSource.PARKING.toSourceMeta()
        val input = CreateWalletTopupInput(paymentMethodId, amountTopup, latitude.toString(), longitude.toString(), sourceMeta)
        launchWithLoading(showLoading = true, handleError = true) {
            when (val result = walletRepo.topupViaCreditCard(input)) {
                is Either.Value -> _topupCardAction.emit(result.value.toTopupCardData(amountTopup))
                is Either.Failure -> handleParkingError(result.error)
            }
        }
    }

    /**
     * Sent from a coroutine because emitting on the shared flow suspends.
     */
    fun setPaymentProcessingDialogShown(isShown: Boolean) {
        viewModelScope.launch { _paymentProcessingDialogEvent.emit(isShown) }
    }

    /**
     * An inactive wallet ends the call with no event. Share wallets go through the limit and
     * balance checks, and any other active wallet gets ParkingSuccess straight away.
     */
    fun validateWalletAndPay() {
        viewModelScope.launch {
            if (!fetchCurrentWallet().isActive) return@launch
            if (fetchCurrentWallet().isSetelShare) {
                validateSetelSharePayment()
            } else {
                _paymentEvent.emit(PayValidationResult.ParkingSuccess)
            }
        }
    }

    /**
     * Wallets are refreshed before the share wallet is read, so a removed or blocked card is
     * detected from current data.
     */
    private suspend fun validateSetelSharePayment() {
        _isPaymentValidationOn.value = true
        walletRepo.refreshWallets()
        val wallet = walletRepo.getSetelShareWallet()
        if (wallet == null) {
            _paymentEvent.emit(PayValidationResult.CardRemoved)
            _isPaymentValidationOn.value = false
            return
        }
        if (wallet.isBlocked) {
            _paymentEvent.emit(PayValidationResult.CardBlocked)
            _isPaymentValidationOn.value = false
            return
        }
        validateSetelShare(wallet.id)
    }

    /**
     * The limit is the smaller of the flag and the circle's monthly limit, minus the member's
     * accumulation. For example, a flag of 500, a monthly limit of 300 and 250 spent leave 50, so
     * an amount of 60 reports the limit as reached. A failed circle lookup goes to handleError,
     * not handleParkingError.
     */
    private suspend fun validateSetelShare(setelShareWalletId: String) {
        val estimatedAmount = if (isSmartPark) {
            _monthlyPassState.value?.estimatedAmount ?: BigDecimal.ZERO
        } else {
            _selectedDuration.value?.estimatedAmount ?: BigDecimal.ZERO
        }
        val result = circlesRepo.getCircle()
        if (result is Either.Value) {
            val circle = result.value
            val ownerName = circle.ownerName
            val member = circle.members.first { it.userId == accountRepo.observeAccountState().accountId }
            val spentAmount = member.accumulation
            // Going through toString keeps the float's printed decimal, so 500.0f becomes 500.0
            // and not its binary expansion.
            val limit = BigDecimal(featureManager.getFloat(FeatureFlag.CircleMaximumMonthlyMasterLimit).toString())
                .min(circle.circlesChargeLimit.monthly)
            val remainingLimit = limit.subtract(spentAmount)
            if (estimatedAmount > remainingLimit) {
                _isPaymentValidationOn.value = false
                _paymentEvent.emit(PayValidationResult.SetelShareReachedMonthlyLimit)
            } else if (!circle.paymentMethod.type.isCardTerus() || circle.paymentMethod.cardStatus == CardStatus.ACTIVE) {
                // Visa and Mastercard wallets succeed without checking the owner's balance.
                if (fetchCurrentWallet().type == WalletType.VISA_CARD ||
                    fetchCurrentWallet().type == WalletType.MASTER_CARD
                ) {
                    _isPaymentValidationOn.value = false
                    _paymentEvent.emit(PayValidationResult.ParkingSuccess)
                } else {
                    validateSetelShareBalance(setelShareWalletId, ownerName)
                }
            } else {
                _isPaymentValidationOn.value = false
                _paymentEvent.emit(PayValidationResult.CannotProcessOwnerCard(ownerName))
            }
            // Clears the flag on every success path, including after the balance check.
            _isPaymentValidationOn.value = false
        }
        if (result is Either.Failure) {
            _isPaymentValidationOn.value = false
            handleError(result.error)
        }
    }

    /**
     * An equal balance passes: a balance of 20 with an amount of 20 gives ParkingSuccess, while a
     * balance of 19 gives OwnerInsufficientBalance.
     */
    private suspend fun validateSetelShareBalance(setelShareWalletId: String, circlesOwnerName: String) {
        val estimatedAmount = if (isSmartPark) {
            _monthlyPassState.value?.estimatedAmount ?: BigDecimal.ZERO
        } else {
            _selectedDuration.value?.estimatedAmount ?: BigDecimal.ZERO
        }
        val balance = getWalletBalance(setelShareWalletId)
        if (balance < estimatedAmount) {
            _paymentEvent.emit(PayValidationResult.OwnerInsufficientBalance(circlesOwnerName))
            return
        }
        _isPaymentValidationOn.value = false
        _paymentEvent.emit(PayValidationResult.ParkingSuccess)
    }

    /**
     * Outside smart park zones this always returns true. Inside one, the first call for an account
     * stores the account id and returns false, and every later call returns true, so calling it
     * has a side effect.
     */
    suspend fun hasSeenSmartParkIntro(): Boolean {
        if (!streetParkingData.isEZKLSmartParkZone()) {
            return true
        }
        val userIds = appSharedPreference.getDbklParkingZoneShownUserList()
        val userId = accountRepo.observeAccountState().accountId
        if (userIds.find { it == userId } == null) {
            userIds.add(userId)
            appSharedPreference.setDbklParkingZoneShownUserList(userIds)
            return false
        }
        return true
    }

    /**
     * In monthly mode with no vehicles, the pass state is still fetched with no vehicle number.
     * Auto-selection runs on every non-null list.
     */
    private fun observeVehicles() {
        vehiclesState.filterNotNull().onEach { vehicleList ->
            _vehicles.value = vehicleList
            if (vehicleList.isEmpty() && isSmartPark) {
                if (streetParkingData.council?.councilId != null) {
                    val councilId = streetParkingData.council?.councilId
                    fetchMonthlyPassVehicleState(councilId!!, null, args.selectedZone?.zoneId)
                }
            }
            autoSelectVehicle(vehicleList)
        }.launchIn(viewModelScope)
    }

    /**
     * Any change to the zone, the selected vehicle or the list refetches the vehicle state. It
     * needs a selected vehicle with a non-empty current list, or an empty list.
     */
    private fun observeZoneAndVehicleChanges() {
        combine(_selectedParkingZone, selectedVehicle, _vehiclesState, ::Triple)
            .onEach { (_, vehicle, vehicleList) ->
                val currentVehicles = vehiclesState.value
                val hasSelectedVehicle = currentVehicles != null && currentVehicles.isNotEmpty() && vehicle != null
                val hasNoVehicles = vehicleList != null && vehicleList.isEmpty()
                if (hasSelectedVehicle || hasNoVehicles) {
                    fetchVehicleState(streetId = args.selectedStreet?.streetId)
                    _refreshData.emit(Unit)
                }
            }.launchIn(viewModelScope)
    }

    /**
     * Each vehicle state that reports a monthly pass runs the PBT sheet check, which itself allows
     * the sheet only once per vehicle.
     */
    private fun observeVehicleState() {
        _vehicleStateFlow.onEach { vehicleState ->
            if (vehicleState?.monthlyPass?.hasMonthlyPass == true) {
                checkPbtDialog()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * viewModelScope is cancelled on clear as well, so this only stops the poll one step earlier.
     */
    override fun onCleared() {
        super.onCleared()
        cancelPolling()
    }
}
