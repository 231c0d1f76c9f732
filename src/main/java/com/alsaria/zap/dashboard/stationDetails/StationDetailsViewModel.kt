/*
 * Backs a station details screen by reading the station id from saved navigation arguments and
 * building flows from the station repository, feature flags, user location and shop-in-car stores.
 * Station features are split by type id, and the facilities and food lists show a preview until
 * the screen marks them shown. Spotlight cards combine station statuses, feature flags and an
 * isWithinRadius check between user location and station. One-off results such as the store list,
 * the blocked-user answer and the EV station ids go out through shared flows fed by coroutines in
 * viewModelScope. refreshFraudProfile leads into refreshStores, and fetchEvChargingId falls back
 * to loadStationId when no session id is stored.
 */
package com.alsaria.zap.dashboard.stationDetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import app.ui.isWithinRadius
import base.BaseViewModel
import com.alsaria.zap.db.model.StationFeature
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.FuellingOutageSetting
import com.alsaria.zap.model.launchdarkly.ParcelSettings
import com.alsaria.zap.model.launchdarkly.StationFuelingBanner
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.utils.Quadruple
import dagger.hilt.android.lifecycle.HiltViewModel
import my.setel.client.model.stations.PumpDto
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreTriggerEventEnum
import repository.CustomerLimitationRepository
import repository.EvChargingSessionStore
import repository.MaintenanceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class StationDetailsViewModel @Inject constructor(
    private val stationRepo: StationRepo,
    private val shopInCarRepo: ShopInCarRepo,
    private val maintenanceRepo: MaintenanceRepository,
    private val evChargingRepo: EvChargingSessionStore,
    private val blacklistRepo: CustomerLimitationRepository,
    locationRequester: LocationRequester,
    featureManager: FeatureManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Resolved on first access, which happens during construction because the features initializer
     * below reads it.
     */
    private val stationId: String by lazy {
        StationDetailsFragmentArgs.fromSavedStateHandle(handle).stationId
    }

    /**
     * Single source shared by fuelFeatures, facilities and fnb, which each filter it by type id.
     */
    private val features = stationRepo.observeStationFeatures(stationId)

    /**
     * False means collapsed preview; only markPrimaryShown and markSecondaryShown set these, and
     * nothing sets them back to false.
     */
    private val facilitiesVisibleState = MutableStateFlow(false)
    private val fnbVisibleState = MutableStateFlow(false)

    /**
     * Null emissions are dropped, so spotlights emits nothing until the repository has a station
     * for this id.
     */
    internal val stationFlow = stationRepo.observeStation(stationId)
        .filterNotNull()

    /**
     * Started eagerly so the state holds a value from construction, the default setting until the
     * flag delivers one.
     */
    val fuellingOutageState: StateFlow<FuellingOutageSetting> =
        featureManager
            .observeValue(
                FeatureFlag.APP_FUELLING_OUTAGE,
                FuellingOutageSetting(),
                FuellingOutageSetting::class.java,
            )
            .filterNotNull()
            .stateIn(viewModelScope, SharingStarted.Eagerly, FuellingOutageSetting())

    /**
     * Filled only by the fetch in init; if that fetch fails the list stays empty.
     */
    private val pumpsState = MutableStateFlow<List<PumpDto>>(emptyList())

    val pumpsFlow: StateFlow<List<PumpDto>> = pumpsState.asStateFlow()

    /**
     * Unnamed fuel features are excluded, and repeats of an equal list are suppressed.
     */
    val fuelFeatures: Flow<List<StationFeature>> = features
        .map { items -> items.filter { it.typeId == FACILITY_TYPE_FUEL && it.name != null } }
        .distinctUntilChanged()

    /**
     * Evaluated once when the view model is built, so later flag changes do not reach this
     * property.
     */
    val hideAfterHoursFuelingBanner = featureManager
        .getValue(FeatureFlag.APP_RETAIL_STATION_HIDE_AFTER_HOURS_REFUELING_BANNER, StationFuelingBanner(), StationFuelingBanner::class.java)

    // Collapsed lists show a preview plus the number of hidden items; expanded lists show everything
    val facilities: StateFlow<Pair<Int, List<StationFeature>>> = facilitiesVisibleState.combine(features) { visible, list ->
        val all = list.filter { it.typeId == FACILITY_TYPE_FACILITIES }
        // Pair is hidden count to shown items: with 8 facilities collapsed this gives 3 to the
        // first 5, with 4 it gives 0 to all 4, and expanded always reports 0 hidden.
        if (visible) {
            0 to all
        } else {
            (all.size - MAX_FEATURE_PEEK).coerceAtLeast(0) to all.take(MAX_FEATURE_PEEK)
        }
    }.distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0 to emptyList())

    /**
     * Same preview rule as facilities, but features with a null name are left out before counting.
     */
    val fnb: StateFlow<Pair<Int, List<StationFeature>>> = fnbVisibleState.combine(features) { visible, list ->
        val all = list.filter { it.typeId == FACILITY_TYPE_FNB && it.name != null }
        if (visible) {
            0 to all
        } else {
            (all.size - MAX_FEATURE_PEEK).coerceAtLeast(0) to all.take(MAX_FEATURE_PEEK)
        }
    }.distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0 to emptyList())

    /**
     * combine waits until each of the four flag flows has emitted once before producing a
     * Quadruple.
     */
    private val spotlightFeatureFlags = combine(
        featureManager.observeBoolean(FeatureFlag.APP_RETAIL_STORE_ORDER_CONCIERGE_WHILE_FUELLING),
        featureManager.observeBoolean(FeatureFlag.APP_RETAIL_STATION_SHOW_EV_CHARGING),
        featureManager.observeBoolean(FeatureFlag.APP_RETAIL_STATION_SHOW_SEND_PARCEL),
        featureManager.observeValue(FeatureFlag.APP_STATION_SEND_PARCEL, ParcelSettings(), ParcelSettings::class.java)
            .filterNotNull(),
    ) { hasDeliver2Me, hasEvCharger, hasSendParcel, parcelSettings ->
        Quadruple(hasDeliver2Me, hasEvCharger, hasSendParcel, parcelSettings)
    }

    /**
     * The first value reports whether the user is in range; the second holds the spotlights left
     * after dropping those flagged isInactive.
     */
    val spotlights: Flow<Pair<Boolean, List<StationSpotlight>>> =
        combine(
            stationFlow,
            locationRequester.userLocationFlow,
            shopInCarRepo.observeStoresByStation(stationId),
            spotlightFeatureFlags,
        ) { station, location, stores, featureFlags ->
            val inRange = location isWithinRadius station
            val (hasDeliver2Me, hasEvCharger, hasSendParcel, parcelSettings) = featureFlags
            // Shop-in-car counts as operating when at least one store has the shop-only trigger
            // and is open.
            val isShopInCarOperating = stores.any { it.hasShopOnlyTrigger() && it.isOpen }

            // A spotlight's status is passed as null whenever its feature flag is off.
            inRange to listOf(
                StationSpotlight.Deliver2Me(
                    station.conciergeStatus?.takeIf { hasDeliver2Me },
                    inRange,
                    isShopInCarOperating,
                ),
                StationSpotlight.EvCharger(
                    station.evChargingStatus?.takeIf { hasEvCharger },
                    inRange,
                ),
                StationSpotlight.SendParcel(
                    station.sendParcelStatus?.takeIf { hasSendParcel },
                    inRange,
                    parcelSettings,
                ),
            ).filterNot { it.isInactive }
        }

    /**
     * Failure responses are ignored here, leaving pumpsFlow at its empty initial list.
     */
    init {
        viewModelScope.launch {
            val response = stationRepo.fetchStation(stationId)
            if (response is Either.Value) {
                pumpsState.value = response.value.pumps
            }
        }
    }

    /**
     * Reads the current maintenance snapshot on each access rather than observing changes.
     */
    val isMaintenanceActive: Boolean
        get() = maintenanceRepo.observeState().value.isAnyTransactionServiceDown

    /**
     * These shared flows have no replay, so a value emitted while nothing collects is lost.
     */
    private val _storeList = MutableSharedFlow<List<Store>>()
    val storeListFlow = _storeList.asSharedFlow()

    private val _blacklistedUser = MutableSharedFlow<Boolean>()
    val blacklistedUser = _blacklistedUser.asSharedFlow()

    private val _stationId = MutableSharedFlow<String>()
    val stationId_ = _stationId.asSharedFlow()

    private val _evChargingStationId = MutableSharedFlow<String>()
    val evChargingStationId = _evChargingStationId.asSharedFlow()

    private val _refreshStationId = MutableSharedFlow<String>()
    val refreshStationId = _refreshStationId.asSharedFlow()

    fun getStationFlow() = stationFlow

    /**
     * A blocked user gets true and loading is cleared here; an unblocked user or a failed lookup
     * gets false and continues to refreshStores, which sets and clears loading itself.
     */
    fun refreshFraudProfile() {
        viewModelScope.launch {
            setLoading(true)
            val result = blacklistRepo.readCurrentUserFraudProfile()
            if (result is Either.Value) {
                _blacklistedUser.emit(result.value.isUserBlockedFromCharge())
                if (!result.value.isUserBlockedFromCharge()) {
                    refreshStores()
                } else {
                    setLoading(false)
                }
            }

            if (result is Either.Failure) {
                val throwable = result.error
                _blacklistedUser.emit(false)
                refreshStores()
            }
        }
    }

    /**
     * Emits on refreshStationId only when the cached station exists and has an EV station id.
     */
    fun reloadStationDetails() {
        viewModelScope.launch {
            stationRepo.getStation(stationId)
                ?.evStationId
                ?.let {
                    _refreshStationId.emit(it)
                }
        }
    }

    /**
     * Expands the facilities list by switching its state to the full list with a hidden count of
     * 0.
     */
    fun markPrimaryShown() {
        facilitiesVisibleState.value = true
    }

    fun markSecondaryShown() {
        fnbVisibleState.value = true
    }

    /**
     * A stored session id goes straight to evChargingStationId; without one the EV station id of
     * this station is looked up instead.
     */
    fun fetchEvChargingId() {
        viewModelScope.launch {
            val sessionId = evChargingRepo.getSessionId()
            if (sessionId == null) loadStationId() else _evChargingStationId.emit(sessionId)
        }
    }

    /**
     * The whole response list is emitted only if it is non-null and contains at least one store
     * for this station, so stores of other stations can be included.
     */
    fun refreshStores() {
        viewModelScope.launch {
            setLoading(true)
            val result = shopInCarRepo.fetchStores(stationId, StoreTriggerEventEnum.SHOP_ONLY)
            if (result is Either.Value) {
                result.value.body()
                    ?.takeIf { it.any { store -> store.stationId == stationId } }
                    ?.let {
                        _storeList.emit(it)
                    }
            }

            if (result is Either.Failure) {
                handleError(result.error)
            }
            // Runs after both branches, so loading is cleared on success and failure alike.
            setLoading(false)
        }
    }

    /**
     * Same lookup as reloadStationDetails, but the result goes to stationId_ for
     * fetchEvChargingId's fallback.
     */
    private fun loadStationId() {
        viewModelScope.launch {
            stationRepo.getStation(stationId)
                ?.evStationId
                ?.let {
                    _stationId.emit(it)
                }
        }
    }

    /**
     * The type ids are compared against StationFeature.typeId; MAX_FEATURE_PEEK sets the collapsed
     * preview size.
     */
    companion object {
        private const val MAX_FEATURE_PEEK = 5
        private const val FACILITY_TYPE_FUEL = "fuel"
        private const val FACILITY_TYPE_FACILITIES = "facilities"
        private const val FACILITY_TYPE_FNB = "fnb"
    }
}
