/*
 * Backs the off-street parking setup page. It keeps vehicles, parking locations, loading flags and
 * expand/collapse toggles in state flows, and combines them into the lists the page renders: setup
 * sections, vehicle rows and location rows. Data arrives through the repository vehicle flow
 * collected in init and through loadData and the onRefresh calls; each of these sets a loading
 * flag, fetches, then writes the result into the state flows. A status change goes through the
 * public updateVehicleStatus, which either asks for a PIN or has the private overload call the
 * repository, patch the local list and route failures into separate event flows.
 */
package com.alsaria.zap.parking.offstreet.setuppage

import com.alsaria.zap.analytics.AnalyticManager
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.dorvobex.mobile.R
import com.alsaria.zap.domain.entity.alrovio.VideoPlaylist
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.parking.offstreet.sumarypage.ParkingSessionData
import com.alsaria.zap.parking.offstreet.sumarypage.ParkingSessionState
import com.alsaria.zap.repo.AccountRepository
import repository.AlroVioRepository
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.combine
import com.alsaria.zap.utils.hash
import com.alsaria.zap.analytics.events.ParkingEvent
import app.featureflags.FeatureFlag
import app.alrovio.mapper.toVideoPlaylist
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.parking.ParkingLocation
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.PaymentMethodDto
import my.setel.client.model.payments.getWalletSetelPaymentMethodId
import my.setel.client.model.vehicle.Data
import my.setel.client.model.vehicle.Parking
import my.setel.client.model.vehicle.UpdateVehicleProfileInput
import my.setel.client.model.vehicle.Vehicle
import my.setel.client.model.vehicle.isActive

