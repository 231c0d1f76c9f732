/*
 * Drives a fuel purchase screen for one station: the station id comes from saved state, and the
 * station, its pumps, its fuel types, the wallets, feature flags and fuel subsidy data are
 * observed as flows and merged into screen state, above all a pay button state. Property
 * initializers and the several init blocks run top to bottom, so a flow may only be used by
 * declarations below it, and some init blocks clear repository values that later fields then read.
 * Picks by the user write both local state flows and the shared fuel purchase, station and
 * shop-in-car repositories. Pressing pay runs a chain of wallet, circle, Smartpay, gift card and
 * subsidy checks that stops at the first failure and emits exactly one result on
 * payValidationResult. On success, savePurchaseDetails copies the chosen pump, amount, fuel type
 * and subsidy figures into the fuel repository for the next step.
 */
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
import com.alsaria.zap.fuel.purchase.Restriction
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.fuel.purchase.FuelPurchaseGpsValidationParameters
import com.alsaria.zap.fuel.purchase.LocationValidator
import com.alsaria.zap.fuel.purchase.SmartpayRestrictionStatus
import com.alsaria.zap.fuel.purchase.select.fuelamount.FuelAmountItem
import com.alsaria.zap.fuel.purchase.select.fuelamount.toAmount
import com.alsaria.zap.fuel.purchase.select.fuelamount.toPurchaseValue
import com.alsaria.zap.fuel.purchase.toFuelTypeEnum
import com.alsaria.zap.fuel.purchase.getRestrictionStatus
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
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.shopincar.order.toFuelAmountForPayButton
import com.alsaria.zap.utils.Quintuple
import com.alsaria.zap.utils.combine
import com.alsaria.zap.utils.isOrderInProgress
import com.alsaria.zap.utils.savedStateValue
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
import my.setel.client.model.payments.ValidateGiftCardInput
import my.setel.client.model.stations.PumpDto
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreTriggerEventEnum
import repository.CustomerLimitationRepository
import repository.FleetFuelRepository
import repository.FuelSubsidyRepository
import repository.LoyaltyRepository
import repository.MaintenanceRepository
import repository.TransactionsRepository
import app.remote.api.CirclesRepository
import app.remote.api.FuelPurchaseRepository
import prefs.AppSharedPreference
import app.model2.toStationLog
import com.alsaria.zap.ewallet.toFuelSubsidyBreakdown
import my.setel.client.model.blacklist.CheckCustomerLimitationRequest
import validation.FuelAmountValidation
import java.util.concurrent.TimeUnit
import com.alsaria.zap.utils.Sextuple
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Lives as long as the screen; every coroutine started here runs in viewModelScope or through
 * launchWithLoading, and the flows exposed to the screen are built once, in declaration order,
 * when the instance is created.
 */
