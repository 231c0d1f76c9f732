package com.alsaria.zap.fuel.purchase.select

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CirclesEvent
import com.alsaria.zap.analytics.events.FuelEvent
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.analytics.services.adjust.AdjustEventToken
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.domain.entity.circles.CardStatus
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.fuel.fulltanklimit.FullTankTopupOption
import com.alsaria.zap.fuel.purchase.CardlessRestrictionResult
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.LocationValidationConfig
import com.alsaria.zap.fuel.purchase.LocationValidator
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuel.purchase.select.fuelamount.FuelAmountItem
import com.alsaria.zap.fuel.purchase.select.fuelamount.toAmount
import com.alsaria.zap.fuel.purchase.select.fuelamount.toPurchaseValue
import com.alsaria.zap.fuel.purchase.toFuelTypeEnum
import com.alsaria.zap.fuel.purchase.toSmartpayRestrictionStatus
import com.alsaria.zap.fuelsubsidy.FuelSubsidyBreakdown
import com.alsaria.zap.fuelsubsidy.FuelSubsidyMemberState
import com.alsaria.zap.fuelsubsidy.FuelSubsidyPaymentMethods
import com.alsaria.zap.fuelsubsidy.FuelSubsidyState
import com.alsaria.zap.fuelsubsidy.FuelSubsidySupportedFuelTypes
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.FuelSubsidySettings
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.launchdarkly.FuelSubsidyStations
import com.alsaria.zap.model.launchdarkly.HighlandStationFuelPricing
import com.alsaria.zap.model.launchdarkly.OneTapFuellingBannerSettings
import com.alsaria.zap.model.updateHighlandStationFuelPrices
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.topup.TopupCardData
import com.alsaria.zap.payments.topup.TopupInput
import com.alsaria.zap.payments.topup.TopupSource
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.PassThroughSettings
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.shopincar.order.createFuelOrder
import com.alsaria.zap.utils.Quintuple
import com.alsaria.zap.utils.combine
import com.alsaria.zap.utils.isOrderInProgress
import com.alsaria.zap.utils.savedStateArgument
import app.featureflags.FeatureFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.setel.client.model.fleet_cards.CardlessSmartpayRestrictionRequest
import my.setel.client.model.fuel_pricing.FuelPriceDto
import my.setel.client.model.fuelsubsidy.ToggleState
import my.setel.client.model.fuelsubsidymembers.MemberDetailsResponse
import my.setel.client.model.loyalty.RedemptionCapResponse
import my.setel.client.model.orders.UserFuelOptions
import my.setel.client.model.payments.GiftCardRestrictionErrorType
import my.setel.client.model.payments.GiftCardRestrictionStatus
import my.setel.client.model.payments.ScreenName
import my.setel.client.model.payments.ValidateGiftCardInput
import my.setel.client.model.stations.PumpDto
import my.setel.client.model.stores.Store
import repository.CustomerLimitationRepository
import repository.FleetFuelRepository
import repository.FuelSubsidyRepository
import repository.LoyaltyRepository
import repository.MaintenanceRepository
import repository.TransactionsRepository
import app.remote.api.CirclesRepository
import app.remote.api.FuelPurchaseRepository
import prefs.AppSharedPreference
import tracking.toStationProperties
import validation.WalletValidationResult
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PumpSelectViewModel
@Inject
constructor(
    internal val accountRepo: AccountRepository,
    private val blacklistRepo: CustomerLimitationRepository,
    private val paymentTransactionRepo: TransactionsRepository,
    private val maintenanceRepo: MaintenanceRepository,
    private val locationRequester: LocationRequester,
    internal val shopInCarRepo: ShopInCarRepo,
    private val vehicleRepo: VehicleRepo,
    private val fuelRepo: FuelPurchaseRepository,
    private val featureManager: FeatureManager,
    private val preferenceManager: PreferenceManager,
    internal val analyticManager: AnalyticManager,
    internal val walletRepo: WalletRepository,
    internal val stationRepo: StationRepo,
    private val circlesRepo: CirclesRepository,
    private val appSharedPreference: AppSharedPreference,
    private val fleetCardsRepo: FleetFuelRepository,
    internal val fuelSubsidyRepo: FuelSubsidyRepository,
    private val loyaltyRepo: LoyaltyRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {
    internal val stationId: String by handle.savedStateArgument()

    val station: Flow<Station> = stationRepo.observeStation(stationId).filterNotNull()
    val selectedStation: Station? = stationRepo.currentStation

    private val _availableFuelTypes = MutableSharedFlow<List<FuelType>>()
    val availableFuelTypes: SharedFlow<List<FuelType>> = _availableFuelTypes.asSharedFlow()

    private val _smartpayRestrictionStatus = MutableStateFlow<SmartpayRestrictionStatus>(SmartpayRestrictionStatus.None)

    private val _selectedFuelAmountItem = MutableStateFlow<FuelAmountItem?>(null)
    val selectedFuelAmountItem: StateFlow<FuelAmountItem?> = _selectedFuelAmountItem.asStateFlow()

    private val _inputAmount = MutableStateFlow(BigDecimal.ZERO)

    private val _fuelTypeSelectionRequired = MutableSharedFlow<List<FuelType>>()
    val fuelTypeSelectionRequired: SharedFlow<List<FuelType>> = _fuelTypeSelectionRequired.asSharedFlow()

    private val stationFuelTypeCodes: Flow<List<String>> = stationRepo
        .observeStationFeatures(stationId)
        .map { features -> features.map { it.id } }
        .map { codes -> codes.distinct() }

    private val _selectedFuelType = MutableStateFlow<FuelType?>(fuelRepo.getFuelPurchase().fuelType)
    val selectedFuelType: StateFlow<FuelType?> = _selectedFuelType.asStateFlow()

    val fuelTypes: StateFlow<List<FuelType>> = combine(
        fuelRepo.fuelTypes,
        stationFuelTypeCodes,
        _selectedFuelType,
        featureManager.observeJsonFlag(
            FeatureFlag.HighlandStationFuelPricing,
            HighlandStationFuelPricing(),
            HighlandStationFuelPricing::class.java,
        ).filterNotNull(),
        station,
    ) { allFuelTypes, stationCodes, selected, highlandPricing, currentStation ->
        val available = allFuelTypes
            .updateHighlandStationFuelPrices(highlandPricing.isHighlandStation(currentStation.id))
            .filter { stationCodes.contains(it.code) }
        if (selected == null) {
            // With nothing selected, every item is explicitly unselected so no stale isSelected
            // flag carries over from the repository.
            return@combine available.map { it.copy(isSelected = false) }
        }
        val match = available.firstOrNull { it.code == selected.code }
        // Keep the selected fuel type's price in sync with the station's current price
        if (match != null && selected.price != match.price) {
            // Writes back into _selectedFuelType, one of this combine's own inputs, so the flow
            // runs again. It settles once the prices match because the branch is then skipped.
            _selectedFuelType.value = _selectedFuelType.value?.copy(price = match.price)
        }
        available.map { it.copy(isSelected = it.code == selected.code) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    init {
        // Clears any subsidy values left in the shared fuel repo by an earlier purchase before
        // this screen computes its own.
        clearFuelSubsidyPayload()
        checkVehicleFuelling()
        // The repo starts in litres while this screen's own type starts in ringgit;
        // savePurchaseDetails later writes the chosen item's type.
        fuelRepo.setAmountType(FuelAmountType.LITRES)
    }

    private val isFuelSubsidyStation: Flow<Boolean> = featureManager
        .observeJsonFlag(FeatureFlag.APP_FUEL_SUBSIDY_STATIONS, null, FuelSubsidyStations::class.java)
        .filterNotNull()
        .map { it.isEnabled(stationId) }

    private val isFuelSubsidyEnabled: Flow<Boolean> = featureManager
        .observeJsonFlag(FeatureFlag.APP_FUEL_SUBSIDY, null, FuelSubsidySettings::class.java)
        .filterNotNull()
        .map { it.isEnabled }

    private val _fuelSubsidyBreakdown = MutableStateFlow<FuelSubsidyBreakdown?>(null)
    private val fuelSubsidyBreakdown: StateFlow<FuelSubsidyBreakdown?> = _fuelSubsidyBreakdown.asStateFlow()

    private val _isFuelSubsidyToggleChecked = MutableStateFlow(false)

    private val _fuelSubsidyToggleEvent = MutableSharedFlow<ToggleState>()
    val fuelSubsidyToggleEvent: SharedFlow<ToggleState> = _fuelSubsidyToggleEvent.asSharedFlow()

    private val _isFuelSubsidyLoading = MutableStateFlow(false)
    private val _isFuelSubsidyManualRetry = MutableStateFlow(false)
    private val _isFuelSubsidyMember = MutableStateFlow(false)

    private val isFuelSubsidyAvailable: StateFlow<Boolean> = combine(
        isFuelSubsidyStation,
        isFuelSubsidyEnabled,
        accountRepo.observeUser(),
        _isFuelSubsidyMember,
    ) { isStation, isEnabled, user, isMember ->
        isStation && isEnabled && user != null && isMember
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _fuelSubsidyError = MutableStateFlow(Triple<Boolean, String?, String?>(false, null, null))

    internal val supportedFuelTypes: Flow<FuelSubsidySupportedFuelTypes> = featureManager
        .observeJsonFlag(FeatureFlag.APP_FUEL_SUBSIDY_SUPPORTED_FUEL_TYPES, null, FuelSubsidySupportedFuelTypes::class.java)
        .filterNotNull()

    private val fuelSubsidyState: StateFlow<FuelSubsidyState> = combine(
        walletRepo.observeSelectedWallet(),
        fuelSubsidyBreakdown,
        _fuelSubsidyError,
        _isFuelSubsidyManualRetry,
        _isFuelSubsidyLoading,
        _isFuelSubsidyToggleChecked,
        fuelSubsidyPaymentMethods(),
        isFuelSubsidyAvailable,
        _selectedFuelType,
        supportedFuelTypes,
    ) { wallet, breakdown, (hasError, errorTitle, errorMessage), isManualRetry, isLoading, isToggleChecked,
        paymentMethods, isAvailable, fuelType, supported ->
        val isSupportedWallet = paymentMethods.supportedWallets.isSupported(wallet)
        when {
            // Unsupported fuel type is checked before loading and error states, so it wins even
            // while a breakdown request is in flight.
            !supported.isSupported(fuelType.toFuelTypeEnum()) && fuelType != null && isAvailable ->
                FuelSubsidyState.UnsupportedFuelType
            isManualRetry -> FuelSubsidyState.ManualRetry
            isLoading -> FuelSubsidyState.Loading
            !isSupportedWallet && isAvailable -> FuelSubsidyState.UnsupportedPaymentMethod
            hasError -> FuelSubsidyState.Error(errorTitle, errorMessage)
            breakdown != null && breakdown.isApplicable -> when {
                breakdown.isPartial -> FuelSubsidyState.HasPartialCalculation(breakdown, isToggleChecked)
                breakdown.isRunOut -> FuelSubsidyState.RunOutOfSubsidy(breakdown, isToggleChecked)
                breakdown.isApplicable -> FuelSubsidyState.Applied(breakdown, isToggleChecked)
                else -> {
                    // Unreachable because the outer branch already requires isApplicable. It still
                    // clears state, keeping every Hidden result consistent with the repo.
                    resetFuelSubsidy()
                    FuelSubsidyState.Hidden
                }
            }
            else -> {
                // Side effect inside a combine: each Hidden emission clears the breakdown and
                // error, and the breakdown flow is itself an input here. The second pass lands on
                // Hidden again, so it settles.
                resetFuelSubsidy()
                FuelSubsidyState.Hidden
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), FuelSubsidyState.Hidden)

    val fuelSubsidyRetryParams: Flow<Triple<Boolean, FuelPriceDto.FuelTypeEnum?, FuelAmountItem?>> = combine(
        isFuelSubsidyAvailable,
        selectedFuelAmountItem,
        selectedFuelType,
        supportedFuelTypes,
        fuelSubsidyState,
    ) { isAvailable, item, fuelType, supported, state ->
        val fuelTypeEnum = fuelType.toFuelTypeEnum()
        // A retry is offered only when subsidy is available, the state is Error, and the fuel type
        // is supported; the enum and item are forwarded for the retry request.
        Triple(isAvailable && state is FuelSubsidyState.Error && supported.isSupported(fuelTypeEnum), fuelTypeEnum, item)
    }

    private val isFuelSubsidyApplicable: StateFlow<Boolean> = combine(
        accountRepo.observeUser(),
        isFuelSubsidyAvailable,
        _isFuelSubsidyToggleChecked,
        fuelSubsidyBreakdown,
    ) { user, isAvailable, isChecked, breakdown ->
        user != null && isAvailable && isChecked && breakdown != null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val fuelSubsidyPaymentMethodRule: StateFlow<FuelSubsidyPaymentMethodRule> = combine(
        isFuelSubsidyApplicable,
        fuelSubsidyPaymentMethods(),
    ) { isApplicable, paymentMethods ->
        FuelSubsidyPaymentMethodRule(isApplicable, paymentMethods)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, FuelSubsidyPaymentMethodRule())

    private val _fuelSubsidyMemberDetails = MutableStateFlow<MemberDetailsResponse?>(null)
    private val _isFetchingFuelSubsidyMember = MutableStateFlow(false)
    private val _isLoadingVehicle = MutableStateFlow(false)

    val fuelSubsidyMemberState: StateFlow<Pair<FuelSubsidyMemberState, Boolean>> = combine(
        _selectedFuelType,
        _fuelSubsidyMemberDetails,
        _isFetchingFuelSubsidyMember,
        _isFuelSubsidyToggleChecked,
        _isLoadingVehicle,
        fuelSubsidyState,
    ) { _, memberDetails, isFetching, isChecked, isLoadingVehicle, _ ->
        val memberState = if (!isFetching && !isLoadingVehicle && memberDetails != null) {
            FuelSubsidyMemberState.Verified
        } else {
            FuelSubsidyMemberState.Initial
        }
        Pair(memberState, isChecked)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Pair(FuelSubsidyMemberState.Initial, false))

    private val isPaymentMethodSelectionEnabled: StateFlow<Boolean> = featureManager
        .observeFlag(FeatureFlag.PaymentMethodSelection)
        .stateIn(viewModelScope, SharingStarted.Eagerly, featureManager.isEnabled(FeatureFlag.PaymentMethodSelection))

    val walletSelection: Flow<Quintuple<List<Wallet>, Boolean, PassThroughSettings, SmartpayRestrictionStatus, List<PaymentMethod>>> =
        combine(
            walletRepo.observeWallets(),
            featureManager.observeFlag(FeatureFlag.WalletSelection),
            walletRepo.observePassThroughSettings(),
            _smartpayRestrictionStatus,
            walletRepo.observePaymentMethods(),
            isPaymentMethodSelectionEnabled,
        ) { wallets, isEnabled, passThroughSettings, status, paymentMethods, _ ->
            Quintuple(wallets, isEnabled, passThroughSettings, status, paymentMethods)
        }

    val selectedWallet: Flow<Wallet> = walletRepo.observeSelectedWallet()

    init {
        // Clears the repo pump, but _selectedPumpId below is read from getFuelPurchase after this,
        // so the screen starts with no pump selected.
        fuelRepo.setPumpId(null)
    }

    private val _selectedPumpId = MutableStateFlow(fuelRepo.getFuelPurchase().pumpId)
    val selectedPumpId: StateFlow<String?> = _selectedPumpId.asStateFlow()

    private val _showAllPumps = MutableStateFlow(false)

    val pumps: Flow<Pair<List<PumpItem>, Boolean>> = combine(
        stationRepo.observePumps(),
        selectedPumpId,
        _showAllPumps,
    ) { stationPumps, pumpId, showAll ->
        Pair(stationPumps.map { pump -> PumpItem(pump, pump.pumpId == pumpId) }, showAll)
    }

    init {
        stationRepo.setSelectedStationId(stationId)
        // Empties the pump list first so pumps from a previously viewed station don't show while
        // the fetch runs.
        stationRepo.setStationPumps(emptyList())
        launchSafe(showLoading = true, handleError = true) {
            stationRepo.fetchPumps(stationId)
        }
    }

    private val _fuelAmountType = MutableStateFlow(FuelAmountType.RINGGIT)
    val fuelAmountType: StateFlow<FuelAmountType> = _fuelAmountType.asStateFlow()

    val isFuelTypeRequiredForAmount: StateFlow<Boolean> = combine(
        isFuelSubsidyAvailable,
        _fuelAmountType,
        featureManager.observeFlag(FeatureFlag.FuelTypeSelectionByAmount),
    ) { isAvailable, amountType, isEnabled ->
        isEnabled && isAvailable && amountType == FuelAmountType.RINGGIT
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val isVehicleFuellingEnabled: Flow<Boolean> = combine(
        featureManager.observeFlag(FeatureFlag.VehicleFuelling),
        featureManager.observeFlag(FeatureFlag.VehicleProfile),
    ) { isFuellingEnabled, isProfileEnabled ->
        isFuellingEnabled && isProfileEnabled
    }

    private val locationValidationConfig: StateFlow<LocationValidationConfig> = featureManager
        .observeJsonFlag(FeatureFlag.LocationValidation, null, LocationValidationConfig::class.java)
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, LocationValidationConfig())

    val userLocation: StateFlow<UserLocation> = locationRequester.userLocation

    private val locationValidator: Flow<LocationValidator> = combine(
        locationRequester.userLocation,
        locationValidationConfig,
    ) { location, config ->
        val isAccurate = location.isAccurate(config.accuracyThreshold)
        val isRecent = location.isRecent(config.maxAge)
        val currentStation = stationRepo.currentStation
        // Uses the repo's current station, not this screen's stationId; with none set the user is
        // never near a station.
        val isNearStation = if (currentStation != null) locationRequester.isNearStation(currentStation) else false
        LocationValidator(isAccurate, isRecent, isNearStation)
    }

    private val payInputs: Flow<Quintuple<String?, FuelAmountItem?, BigDecimal, FuelType?, Triple<BigDecimal?, Boolean, Boolean>>> =
        combine(
            selectedPumpId,
            selectedFuelAmountItem,
            _inputAmount,
            selectedFuelType,
            fuelSubsidyBreakdown.map { breakdown -> breakdown?.subsidizedVolume to (breakdown?.isPartial == true) },
            _isFuelSubsidyLoading,
        ) { pumpId, item, amount, fuelType, (subsidizedVolume, isPartial), isLoading ->
            Quintuple(pumpId, item, amount, fuelType, Triple(subsidizedVolume, isPartial, isLoading))
        }

    private val _isValidatingPayment = MutableStateFlow(false)

    private val _isFuelAmountInputShown = MutableStateFlow(false)
    val isFuelAmountInputShown: StateFlow<Boolean> = _isFuelAmountInputShown.asStateFlow()

    private val fullTankTopupOption: Flow<FullTankTopupOption> = featureManager
        .observeJsonFlag(FeatureFlag.FullTankTopupOption, FullTankTopupOption(), FullTankTopupOption::class.java)
        .filterNotNull()

    val payButtonState: Flow<PayButtonState> = combine(
        walletRepo.observeSelectedWallet(),
        walletRepo.observePassThroughSettings(),
        walletRepo.observeBalance(),
        locationValidator,
        _isValidatingPayment,
        payInputs,
        fullTankTopupOption,
        isFuelTypeRequiredForAmount,
        fuelSubsidyPaymentMethodRule,
        fuelSubsidyState,
    ) { wallet, passThroughSettings, balance, validator, isValidating, (pumpId, item, amount, fuelType, subsidyInfo),
        topupOption, isFuelTypeRequired, rule, subsidyState ->
        val isPassThrough = passThroughSettings.isEnabled(wallet, PassThroughSource.FUEL) || wallet.isPassThrough
        // A partial subsidy or a pending subsidy request makes the order ineligible for
        // shop-in-car.
        val (subsidizedVolume, isSubsidyPartial, isSubsidyLoading) = subsidyInfo
        val isShopInCarEligible = wallet.isShopInCarEligible() && !isSubsidyPartial && !isSubsidyLoading
        val isRuleEnabled = rule.isEnabled
        when {
            pumpId == null -> PayButtonState.Hidden
            item == null -> PayButtonState.Hidden
            // When fuel type is required for ringgit amounts (subsidy at an enabled station), the
            // button stays hidden until a type is chosen.
            item.isAmount -> if (isFuelTypeRequired && fuelType == null) {
                PayButtonState.Hidden
            } else {
                PayButtonState.PayByAmount(
                    wallet, balance, item, fuelType, validator, isShopInCarEligible, isValidating, isSubsidyLoading,
                    isPassThrough, topupOption.isEnabled == true, amount, rule, subsidyState,
                )
            }
            // A selected item that is neither an amount nor a volume is treated as a programming
            // error.
            !item.isVolume -> throw IllegalStateException("Unknown PayButtonState")
            fuelType == null -> PayButtonState.Hidden
            else -> PayButtonState.PayByVolume(
                wallet, balance, item, fuelType, validator, isShopInCarEligible, isValidating,
                if (!isRuleEnabled) null else subsidizedVolume, isSubsidyLoading, isPassThrough,
                topupOption.isEnabled == true, amount, rule, subsidyState,
            )
        }
    }

    private val _payValidationResult = MutableSharedFlow<PayValidationResult>()
    val payValidationResult: SharedFlow<PayValidationResult> = _payValidationResult.asSharedFlow()

    private val screenStartTime = System.currentTimeMillis()

    private val _paymentRefreshEvent = MutableSharedFlow<Unit>()
    val paymentRefreshEvent: SharedFlow<Unit> = _paymentRefreshEvent.asSharedFlow()

    var isPaymentRedirected: Boolean = false

    val hasPendingTransaction: StateFlow<Boolean> = paymentTransactionRepo.hasPendingTransaction

    var lastTopupAmount: BigDecimal = BigDecimal.ZERO
        private set

    private val _topupCardData = MutableSharedFlow<TopupCardData>()
    val topupCardData: SharedFlow<TopupCardData> = _topupCardData.asSharedFlow()

    private val _topupResult = MutableSharedFlow<Boolean>()
    val topupResult: SharedFlow<Boolean> = _topupResult.asSharedFlow()

    internal val topupSource = TopupSource.FUEL

    private val _isShopInCarOrderPending = MutableStateFlow(true)

    private val _isPersonalised = MutableStateFlow(false)
    val isPersonalised: StateFlow<Boolean> = _isPersonalised.asStateFlow()

    var isOneTapBannerShown: Boolean = false

    private val _loyaltyRedemptionState = MutableStateFlow<LoyaltyRedemptionState>(LoyaltyRedemptionState.Hidden)
    val loyaltyRedemptionState: StateFlow<LoyaltyRedemptionState> = _loyaltyRedemptionState.asStateFlow()

    private val _refreshCount = MutableStateFlow(0)
    val refreshCount: StateFlow<Int> = _refreshCount.asStateFlow()

    private val _redemptionCap = MutableStateFlow<RedemptionCapResponse?>(null)
    val redemptionCap: StateFlow<RedemptionCapResponse?> = _redemptionCap.asStateFlow()

    private var hasTrackedLocationValidation = false

    var lastFuelAmountItem: FuelAmountItem? = null

    init {
        viewModelScope.launch {
            combine(
                accountRepo.observeUser(),
                walletRepo.observeSelectedWallet(),
                featureManager.observeFlag(FeatureFlag.LoyaltyRedemption),
                maintenanceRepo.maintenanceStatus.map { it.isUnderMaintenance },
                _refreshCount,
                _redemptionCap,
            ) { _, _, isEnabled, isUnderMaintenance, _, cap ->
                if (isEnabled && !isUnderMaintenance) cap else null
            }.collectLatest { cap ->
                _loyaltyRedemptionState.value = if (cap != null) {
                    LoyaltyRedemptionState.Enabled(cap, true)
                } else {
                    LoyaltyRedemptionState.Hidden
                }
            }
        }
    }

    val canShowLoyaltyRedemption: StateFlow<Boolean> = combine(
        _selectedPumpId,
        _selectedFuelType,
        _selectedFuelAmountItem,
        _loyaltyRedemptionState,
    ) { pumpId, fuelType, item, state ->
        pumpId != null && fuelType != null && item != null && state !is LoyaltyRedemptionState.Hidden
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    init {
        shopInCarRepo.clearCart(false)
        launchSafe {
            accountRepo.refreshUser()
        }
        launchSafe {
            walletRepo.refreshWallets()
        }
        viewModelScope.launch {
            fuelRepo.refreshFuelPrices()
        }
        launchSafe {
            fleetCardsRepo.fetchAllowedFuelTypes()
        }
        viewModelScope.launch {
            if (isVehicleFuellingEnabled.first()) {
                vehicleRepo.loadVehicles()
            }
        }
        // The cap is fetched once at start, only when the flag is already on at construction.
        if (featureManager.isEnabled(FeatureFlag.PumpSelectLoyalty)) {
            launchSafe {
                _redemptionCap.value = loyaltyRepo.getRedemptionCap()
            }
        }
        viewModelScope.launch {
            walletRepo.fetchPaymentMethods(ScreenName.FUEL)
        }
        viewModelScope.launch {
            // Restrictions are checked against the first selected wallet only, not later wallet
            // changes.
            checkWalletRestrictions(selectedWallet.first())
        }
    }

    private fun clearFuelSubsidyPayload() {
        fuelRepo.setRefundPercentage(null)
        fuelRepo.setSubsidizedAmount(null)
        fuelRepo.setSubsidyAmount(null)
        fuelRepo.setSubsidyQuota(null)
        fuelRepo.setSubsidizedVolume(null)
    }

    private fun resetFuelSubsidy() {
        _fuelSubsidyError.value = Triple(false, null, null)
        _fuelSubsidyBreakdown.value = null
        clearFuelSubsidyPayload()
    }

    private fun fuelSubsidyPaymentMethods(): Flow<FuelSubsidyPaymentMethods> = featureManager
        .observeJsonFlag(FeatureFlag.APP_FUEL_SUBSIDY_PAYMENT_METHODS, FuelSubsidyPaymentMethods(), FuelSubsidyPaymentMethods::class.java)
        .filterNotNull()

    private fun savePurchaseDetails(state: PayButtonState.Payable) {
        stationRepo.setSelectedStationId(stationId)
        fuelRepo.setFullTank(state.fuelAmountItem is FuelAmountItem.FullTank)
        fuelRepo.setPersonalised(_isPersonalised.value)
        val item = state.fuelAmountItem
        fuelRepo.setAmountType(state.fuelAmountItem.amountType)
        fuelRepo.setPurchaseValue(item.toPurchaseValue())
        fuelRepo.setFuelTypeRequired(isFuelTypeRequiredForAmount.value)
        preferenceManager.setLastFuelSelection(state.pumpId, state.stationName)
        fuelRepo.setFuelAmount(state.purchaseAmount)
        // Custom amounts are stored per user, and only when a user is loaded.
        if (item is FuelAmountItem.Custom) {
            val user = accountRepo.user.value
            if (user != null) {
                fuelRepo.saveCustomAmount(user.id, state.fuelAmountItem.amountType, state.purchaseAmount)
            }
            if (item.isEdited) {
                analyticManager.trackEventModel(FuelEvent.CustomAmountEntered(state.amount ?: BigDecimal.ZERO, item.label))
            }
        }
        if (isShopInCarOrder()) {
            shopInCarRepo.setFuelOrder(createFuelOrder(state, _fuelAmountType.value))
        }
        val rule = state.subsidyPaymentMethodRule
        // Only subsidizable methods carry the breakdown into the purchase; others have any earlier
        // subsidy payload wiped.
        if (rule.isSubsidizablePaymentMethod(state.wallet)) {
            fuelSubsidyBreakdown.value?.let { breakdown ->
                fuelRepo.setRefundPercentage(breakdown.refundPercentage)
                fuelRepo.setSubsidizedAmount(breakdown.subsidizedAmount)
                fuelRepo.setSubsidyAmount(fuelSubsidyState.value.subsidyAmount)
            }
        } else {
            clearFuelSubsidyPayload()
        }
        // One-tap fuelling methods keep quota and subsidized volume; every other method has both
        // cleared below.
        if (rule.isOneTapFuellingPaymentMethod(state.wallet)) {
            fuelRepo.setSubsidyQuota(state.fuelSubsidyState.remainingQuota)
            fuelSubsidyBreakdown.value?.let { breakdown ->
                fuelRepo.setSubsidizedVolume(breakdown.subsidizedVolume)
            }
            return
        }
        fuelRepo.setSubsidyQuota(null)
        fuelRepo.setSubsidizedVolume(null)
    }

    private fun checkWalletRestrictions(currentWallet: Wallet) {
        val isSetelShare = currentWallet.sourceType == WalletType.SETEL_SHARE
        val hasParentWallet = !currentWallet.parentWalletId.isNullOrEmpty()
        val isCardlessSmartpay = currentWallet.type == WalletType.CARDLESS_SMARTPAY
        if (featureManager.isEnabled(FeatureFlag.CardlessSmartpay)) {
            launchSafe {
                // The restriction is fetched only for a personal cardless Smartpay wallet, not a
                // shared or child wallet.
                if (isCardlessSmartpay && !isSetelShare && !hasParentWallet) {
                    setSmartpayRestrictionStatus(fetchSmartpayRestriction())
                }
            }
        }
    }

    private fun hasSingleStore(): Boolean {
        val stores: List<Store>? = shopInCarRepo.stores
        return stores != null && stores.size == 1
    }

    // Bridges launchSafe into a suspend call. If the repo call throws, launchSafe handles it and
    // the continuation is never resumed, so the caller stays suspended.
    private suspend fun validateCardlessSmartpay(
        request: CardlessSmartpayRestrictionRequest,
        isFromFamilyWallet: Boolean = false,
    ): CardlessRestrictionResult = suspendCoroutine { continuation ->
        launchSafe {
            continuation.resume(fleetCardsRepo.validateCardlessSmartpay(request, isFromFamilyWallet))
        }
    }

    private suspend fun validateGiftCard(input: ValidateGiftCardInput): GiftCardRestrictionStatus {
        val result = walletRepo.validateGiftCard(input)
        // Failures and unknown error types count as no restriction, so the payment is not blocked.
        if (result is Either.Value) {
            val response = result.value
            if (response.success == true) {
                return GiftCardRestrictionStatus.None
            }
            return when (response.errorType) {
                GiftCardRestrictionErrorType.SINGLE_TRANSACTION_LIMIT ->
                    GiftCardRestrictionStatus.SingleTransactionLimit(response.maxSingleTransactionLimit)
                GiftCardRestrictionErrorType.DAILY_LIMIT -> GiftCardRestrictionStatus.ExceededDailyLimit
                GiftCardRestrictionErrorType.MONTHLY_LIMIT -> GiftCardRestrictionStatus.ExceededMonthlyLimit
                GiftCardRestrictionErrorType.INSUFFICIENT_BALANCE -> GiftCardRestrictionStatus.InsufficientBalance
                else -> GiftCardRestrictionStatus.None
            }
        }
        return GiftCardRestrictionStatus.None
    }

    private suspend fun fetchSmartpayRestriction(): SmartpayRestrictionStatus {
        val result = fleetCardsRepo.getSmartpayRestriction()
        // A failed lookup counts as no restriction.
        if (result is Either.Value) {
            return result.value.toSmartpayRestrictionStatus()
        }
        return SmartpayRestrictionStatus.None
    }

    private fun isCardlessSmartpayEnabled(): Boolean = featureManager.isEnabled(FeatureFlag.CardlessSmartpay)

    // Same bridge as validateCardlessSmartpay: an exception inside launchSafe leaves the caller
    // suspended. A null amount is checked as zero.
    private suspend fun validateWallet(state: PayButtonState.Payable): WalletValidationResult =
        suspendCoroutine { continuation ->
            val amount = state.amount ?: BigDecimal.ZERO
            launchSafe {
                continuation.resume(blacklistRepo.validateWallet(state.wallet, amount))
            }
        }

    private fun isShopInCarOrder(): Boolean = shopInCarRepo.isShopInCarFlow()

    private fun Wallet.isShopInCarEligible(): Boolean {
        val isOrderPending = _isShopInCarOrderPending.value
        val hasStores = !shopInCarRepo.stores.isNullOrEmpty()
        val isFleetAllowed = isFleet && featureManager.isEnabled(FeatureFlag.ShopInCarFleet)
        // Eligible when there are several stores, or a store is already chosen. There must be no
        // order in progress and no shop-in-car flow running, and the wallet must be of a supported
        // kind.
        return (hasStores && !hasSingleStore() || shopInCarRepo.hasSelectedStore()) &&
            !isOrderPending &&
            !isShopInCarOrder() &&
            (isSetelWallet || isFleetAllowed || isCircle || isStoredValueCard)
    }

    private suspend fun topupWithCard(topupInput: TopupInput.Card) {
        lastTopupAmount = topupInput.details.amount
        launchSafe(handleError = true) {
            _topupResult.emit(paymentTransactionRepo.topup(topupInput, topupSource))
        }
    }

    fun selectTopupCard(cardId: String) {
        launchSafe(showLoading = true, handleError = true) {
            walletRepo.setDefaultTopupCard(cardId)
        }
    }

    fun checkVehicleFuelling(showLoading: Boolean = false) {
        viewModelScope.launch {
            val user = accountRepo.getUser()
            val settings = featureManager.getJsonFlag(FeatureFlag.APP_FUEL_SUBSIDY, null, FuelSubsidySettings::class.java)
                ?: FuelSubsidySettings()
            // Vehicles are fetched only when the subsidy settings allow fuelling from a vehicle
            // and the user has one with fuelling on.
            if (settings.isFuelFromVehicleEnabled && user.hasVehicle && user.isVehicleFuellingEnabled) {
                if (showLoading) {
                    _isLoadingVehicle.value = true
                }
                launchSafe {
                    vehicleRepo.loadVehicles()
                    // Reset only on success; if the fetch throws, the loading flag stays true and
                    // member state stays Initial.
                    _isLoadingVehicle.value = false
                }
            }
        }
    }

    fun retryFuelSubsidy(onComplete: (() -> Unit)?) {
        viewModelScope.launch {
            val (shouldRetry, fuelType, item) = fuelSubsidyRetryParams.first()
            if (shouldRetry) {
                // An amount item retries as a ringgit request; anything else, including a null
                // item, as litres.
                if (item?.isAmount == true) {
                    fetchFuelSubsidy(
                        inputAmount = item.toAmount(),
                        purchaseType = FuelAmountType.RINGGIT,
                        fuelType = fuelType,
                        isRetry = true,
                        onComplete = onComplete,
                    )
                } else {
                    fetchFuelSubsidy(
                        purchaseType = FuelAmountType.LITRES,
                        inputVolume = item.toAmount(),
                        fuelType = fuelType,
                        isRetry = true,
                        onComplete = onComplete,
                    )
                }
            }
        }
    }

    fun refreshVehicles() {
        launchSafe(showLoading = true, handleError = true) {
            vehicleRepo.loadVehicles()
        }
    }

    fun setFuelAmountType(fuelAmountType: FuelAmountType) {
        _fuelAmountType.value = fuelAmountType
    }

    fun setPersonalised(isPersonalised: Boolean) {
        _isPersonalised.value = isPersonalised
    }

    fun getOneTapFuellingBannerSettings(): OneTapFuellingBannerSettings =
        featureManager.getJson(FeatureFlag.OneTapFuellingBanner, clazz = OneTapFuellingBannerSettings::class.java)
            ?: OneTapFuellingBannerSettings()

    fun setInputAmount(amount: BigDecimal) {
        viewModelScope.launch {
            _inputAmount.emit(amount)
        }
    }

    suspend fun getOwnerWalletBalance(ownerWalletId: String): BigDecimal = suspendCoroutine { continuation ->
        launchSafe(handleError = true) {
            continuation.resume(walletRepo.getWalletBalance(ownerWalletId))
        }
    }

    fun selectFuelAmountItem(fuelAmountItem: FuelAmountItem?) {
        _selectedFuelAmountItem.value = fuelAmountItem
        // Any amount change drops the earlier breakdown, since it was computed for the old amount.
        resetFuelSubsidy()
        val needsFuelTypeForVolume = _fuelAmountType.value == FuelAmountType.LITRES &&
            fuelAmountItem != null && fuelAmountItem.isVolume
        val needsFuelTypeForAmount = _fuelAmountType.value == FuelAmountType.RINGGIT &&
            fuelAmountItem != null && fuelAmountItem.isAmount && isFuelTypeRequiredForAmount.value
        // Prompts for a fuel type only if none is chosen and the station's list is already loaded;
        // otherwise nothing is emitted.
        if ((needsFuelTypeForVolume || needsFuelTypeForAmount) && _selectedFuelType.value == null && fuelTypes.value.isNotEmpty()) {
            viewModelScope.launch {
                _fuelTypeSelectionRequired.emit(fuelTypes.value)
            }
        }
    }

    fun selectFuelType(fuelType: FuelType?) {
        fuelRepo.setFuelType(fuelType)
        _selectedFuelType.value = fuelType
        // A new fuel type drops the old breakdown, since it depended on the fuel type.
        resetFuelSubsidy()
    }

    fun selectPump(pump: PumpDto) {
        fuelRepo.setPumpId(pump.pumpId)
        _selectedPumpId.value = pump.pumpId
    }

    fun setFuelAmountInputShown(isShow: Boolean) {
        _isFuelAmountInputShown.value = isShow
    }

    val smartpayRestrictionStatus: SmartpayRestrictionStatus
        get() = _smartpayRestrictionStatus.value

    fun setSmartpayRestrictionStatus(smartpayRestrictionStatus: SmartpayRestrictionStatus) {
        _smartpayRestrictionStatus.value = smartpayRestrictionStatus
    }

    fun saveShopInCarOrder(state: PayButtonState.Payable) {
        shopInCarRepo.setFuelOrder(createFuelOrder(state, _fuelAmountType.value))
        shopInCarRepo.setFuelOrderTimestamp(System.currentTimeMillis())
    }

    fun trackLocationValidation() {
        // Logged once per view model, whatever the later changes in location.
        if (hasTrackedLocationValidation) {
            return
        }
        hasTrackedLocationValidation = true
        viewModelScope.launch {
            val location = locationRequester.userLocation.value
            val config = locationValidationConfig.value
            val currentStation = stationRepo.currentStation
            analyticManager.trackEventModel(FuelEvent.LocationValidated(location, config, currentStation?.toStationProperties()))
        }
    }

    fun trackScreenLoadTime() {
        // Measured from view model construction, not from when the screen was drawn.
        val duration = System.currentTimeMillis() - screenStartTime
        analyticManager.trackEventModel(FuelEvent.ScreenLoadTime(duration))
    }

    fun onFuelSubsidyToggled(isChecked: Boolean) {
        val wasChecked = accountRepo.user.value?.fuelSubsidyEnabled == true
        // Acts only on a real change from the saved user setting and only for a verified member.
        // The toggle is set optimistically and reverted if the update fails.
        if (wasChecked != isChecked && fuelSubsidyMemberState.value.first is FuelSubsidyMemberState.Verified) {
            _isFuelSubsidyToggleChecked.value = isChecked
            launchSafe(showLoading = true) {
                val result = fuelSubsidyRepo.updateFuelSubsidyToggle(isChecked)
                if (result is Either.Failure) {
                    _isFuelSubsidyToggleChecked.value = wasChecked
                } else {
                    accountRepo.refreshUser()
                }
            }
        }
    }

    fun incrementRefreshCount() {
        viewModelScope.launch {
            _refreshCount.update { it + 1 }
        }
    }

    fun shouldShowFuelSubsidyOnboarding(): Boolean {
        val profile = accountRepo.getUserProfile()
        return profile?.isSubsidyVerified != true && featureManager.isEnabled(FeatureFlag.FuelSubsidyOnboarding)
    }

    fun syncFuelSubsidyToggle() {
        viewModelScope.launch {
            _isFuelSubsidyToggleChecked.value = accountRepo.user.value?.fuelSubsidyEnabled == true
        }
    }

    fun refreshShopInCarOrder() {
        _isShopInCarOrderPending.value = shopInCarRepo.currentOrder?.isOrderInProgress() ?: false
        launchSafe(showLoading = true, handleError = true) {
            shopInCarRepo.fetchStores(stationId)
        }
    }

    fun shouldShowOneTapFuellingBanner(): Boolean {
        // With no deeplink the banner needs a user whose one-tap fuelling is known to be off; a
        // null status hides it. With a deeplink only the enabled flag decides.
        if (getOneTapFuellingBannerSettings().deeplink == null) {
            if (getOneTapFuellingBannerSettings().isEnabled) {
                val isActivated = accountRepo.user.value?.oneTapFuelling?.isActivated
                if (isActivated != null && !isActivated) {
                    return true
                }
            }
            return false
        }
        return getOneTapFuellingBannerSettings().isEnabled
    }

    fun refreshRedemptionCap() {
        launchSafe(showLoading = true, handleError = true) {
            _redemptionCap.value = loyaltyRepo.getRedemptionCap()
        }
    }

    fun dismissPassThrough() {
        val preference = accountRepo.getPassThroughPreference()
        accountRepo.setPassThroughPreference(preference.copy(isActive = false))
    }

    fun fetchFuelSubsidyMember() {
        launchSafe {
            _isFetchingFuelSubsidyMember.value = true
            _fuelSubsidyMemberDetails.value = fuelSubsidyRepo.getMemberDetails()
            _isFetchingFuelSubsidyMember.value = false
        }
    }

    fun proceedToPay(checkFuelTypes: Boolean = true, isConfirmed: Boolean = false, skipBreakdown: Boolean = false) {
        viewModelScope.launch {
            val state = payButtonState.first()
            if (state is PayButtonState.Payable) {
                state.isConfirmed = isConfirmed
                validatePayment(state, checkFuelTypes, skipBreakdown)
            }
        }
    }

    suspend fun hasSavedCard(): Boolean = suspendCoroutine { continuation ->
        launchSafe(showLoading = true) {
            continuation.resume(walletRepo.hasSavedCard())
        }
    }

    fun onPayClicked(state: PayButtonState.Payable) {
        // A subsidy error with retry enabled refetches the breakdown first, then reruns
        // proceedToPay from the latest button state instead of the given one.
        if (fuelSubsidyState.value is FuelSubsidyState.Error && featureManager.getBoolean(FeatureFlag.FuelSubsidyRetry)) {
            retryFuelSubsidy { proceedToPay() }
            return
        }
        validatePayment(state)
    }

    fun validatePayment(state: PayButtonState.Payable, checkFuelTypes: Boolean = true, skipBreakdown: Boolean = false) {
        viewModelScope.launch {
            setLoading(true)
            val walletValidation = validateWallet(state)
            setLoading(false)
            if (walletValidation !is WalletValidationResult.Valid) {
                _payValidationResult.emit(PayValidationResult.WalletInvalid(walletValidation))
                return@launch
            }
            // Setel wallet shortfall goes to the top-up flow with what is needed to offer it;
            // stored value cards only get a generic top-up prompt.
            if (state.wallet.isSetelWallet && state.isInsufficientBalance) {
                val hasSavedCard = hasSavedCard()
                val amount = state.amount ?: BigDecimal.ZERO
                val paymentMethod = walletRepo.observeDefaultPaymentMethod().first()
                _payValidationResult.emit(
                    PayValidationResult.InsufficientBalanceWallet(
                        hasSavedCard = hasSavedCard,
                        amount = amount,
                        payableAmount = state.payableAmount(),
                        paymentMethod = paymentMethod,
                        isTopupUnderMaintenance = maintenanceRepo.maintenanceStatus.value.isUnderMaintenance,
                        isFullTank = state.fuelAmountItem is FuelAmountItem.FullTank,
                        walletBalance = state.wallet.balance ?: BigDecimal.ZERO,
                    ),
                )
                return@launch
            }
            if (state.wallet.isStoredValueCard && state.isInsufficientBalance) {
                _payValidationResult.emit(PayValidationResult.TopupRequired)
                return@launch
            }
            if (state.wallet.isSmartpay) {
                val status = when {
                    state.wallet.isExpired -> SmartpayRestrictionStatus.CardHasExpired
                    state.isInsufficientBalance -> SmartpayRestrictionStatus.InsufficientBalance
                    else -> SmartpayRestrictionStatus.None
                }
                setSmartpayRestrictionStatus(status)
                if (status != SmartpayRestrictionStatus.None) {
                    _payValidationResult.emit(PayValidationResult.SmartpayRestricted(status))
                    return@launch
                }
                setLoading(true)
                val restriction = fetchSmartpayRestriction()
                setLoading(false)
                if (restriction !is SmartpayRestrictionStatus.None) {
                    _payValidationResult.emit(PayValidationResult.SmartpayRestricted(restriction))
                    return@launch
                }
            }
            if (state.wallet.isSuspended) {
                _payValidationResult.emit(PayValidationResult.WalletSuspended(state.wallet))
                return@launch
            }
            if (state.wallet.isBlocked) {
                _payValidationResult.emit(PayValidationResult.WalletBlocked)
                return@launch
            }
            if (state.wallet.isCircle) {
                _isValidatingPayment.value = true
                walletRepo.refreshCircleWallet()
                val circleWallet = walletRepo.getCircleWallet()
                if (circleWallet == null) {
                    _payValidationResult.emit(PayValidationResult.CircleWalletNotFound)
                    _isValidatingPayment.value = false
                    return@launch
                }
                if (circleWallet.isBlocked) {
                    _payValidationResult.emit(PayValidationResult.WalletBlocked)
                    _isValidatingPayment.value = false
                    return@launch
                }
                var circleName = ""
                val circleResult = circlesRepo.getCircle()
                if (circleResult is Either.Value) {
                    val circle = circleResult.value
                    circleName = circle.name
                    // first throws NoSuchElementException if the current user is not among the
                    // circle's members.
                    val member = circle.members.first { it.userId == accountRepo.getUser().id }
                    // The effective Circle limit is the smaller of the flag value and the circle's
                    // own spending limit, minus what this member has spent. E.g. flag 300, circle
                    // 200, spent 150 leaves 50. The float flag goes through toString so BigDecimal
                    // gets its decimal text, not the binary float expansion.
                    val spendingLimit = BigDecimal(featureManager.getFloat(FeatureFlag.CirclesSpendingLimit).toString())
                        .min(circle.spendingLimit.amount)
                    val remainingLimit = spendingLimit.subtract(member.spentAmount)
                    if (state.getShortfall(remainingLimit) > BigDecimal.ZERO) {
                        _isValidatingPayment.value = false
                        _payValidationResult.emit(PayValidationResult.CircleLimitReached)
                        return@launch
                    }
                    if (circle.paymentMethod.type == CirclesPaymentMethodType.CARDLESS_SMARTPAY) {
                        if (featureManager.isEnabled(FeatureFlag.CardlessSmartpay)) {
                            // Fuel type is sent only for litre purchases; ringgit purchases send
                            // null.
                            val fuelTypeCode = if (_fuelAmountType.value == FuelAmountType.LITRES) {
                                _selectedFuelType.value?.code
                            } else {
                                null
                            }
                            setLoading(true)
                            val request = CardlessSmartpayRestrictionRequest(
                                state.amount,
                                fuelTypeCode,
                                stationId,
                                _fuelAmountType.value.apiKey,
                                true,
                            )
                            val result = validateCardlessSmartpay(request, true)
                            setLoading(false)
                            if (result is CardlessRestrictionResult.Valid) {
                                savePurchaseDetails(state)
                                _isValidatingPayment.value = false
                                _payValidationResult.emit(PayValidationResult.Proceed(state, hasSingleStore()))
                                return@launch
                            }
                            _isValidatingPayment.value = false
                            _payValidationResult.emit(PayValidationResult.CardlessSmartpayRestricted(result))
                            return@launch
                        }
                        // With the CardlessSmartpay flag off, a Circle paying through cardless
                        // Smartpay stops here with no result emitted, and _isValidatingPayment
                        // stays true.
                        return@launch
                    }
                    if (circle.paymentMethod.type.isCardTerus() && circle.paymentMethod.cardStatus != CardStatus.ACTIVE) {
                        _isValidatingPayment.value = false
                        _payValidationResult.emit(PayValidationResult.CircleCardInactive(circleName))
                        return@launch
                    }
                }
                if (circleResult is Either.Failure) {
                    _isValidatingPayment.value = false
                    handleError(circleResult.error)
                    return@launch
                }
                // Card-type wallets skip the owner balance check.
                if (!WalletType.isCard(state.wallet.type)) {
                    val ownerBalance = getOwnerWalletBalance(circleWallet.id)
                    val shortfall = if (state.fuelAmountItem is FuelAmountItem.FullTank) {
                        // Full tank has no fixed amount, so the shortfall is measured against the
                        // default minimum order amount. E.g. minAmount 20 with owner balance 15
                        // gives a shortfall of 5.
                        UserFuelOptions().minAmount.subtract(ownerBalance)
                    } else {
                        state.getShortfall(ownerBalance)
                    }
                    if (shortfall > BigDecimal.ZERO) {
                        _isValidatingPayment.value = false
                        analyticManager.trackEventModel(
                            CirclesEvent.InsufficientBalance(ownerBalance.toFloat(), state.amount?.toFloat() ?: 0.0F),
                        )
                        _payValidationResult.emit(PayValidationResult.CircleBalanceInsufficient(circleName))
                        return@launch
                    }
                }
                // The rest of validation, and the saved purchase, use the refreshed Circle wallet
                // in place of the one the button state was built with.
                state.wallet = circleWallet
            }
            // The allowed fuel type prompt is shown only when all of these hold: checkFuelTypes is
            // on, the flag is on, the wallet is cardless Smartpay, and the allowed list is
            // non-empty. Otherwise the restriction check runs here directly.
            // proceedToPay(checkFuelTypes = false) skips the prompt after a choice is made.
            if (!checkFuelTypes || !isCardlessSmartpayEnabled() || !state.wallet.isCardlessSmartpay ||
                fleetCardsRepo.allowedFuelTypes.value.isEmpty()
            ) {
                if (featureManager.isEnabled(FeatureFlag.CardlessSmartpay) && state.wallet.isCardlessSmartpay) {
                    val fuelTypeCode = if (_fuelAmountType.value == FuelAmountType.LITRES) {
                        _selectedFuelType.value?.code
                    } else {
                        null
                    }
                    setLoading(true)
                    val request = CardlessSmartpayRestrictionRequest(
                        state.amount,
                        fuelTypeCode,
                        stationId,
                        _fuelAmountType.value.apiKey,
                    )
                    val result = validateCardlessSmartpay(request)
                    setLoading(false)
                    if (result !is CardlessRestrictionResult.Valid) {
                        _payValidationResult.emit(PayValidationResult.CardlessSmartpayRestricted(result))
                        return@launch
                    }
                }
            } else {
                // Ends this pass; the caller is expected to pick a fuel type and call proceedToPay
                // again.
                _payValidationResult.emit(PayValidationResult.SelectFuelType(fleetCardsRepo.allowedFuelTypes.value))
                return@launch
            }
            if (featureManager.isEnabled(FeatureFlag.GiftCardRestriction) && state.wallet.isGiftCard) {
                setLoading(true)
                val input = ValidateGiftCardInput(state.amount, state.amount, _fuelAmountType.value.apiKey)
                val status = validateGiftCard(input)
                setLoading(false)
                if (status !is GiftCardRestrictionStatus.None) {
                    _payValidationResult.emit(PayValidationResult.GiftCardRestricted(status))
                    return@launch
                }
            }
            _isValidatingPayment.value = false
            // skipBreakdown lets a caller that has already shown the subsidy breakdown go straight
            // on to saving and proceeding.
            if (!state.hasFuelSubsidy || skipBreakdown) {
                savePurchaseDetails(state)
                _payValidationResult.emit(PayValidationResult.Proceed(state, hasSingleStore()))
                return@launch
            }
            val fuelType = when (state) {
                is PayButtonState.PayByAmount -> state.fuelType
                is PayButtonState.PayByVolume -> state.fuelType
            }
            val price = fuelType?.price
            // Guards the division: a zero or missing price yields zero litres instead of an
            // ArithmeticException. Three decimals, HALF_DOWN; e.g. amount 50.00 at price 2.05
            // gives 24.390 litres.
            val litres = if (price != null && price != BigDecimal.ZERO) {
                state.amount?.divide(price, 3, RoundingMode.HALF_DOWN)
            } else {
                BigDecimal.ZERO
            }
            val dialogState = state.fuelSubsidyState.toPaymentBreakdownDialogState(
                state.wallet,
                state.amount ?: BigDecimal.ZERO,
                litres ?: BigDecimal.ZERO,
                price ?: BigDecimal.ZERO,
                fuelType?.subsidyPrice ?: BigDecimal.ZERO,
            )
            // The purchase is not saved on this path; onConfirmPay marks the state confirmed and
            // runs validation again.
            _payValidationResult.emit(PayValidationResult.ShowSubsidyBreakdown(state.isSubsidyPreview, dialogState))
        }
    }

    fun fetchFuelSubsidy(
        inputAmount: BigDecimal? = null,
        purchaseType: FuelAmountType,
        inputVolume: BigDecimal? = null,
        fuelType: FuelPriceDto.FuelTypeEnum? = null,
        isRetry: Boolean = false,
        onComplete: (() -> Unit)? = null,
    ) {
        // isRetry puts the state in ManualRetry, which takes precedence over Loading, until the
        // next call resets it.
        _isFuelSubsidyManualRetry.value = isRetry
        _isFuelSubsidyLoading.value = true
        launchSafe {
            val result = fuelSubsidyRepo.getBreakdown(stationId, purchaseType, inputAmount, inputVolume, fuelType)
            // Set only if the request returns; an exception inside launchSafe leaves Loading set.
            // onComplete runs on every completion, including failure and cancellation.
            _isFuelSubsidyLoading.value = false
            when (result) {
                is Either.Value -> _fuelSubsidyBreakdown.value = result.value
                is Either.Failure -> _fuelSubsidyError.value = Triple(true, null, null)
            }
        }.invokeOnCompletion { onComplete?.invoke() }
    }

    fun topup(topupInput: TopupInput) {
        viewModelScope.launch {
            analyticManager.trackEventModel(TopupEvent.TopupSubmitted(topupInput))
            analyticManager.trackAdjustEvent(AdjustEventToken.TOPUP_SUBMIT)
            if (topupInput !is TopupInput.Card) {
                // Only card top-ups are handled; other inputs throw after the analytics events are
                // already logged.
                throw UnsupportedOperationException("$topupInput is not supported")
            }
            topupWithCard(topupInput)
        }
    }

    fun onConfirmPay() {
        viewModelScope.launch {
            val state = payButtonState.first()
            if (state is PayButtonState.Payable) {
                // Subsidy payments go back through full validation, now confirmed; others rerun
                // proceedToPay from the latest button state.
                if (state.hasFuelSubsidy) {
                    state.isConfirmed = true
                    launchSafe(showLoading = true) {
                        validatePayment(state)
                    }
                } else {
                    proceedToPay(isConfirmed = true)
                }
            }
        }
    }

    companion object

    sealed class LoyaltyRedemptionState {
        data class Enabled(
            val redemptionCap: RedemptionCapResponse,
            val isLoyaltyCardActive: Boolean,
        ) : LoyaltyRedemptionState()

        data object Frozen : LoyaltyRedemptionState()

        data object Hidden : LoyaltyRedemptionState()

        data class MonthlyLimitReached(val redemptionCap: RedemptionCapResponse) : LoyaltyRedemptionState()

        data object TemporarilyDisabled : LoyaltyRedemptionState()

        data object TemporarilyFrozen : LoyaltyRedemptionState()

        data class ZeroPoints(val redemptionCap: RedemptionCapResponse) : LoyaltyRedemptionState()
    }
}
