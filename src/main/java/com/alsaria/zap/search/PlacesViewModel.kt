/*
 * Backs the places search screen. It loads place types on start, orders them, and picks the
 * initial type from the navigation arguments. It then merges user location, station summaries,
 * synced places, the selected id, the selected type and the search query into a filtered list of
 * place view states, nearest first. Public methods only push values into mutable flows, and that
 * merged pipeline reads them back. Camera targets are passed on only while the map-interaction
 * flag is true. List view is used only when a feature flag allows it; otherwise the mode falls
 * back to MAP.
 */
package com.alsaria.zap.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.PlacesEvent
import com.alsaria.zap.dashboard.MapMarkerIconCache
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.FuellingOutageSetting
import com.alsaria.zap.repo.PlaceSyncRepository
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.utils.combine
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.model.Place
import app.model.PlaceType
import org.norvevik.g.maps.model.LatLng

class PlacesViewModel @Inject constructor(
    internal val placesRepo: PlaceSyncRepository,
    private val stationRepo: StationRepo,
    private val featureManager: FeatureManager,
    private val locationRequester: LocationRequester,
    private val analyticManager: AnalyticManager,
    private val vehicleRepo: VehicleRepo,
    handle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Set once in init. It is true only for an electric vehicle whose type is "car" while
     * VehicleSwitcherDisplay is enabled, and it decides which place types are listed first.
     */
    private var isEvChargingFilterEnabled: Boolean = false

    /**
     * Lazy, so the navigation arguments are first read inside the init coroutine, when the initial
     * type, place id, view mode and position are needed.
     */
    private val placeScreenInitialInfo: PlaceScreenInitialInfo by lazy {
        PlacesFragmentArgs.fromSavedStateHandle(handle).initialInfo
    }

    /**
     * search results
     */
    private val mutableSearchResults: MutableStateFlow<List<SearchResult>> =
        MutableStateFlow(emptyList())
    /**
     * Empty lists are dropped, so collectors see nothing until the place types have loaded.
     */
    val searchResults: Flow<List<SearchResult>> = mutableSearchResults.asStateFlow()
        .filter { it.isNotEmpty() }
    private val mutableSelectedPlaceType = MutableStateFlow<SearchResult?>(null)
    val selectedPlaceType: StateFlow<SearchResult?> = mutableSelectedPlaceType.asStateFlow()
    /**
     * These shared flows have no replay. A value emitted while nothing collects is lost, so the UI
     * must be collecting before the trigger fires.
     */
    private val mutableSelectedIndex = MutableSharedFlow<Int>()
    val selectedIndex: SharedFlow<Int> = mutableSelectedIndex.asSharedFlow()
    private val mutableSearchResultCount = MutableSharedFlow<Int>()
    val searchResultCount: SharedFlow<Int> = mutableSearchResultCount.asSharedFlow()
    private val mutablePlaceName = MutableSharedFlow<String>()
    val placeName: SharedFlow<String> = mutablePlaceName.asSharedFlow()
    /**
     * Stays null until the merged pipeline in init first runs; placesListViewState skips the null.
     */
    internal val mutablePlaceViewStates: MutableStateFlow<List<PlaceViewState>?> =
        MutableStateFlow(null)
    private val mutableFindNearestTrigger = MutableSharedFlow<Unit>()
    val findNearestTrigger: SharedFlow<Unit> = mutableFindNearestTrigger.asSharedFlow()
    internal val mutableSearchPlaces: MutableStateFlow<List<PlaceViewState>> =
        MutableStateFlow(emptyList())
    val searchPlaces: StateFlow<List<PlaceViewState>> = mutableSearchPlaces.asStateFlow()

    private val mutableViewMode: MutableStateFlow<ViewMode> = MutableStateFlow(ViewMode.MAP)
    val viewMode: StateFlow<ViewMode> = mutableViewMode.asStateFlow()
    private val mutableSearchQuery = MutableStateFlow("")
    /**
     * Strips all whitespace before matching, e.g. " main st " becomes "mainst". The raw text stays
     * in mutableSearchQuery.
     */
    val searchQuery: Flow<String> = mutableSearchQuery.map { query ->
        query.replace("\\s".toRegex(), "")
    }
    /**
     * Index of the selected item in the last emitted list, or -1 if none. selectIndex uses it to
     * skip a camera move when the same item is chosen again.
     */
    internal var currentSelectedIndex: Int = -1

    /**
     * a current selected place's id
     */
    internal val mutableSelectedPlaceId: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * whether user is interacting with the map or not
     */
    private val mutableIsMapInteracting = MutableStateFlow(false)

    val stationFeatureCount = stationRepo.observeStationFeatureCount()

    /**
     * camera target lat and lng
     */
    internal val mutableCameraTarget: MutableSharedFlow<Pair<LatLng, Boolean>> = MutableSharedFlow()
    /**
     * Targets pass only while the map is being interacted with. Because combine keeps the latest
     * target, turning interaction on re-emits the last target that was received.
     */
    val cameraTarget: Flow<Pair<LatLng, Boolean>> =
        mutableCameraTarget.combine(mutableIsMapInteracting) { target, isMapInteracting ->
            if (isMapInteracting) target else null
        }
            .filterNotNull()

    /**
     * current user lat lng
     */
    val userLatLng: Flow<LatLng> = locationRequester.userLocationFlow
        .distinctUntilChangedBy { it.latitude to it.longitude }
        .map { latLng ->
            LatLng(latLng.latitude, latLng.longitude)
        }

    /**
     * Seeded from the icon cache at construction; emitMarkersLoaded re-reads the cache later.
     */
    private val mutableMarkersLoaded = MutableStateFlow(MapMarkerIconCache.areAllIconsLoaded())

    /**
     * a list of places view state
     */
    val placesListViewState: Flow<PlacesListViewState> =
        combine(
            mutablePlaceViewStates.filterNotNull(),
            userLatLng,
            mutableIsMapInteracting,
            mutableMarkersLoaded,
        ) { placesViewState, latLng, isMapInitialized, isMarkersInitialized ->
            PlacesListViewState(placesViewState, latLng, isMapInitialized, isMarkersInitialized)
        }.distinctUntilChanged()

    /**
     * Eagerly shared, so .value holds the latest outage setting when the list pipeline reads it. A
     * change to the setting alone does not rebuild the list.
     */
    internal val fuellingOutageSetting: StateFlow<FuellingOutageSetting> =
        featureManager
            .observeValue(
                FeatureFlag.APP_FUELLING_OUTAGE,
                FuellingOutageSetting(),
                FuellingOutageSetting::class.java
            )
            .filterNotNull()
            .stateIn(viewModelScope, SharingStarted.Eagerly, FuellingOutageSetting())

    /**
     * Cold flag flow; setViewMode takes only its first value per call.
     */
    val canDisplayByList: Flow<Boolean> =
        featureManager.observeBoolean(
            featureFlag = FeatureFlag.PlacesCanDisplayByList,
            fallback = false
        )

    init {
        emitMarkersLoaded()

        viewModelScope.launch {
            // Loads the types concurrently with the vehicle lookup below; the result is awaited
            // before sorting.
            val placeTypesDeferred = async { placesRepo.loadPlaceTypes() }

            val vehicle = vehicleRepo.getSelectedVehicle()
            isEvChargingFilterEnabled = vehicle != null
                && vehicle.isElectric()
                && vehicle.vehicleType == "car"
                && featureManager.isEnabled(FeatureFlag.VehicleSwitcherDisplay)

            // sortedBy on a Boolean is stable and puts false first. With the EV filter, [Parking,
            // EV Chargers, Cafe] becomes [EV Chargers, Parking, Cafe]. Without it, station types
            // move to the front.
            val typeFilter: (PlaceType) -> Boolean = if (isEvChargingFilterEnabled) {
                { type -> type.name?.lowercase() != "ev chargers" }
            } else {
                { !it.isStation }
            }

            // types for which the filter is false are listed first
            val placeTypes = placeTypesDeferred.await().sortedBy { typeFilter(it) }
            mutableSearchResults.emit(placeTypes.map { createMarkerData(it) })

            // Matches by id or by lowercased name, so the name argument must be lowercase to
            // match. If nothing matches, the type stays null and the pipeline below waits until
            // selectPlaceType supplies one.
            val selectedPlaceType = mutableSearchResults.value.find {
                it.id == placeScreenInitialInfo.initialPlaceTypeId ||
                    placeScreenInitialInfo.initialPlaceTypeName == it.name.lowercase()
            }

            mutableSelectedPlaceType.emit(selectedPlaceType)
            mutableSelectedPlaceId.emit(placeScreenInitialInfo.initialPlaceId)

            // Launched separately with launchIn, so init continues to setViewMode without waiting.
            // Each run rebuilds the list from the latest inputs.
            combine(
                userLatLng,
                stationRepo.observeStationsSummary(),
                placesRepo.placeTypesFlow,
                mutableSelectedPlaceId,
                mutableSelectedPlaceType.filterNotNull(),
                searchQuery
            ) { latLng: LatLng,
                stations: List<Station>,
                placesList: List<Place>,
                selectedPlaceId: String,
                selectedPlaceType: SearchResult,
                query: String ->

                val isFuelingOutageEnabled = fuellingOutageSetting.value.isEnabled()
                // Both outage values are read at the moment of each run, not observed.
                val errorText = fuellingOutageSetting.value.errorText
                // Every station gets the first loaded type flagged isStation. If no loaded type is
                // a station type, all stations are dropped.
                val chargerStations = stations.mapNotNull { item ->
                    placeTypes.find { it.isStation }?.let {
                        item.stationToPlaceViewState(
                            latLng,
                            selectedPlaceId,
                            it,
                            isFuelingOutageEnabled,
                            errorText,
                        )
                    }
                }
                // Places whose placeTypeId matches none of the types from the initial load are
                // dropped.
                val otherPlaces = placesList.mapNotNull { item ->
                    placeTypes.find { it.id == item.placeTypeId }?.let {
                        item.toPlaceViewState(
                            latLng,
                            selectedPlaceId,
                            it,
                        )
                    }
                }

                // Keeps only active places of the selected type that match the query, nearest
                // first.
                val fullList: MutableList<PlaceViewState> =
                    (chargerStations + otherPlaces)
                        .asSequence()
                        .filter { it.isActive() }
                        .filter { it.placeType.id == selectedPlaceType.id }
                        .filter { it.matchesQuery(query) }
                        .sortedBy { it.distance }
                        .toMutableList()

                // Emits a copy before the auto-selection below, so searchPlaces never carries that
                // selection flag.
                mutableSearchPlaces.emit(fullList.toMutableList())

                // If no item is selected, the nearest one is marked selected and the camera moves
                // to it. For distances [0.4, 1.2], the 0.4 item is chosen. mutableSelectedPlaceId
                // is not changed here.
                if (fullList.isNotEmpty()) {
                    val isContainsSelectedItem = fullList.indexOfFirst { it.isSelected }
                    if (isContainsSelectedItem == -1) {
                        fullList[0] = fullList[0].copy(isSelected = true)
                        mutableCameraTarget.emit(fullList[0].toLatLng() to true)
                    }
                }
                mutablePlaceViewStates.emit(fullList)
                // -1 when the filtered list is empty.
                currentSelectedIndex = fullList.indexOfFirst { it.isSelected }
            }.launchIn(viewModelScope)

            setViewMode(placeScreenInitialInfo.viewMode)
            // Emitted once after the pipeline starts. With no replay, it reaches the camera only
            // if cameraTarget is already being collected.
            mutableCameraTarget.emit(placeScreenInitialInfo.initialPosition to false)
        }
    }

    fun emitMarkersLoaded() {
        viewModelScope.launch {
            mutableMarkersLoaded.emit(MapMarkerIconCache.areAllIconsLoaded())
        }
    }

    /**
     * Resets the query, which triggers a rebuild, and clears the stored stations.
     */
    fun clearSearch() {
        viewModelScope.launch {
            mutableSearchQuery.emit("")
            stationRepo.clearStations()
        }
    }

    /**
     * Emits an empty string when no type is selected.
     */
    fun emitSelectedPlaceName() {
        viewModelScope.launch {
            mutablePlaceName.emit(mutableSelectedPlaceType.value?.name ?: "")
        }
    }

    /**
     * Uses the current location value instead of waiting for a new one.
     */
    fun emitUserLocationTarget() {
        viewModelScope.launch {
            val userLatLng = locationRequester.userLocationFlow.value.run {
                LatLng(latitude, longitude)
            }
            mutableCameraTarget.emit(userLatLng to true)
        }
    }

    fun selectPlaceId(placeId: String) {
        viewModelScope.launch {
            mutableSelectedPlaceId.emit(placeId)
        }
    }

    /**
     * The analytics event depends on the view mode at the moment of selection.
     */
    fun selectPlaceType(placeType: SearchResult) {
        viewModelScope.launch {
            mutableSelectedPlaceType.emit(placeType)

            when (mutableViewMode.value) {
                ViewMode.MAP -> analyticManager.trackEventModel(PlacesEvent.SelectTabMapView(placeType.name))
                ViewMode.LIST -> analyticManager.trackEventModel(PlacesEvent.SelectTabListView(placeType.name))
            }
        }
    }

    /**
     * Ignores -1, a list that has not been built yet and an out-of-range index. The new id
     * triggers a rebuild that marks the place as selected.
     */
    fun selectIndex(index: Int) {
        viewModelScope.launch {
            if (index == -1) return@launch

            val places = mutablePlaceViewStates.value ?: return@launch
            val place = places.getOrNull(index) ?: return@launch

            if (currentSelectedIndex != index) {
                mutableCameraTarget.emit(place.toLatLng() to true)
            }
            mutableSelectedPlaceId.emit(place.id)
        }
    }

    /**
     * Compares the raw text, so adding or removing spaces still emits even though the stripped
     * query is unchanged. Clearing the selected id lets the rebuild auto-select the nearest match.
     */
    fun onSearchTextChanged(newText: String) {
        if (newText == mutableSearchQuery.value) return

        viewModelScope.launch {
            mutableSearchQuery.emit(newText)
            mutableSelectedPlaceId.emit("")

            val selectedPlaceType = mutableSelectedPlaceType.value
            val selectedIndex = if (selectedPlaceType == null) {
                -1
            } else {
                // indexOf uses equality, so a type that is not in the current results gives -1.
                mutableSearchResults.value.indexOf(selectedPlaceType)
            }
            mutableSearchResultCount.emit(selectedIndex)
        }
    }

    fun toggleViewMode() {
        viewModelScope.launch {
            val viewMode = when (mutableViewMode.value) {
                ViewMode.MAP -> ViewMode.LIST
                ViewMode.LIST -> ViewMode.MAP
            }

            setViewMode(viewMode)
        }
    }

    /**
     * While the list flag is off, any requested mode becomes MAP. first() suspends until the
     * flag's first value arrives.
     */
    fun setViewMode(viewMode: ViewMode) {
        viewModelScope.launch {
            if (canDisplayByList.first()) {
                mutableViewMode.emit(viewMode)
            } else {
                mutableViewMode.emit(ViewMode.MAP)
            }
        }
    }

    /**
     * select [PlaceType]'s tab based on [SearchResult]'s index
     */
    fun syncSelectedIndex() {
        viewModelScope.launch {
            val selectedPlaceType = mutableSelectedPlaceType.value
            val selectedIndex = if (selectedPlaceType == null) {
                -1
            } else {
                mutableSearchResults.value.indexOf(selectedPlaceType)
            }

            // Falls back to tab 0 when no type is selected or the type is not in the results.
            mutableSelectedIndex.emit(if (selectedIndex == -1) 0 else selectedIndex)
        }
    }

    /**
     * Select the nearest place
     */
    fun selectNearestPlace() {
        viewModelScope.launch {
            // The trigger is emitted before the selection, so collectors react before the list
            // rebuilds.
            mutableFindNearestTrigger.emit(Unit)

            val places = mutableSearchPlaces.value
            // Searches searchPlaces, the filtered list for the current type and query, and returns
            // early when it is empty. It selects the match by its placeId.
            val place = places.minByOrNull { it.distance } ?: return@launch
            mutableSelectedPlaceId.emit(place.placeId)
        }
    }

    /**
     * Controls whether cameraTarget passes targets through.
     */
    fun setMapInteracting(isInteracting: Boolean) {
        viewModelScope.launch {
            mutableIsMapInteracting.emit(isInteracting)
        }
    }
}