class ParkingSetupPageViewModel @Inject constructor(
    internal val vehicleRepository: VehicleRepo,
    private val featureManager: FeatureManager,
    private val parkingRepository: ParkingRepo,
    internal val accountRepository: AccountRepository,
    private val walletRepository: WalletRepository,
    private val onboardingRepository: AlroVioRepository,
    internal val analyticsManager: AnalyticManager,
) : BaseViewModel() {

    /**
     * Set on every public updateVehicleStatus call, including one that only asks for a PIN, so it
     * holds the vehicle of the request still waiting for confirmation.
     */
    private var _selectedVehicle: Vehicle? = null
    val selectedVehicle: Vehicle?
        get() = _selectedVehicle

    /**
     * Status of that same pending request, written together with _selectedVehicle.
     */
    private var _status: Parking.StatusEnum? = null
    val selectedStatus: Parking.StatusEnum?
        get() = _status

    /**
     * Only playlists with the setup-guide key, filled by loadPlaylists; a failed fetch keeps the
     * previous list.
     */
    var videoPlaylists: List<VideoPlaylist> = emptyList()

    /**
     * Single local copy of the vehicle list. The repository flow in init, loadVehicles and
     * updateVehicleStatus all write it, so the last writer wins.
     */
    private val _vehicles = MutableStateFlow<List<Vehicle>>(listOf())
    private val _isNotificationsEnabled = MutableStateFlow(true)
    /**
     * Starts collapsed, so the vehicle list first shows at most vehicleLimit rows.
     */
    private val _isVehicleListCollapsed = MutableStateFlow(true)

    /**
     * A shared flow with no replay or buffer. Loading values emitted while nothing collects are
     * lost, and emit suspends until every current collector has taken the value.
     */
    private val _isLoading = MutableSharedFlow<Boolean>()
    val loadingEvents: SharedFlow<Boolean> = _isLoading.asSharedFlow()

    /**
     * True only when no vehicle's parking status is ACTIVE, which includes an empty list.
     * setupItems passes this value on as isHowToSetup.
     */
    private val _hasActiveVehicle: Flow<Boolean> = _vehicles.map { vehicles ->
        vehicles.all { it.parking?.status != Parking.StatusEnum.ACTIVE }
    }

    private val _isLoadingLocations = MutableStateFlow(false)
    private val _parkingLocations = MutableStateFlow<List<ParkingLocation>>(listOf())
    private val _isLocationListCollapsed = MutableStateFlow(true)

    /**
     * Parking location items: shimmers while loading, otherwise the locations, limited to 10 with a
     * toggle item when the list is longer than that.
     */
    val parkingLocationItems: Flow<List<LocationListState>> =
        combine(
            _parkingLocations,
            _isLoadingLocations,
            _isLocationListCollapsed,
        ) { locations: List<ParkingLocation>,
            isLoading: Boolean,
            isCollapsed: Boolean,
            ->
            if (isLoading) {
                // Shimmer rows while a fetch runs; only the first is built with the default
                // argument.
                listOf(
                    LocationListState.LoadingLocation(),
                    LocationListState.LoadingLocation(false),
                    LocationListState.LoadingLocation(false),
                    LocationListState.LoadingMore,
                )
            } else {
                if (locations.isEmpty()) {
                    emptyList<LocationListState>()
                }
                // Example: 15 locations collapsed give 10 rows plus ShowAll, and expanded give 15
                // rows plus ShowLess. Exactly 10 locations give 10 rows and no toggle.
                if (locations.size > 10 && isCollapsed) {
                    locations.map { LocationListState.Location(it) }.take(10) + LocationListState.ShowAll
                } else if (locations.size > 10 && !isCollapsed) {
                    locations.map { LocationListState.Location(it) } + LocationListState.ShowLess
                } else {
                    locations.map { LocationListState.Location(it) }
                }
            }
        }

    private val _isLoadingVehicles = MutableStateFlow(false)

    /**
     * Runs at construction. Each non-null vehicle list from the repository replaces _vehicles, so
     * a later repository emission can overwrite a list that loadVehicles has just set.
     */
    init {
        vehicleRepository.getVehiclesFlow()
            .filterNotNull()
            .onEach { vehicles ->
                _vehicles.value = vehicles
            }
            .launchIn(viewModelScope)

        // Asks for auto top-up data only when the repository holds none yet, which avoids a repeat
        // request when the page is recreated.
        viewModelScope.launch {
            if (walletRepository.observeAutoTopup().value == null) {
                walletRepository.getAutoTopup()
            }
        }

        viewModelScope.launch {
            // The only playlist load; it shows loading and reports errors, unlike the later
            // refresh paths.
            loadPlaylists(showLoading = true, reportErrors = true)
        }
    }

    /**
     * Emits the vehicle with its new status after a successful update; the list update in the same
     * method follows it.
     */
    internal val updateVehicle = MutableSharedFlow<Vehicle>()
    val vehicleUpdates = updateVehicle.asSharedFlow()

    /**
     * A shared flow to emit the vehicle when its status update fails with error code 6008001.
     */
    internal val updateVehicleConflictingLimitedFunds = MutableSharedFlow<Vehicle>()
    val vehicleConflictingLimitedFundsUpdates =
        updateVehicleConflictingLimitedFunds.asSharedFlow()

    /**
     * A shared flow to emit when a vehicle status update fails with an unspecified error.
     * The flow carries a Pair<Parking.StatusEnum, Vehicle> with what was being updated.
     */
    internal val updateVehicleWithUnspecifiedErrors = MutableSharedFlow<Pair<Parking.StatusEnum, Vehicle>>()
    val vehicleUpdateFailureEvents = updateVehicleWithUnspecifiedErrors.asSharedFlow()

    /**
     * A shared flow to signal that PIN confirmation is required before updating the vehicle status.
     */
    private val requestPinConfirmation = MutableSharedFlow<Unit>()
    val pinConfirmationRequest = requestPinConfirmation.asSharedFlow()

    /**
     * Read from the feature flag on every access, with 10 as the default. Both vehicleItems and
     * canAddVehicle use it, so a flag change affects the collapse limit and the add limit
     * together.
     */
    private val vehicleLimit: Int
        get() = featureManager.getInt(FeatureFlag.APP_AFFILIATE_PARKING_COLLAPSED_VEHICLE_LIST_LENGTH, 10)

    /**
     * The repository's payment methods as a state flow. buildUpdateVehicleInput reads it
     * synchronously for its default argument, and paymentMethods exposes it.
     */
    private var walletMethodsFlow: StateFlow<List<PaymentMethodDto>?> =
        walletRepository.observePaymentMethodDtos()

    /**
     * Recomputed whenever any of the seven sources changes, and also pushes a loading event on
     * each pass.
     */
    val setupItems: Flow<List<SetupItem>> =
        combine(
            _vehicles,
            _isNotificationsEnabled,
            _parkingLocations,
            _isLoadingVehicles,
            _isLoadingLocations,
            walletRepository.observeAutoTopup(),
            _hasActiveVehicle,
        ) { vehicles: List<Vehicle>,
            isNotificationEnabled: Boolean,
            parkingLocations: List<ParkingLocation>,
            isLoadingVehicles: Boolean,
            isLoadingLocations: Boolean,
            autoTopUp: AutoTopUpResponse?,
            isHowToSetup: Boolean,
            ->
            if (!isLoadingVehicles) {
                // Once vehicles are no longer loading, the event is true only for an empty list.
                // During loading it is false, so the page's own loading state is not driven by the
                // vehicle shimmer.
                _isLoading.emit(vehicles.isEmpty())
            } else {
                _isLoading.emit(false)
            }
            buildSetupItems(
                vehicles,
                isNotificationEnabled,
                parkingLocations,
                isLoadingVehicles,
                isLoadingLocations,
                autoTopUp?.isIsActivated == false && isNotificationEnabled,
                isHowToSetup,
            )
        }

    /**
     * A flow of [VehicleListState] that combines vehicles, expansion state, loading state and the parking summary.
     * This flow is responsible for creating the final list of items to be displayed in the vehicle list.
     */
    val vehicleItems: Flow<List<VehicleListState>> =
        combine(
            _vehicles.filterNotNull(),
            _isVehicleListCollapsed,
            _isLoadingVehicles,
            parkingRepository.summaryFlow,
        ) { vehicles: List<Vehicle>,
            isCollapsed: Boolean,
            isLoadingVehicle: Boolean,
            summary: ParkingSessionData,
            ->
            val items = ArrayList<VehicleListState>()
            // Example: while loading, 0 vehicles give 2 shimmer rows and 5 vehicles give 5, so the
            // list keeps roughly its size.
            if (isLoadingVehicle) {
                repeat(maxOf(vehicles.size, 2)) {
                    items.add(VehicleListState.Loading)
                }
                return@combine items.toList()
            }
            // Example: with a limit of 10, 12 vehicles collapsed give 10 rows plus a show-all
            // toggle, and expanded give 12 rows plus show-less. With 10 vehicles there is no
            // toggle.
            val exceedsLimit = vehicles.isNotEmpty() && vehicles.size > vehicleLimit
            for (vehicle in vehicles) {
                // Marks the vehicle whose plate matches the currently active session
                val isParked = if (summary.parkingSessionState is ParkingSessionState.Active) {
                    // A vehicle counts as parked only while the summary is Active and the session
                    // plate equals its vehicle number.
                    summary.parkingSession?.session?.plateNumber == vehicle.vehicleNumber
                } else {
                    false
                }
                if (exceedsLimit && isCollapsed) {
                    if (items.size < vehicleLimit) {
                        items.add(VehicleListState.ParkingVehicle(vehicle, isParked))
                    }
                    continue
                }
                items.add(VehicleListState.ParkingVehicle(vehicle, isParked))
            }
            val toggleTextRes = if (!isCollapsed) R.string.show_less else R.string.show_all
            if (exceedsLimit) {
                items.add(VehicleListState.ExpandedOrCollapsedButton(toggleTextRes))
            }
            items
        }

    /**
     * Builds every section in a fixed page order, then drops those whose isVisible is false, so
     * sections() never sees hidden items.
     */
    private fun buildSetupItems(
        vehicles: List<Vehicle>,
        isNotificationEnabled: Boolean,
        parkingLocations: List<ParkingLocation>,
        isLoadingVehicles: Boolean,
        isLoadingLocations: Boolean,
        isAutoTopUpVisible: Boolean,
        isHowToSetup: Boolean,
    ): List<SetupItem> {
        val items = ArrayList<SetupItem>()
        items.add(
            SetupItem.VehiclesHeader(
                vehicles.isNotEmpty() && !isLoadingVehicles,
                vehicles.isNotEmpty() || isLoadingVehicles,
            )
        )
        // Needs at least two vehicles whose parking reports active. The banner is also held back
        // during vehicle loading.
        val hasMultipleActiveVehicles =
            vehicles.isNotEmpty() && vehicles.count { it.parking.isActive() } > 1
        items.add(SetupItem.MultipleActiveVehicles(hasMultipleActiveVehicles && !isLoadingVehicles))
        items.add(SetupItem.Vehicles(vehicles.isNotEmpty() || isLoadingVehicles))
        items.add(
            SetupItem.Notifications(
                isNotificationEnabled = isNotificationEnabled,
                isAutoTopUpVisible = isAutoTopUpVisible,
            )
        )
        // The guide section shows a shimmer until both vehicles and locations have finished
        // loading.
        items.add(
            if (!isLoadingLocations && !isLoadingVehicles) {
                SetupItem.HowToSetup(isHowToSetup = isHowToSetup)
            } else {
                SetupItem.HowToSetupShimmer()
            }
        )
        items.add(SetupItem.ParkingLocations(parkingLocations.isNotEmpty() || isLoadingLocations))
        return items.filter { it.isVisible }
    }

    /**
     * The default paymentMethodId is taken from whatever walletMethodsFlow holds at call time. The
     * parking id comes from the vehicle's existing parking record and is null when there is none.
     */
    internal suspend fun buildUpdateVehicleInput(
        status: Parking.StatusEnum,
        vehicle: Vehicle,
        paymentMethodId: String? = walletMethodsFlow.value.getWalletSetelPaymentMethodId(),
    ): UpdateVehicleProfileInput {
        val vehicleId = vehicle.vehicleId
        // Reads the account state once, synchronously; the id goes into the input as userId.
        val userId = accountRepository.observeAccountState().accountId
        val data = Data(
            paymentMethodId = paymentMethodId,
            status = status,
        )
        val parking = vehicle.parking
        return UpdateVehicleProfileInput(
            data = data,
            vehicleId = vehicleId,
            id = parking?.id,
            type = "parking",
            userId = userId,
        )
    }

    /**
     * Brackets the fetch with setLoading only when asked. The playlist key filter keeps only the
     * automated-parking setup videos.
     */
    private suspend fun loadPlaylists(showLoading: Boolean, reportErrors: Boolean) {
        if (showLoading) setLoading(true)
        val result = onboardingRepository.fetchAlroVioPlaylists()
        if (result is Either.Value) {
            videoPlaylists = result.value
                .filter { it.playlistKey == "how_to_setup_automated_parking" }
                .map { playlist -> playlist.toVideoPlaylist() }
        }

        if (result is Either.Failure && reportErrors) {
            handleError(result.error)
        }
        if (showLoading) setLoading(false)
    }

    /**
     * When isLoading is true, the page-wide loader also runs. _isLoadingLocations drives the
     * location shimmers and the guide shimmer on its own.
     */
    private suspend fun loadParkingLocations(isLoading: Boolean, reportErrors: Boolean) {
        if (isLoading) {
            setLoading(true)
        }
        _isLoadingLocations.value = true
        val result = parkingRepository.fetchParkingLocation()
        _isLoadingLocations.value = false
        when (result) {
            is Either.Value -> {
                // A null list from the server becomes empty, which hides the locations section; a
                // failure keeps the previous locations.
                _parkingLocations.value = result.value.parkingLocations ?: emptyList()
            }

            is Either.Failure -> {
                if (reportErrors) handleError(result.error)
            }
        }

        if (isLoading) {
            setLoading(false)
        }
    }

    /**
     * Same pattern as loadParkingLocations, but also drives the vehicle shimmers through
     * _isLoadingVehicles.
     */
    private suspend fun loadVehicles(isLoading: Boolean, reportErrors: Boolean) {
        if (isLoading) {
            setLoading(true)
        }
        _isLoadingVehicles.value = true
        // Payment methods are fetched only when none are known yet, before vehicles load, so later
        // status updates can take a default payment method id from walletMethodsFlow.
        if (walletMethodsFlow.value == null) {
            walletRepository.fetchPaymentMethods()
        }
        val result = vehicleRepository.loadVehicles()
        _isLoadingVehicles.value = false
        when (result) {
            is Either.Value -> {
                _vehicles.value = result.value
            }

            is Either.Failure -> {
                if (reportErrors) handleError(result.error)
            }
        }

        if (isLoading) {
            setLoading(false)
        }
    }

    /**
     * Calls the repository and, on success, records analytics, emits the updated vehicle, patches
     * _vehicles and saves the list. On failure it routes the error to one of the event flows or to
     * handleError.
     */
    private suspend fun updateVehicleStatus(
        status: Parking.StatusEnum,
        vehicle: Vehicle,
        pin: String?,
        isLoading: Boolean,
        reportErrors: Boolean,
    ) {
        if (isLoading) {
            setLoading(true)
        }
        val account = accountRepository.observeAccountState()
        var hashedPin: String? = null
        if (pin != null) {
            // The PIN is hashed with the account id appended. Example: PIN 1234 and account id abc
            // give the SHA-256 of "1234abc". Without a PIN, null is sent.
            hashedPin = "$pin${account.accountId}".hash(HashAlgorithm.SHA256)
        }
        val response = vehicleRepository.updateVehicleProfile(
            buildUpdateVehicleInput(status, vehicle),
            hashedPin,
        )
        if (response is Either.Value) {
            when (status) {
                Parking.StatusEnum.ACTIVE ->
                    analyticsManager.trackEventModel(ParkingEvent.AppParkingVehicleEnabledSuccess(vehicle.vehicleNumber))
                Parking.StatusEnum.INACTIVE ->
                    analyticsManager.trackEventModel(ParkingEvent.AppParkingVehicleDisabledSuccess(vehicle.vehicleNumber))
                else -> {}
            }
            // A vehicle without a parking record gets a default Parking, so the new status can
            // still be stored locally.
            val parking = vehicle.parking ?: Parking()
            val parkingCopy = parking.copy(status = status)
            val updatedVehicle = vehicle.copy(parking = parkingCopy)
            updateVehicle.emit(updatedVehicle)
            // Replaces by vehicleId only, so other vehicles keep their current objects. The
            // patched list is then persisted through the repository.
            val updatedVehicles = _vehicles.value.map { currentVehicle ->
                if (currentVehicle.vehicleId == updatedVehicle.vehicleId) {
                    updatedVehicle
                } else {
                    currentVehicle
                }
            }
            _vehicles.value = updatedVehicles
            vehicleRepository.saveVehicles(updatedVehicles)
        }
        if (response is Either.Failure) {
            // The three listed codes go to handleError, 6008001 to the limited-funds flow, and
            // every other code to the failure flow with the attempted status.
            when (response.error.errorCode) {
                "5000003", "5000004", "5000005" -> handleError(response.error)
                "6008001" -> updateVehicleConflictingLimitedFunds.emit(vehicle)
                else -> updateVehicleWithUnspecifiedErrors.emit(Pair(status, vehicle))
            }
        }

        if (response is Either.Failure && reportErrors) {
            handleError(response.error)
        }
        if (isLoading) {
            setLoading(false)
        }
    }

    /**
     * Reads the current value without suspending; no refresh is triggered.
     */
    fun isVehicleListEmpty(): Boolean = _vehicles.value.isNullOrEmpty()

    /**
     * Refreshes show only the shimmer rows, not the page-wide loader, but still report errors.
     */
    fun onRefreshLocations() {
        viewModelScope.launch {
            loadParkingLocations(isLoading = false, reportErrors = true)
        }
    }

    fun onRefreshOffstreetSessions() {
        viewModelScope.launch {
            parkingRepository.refreshActiveSession()
        }
    }

    fun onRefreshVehicles() {
        viewModelScope.launch {
            loadVehicles(isLoading = false, reportErrors = true)
        }
    }

    /**
     * Only changes how many rows vehicleItems shows; it has no effect when the list is within
     * vehicleLimit.
     */
    fun toggleVehiclesExpandedState() {
        _isVehicleListCollapsed.value =
            !_isVehicleListCollapsed.value
    }

    fun toggleLocationsExpandedState() {
        _isLocationListCollapsed.value =
            !_isLocationListCollapsed.value
    }

    /**
     * Feeds both the notifications item and the auto top-up visibility in setupItems.
     */
    fun setNotificationsEnabled(isEnabled: Boolean) {
        _isNotificationsEnabled.value = isEnabled
    }

    /**
     * The wallet picked on the payment method sheet; until one is picked, the wallet that the
     * first vehicle whose parking is ACTIVE pays with is shown.
     */
    private val selectedWalletId = MutableStateFlow<String?>(null)

    /**
     * The setup items in the page adapter's form. The notifications item becomes the payment
     * method section, which is left out while no wallet is known.
     */
    fun sections(): Flow<List<SetupSectionState>> =
        combine(setupItems, walletRepository.observeWalletList(), selectedWalletId) { items, wallets, walletId ->
            val id = walletId ?: _vehicles.value.firstOrNull { it.parking?.status == Parking.StatusEnum.ACTIVE }?.parking?.paymentMethodId
            // Example: if id matches no wallet, the first wallet is used. If the wallet list is
            // null or empty, wallet is null and mapNotNull drops the payment method section.
            val wallet = wallets?.firstOrNull { it.id == id } ?: wallets?.firstOrNull()
            items.mapNotNull { item ->
                when (item) {
                    is SetupItem.VehiclesHeader -> SetupSectionState.VehicleHeader(item.isCanManage, item.isVisible)
                    is SetupItem.MultipleActiveVehicles -> SetupSectionState.ParkingAutomatedPaymentBanner(item.isVisible)
                    is SetupItem.Vehicles -> SetupSectionState.ListVehicle(item.isVisible)
                    is SetupItem.Notifications -> wallet?.let {
                        SetupSectionState.PaymentMethod(
                            isVisible = item.isVisible,
                            isNotificationEnabled = item.isNotificationEnabled,
                            isAutoTopUpVisible = item.isAutoTopUpVisible,
                            isCardTerusEnabled = false,
                            cardTerusDisclaimer = null,
                            wallet = it,
                            allowChangePaymentMethod = featureManager.isEnabled(FeatureFlag.ParkingPaymentOptionsEnabled),
                        )
                    }
                    is SetupItem.HowToSetup -> SetupSectionState.GetStarted(item.isVisible, item.isHowToSetup)
                    is SetupItem.HowToSetupShimmer -> SetupSectionState.GetStartedLoading(item.isVisible)
                    is SetupItem.ParkingLocations -> SetupSectionState.ListLocation(item.isVisible)
                }
            }
        }

    /**
     * Passing null clears the choice, and the wallet of the first ACTIVE vehicle is used again.
     */
    fun onWalletSelected(walletId: String?) {
        selectedWalletId.value = walletId
    }

    /**
     * Strictly fewer than vehicleLimit: with the default 10, a tenth vehicle can be added but an
     * eleventh cannot.
     */
    fun canAddVehicle(): Boolean = _vehicles.value.size < vehicleLimit

    fun isVehicleEmpty(): Flow<Boolean> = _vehicles.map { it.isEmpty() }

    fun paymentMethods(): StateFlow<List<PaymentMethodDto>?> = walletMethodsFlow

    /**
     * Starts both refreshes in separate coroutines, so vehicles and locations load at the same
     * time.
     */
    fun loadData() {
        onRefreshVehicles()
        onRefreshLocations()
    }

    fun reloadSetup() = onRefreshVehicles()

    fun refreshOnResume() = onRefreshOffstreetSessions()

    /**
     * Updates the status of a given vehicle.
     *
     * If the new status is ACTIVE and no PIN is provided, it emits an event to request PIN confirmation.
     * Otherwise, it proceeds to call the repository to update the vehicle's status.
     *
     * @param status The new status to apply to the vehicle.
     * @param vehicle The vehicle to be updated.
     * @param pin The PIN for authorization, required when activating a vehicle.
     */
    fun updateVehicleStatus(
        status: Parking.StatusEnum,
        vehicle: Vehicle,
        pin: String? = null,
    ) {
        // Recorded before branching, so selectedVehicle and selectedStatus describe this request
        // even when only a PIN request is emitted.
        _selectedVehicle = vehicle
        _status = status
        // Only activation needs a PIN, and a blank PIN counts as missing. Deactivation goes
        // straight to the repository, with a null PIN unless one is given.
        if (status == Parking.StatusEnum.ACTIVE && pin.isNullOrBlank()) {
            viewModelScope.launch {
                requestPinConfirmation.emit(Unit)
            }
        } else {
            // Shows the page loader but passes reportErrors as false, so failures reach the page
            // only through the error routing in the private overload.
            viewModelScope.launch {
                updateVehicleStatus(
                    status = status,
                    vehicle = vehicle,
                    pin = pin,
                    isLoading = true,
                    reportErrors = false,
                )
            }
        }
    }
}