class PumpSelectViewModel
@Inject
constructor(
    internal val accountRepo: AccountRepository,
    internal val blacklistRepo: CustomerLimitationRepository,
    private val paymentTransactionRepo: TransactionsRepository,
    private val maintenanceRepo: MaintenanceRepository,
    private val locationRequester: LocationRequester,
    internal val shopInCarRepo: ShopInCarRepo,
    private val vehicleRepo: VehicleRepo,
    internal val fuelRepo: FuelPurchaseRepository,
    private val featureManager: FeatureManager,
    private val preferenceManager: PreferenceManager,
    internal val analyticManager: AnalyticManager,
    internal val walletRepo: WalletRepository,
    internal val stationRepo: StationRepo,
    private val circlesRepo: CirclesRepository,
    private val appSharedPreference: AppSharedPreference,
    internal val fleetCardsRepo: FleetFuelRepository,
    internal val fuelSubsidyRepo: FuelSubsidyRepository,
    private val loyaltyRepo: LoyaltyRepository,
    handle: SavedStateHandle,
) : BaseViewModel() {
    // Key of the station the screen works on, read from the saved state handle so it survives
    // process recreation; each station lookup, refresh and request below uses it.
    internal val stationId: String by handle.savedStateValue()

    // Null emissions from the station store are dropped, so collectors wait until the station is
    // loaded instead of seeing null.
    val station: Flow<Station> = stationRepo.observeStation(stationId).filterNotNull()
    // Read once at construction; later station changes in the repository do not update this field.
    val selectedStation: Station? = stationRepo.currentStation

    // Internal and mutable so code outside this class can push lists; the screen only sees the
    // read-only view below.
    internal val _availableFuelTypes = MutableSharedFlow<List<FuelType>>()
    val availableFuelTypes: SharedFlow<List<FuelType>> = _availableFuelTypes.asSharedFlow()

    // Starts at None; written by the restriction check at start-up and by the Smartpay step of
    // validatePayment, and fed into walletSelection.
    private val _smartpayRestrictionStatus = MutableStateFlow<SmartpayRestrictionStatus>(SmartpayRestrictionStatus.None)

    // Null means no amount picked yet, which keeps the pay button hidden and the loyalty
    // redemption entry off.
    private val _selectedFuelAmountItem = MutableStateFlow<FuelAmountItem?>(null)
    val selectedFuelAmountItem: StateFlow<FuelAmountItem?> = _selectedFuelAmountItem.asStateFlow()

    // Typed amount, fed into payInputs so the pay button state carries it.
    private val _inputAmount = MutableStateFlow(BigDecimal.ZERO)

    // Carries the fuel type list when an amount is picked that cannot be paid without a fuel type;
    // emitted only by selectFuelAmountItem.
    private val _fuelTypeSelectionRequired = MutableSharedFlow<List<FuelType>>()
    val fuelTypeSelectionRequired: SharedFlow<List<FuelType>> = _fuelTypeSelectionRequired.asSharedFlow()

    // The ids of the station's features are taken as fuel type codes; duplicates are removed so a
    // code matches only once in the fuelTypes filter.
    private val stationFuelTypeCodes: Flow<List<String>> = stationRepo
        .observeStationFeatures(stationId)
        .map { features -> features.map { it.id } }
        .map { codes -> codes.distinct() }

    // Seeded from the fuel type already stored in the purchase repository, so a selection made
    // earlier is kept when the screen opens.
    private val _selectedFuelType = MutableStateFlow<FuelType?>(fuelRepo.fuelAmount.fuelType)
    val selectedFuelType: StateFlow<FuelType?> = _selectedFuelType.asStateFlow()

    // Lists the fuel types this station sells, priced for highland stations when the flag marks
    // the station as one, and flags the selected one. Kept while a collector is active and for 5
    // seconds after, with an empty list before the first result.
    val fuelTypes: StateFlow<List<FuelType>> = combine(
        fuelRepo.fuelTypesFlow,
        stationFuelTypeCodes,
        _selectedFuelType,
        featureManager.observeValue(
            FeatureFlag.APP_RETAIL_STATION_ENABLE_HIGHLAND_STATION_PRICING,
            HighlandStationFuelPricing(),
            HighlandStationFuelPricing::class.java,
        ).filterNotNull(),
        station,
    ) { allFuelTypes, stationCodes, selected, highlandPricing, currentStation ->
        val available = allFuelTypes
            .updateHighlandStationFuelPrices(highlandPricing.isHighlandStation(currentStation.id))
            .filter { stationCodes.contains(it.apiKey) }
        // Example: all types A, B, C and station codes A and C give available [A, C]; with no
        // selection both are returned with selected = false.
        if (selected == null) {
            // With nothing selected, every item is explicitly unselected so no stale selected
            // flag carries over from the repository.
            return@combine available.map { it.copy(selected = false) }
        }
        // Matched by apiKey, not by equality, because the stored selection may hold an older
        // price.
        val match = available.firstOrNull { it.apiKey == selected.apiKey }
        // Keep the selected fuel type's price in sync with the station's current price
        if (match != null && selected.currentPrice != match.currentPrice) {
            // Writing the new price re-runs this combine; on that pass the prices match, so the
            // write happens once per price change and does not loop. Example: selected A at 2.05,
            // station price 2.10, selection becomes A at 2.10.
            _selectedFuelType.value = _selectedFuelType.value?.copy(currentPrice = match.currentPrice)
        }
        // Exactly one item, the one whose apiKey equals the selection, is marked selected; if the
        // station does not sell the selected type, none is.
        available.map { it.copy(selected = it.apiKey == selected.apiKey) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    // Runs after the fields above exist: wipes any subsidy figures left in the purchase repository
    // from an earlier order, starts the vehicle check and sets the repository amount type to
    // litres.
    init {
        // Clears the breakdown, total amount and wallet balance the fuel repository carries for
        // the subsidy.
        clearFuelSubsidyPayload()
        checkVehicleFuelling()
        // This sets the repository's amount type, not the screen's own _fuelAmountType, which
        // starts at RINGGIT below.
        fuelRepo.setFuelAmountType(FuelAmountType.LITRES)
    }

    // True only when the subsidy station flag lists this station; the flow emits nothing until the
    // flag value is non-null.
    private val isFuelSubsidyStation: Flow<Boolean> = featureManager
        .observeValue(FeatureFlag.APP_FUEL_SUBSIDY_STATIONS, null, FuelSubsidyStations::class.java)
        .filterNotNull()
        .map { it.isFuelSubsidyAvailableStation(stationId) }

    // Global on or off switch of the subsidy, read from the subsidy settings flag.
    private val isFuelSubsidyEnabled: Flow<Boolean> = featureManager
        .observeValue(FeatureFlag.APP_FUEL_SUBSIDY, null, FuelSubsidySettings::class.java)
        .filterNotNull()
        .map { it.isEnabled }

    // Latest subsidy breakdown from fetchFuelSubsidy; cleared by resetFuelSubsidy whenever the
    // amount or fuel type changes, since it was worked out for the old input.
    internal val _fuelSubsidyBreakdown = MutableStateFlow<FuelSubsidyBreakdown?>(null)
    private val fuelSubsidyBreakdown: StateFlow<FuelSubsidyBreakdown?> = _fuelSubsidyBreakdown.asStateFlow()

    // Local state of the subsidy toggle; onFuelSubsidyToggled sets it before the account update
    // and reverts it on failure, and syncFuelSubsidyToggle copies it from the account.
    internal val _isFuelSubsidyToggleChecked = MutableStateFlow(false)

    internal val _fuelSubsidyToggleEvent = MutableSharedFlow<ToggleState>()
    val fuelSubsidyToggleEvent: SharedFlow<ToggleState> = _fuelSubsidyToggleEvent.asSharedFlow()

    // True from the start of fetchFuelSubsidy until its request returns.
    internal val _isFuelSubsidyLoading = MutableStateFlow(false)
    // Mirrors the isRetry argument of the last fetchFuelSubsidy call; stays as passed until the
    // next call.
    private val _isFuelSubsidyManualRetry = MutableStateFlow(false)
    // Set by fetchFuelSubsidyMember from the member's eligibility; false until then.
    private val _isFuelSubsidyMember = MutableStateFlow(false)

    // The subsidy is offered only when all four hold: this is a subsidy station, the subsidy is
    // on, a user is signed in and that user is an eligible member. Started eagerly so .value is
    // current for synchronous reads.
    private val isFuelSubsidyAvailable: StateFlow<Boolean> = combine(
        isFuelSubsidyStation,
        isFuelSubsidyEnabled,
        accountRepo.badgeFlow,
        _isFuelSubsidyMember,
    ) { isStation, isEnabled, user, isMember ->
        isStation && isEnabled && user != null && isMember
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Holds (hasError, title, message); fetchFuelSubsidy sets (true, null, null) on failure and
    // resetFuelSubsidy clears it.
    internal val _fuelSubsidyError = MutableStateFlow(Triple<Boolean, String?, String?>(false, null, null))

    // Fuel types that may get the subsidy; emits nothing until the flag holds a value.
    internal val supportedFuelTypes: Flow<FuelSubsidySupportedFuelTypes> = featureManager
        .observeValue(FeatureFlag.APP_FUEL_SUBSIDY_SUPPORTED_FUEL_TYPES, null, FuelSubsidySupportedFuelTypes::class.java)
        .filterNotNull()

    // Turns all subsidy inputs into one display state. The when picks the first matching case, so
    // an unsupported fuel type wins over retrying, retrying over loading, loading over an
    // unsupported wallet, and that over an error.
    private val fuelSubsidyState: StateFlow<FuelSubsidyState> = combine(
        walletRepo.observeWallet().filterNotNull(),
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
        val isSupportedWallet = paymentMethods.vehicle.supportsWallet(wallet)
        // Example: subsidy available, diesel not supported, a request still loading, result
        // UnsupportedFuelType. Same inputs with a supported type give Loading.
        when {
            // The fuelType null check keeps a screen with no fuel type picked out of this case.
            !supported.isFuelTypeSupported(fuelType.toFuelTypeEnum()) && fuelType != null && isAvailable ->
                FuelSubsidyState.UnsupportedFuelType
            // Shown while a retry is marked, ahead of loading, so a retry keeps its own state
            // through the request.
            isManualRetry -> FuelSubsidyState.ManualRetry
            isLoading -> FuelSubsidyState.Loading
            // The subsidy only applies to wallets the vehicle payment method config supports, and
            // this warning shows only when the subsidy is offered at all.
            !isSupportedWallet && isAvailable -> FuelSubsidyState.UnsupportedPaymentMethod
            // Error takes the title and message from _fuelSubsidyError; fetch failures leave both
            // null.
            hasError -> FuelSubsidyState.Error(errorTitle, errorMessage)
            // An eligible breakdown is shown as partial, run out, or applied, checked in that
            // order, each with the current toggle state.
            breakdown != null && breakdown.isEligible -> when {
                breakdown.hasPartialCalculation -> FuelSubsidyState.HasPartialCalculation(breakdown, isToggleChecked)
                breakdown.isRunOutOfSubsidy -> FuelSubsidyState.RunOutOfSubsidy(breakdown, isToggleChecked)
                breakdown.isEligible -> FuelSubsidyState.Applied(breakdown, isToggleChecked)
                else -> {
                    // resetFuelSubsidy writes the error and breakdown, both inputs of this
                    // combine; with no error and no breakdown the next pass also lands in Hidden,
                    // so the writes settle.
                    resetFuelSubsidy()
                    FuelSubsidyState.Hidden
                }
            }
            else -> {
                // Same reset as above: any state that shows no subsidy also drops the stored
                // figures and the repository payload, so no old subsidy reaches the purchase.
                resetFuelSubsidy()
                FuelSubsidyState.Hidden
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), FuelSubsidyState.Hidden)

    // Gives retryFuelSubsidy what it needs to repeat the last request: whether to retry, the fuel
    // type as an API enum, and the picked amount item.
    val fuelSubsidyRetryParams: Flow<Triple<Boolean, FuelPriceDto.FuelTypeEnum?, FuelAmountItem?>> = combine(
        isFuelSubsidyAvailable,
        selectedFuelAmountItem,
        selectedFuelType,
        supportedFuelTypes,
        fuelSubsidyState,
    ) { isAvailable, item, fuelType, supported, state ->
        val fuelTypeEnum = fuelType.toFuelTypeEnum()
        // A retry is due only when the subsidy is offered, the state is Error and the fuel type
        // may get the subsidy.
        Triple(isAvailable && state is FuelSubsidyState.Error && supported.isFuelTypeSupported(fuelTypeEnum), fuelTypeEnum, item)
    }

    // The subsidy is applied to the order only when it is offered, the toggle is on, a user is
    // signed in and a breakdown is present.
    private val isFuelSubsidyApplicable: StateFlow<Boolean> = combine(
        accountRepo.badgeFlow,
        isFuelSubsidyAvailable,
        _isFuelSubsidyToggleChecked,
        fuelSubsidyBreakdown,
    ) { user, isAvailable, isChecked, breakdown ->
        user != null && isAvailable && isChecked && breakdown != null
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Pairs that applicability with the payment method config; savePurchaseDetails and the pay
    // button use the rule to decide which wallets carry the subsidy.
    private val fuelSubsidyPaymentMethodRule: StateFlow<FuelSubsidyPaymentMethodRule> = combine(
        isFuelSubsidyApplicable,
        fuelSubsidyPaymentMethods(),
    ) { isApplicable, paymentMethods ->
        FuelSubsidyPaymentMethodRule(isApplicable, paymentMethods)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, FuelSubsidyPaymentMethodRule())

    // Member details from the last fetchFuelSubsidyMember call; null when not fetched or when the
    // fetch failed.
    private val _fuelSubsidyMemberDetails = MutableStateFlow<MemberDetailsResponse?>(null)
    private val _isFetchingFuelSubsidyMember = MutableStateFlow(false)
    private val _isLoadingVehicle = MutableStateFlow(false)

    // Verified only when member details are present and neither the member fetch nor a vehicle
    // load is running; otherwise Initial. The second value is the toggle state.
    val fuelSubsidyMemberState: StateFlow<Pair<FuelSubsidyMemberState, Boolean>> = combine(
        _selectedFuelType,
        _fuelSubsidyMemberDetails,
        _isFetchingFuelSubsidyMember,
        _isFuelSubsidyToggleChecked,
        _isLoadingVehicle,
        fuelSubsidyState,
    ) { _, memberDetails, isFetching, isChecked, isLoadingVehicle, _ ->
        val memberState = if (!isFetching && !isLoadingVehicle && memberDetails != null) {
            // onFuelSubsidyToggled acts only in this state, so the toggle does nothing while data
            // is loading.
            FuelSubsidyMemberState.Verified
        } else {
            FuelSubsidyMemberState.Initial
        }
        Pair(memberState, isChecked)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Pair(FuelSubsidyMemberState.Initial, false))

    // Seeded with a synchronous flag read so its value is correct before the observed flag first
    // emits.
    private val isPaymentMethodSelectionEnabled: StateFlow<Boolean> = featureManager
        .observeBoolean(FeatureFlag.PaymentMethodSelection)
        .stateIn(viewModelScope, SharingStarted.Eagerly, featureManager.isEnabled(FeatureFlag.PaymentMethodSelection))

    // Wallet list (empty when none), the wallet selection flag, outage state, Smartpay restriction
    // and payment methods for the wallet picker.
    val walletSelection: Flow<Quintuple<List<Wallet>, Boolean, WalletOutageState, SmartpayRestrictionStatus, List<PaymentMethod>>> =
        combine(
            walletRepo.observeWalletList().map { it.orEmpty() },
            featureManager.observeBoolean(FeatureFlag.WalletSelection),
            walletRepo.observePaymentState(),
            _smartpayRestrictionStatus,
            walletRepo.observePaymentMethods(),
            isPaymentMethodSelectionEnabled,
        ) { wallets, isEnabled, passThroughSettings, status, paymentMethods, _ ->
            Quintuple(wallets, isEnabled, passThroughSettings, status, paymentMethods)
        }

    // The wallet in use; nulls are dropped so collectors see only a real wallet.
    val selectedWallet: Flow<Wallet> = walletRepo.observeWallet().filterNotNull()

    // Clears the pump number in the purchase repository before _selectedPumpId below reads it, so
    // this init must stay above that field.
    init {
        // Passing null drops any pump chosen on an earlier visit.
        fuelRepo.setPumpNumber(null)
    }

    // Read after the init above cleared the repository's pump number, so the order of these two
    // declarations decides the starting selection.
    private val _selectedPumpId = MutableStateFlow(fuelRepo.fuelAmount.pumpNumber)
    val selectedPumpId: StateFlow<String?> = _selectedPumpId.asStateFlow()

    // Kept for the pumps flow; false unless changed elsewhere.
    private val _showAllPumps = MutableStateFlow(false)

    // Maps every pump of the station to a pump state marked selected when its id equals the
    // selected id, together with the show-all flag.
    val pumps: Flow<Pair<List<FuelPumpState>, Boolean>> = combine(
        stationRepo.pumpsFlow,
        selectedPumpId,
        _showAllPumps,
    ) { stationPumps, pumpId, showAll ->
        Pair(stationPumps.map { pump -> FuelPumpState.FuelPump(pump, pump.pumpId == pumpId) }, showAll)
    }

    // Marks this station as current, empties the pump list so pumps of another station don't show,
    // then refreshes the station with a loader and error handling.
    init {
        stationRepo.selectStation(stationId)
        stationRepo.setPumps(emptyList())
        launchWithLoading(showLoading = true, handleError = true) {
            stationRepo.refreshStation(stationId)
        }
    }

    // Unit in which the screen shows amounts: ringgit or litres. Changed only by
    // setFuelAmountType.
    private val _fuelAmountType = MutableStateFlow(FuelAmountType.RINGGIT)
    val fuelAmountType: StateFlow<FuelAmountType> = _fuelAmountType.asStateFlow()

    // A fuel type is demanded before a ringgit amount only when the flag is on, the subsidy is
    // offered and the screen is in ringgit mode. Eager so selectFuelAmountItem can read .value.
    val isFuelTypeRequiredForAmount: StateFlow<Boolean> = combine(
        isFuelSubsidyAvailable,
        _fuelAmountType,
        featureManager.observeBoolean(FeatureFlag.FuelTypeSelectionByAmount),
    ) { isAvailable, amountType, isEnabled ->
        isEnabled && isAvailable && amountType == FuelAmountType.RINGGIT
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Vehicle fuelling counts as on only when both vehicle flags are on.
    private val isVehicleFuellingEnabled: Flow<Boolean> = combine(
        featureManager.observeBoolean(FeatureFlag.VehicleFuelling),
        featureManager.observeBoolean(FeatureFlag.VehicleProfile),
    ) { isFuellingEnabled, isProfileEnabled ->
        isFuellingEnabled && isProfileEnabled
    }

    // GPS validation range from the flag, with a default until a non-null value arrives; eager so
    // trackLocationValidation can read .value.
    private val locationValidationConfig: StateFlow<FuelPurchaseGpsValidationParameters> = featureManager
        .observeValue(FeatureFlag.RetailFuelOrderGpsValidationRange, null, FuelPurchaseGpsValidationParameters::class.java)
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, FuelPurchaseGpsValidationParameters())

    val userLocation: StateFlow<UserLocation> = locationRequester.userLocationFlow

    // Judges the latest location against the config; LocationValidator gets the negated accuracy
    // and recency checks, and whether the station is in range.
    private val locationValidator: Flow<LocationValidator> = combine(
        locationRequester.userLocationFlow,
        locationValidationConfig,
    ) { location, config ->
        val isAccurate = location.accuracy <= config.accuracy
        // Example: config.minutes 5 and a fix 6 minutes old, 360000 ms is over 300000 ms, so
        // isRecent is false and the stale flag passed on is true.
        val isRecent = System.currentTimeMillis() - location.lastUpdate <= TimeUnit.MINUTES.toMillis(config.minutes.toLong())
        // The station is read from the repository at each location or config change; a station
        // change alone does not re-run this block.
        val currentStation = stationRepo.currentStation
        // Without a current station the user always counts as not near it.
        val isNearStation = if (currentStation != null) locationRequester.isStationInRange(currentStation) else false
        LocationValidator(!isAccurate, !isRecent, isNearStation)
    }

    // Bundles six inputs into one value so payButtonState can take them as a single argument; from
    // the breakdown only the subsidized volume and the partial flag are kept.
    private val payInputs: Flow<Quintuple<String?, FuelAmountItem?, BigDecimal, FuelType?, Triple<BigDecimal?, Boolean, Boolean>>> =
        combine(
            selectedPumpId,
            selectedFuelAmountItem,
            _inputAmount,
            selectedFuelType,
            fuelSubsidyBreakdown.map { breakdown -> breakdown?.subsidizedQuantity to (breakdown?.hasPartialCalculation == true) },
            _isFuelSubsidyLoading,
        ) { pumpId, item, amount, fuelType, (subsidizedVolume, isPartial), isLoading ->
            Quintuple(pumpId, item, amount, fuelType, Triple(subsidizedVolume, isPartial, isLoading))
        }

    // True while a Circle wallet is checked in validatePayment; fed into the pay button.
    private val _isValidatingPayment = MutableStateFlow(false)

    private val _isFuelAmountInputShown = MutableStateFlow(false)
    val isFuelAmountInputShown: StateFlow<Boolean> = _isFuelAmountInputShown.asStateFlow()

    // Full tank top-up option from the flag, with a default object until a value arrives.
    private val fullTankTopupOption: Flow<FullTankTopupOption> = featureManager
        .observeValue(FeatureFlag.FullTankTopup, FullTankTopupOption(), FullTankTopupOption::class.java)
        .filterNotNull()

    // Builds the pay button from wallet, balance, location, validation, inputs and subsidy. Not a
    // StateFlow, so each first() call collects fresh and gets a state built from the current
    // inputs.
    val payButtonState: Flow<PayButtonState> = combine(
        walletRepo.observeWallet().filterNotNull(),
        walletRepo.observePaymentState(),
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
        val isPassThrough = passThroughSettings.isWalletAffected(wallet, PassThroughSource.FUEL) || wallet.isMaintenance
        // Unpacks the subsidy part of payInputs; volume is null when there is no breakdown.
        val (subsidizedVolume, isSubsidyPartial, isSubsidyLoading) = subsidyInfo
        // Shop-in-car is turned off while a subsidy result is partial or still loading, on top of
        // the wallet checks.
        val isShopInCarEligible = wallet.isShopInCarEligible() && !isSubsidyPartial && !isSubsidyLoading
        // Whether the rule applies the subsidy; decides if PayByVolume gets the subsidized volume.
        val isRuleEnabled = rule.getIsFuelSubsidy()
        // Example: pump 3 picked, litres item 20 and no fuel type gives Hidden; with RON95 picked
        // it gives PayByVolume.
        when {
            // No pump picked keeps the button hidden whatever else is set.
            pumpId == null -> PayButtonState.Hidden
            item == null -> PayButtonState.Hidden
            // A ringgit amount needs a fuel type only when isFuelTypeRequired is true.
            item.isRinggit -> if (isFuelTypeRequired && fuelType == null) {
                PayButtonState.Hidden
            } else {
                PayButtonState.PayByAmount(
                    wallet, balance, item, fuelType, validator, isShopInCarEligible, isValidating, isSubsidyLoading,
                    isPassThrough, topupOption.enabled == true, amount, rule, subsidyState,
                )
            }
            // Items that are neither ringgit nor litres throw here, inside the flow, so the
            // exception reaches whoever collects it.
            !item.isLitres -> throw IllegalStateException("Unknown PayButtonState")
            // A litres amount always needs a fuel type, since volume only has a price through one.
            fuelType == null -> PayButtonState.Hidden
            else -> PayButtonState.PayByVolume(
                wallet, balance, item, fuelType, validator, isShopInCarEligible, isValidating,
                if (!isRuleEnabled) null else subsidizedVolume, isSubsidyLoading, isPassThrough,
                topupOption.enabled == true, amount, rule, subsidyState,
            )
        }
    }

    // No replay: a result emitted while nothing collects is lost, so the screen must collect this
    // before calling the pay methods.
    private val _payValidationResult = MutableSharedFlow<PayValidationResult>()
    val payValidationResult: SharedFlow<PayValidationResult> = _payValidationResult.asSharedFlow()

    // Taken at construction; trackScreenLoadTime measures the time since then.
    private val screenStartTime = System.currentTimeMillis()

    private val _paymentRefreshEvent = MutableSharedFlow<Unit>()
    val paymentRefreshEvent: SharedFlow<Unit> = _paymentRefreshEvent.asSharedFlow()

    var isPaymentRedirected: Boolean = false

    // True while the transaction repository has a pending transaction; eager so the value is ready
    // at once.
    val hasPendingTransaction: StateFlow<Boolean> = paymentTransactionRepo.getPendingTransaction()
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Set by topupWithCard to the amount just submitted, before the top-up runs; only this class
    // can change it.
    var lastTopupAmount: BigDecimal = BigDecimal.ZERO
        private set

    // Internal so other code in this package can emit card data for the top-up sheet.
    internal val _topupCardData = MutableSharedFlow<TopupCardData>()
    val topupCardData: SharedFlow<TopupCardData> = _topupCardData.asSharedFlow()

    private val _topupResult = MutableSharedFlow<Boolean>()
    val topupResult: SharedFlow<Boolean> = _topupResult.asSharedFlow()

    // Source sent with top-ups started here.
    internal val topupSource = TopupSource.FUEL

    // Starts true, so shop-in-car stays off until refreshShopInCarOrder reads the real order
    // state.
    private val _isShopInCarOrderPending = MutableStateFlow(true)

    /** Emits once a saved card is deleted on the server, before the local wallet entry goes. */
    internal val cardDeletedFlow = MutableSharedFlow<Unit>()

    /** True while the station is refreshed. */
    internal val stationFlow = MutableStateFlow(false)

    // Set through setPersonalised and copied into the purchase by savePurchaseDetails.
    private val _isPersonalised = MutableStateFlow(false)
    val isPersonalised: StateFlow<Boolean> = _isPersonalised.asStateFlow()

    var isOneTapBannerShown: Boolean = false

    // Internal and mutable; LoyaltyRedemptionState.Hidden keeps the redemption entry off through
    // canShowLoyaltyRedemption.
    internal val _loyaltyRedemptionState = MutableStateFlow<LoyaltyRedemptionState>(LoyaltyRedemptionState.Hidden)
    val loyaltyRedemptionState: StateFlow<LoyaltyRedemptionState> = _loyaltyRedemptionState.asStateFlow()

    // incrementRefreshCount bumps it to re-run the redemption cap collector with otherwise
    // unchanged inputs.
    private val _refreshCount = MutableStateFlow(0)
    val refreshCount: StateFlow<Int> = _refreshCount.asStateFlow()

    // Latest redemption cap; null until fetched or when the fetch fails.
    private val _redemptionCap = MutableStateFlow<RedemptionCapResponse?>(null)
    val redemptionCap: StateFlow<RedemptionCapResponse?> = _redemptionCap.asStateFlow()

    // Makes trackLocationValidation send its event at most once per view model.
    private var hasTrackedLocationValidation = false

    var lastFuelAmountItem: FuelAmountItem? = null

    // Feeds account, wallet, redemption flag, maintenance state, refresh count and cap into
    // RedemptionCapCollector; collectLatest cancels the handling of a tuple as soon as a newer one
    // arrives.
    init {
        viewModelScope.launch {
            combine(
                accountRepo.badgeFlow,
                walletRepo.observeWallet().filterNotNull(),
                featureManager.observeBoolean(FeatureFlag.RetailFuelOrderEnablePointRedemption),
                maintenanceRepo.observeState().map { it.isRedeemLoyalty },
                _refreshCount,
                _redemptionCap,
            ) { account, wallet, isEnabled, isUnderMaintenance, refreshCount, cap ->
                Sextuple(account, wallet, isEnabled, isUnderMaintenance, refreshCount, cap)
            }.collectLatest(RedemptionCapCollector(this@PumpSelectViewModel))
        }
    }

    /** The points balance that a redemption may use, set while the redemption cap allows one. */
    private var cashLimit: BigDecimal? = null

    // Reads the flag synchronously at each call rather than observing it.
    internal fun isCashRedemptionEnabled(): Boolean =
        featureManager.isEnabled(FeatureFlag.RetailFuelOrderEnablePointRedemption)

    internal fun setCashLimit(amount: BigDecimal) {
        cashLimit = amount
    }

    // The redemption entry needs a pump, a fuel type and an amount picked and a redemption state
    // other than Hidden.
    val canShowLoyaltyRedemption: StateFlow<Boolean> = combine(
        _selectedPumpId,
        _selectedFuelType,
        _selectedFuelAmountItem,
        _loyaltyRedemptionState,
    ) { pumpId, fuelType, item, state ->
        pumpId != null && fuelType != null && item != null && state !is LoyaltyRedemptionState.Hidden
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Start-up loads: the shop-in-car cart is emptied, then account, wallets, fuel prices, fleet
    // fuel types, vehicles, payment methods and the redemption cap are fetched in parallel
    // coroutines, with no order between them.
    init {
        shopInCarRepo.clearCart()
        launchWithLoading {
            accountRepo.refreshAccount()
        }
        launchWithLoading {
            walletRepo.refreshWallets()
        }
        viewModelScope.launch {
            fuelRepo.syncFuelPrices()
        }
        launchWithLoading {
            fleetCardsRepo.fetchFuelTypes(false)
        }
        // Vehicles are loaded only when both vehicle flags are on, read once.
        viewModelScope.launch {
            if (isVehicleFuellingEnabled.first()) {
                vehicleRepo.loadVehicles()
            }
        }
        // The cap is fetched only under the loyalty flag; a failed fetch leaves the cap null.
        if (featureManager.isEnabled(FeatureFlag.PumpSelectLoyalty)) {
            launchWithLoading {
                _redemptionCap.value = (loyaltyRepo.fetchRedemptionCap() as? Either.Value)?.value
            }
        }
        viewModelScope.launch {
            walletRepo.fetchPaymentMethods()
        }
        // Waits for the first non-null wallet and checks its Smartpay restriction once.
        viewModelScope.launch {
            checkWalletRestrictions(selectedWallet.first())
        }
    }

    // Wipes the subsidy fields of the purchase repository so an order without the subsidy carries
    // no old figures.
    private fun clearFuelSubsidyPayload() {
        fuelRepo.setSubsidyPaymentBreakdown(null)
        fuelRepo.setSubsidyTotalAmount(null)
        fuelRepo.setWalletBalance(null)
    }

    // Clears local subsidy error and breakdown and the repository payload; called whenever the
    // amount or fuel type changes.
    private fun resetFuelSubsidy() {
        _fuelSubsidyError.value = Triple(false, null, null)
        _fuelSubsidyBreakdown.value = null
        clearFuelSubsidyPayload()
    }

    // Builds a new flow at each call; it is called twice, so the flag is observed by two separate
    // flows.
    private fun fuelSubsidyPaymentMethods(): Flow<FuelSubsidyPaymentMethods> = featureManager
        .observeValue(FeatureFlag.APP_FUEL_SUBSIDY_PAYMENT_METHODS, FuelSubsidyPaymentMethods(), FuelSubsidyPaymentMethods::class.java)
        .filterNotNull()

    // Copies the chosen station, full tank flag, amount type, amount, fuel type requirement and
    // subsidy figures into the repositories read by the purchase step; called only right before a
    // Proceed result.
    private fun savePurchaseDetails(state: PayButtonState.PayButtonInfo) {
        stationRepo.selectStation(stationId)
        fuelRepo.setFullTank(state.selectedFuelAmount is FuelAmountItem.FullTank)
        fuelRepo.setPersonalised(_isPersonalised.value)
        val item = state.selectedFuelAmount
        fuelRepo.setFuelAmountType(state.selectedFuelAmount.type)
        fuelRepo.setSelectAmountMethod(item.toPurchaseValue())
        fuelRepo.setFuelTypeRequired(isFuelTypeRequiredForAmount.value)
        // The amount to pay is also saved as a string under the state's preference key.
        preferenceManager.putAsString(state.preferenceKey, state.amountToPay)
        fuelRepo.setFuelAmount(state.amountToPay)
        // Custom amounts are stored for the signed-in account; none are stored without a user.
        if (item is FuelAmountItem.Custom) {
            val user = accountRepo.badgeState.value
            if (user != null) {
                fuelRepo.selectFuelAmount(user.accountId, state.selectedFuelAmount.type, state.amountToPay)
            }
            // Amounts taken from history are tracked, with zero when the amount value is null.
            if (item.isFromHistory) {
                analyticManager.trackEventModel(FuelEvent.CustomAmountHistorySelected(state.fuelAmountValue ?: BigDecimal.ZERO, item.unitName))
            }
        }
        // Only when the cart has items does the shop-in-car order get the fuel amount.
        if (isShopInCarOrder()) {
            shopInCarRepo.fuelAmount = state.toFuelAmountForPayButton(_fuelAmountType.value)
        }
        val rule = state.fuelSubsidyPaymentMethodRule
        // Only subsidizable methods carry the breakdown (subsidized amount and volume) and the
        // subsidy amount into the purchase; others have any earlier subsidy payload wiped.
        if (rule.isEligibleFor(state.currentWallet)) {
            // Nothing is written when no breakdown exists, even for an eligible wallet.
            fuelSubsidyBreakdown.value?.let { breakdown ->
                fuelRepo.setSubsidyPaymentBreakdown(breakdown.toPaymentBreakdownData(state.currentWallet))
                fuelRepo.setSubsidyTotalAmount(breakdown.fuelSubsidyAmount)
            }
        } else {
            clearFuelSubsidyPayload()
        }
        // One-tap fuelling methods keep the quota (the subsidy balance left); every other method
        // has it cleared below.
        if (rule.isPaymentMethodAllowed(state.currentWallet)) {
            // Only the remaining subsidy is stored here; without a breakdown the wallet balance
            // keeps its value and the method returns.
            fuelSubsidyBreakdown.value?.let { breakdown ->
                fuelRepo.setWalletBalance(breakdown.remainingSubsidy)
            }
            return
        }
        fuelRepo.setWalletBalance(null)
    }

    // Fetches the Smartpay restriction only for a cardless Smartpay wallet of the user's own, not
    // a shared one and not one with a circle owner, and only under the CardlessSmartpay flag.
    private fun checkWalletRestrictions(currentWallet: Wallet) {
        val isSetelShare = currentWallet.isSetelShare
        val hasParentWallet = !currentWallet.circleOwnerId.isNullOrEmpty()
        val isCardlessSmartpay = currentWallet.type == WalletType.CARDLESS_SMARTPAY
        if (featureManager.isEnabled(FeatureFlag.CardlessSmartpay)) {
            launchWithLoading {
                if (isCardlessSmartpay && !isSetelShare && !hasParentWallet) {
                    setSmartpayRestrictionStatus(fetchSmartpayRestriction())
                }
            }
        }
    }

    // A null store list counts as not a single store.
    private fun hasSingleStore(): Boolean {
        val stores: List<Store>? = shopInCarRepo.stores
        return stores != null && stores.size == 1
    }

    // Bridges launchWithLoading into a suspend call. If the repo call throws, launchWithLoading handles it and
    // the continuation is never resumed, so the caller stays suspended.
    private suspend fun validateCardlessSmartpay(
        request: CardlessSmartpayRestrictionRequest,
        isFromFamilyWallet: Boolean = false,
    ): Restriction = suspendCoroutine { continuation ->
        launchWithLoading {
            SmartpayRestrictionCheck().check(false, this@PumpSelectViewModel, false, this@PumpSelectViewModel, request, continuation, isFromFamilyWallet)
        }
    }

    // Maps the gift card check to a restriction; a failed call, a success flag or an unknown error
    // type all give None, so validation goes on.
    private suspend fun validateGiftCard(input: ValidateGiftCardInput): GiftCardRestrictionStatus {
        val result = walletRepo.validateGiftCard(input)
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

    // A failed fetch gives None, so a network error does not block payment here.
    private suspend fun fetchSmartpayRestriction(): SmartpayRestrictionStatus {
        val result = fleetCardsRepo.fetchSmartpayRestriction()
        if (result is Either.Value) {
            return result.value.getRestrictionStatus()
        }
        return SmartpayRestrictionStatus.None
    }

    private fun isCardlessSmartpayEnabled(): Boolean = featureManager.isEnabled(FeatureFlag.CardlessSmartpay)

    // Same bridge as validateCardlessSmartpay: an exception inside launchWithLoading leaves the caller
    // suspended. A null amount is checked as zero.
    private suspend fun validateWallet(state: PayButtonState.PayButtonInfo): FuelAmountValidation =
        suspendCoroutine { continuation ->
            val amount = state.fuelAmountValue ?: BigDecimal.ZERO
            val wallet = state.currentWallet
            launchWithLoading {
                val request = CheckCustomerLimitationRequest(amount, paymentMethod = wallet.type.serverName, circleId = wallet.circleId)
                val result = blacklistRepo.checkCustomerLimitation(request)
                continuation.resume(
                    if (result is Either.Failure) FuelAmountValidation.Rejected(result.error) else FuelAmountValidation.Valid,
                )
            }
        }

    // An order counts as shop-in-car while the cart has items.
    private fun isShopInCarOrder(): Boolean = shopInCarRepo.hasCartItems()

    // Since && binds tighter than ||, stores are enough when there is more than one, or a current
    // store is enough alone. Example: one store and no current store gives false; two stores give
    // true if no order is pending, the cart is empty and the wallet is an accepted kind.
    private fun Wallet.isShopInCarEligible(): Boolean {
        val isOrderPending = _isShopInCarOrderPending.value
        val hasStores = !shopInCarRepo.stores.isNullOrEmpty()
        val isFleetAllowed = isFleetCard && featureManager.isEnabled(FeatureFlag.ShopInCarFleet)
        return (hasStores && !hasSingleStore() || shopInCarRepo.currentStore != null) &&
            !isOrderPending &&
            !isShopInCarOrder() &&
            (isSetel || isFleetAllowed || isSetelShare || isGiftCard)
    }

    // Records the amount, then starts the card top-up in its own coroutine; returns without
    // waiting for it.
    private suspend fun topupWithCard(topupInput: TopupInput.Card) {
        lastTopupAmount = topupInput.topupAmount.amount
        launchWithLoading(handleError = true) {
            cardTopupAction(false, this@PumpSelectViewModel, true, topupInput)
        }
    }

    // Makes the card the default on the server, with a loader and error handling.
    fun selectTopupCard(cardId: String) {
        launchWithLoading(showLoading = true, handleError = true) {
            walletRepo.setDefaultCard(cardId)
        }
    }

    // Loads vehicles only when the subsidy settings allow fuelling from a vehicle and both vehicle
    // flags are on; missing settings fall back to defaults.
    fun checkVehicleFuelling(showLoading: Boolean = false) {
        viewModelScope.launch {
            val settings = featureManager.getValue(FeatureFlag.APP_FUEL_SUBSIDY, null, FuelSubsidySettings::class.java)
                ?: FuelSubsidySettings()
            // Vehicles are fetched only when the subsidy settings allow fuelling from a vehicle
            // and vehicle fuelling is on.
            if (settings.isFuelFromVehicleEnabled && isVehicleFuellingEnabled.first()) {
                // The vehicle loading flag, which keeps the member state at Initial, is set only
                // when a loader was asked for and cleared after the load.
                if (showLoading) {
                    _isLoadingVehicle.value = true
                }
                launchWithLoading {
                    vehicleRepo.loadVehicles()
                    _isLoadingVehicle.value = false
                }
            }
        }
    }

    // Repeats the subsidy request with the current amount item: ringgit items send an amount, all
    // others a volume. When no retry is due, onComplete is not called.
    fun retryFuelSubsidy(onComplete: (() -> Unit)?) {
        viewModelScope.launch {
            val (shouldRetry, fuelType, item) = fuelSubsidyRetryParams.first()
            if (shouldRetry) {
                if (item?.isRinggit == true) {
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

    // Reloads vehicles with a loader and error handling, regardless of flags.
    fun refreshVehicles() {
        launchWithLoading(showLoading = true, handleError = true) {
            vehicleRepo.loadVehicles()
        }
    }

    /** Whether amounts can also be given in litres, on a second amount page. */
    val isPurchaseByVolumeEnabled: Boolean
        get() = featureManager.isEnabled(FeatureFlag.APP_RETAIL_FUEL_ORDER_PURCHASE_BY_VOLUME)

    // Changes whether a fuel type is demanded for ringgit amounts and whether Smartpay requests
    // carry a fuel type code.
    fun setFuelAmountType(fuelAmountType: FuelAmountType) {
        _fuelAmountType.value = fuelAmountType
    }

    fun setPersonalised(isPersonalised: Boolean) {
        _isPersonalised.value = isPersonalised
    }

    /** Whether the amount picked last on an amount page was already the checked one. */
    private var isRadioChecked: Boolean = false

    fun setRadioChecked(isChecked: Boolean) {
        isRadioChecked = isChecked
    }

    fun getOneTapFuellingBannerSettings(): OneTapFuellingBannerSettings =
        featureManager.getValue(FeatureFlag.OneTapFuellingBanner, clazz = OneTapFuellingBannerSettings::class.java)
            ?: OneTapFuellingBannerSettings()

    // Emits in a coroutine, so the value reaches payInputs after this call returns.
    fun setInputAmount(amount: BigDecimal) {
        viewModelScope.launch {
            _inputAmount.emit(amount)
        }
    }

    // Bridges like validateWallet; a failed read or a missing balance gives zero.
    suspend fun getOwnerWalletBalance(ownerWalletId: String): BigDecimal = suspendCoroutine { continuation ->
        launchWithLoading(handleError = true) {
            continuation.resume((walletRepo.readWallet(ownerWalletId) as? Either.Value)?.value?.balance ?: BigDecimal.ZERO)
        }
    }

    // Picks an amount, drops any subsidy for the old one and may ask for a fuel type. Example:
    // litres mode, a litres item, no fuel type and a non-empty list emit that list on
    // fuelTypeSelectionRequired.
    fun selectFuelAmountItem(fuelAmountItem: FuelAmountItem?) {
        _selectedFuelAmountItem.value = fuelAmountItem
        resetFuelSubsidy()
        val needsFuelTypeForVolume = _fuelAmountType.value == FuelAmountType.LITRES &&
            fuelAmountItem != null && fuelAmountItem.isLitres
        val needsFuelTypeForAmount = _fuelAmountType.value == FuelAmountType.RINGGIT &&
            fuelAmountItem != null && fuelAmountItem.isRinggit && isFuelTypeRequiredForAmount.value
        // fuelTypes only fills while collected, so with no collector the list is empty and no
        // prompt is sent.
        if ((needsFuelTypeForVolume || needsFuelTypeForAmount) && _selectedFuelType.value == null && fuelTypes.value.isNotEmpty()) {
            viewModelScope.launch {
                _fuelTypeSelectionRequired.emit(fuelTypes.value)
            }
        }
    }

    // Stores the fuel type in the repository and locally, and drops the subsidy worked out for the
    // old type.
    fun selectFuelType(fuelType: FuelType?) {
        fuelRepo.setFuelType(fuelType)
        _selectedFuelType.value = fuelType
        resetFuelSubsidy()
    }

    // Writes the pump to the repository and to local state; the pumps flow then marks it selected.
    fun selectPump(pump: PumpDto) {
        fuelRepo.setPumpNumber(pump.pumpId)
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

    // Stores the amount for the shop-in-car order and stamps it with the current time.
    fun saveShopInCarOrder(state: PayButtonState.PayButtonInfo) {
        shopInCarRepo.fuelAmount = state.toFuelAmountForPayButton(_fuelAmountType.value)
        shopInCarRepo.orderTimestamp = System.currentTimeMillis()
    }

    // Sends one debug event with location, config and station log, whatever the result of the
    // location check.
    fun trackLocationValidation() {
        if (hasTrackedLocationValidation) {
            return
        }
        hasTrackedLocationValidation = true
        viewModelScope.launch {
            val location = locationRequester.userLocationFlow.value
            val config = locationValidationConfig.value
            val currentStation = stationRepo.currentStation
            analyticManager.trackEventModel(FuelEvent.IsNotAtStationDebug(location, config, currentStation?.toStationLog()))
        }
    }

    // Time from construction to this call, sent as one event per call.
    fun trackScreenLoadTime() {
        val duration = System.currentTimeMillis() - screenStartTime
        analyticManager.trackEventModel(FuelEvent.ScreenLoadTime(duration))
    }

    // Acts only when the wanted value differs from the account's saved setting and the member is
    // Verified. The toggle flips first and reverts to the saved value if the account update fails;
    // on success the account is refreshed.
    fun onFuelSubsidyToggled(isChecked: Boolean) {
        val wasChecked = accountRepo.badgeState.value?.isSubsidy == true
        if (wasChecked != isChecked && fuelSubsidyMemberState.value.first is FuelSubsidyMemberState.Verified) {
            _isFuelSubsidyToggleChecked.value = isChecked
            launchWithLoading(showLoading = true) {
                val result = accountRepo.updateAccountSettings(isChecked, "USER_PUMP_SELECT")
                if (result is Either.Failure) {
                    _isFuelSubsidyToggleChecked.value = wasChecked
                } else {
                    accountRepo.refreshAccount()
                }
            }
        }
    }

    // Re-runs the redemption cap collector with the current inputs.
    fun incrementRefreshCount() {
        viewModelScope.launch {
            _refreshCount.update { it + 1 }
        }
    }

    // Onboarding shows when the user is not both subsidy eligible and eKYC verified, or is signed
    // out, and the flag is on.
    fun shouldShowFuelSubsidyOnboarding(): Boolean {
        val profile = accountRepo.badgeState.value
        return profile?.isEligibleForSubsidyAndEKYCed != true && featureManager.isEnabled(FeatureFlag.FuelSubsidyOnboarding)
    }

    // Sets the toggle from the account's saved subsidy setting; false when no user.
    fun syncFuelSubsidyToggle() {
        viewModelScope.launch {
            _isFuelSubsidyToggleChecked.value = accountRepo.badgeState.value?.isSubsidy == true
        }
    }

    // No order counts as not pending; stores are then refetched for this station.
    fun refreshShopInCarOrder() {
        _isShopInCarOrderPending.value = shopInCarRepo.order?.isOrderInProgress() ?: false
        launchWithLoading(showLoading = true, handleError = true) {
            shopInCarRepo.fetchStores(stationId, StoreTriggerEventEnum.SHOP_WHILE_FUELLING)
        }
    }

    // Without a deeplink the banner shows only when enabled and the user's one-tap setting is
    // explicitly false; a null setting hides it. With a deeplink it shows whenever enabled.
    fun shouldShowOneTapFuellingBanner(): Boolean {
        if (getOneTapFuellingBannerSettings().deeplink == null) {
            if (getOneTapFuellingBannerSettings().isEnabled) {
                val isActivated = accountRepo.badgeState.value?.oneTapFuelSettings?.enabled
                if (isActivated != null && !isActivated) {
                    return true
                }
            }
            return false
        }
        return getOneTapFuellingBannerSettings().isEnabled
    }

    // Same fetch as at start-up, but with a loader and error handling; a failure sets the cap to
    // null.
    fun refreshRedemptionCap() {
        launchWithLoading(showLoading = true, handleError = true) {
            _redemptionCap.value = (loyaltyRepo.fetchRedemptionCap() as? Either.Value)?.value
        }
    }

    // Saves the pass-through profile with the red pulsing animation turned off.
    fun dismissPassThrough() {
        val profile = accountRepo.getPassThroughProfile()
        accountRepo.saveShowPassThroughProfile(profile.copy(showRedPulsingAnimation = false))
    }

    // Fetches member details; a failure leaves them null, which makes the user a non-member and
    // the subsidy unavailable.
    fun fetchFuelSubsidyMember() {
        launchWithLoading {
            _isFetchingFuelSubsidyMember.value = true
            _fuelSubsidyMemberDetails.value =
                (fuelSubsidyRepo.getMemberDetails(accountRepo.observeAccountState().accountId) as? Either.Value)?.value
            _isFuelSubsidyMember.value = _fuelSubsidyMemberDetails.value?.isEligible == true
            _isFetchingFuelSubsidyMember.value = false
        }
    }

    // Validates the current pay button state; a hidden button does nothing.
    fun proceedToPay(checkFuelTypes: Boolean = true, isConfirmed: Boolean = false, skipBreakdown: Boolean = false) {
        viewModelScope.launch {
            val state = payButtonState.first()
            if (state is PayButtonState.PayButtonInfo) {
                // Sets the confirmed flag on the state object itself before it is validated.
                state.isConfirmed = isConfirmed
                validatePayment(state, checkFuelTypes, skipBreakdown)
            }
        }
    }

    // A failed fetch counts as no saved card.
    suspend fun hasSavedCard(): Boolean = suspendCoroutine { continuation ->
        launchWithLoading(showLoading = true) {
            continuation.resume((walletRepo.fetchSavedCreditCards() as? Either.Value)?.value?.isNotEmpty() == true)
        }
    }

    // With the subsidy in error and the retry flag on, a retry runs first and proceedToPay follows
    // once it completes.
    fun onPayClicked(state: PayButtonState.PayButtonInfo) {
        if (fuelSubsidyState.value is FuelSubsidyState.Error && featureManager.getBoolean(FeatureFlag.FuelSubsidyRetry)) {
            retryFuelSubsidy { proceedToPay() }
            return
        }
        validatePayment(state)
    }

    // Runs the payment checks in a fixed order; the first failing check emits its result and
    // stops. Order: customer limit, Setel and gift card balance, Smartpay, suspended, blocked,
    // Circle wallet, cardless Smartpay fuel type, gift card limits, then subsidy breakdown or
    // Proceed.
    fun validatePayment(state: PayButtonState.PayButtonInfo, checkFuelTypes: Boolean = true, skipBreakdown: Boolean = false) {
        viewModelScope.launch {
            setLoading(true)
            val walletValidation = validateWallet(state)
            setLoading(false)
            if (walletValidation !is FuelAmountValidation.Valid) {
                _payValidationResult.emit(PayValidationResult.WalletInvalid(walletValidation))
                return@launch
            }
            // A Setel wallet short of funds gets the data for a top-up offer: saved card, default
            // method, maintenance and full tank state.
            if (state.currentWallet.isSetel && state.hasAmountDue) {
                val hasSavedCard = hasSavedCard()
                val amount = state.fuelAmountValue ?: BigDecimal.ZERO
                val paymentMethod = walletRepo.observePaymentMethods().first().firstOrNull { it.isDefault }
                _payValidationResult.emit(
                    PayValidationResult.InsufficientBalanceWallet(
                        hasSavedCard = hasSavedCard,
                        amount = amount,
                        payableAmount = state.shortAmount(),
                        paymentMethod = paymentMethod,
                        isTopupUnderMaintenance = maintenanceRepo.observeState().value.isTopupCard,
                        isFullTank = state.selectedFuelAmount is FuelAmountItem.FullTank,
                        walletBalance = state.currentWallet.balance ?: BigDecimal.ZERO,
                    ),
                )
                return@launch
            }
            // A short gift card can only be topped up.
            if (state.currentWallet.isGiftCard && state.hasAmountDue) {
                _payValidationResult.emit(PayValidationResult.TopupRequired)
                return@launch
            }
            // Smartpay is checked locally for expiry and balance first, and on the server only
            // when both pass.
            if (state.currentWallet.isSmartpay) {
                val status = when {
                    state.currentWallet.isExpired -> SmartpayRestrictionStatus.CardHasExpired
                    state.hasAmountDue -> SmartpayRestrictionStatus.InsufficientBalance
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
            if (state.currentWallet.isSuspended) {
                _payValidationResult.emit(PayValidationResult.WalletSuspended(state.currentWallet))
                return@launch
            }
            if (state.currentWallet.isBlocked) {
                _payValidationResult.emit(PayValidationResult.WalletBlocked)
                return@launch
            }
            // For a Circle wallet the check runs against the owner's wallet and the Circle's
            // limits and card.
            if (state.currentWallet.isSetelShare) {
                _isValidatingPayment.value = true
                // The cache is cleared first so the active wallet reflects a card removed or
                // blocked since the list was loaded.
                walletRepo.clearCachedData()
                val circleWallet = walletRepo.getActiveWallet()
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
                    circleName = circle.ownerName
                    // first throws if the user is not among the Circle members.
                    val member = circle.members.first { it.userId == accountRepo.observeAccountState().accountId }
                    // The lower of the flag limit and the Circle's monthly limit applies. Example:
                    // flag 500, monthly 300, used 250, so 50 is left and any shortfall against 50
                    // stops payment.
                    val spendingLimit = BigDecimal(featureManager.getFloat(FeatureFlag.CirclesSpendingLimit).toString())
                        .min(circle.circlesChargeLimit.monthly)
                    val remainingLimit = spendingLimit.subtract(member.accumulation)
                    if (state.shortAmount(remainingLimit) > BigDecimal.ZERO) {
                        _isValidatingPayment.value = false
                        _payValidationResult.emit(PayValidationResult.CircleLimitReached)
                        return@launch
                    }
                    // A Circle paying by cardless Smartpay is checked as a family wallet request
                    // and ends validation here, either with Proceed or a restriction.
                    if (circle.paymentMethod.type == CirclesPaymentMethodType.CARDLESS_SMARTPAY) {
                        if (featureManager.isEnabled(FeatureFlag.CardlessSmartpay)) {
                            val fuelTypeCode = if (_fuelAmountType.value == FuelAmountType.LITRES) {
                                _selectedFuelType.value?.apiKey
                            } else {
                                null
                            }
                            setLoading(true)
                            val request = CardlessSmartpayRestrictionRequest(
                                state.fuelAmountValue,
                                fuelTypeCode,
                                stationId,
                                _fuelAmountType.value.apiKey,
                                true,
                            )
                            val result = validateCardlessSmartpay(request, true)
                            setLoading(false)
                            if (result is Restriction.None) {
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
                        // Smartpay skips the restriction check and continues validation.
                    }
                    // A card-based Circle method must be active.
                    if (circle.paymentMethod.type.isCardTerus() && circle.paymentMethod.cardStatus != CardStatus.ACTIVE) {
                        _isValidatingPayment.value = false
                        _payValidationResult.emit(PayValidationResult.CircleCardInactive(circleName))
                        return@launch
                    }
                }
                // A failed Circle fetch is handled as an error and stops validation.
                if (circleResult is Either.Failure) {
                    _isValidatingPayment.value = false
                    handleError(circleResult.error)
                    return@launch
                }
                // Non-card Circle wallets must be covered by the owner's balance; a full tank
                // needs the default minimum amount. Example: minimum 30, owner balance 20,
                // shortfall 10, payment stopped.
                if (!WalletType.isCard(state.currentWallet.type)) {
                    val ownerBalance = getOwnerWalletBalance(circleWallet.id)
                    val shortfall = if (state.selectedFuelAmount is FuelAmountItem.FullTank) {
                        UserFuelOptions().minAmount.subtract(ownerBalance)
                    } else {
                        state.shortAmount(ownerBalance)
                    }
                    if (shortfall > BigDecimal.ZERO) {
                        _isValidatingPayment.value = false
                        analyticManager.trackEventModel(
                            CirclesEvent.InsufficientBalance(ownerBalance.toFloat(), state.fuelAmountValue?.toFloat() ?: 0.0F),
                        )
                        _payValidationResult.emit(PayValidationResult.CircleBalanceInsufficient(circleName))
                        return@launch
                    }
                }
                // Later checks and savePurchaseDetails use the owner's wallet from here on.
                state.currentWallet = circleWallet
            }
            // The fuel type picker is shown only when checkFuelTypes is true, the flag is on, the
            // wallet is cardless Smartpay and fleet fuel types are loaded; otherwise a cardless
            // Smartpay wallet gets the restriction check.
            if (!checkFuelTypes || !isCardlessSmartpayEnabled() || !state.currentWallet.isCardlessSmartpay ||
                fleetCardsRepo.fuelTypes.value.isEmpty()
            ) {
                if (featureManager.isEnabled(FeatureFlag.CardlessSmartpay) && state.currentWallet.isCardlessSmartpay) {
                    // A fuel type code is sent only in litres mode.
                    val fuelTypeCode = if (_fuelAmountType.value == FuelAmountType.LITRES) {
                        _selectedFuelType.value?.apiKey
                    } else {
                        null
                    }
                    setLoading(true)
                    val request = CardlessSmartpayRestrictionRequest(
                        state.fuelAmountValue,
                        fuelTypeCode,
                        stationId,
                        _fuelAmountType.value.apiKey,
                    )
                    val result = validateCardlessSmartpay(request)
                    setLoading(false)
                    if (result !is Restriction.None) {
                        _payValidationResult.emit(PayValidationResult.CardlessSmartpayRestricted(result))
                        return@launch
                    }
                }
            } else {
                _payValidationResult.emit(PayValidationResult.SelectFuelType(fleetCardsRepo.fuelTypes.value))
                return@launch
            }
            // Under its flag, a gift card is checked for transaction, daily, monthly and balance
            // limits.
            if (featureManager.isEnabled(FeatureFlag.GiftCardRestriction) && state.currentWallet.isGiftCard) {
                setLoading(true)
                val input = ValidateGiftCardInput(state.fuelAmountValue, state.fuelAmountValue, _fuelAmountType.value.apiKey)
                val status = validateGiftCard(input)
                setLoading(false)
                if (status !is GiftCardRestrictionStatus.None) {
                    _payValidationResult.emit(PayValidationResult.GiftCardRestricted(status))
                    return@launch
                }
            }
            _isValidatingPayment.value = false
            // Without a subsidy, or when the breakdown is skipped, the purchase is saved and the
            // flow proceeds.
            if (!state.hasFuelSubsidy || skipBreakdown) {
                savePurchaseDetails(state)
                _payValidationResult.emit(PayValidationResult.Proceed(state, hasSingleStore()))
                return@launch
            }
            val fuelType = when (state) {
                is PayButtonState.PayByAmount -> state.selectedFuelType
                is PayButtonState.PayByVolume -> state.selectedFuelType
                else -> null
            }
            val price = fuelType?.currentPrice
            // Example: amount 50 at 2.05 gives 24.390 litres, three decimals rounded half down; a
            // null or zero price gives zero and avoids dividing by zero.
            val litres = if (price != null && price.signum() != 0) {
                state.fuelAmountValue?.divide(price, 3, RoundingMode.HALF_DOWN)
            } else {
                BigDecimal.ZERO
            }
            val dialogState = state.fuelSubsidyState.toBreakdownDialogState(
                state.currentWallet,
                state.fuelAmountValue ?: BigDecimal.ZERO,
                litres ?: BigDecimal.ZERO,
                price ?: BigDecimal.ZERO,
                fuelType?.subsidyPrice ?: BigDecimal.ZERO,
            )
            // The breakdown dialog is emitted instead of Proceed; payment goes on from
            // onConfirmPay.
            _payValidationResult.emit(PayValidationResult.ShowSubsidyBreakdown(state.isSubsidyPreview, dialogState))
        }
    }

    // Requests the subsidy breakdown for an amount or a volume; the result replaces the breakdown
    // or sets the error, and onComplete runs once the job ends.
    fun fetchFuelSubsidy(
        inputAmount: BigDecimal? = null,
        purchaseType: FuelAmountType,
        inputVolume: BigDecimal? = null,
        fuelType: FuelPriceDto.FuelTypeEnum? = null,
        isRetry: Boolean = false,
        onComplete: (() -> Unit)? = null,
    ) {
        _isFuelSubsidyManualRetry.value = isRetry
        _isFuelSubsidyLoading.value = true
        launchWithLoading {
            val result = fuelSubsidyRepo.getSubsidyBreakdown(purchaseType.apiKey, inputAmount, inputVolume, fuelType)
            // Set only if the request returns; an exception inside launchWithLoading leaves Loading set.
            // onComplete runs on every completion, including failure and cancellation.
            _isFuelSubsidyLoading.value = false
            when (result) {
                is Either.Value -> _fuelSubsidyBreakdown.value = result.value.toFuelSubsidyBreakdown()
                is Either.Failure -> _fuelSubsidyError.value = Triple(true, null, null)
            }
        }.invokeOnCompletion { onComplete?.invoke() }
    }

    // Tracks the top-up, then only card input goes on; any other input throws inside the
    // coroutine.
    fun topup(topupInput: TopupInput) {
        viewModelScope.launch {
            analyticManager.trackEventModel(TopupEvent.SubmitTopup(topupInput))
            analyticManager.trackAdjustEvent(AdjustEventToken.TOPUP_SUBMIT)
            if (topupInput !is TopupInput.Card) {
                throw UnsupportedOperationException("$topupInput is not supported")
            }
            topupWithCard(topupInput)
        }
    }

    // With a subsidy the state is marked confirmed and validated again; without one proceedToPay
    // runs with isConfirmed set.
    fun onConfirmPay() {
        viewModelScope.launch {
            val state = payButtonState.first()
            if (state is PayButtonState.PayButtonInfo) {
                if (state.hasFuelSubsidy) {
                    state.isConfirmed = true
                    launchWithLoading(showLoading = true) {
                        validatePayment(state)
                    }
                } else {
                    proceedToPay(isConfirmed = true)
                }
            }
        }
    }

    // States of the loyalty point redemption entry; Hidden keeps it off, and the cases with a cap
    // carry it for display.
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

    companion object
}
