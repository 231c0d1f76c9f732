/*
 * Builds the store listing screen's state from the store stream in the repository for the saved
 * subCategory, combined with the user's location. It exposes three row lists: a capped default
 * list, a search list filtered by searchQuery, and storeListState, which is built from recent
 * purchases that StoreLoader writes into stores and isLoading. A ticker emits uiEvents on a
 * flag-driven interval until the default list first receives stores or the view model is cleared.
 * refresh enqueues a sync, restarts the ticker and loads recent purchases only once. selectStore
 * reports its outcome through the selectedStore and refresh event flows.
 */
package com.alsaria.zap.cafemesra.storelisting

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.db.model.CafeMesraStoreInfo
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.WorkSyncScheduler
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.tickerFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag
import org.norvevik.g.maps.model.LatLng
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CafeMesraStoreListingViewModel @Inject constructor(
    internal val cafeMesraRepo: CafeMesraRepo,
    private val locationRequester: LocationRequester,
    private val featureManager: FeatureManager,
    private val workerManager: WorkSyncScheduler,
    private val handle: SavedStateHandle,
) : BaseViewModel() {

    companion object {
        /**
         * Caps the number of store rows in defaultStores and sets how many placeholder rows
         * loadingList holds.
         */
        private const val ITEM_LIMIT = 5
    }

    /**
     * Holds the running ticker so it can be replaced in startRefreshTicker and cancelled by
     * defaultStores or onCleared.
     */
    private var job: Job? = null

    /**
     * Read from saved state; a null value is passed to the repository queries as is and selects
     * the general banner flag.
     */
    internal val subCategory: String? by handle.savedStateOptionalValue<String>()

    /**
     * Five Loading placeholders, shown while the repository has no stores and used as the initial
     * value of defaultStores and searchResults.
     */
    private val loadingList = List(ITEM_LIMIT) { StoreListState.Loading }

    /**
     * Read each time the ticker starts, so a changed flag takes effect on the next refresh; it
     * falls back to 20 seconds.
     */
    private fun refreshIntervalSeconds(): Int =
        featureManager.getInt(FeatureFlag.CafeMesraStoreLoader, 20)

    /**
     * Drops location updates with the same coordinates as the last one, so the combined flows
     * below do not rebuild rows for an unchanged position.
     */
    private val latLngFlow: Flow<LatLng> = locationRequester.userLocationFlow
        .distinctUntilChangedBy { it.latitude to it.longitude }
        .map { LatLng(it.latitude, it.longitude) }

    private val uiEvents = MutableSharedFlow<Unit>()
    val uiEventsFlow = uiEvents.asSharedFlow()

    private val searchQuery = MutableStateFlow("")
    /**
     * Defaults to true, so onCleared clears the repository stores unless setClearOnCleared(false)
     * was called first.
     */
    private var clearOnCleared = true
    /**
     * A null value means not loaded yet or the last load failed; loadStores fetches only while it
     * is null.
     */
    internal val stores = MutableStateFlow<List<CafeMesraStoreInfo>?>(null)
    internal val isLoading = MutableStateFlow(false)

    /**
     * Chosen once at construction: "pizza" and "steers_burger" have their own flags, and any other
     * value or null uses the general one.
     */
    private val bannerFlag = when (subCategory) {
        "pizza" -> FeatureFlag.APP_INFRASTRUCTURE_DEBONAIRS_PIZZA_ADVERTISING_BANNER
        "steers_burger" -> FeatureFlag.APP_INFRASTRUCTURE_STEERS_BURGER_ADVERTISING_BANNER
        else -> FeatureFlag.CafeMesraAdvertisingBanner
    }

    /**
     * A missing flag value becomes default settings; Eagerly starts collecting at construction,
     * not on first subscriber.
     */
    val advertisingBanner: StateFlow<AdvertisingBannerSettings> = featureManager.observeValue(
        bannerFlag,
        null,
        AdvertisingBannerSettings::class.java,
    ).map { it ?: AdvertisingBannerSettings() }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = AdvertisingBannerSettings(),
    )

    /**
     * Initializers run in declaration order, so the ticker starts before the store flows below are
     * built.
     */
    init {
        startRefreshTicker()
    }

    /**
     * WhileSubscribed(5000) keeps the upstream running for 5 seconds after the last collector
     * leaves, so short gaps such as rotation do not restart it.
     */
    val defaultStores: StateFlow<List<StoreListState>> =
        combine(
            cafeMesraRepo.observeStoreInfoBySubCategory(subCategory),
            latLngFlow,
        ) { items, latLng ->
            if (items.isEmpty()) {
                // An empty repository, as before the first sync, shows placeholders and leaves the
                // ticker running.
                loadingList
            } else {
                // Stores are available, so the periodic refresh ticker is no longer needed
                job?.cancel()
                // Open stores sort first because false orders before true, then by distance, then
                // by name; an open store 3 km away precedes a closed one 1 km away.
                val stores = items
                    .map { it.asListingItem(latLng) }
                    .sortedWith(
                        compareBy(
                            { !it.isOperatingNow },
                            { it.distance },
                            { it.name },
                        )
                    )

                // With 7 stores this gives the first 5 plus a ViewAllStore row; with 5 or fewer,
                // all stores. The top-ranked first row is then copied with isNearest = true.
                buildList {
                    if (stores.size > ITEM_LIMIT) {
                        addAll(stores.take(ITEM_LIMIT))
                        add(StoreListState.ViewAllStore)
                    } else {
                        addAll(stores)
                    }
                    set(0, (first() as StoreListState.Store).copy(isNearest = true))
                }.toList()
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), loadingList)

    /**
     * Same ordering as defaultStores, but with no row limit and no nearest marker; it shows the
     * placeholders until the first combination arrives.
     */
    val searchResults: StateFlow<List<StoreListState>> =
        combine(
            cafeMesraRepo.observeStoreInfoBySubCategory(subCategory),
            latLngFlow,
            searchQuery,
        ) { items, latLng, query ->
            items.filter { it.matchesQuery(query) }
                .map { it.asListingItem(latLng) }
                .sortedWith(
                    compareBy(
                        { !it.isOperatingNow },
                        { it.distance },
                        { it.name },
                    )
                )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), loadingList)

    /**
     * Emitted when selecting a store fails.
     */
    private val refreshEvents = MutableSharedFlow<Unit>()
    val refreshEventsFlow = refreshEvents.asSharedFlow()

    /**
     * Emitted when the repository accepts the selected store.
     */
    private val selectedStoreEvents = MutableSharedFlow<Unit>()
    val selectedStoreEventsFlow = selectedStoreEvents.asSharedFlow()

    /**
     * StateFlow exposing loading state and store items
     */
    val storeListState: StateFlow<List<StoreListState>?> = combine(
        stores,
        isLoading,
        latLngFlow,
    ) { storeList, isLoading, latLng ->
        StoreItemsMapper().map(storeList, isLoading, latLng)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = null,
    )

    // Emits a UI event every refresh interval until cancelled
    private fun startRefreshTicker() {
        // Cancels any previous ticker so repeated refreshes do not stack several tickers emitting
        // at once.
        job?.cancel()
        job = tickerFlow(refreshIntervalSeconds().toDuration(DurationUnit.SECONDS))
            .onEach { uiEvents.emit(Unit) }
            .launchIn(viewModelScope)
    }

    fun updateSearchQuery(query: String) {
        searchQuery.value = query
    }

    fun selectStore(store: StoreListState.Store) {
        // On failure the refresh event is emitted before the error goes to handleError;
        // setLoading(false) follows either branch.
        viewModelScope.launch {
            setLoading(true)
            when (val result = cafeMesraRepo.selectStore(store)) {
                is Either.Value -> selectedStoreEvents.emit(Unit)
                is Either.Failure -> {
                    refreshEvents.emit(Unit)
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }

    fun refreshStores() {
        // Requests a store sync and restarts the ticker, which runs until defaultStores next sees
        // stores.
        workerManager.enqueueCafeMesraStoresSync(true)
        startRefreshTicker()
    }

    /**
     * Syncs the store list and loads the order-again stores; the listing screen calls it on
     * resume and from the error snackbar's retry.
     */
    fun refresh() {
        // The sync always runs, but loadStores returns early if recent purchases are already
        // loaded.
        refreshStores()
        loadStores()
    }

    override fun onCleared() {
        // Leaving the screen empties the repository stores unless this was disabled through
        // setClearOnCleared.
        if (clearOnCleared) {
            cafeMesraRepo.clearStores()
        }
        job?.cancel()
        super.onCleared()
    }

    fun setClearOnCleared(clearOnCleared: Boolean) {
        this.clearOnCleared = clearOnCleared
    }

    fun loadStores() {
        // Once recent purchases are loaded, later calls such as each resume do nothing; a failed
        // load leaves null, so the next call retries.
        if (stores.value != null) return

        // Set before the coroutine starts, so storeListState shows a single Loading row at once.
        isLoading.value = true
        viewModelScope.launch {
            // With both flags false, no global loading indicator is shown and failures are not
            // reported; only stores and isLoading change.
            StoreLoader(
                showLoading = false,
                viewModel = this@CafeMesraStoreListingViewModel,
                handleErrors = false,
                model = this@CafeMesraStoreListingViewModel,
            ).load()
        }
    }
}
