/*
 * Keeps one StationListRule snapshot in _uiState and turns it into distance-sorted rows through
 * StationRowsFlow. The snapshot is rebuilt whenever the user location, search query, station
 * summaries or maintenance state changes. Navigation arguments supply station ids whose features
 * are deleted when the ViewModel is created. Selecting a station awaits the repository load before
 * the id is emitted to stationSelectionFlow. Search visibility and the query are plain state flows
 * that the UI sets.
 */
package com.alsaria.zap.dashboard.stationlist

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dashboard.home.StationListRule
import app.dashboard.home.StationRow
import app.ui.GeoUtils
import base.BaseViewModel
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.WorkSyncScheduler
import com.alsaria.zap.repo.StationRepo
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import repository.MaintenanceRepository

class StationListViewModel @Inject constructor(
    private val stationRepo: StationRepo,
    private val workerManager: WorkSyncScheduler,
    locationRequester: LocationRequester,
    maintenanceRepo: MaintenanceRepository,
    handle: SavedStateHandle
) : BaseViewModel() {

    private val args: StationListFragmentArgs = StationListFragmentArgs.fromSavedStateHandle(handle)

    /**
     * Null when the argument is absent. Null entries are dropped, so the deletes in init only
     * receive real ids.
     */
    private val initialStationIds: Array<String>? by lazy {
        args.featuresFilterIds?.filterNotNull()?.toTypedArray()
    }

    private val autoRefresh: Boolean by lazy {
        args.resetFilter
    }

    private val _searchQuery = MutableStateFlow("")
    val searchQueryFlow: StateFlow<String> = _searchQuery.asStateFlow()

    private val _stationSelection = MutableSharedFlow<String>()
    val stationSelectionFlow: SharedFlow<String> = _stationSelection.asSharedFlow()

    private val _isSearchVisible = MutableStateFlow(false)
    val searchVisibleFlow: StateFlow<Boolean> = _isSearchVisible.asStateFlow()

    // UI state
    private val _uiState = MutableStateFlow(StationListRule())

    /**
     * Starts as an empty list. It becomes null only when the snapshot's stations are null, because
     * the collector passes a null list through unchanged.
     */
    val stationRows: StateFlow<List<StationRow>?> = StationRowsFlow(_uiState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val stationCount: StateFlow<Int> = stationRepo.observeStationFeatureCount()
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Runs after the property initializers, so stationRows is already collecting _uiState before
     * the first snapshot is written here.
     */
    init {
        initialStationIds?.let {
            stationRepo.deleteFeaturesByStationIds(it.toList())
            if (autoRefresh) {
                stationRepo.deleteFeaturesByIds(it.toList())
            }
        }

        // combine emits nothing until all four sources have produced a value. stateIn with Eagerly
        // starts the collection in viewModelScope, and it lasts as long as the ViewModel.
        combine(
            locationRequester.userLocationFlow,
            _searchQuery,
            stationRepo.observeStationsSummary(),
            maintenanceRepo.observeState()
        ) {  userLocation, query, allStations, state ->

            val currentLocation = _uiState.value.userLocation

            // Keep the previous location unless the user moved more than 5 meters
            val hasMovedSignificantly = GeoUtils.distanceBetween(currentLocation.toLatLng(), userLocation.toLatLng()) > 5.0f

            // For example, a fix 3 m away keeps the stored location, while a fix 12 m away
            // replaces it. This stops small jitter from shifting every row's distance.
            val updatedLocation = if (hasMovedSignificantly) userLocation else currentLocation

            // The whole snapshot is replaced through copy. A StateFlow does not re-emit a value
            // equal to its current one, so an update that changes nothing produces no new rows.
            _uiState.value = _uiState.value.copy(
                queryText = query,
                stations = allStations,
                isOnGlobalMaintenance = state.isAnyTransactionServiceDown,
                isSapuraMaintenance = state.isVendorSapura,
                isSentinelMaintenance = state.isVendorSentinel,
                isSetelMaintenance = state.isVendorSetel,
                userLocation = updatedLocation
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, StationListRule())
    }

    fun selectStation(stationId: String) {
        // The emit comes after loadAndSelectStation returns. Collectors therefore see the id only
        // once the repository has finished loading.
        viewModelScope.launch{
            stationRepo.loadAndSelectStation(stationId)
            _stationSelection.emit(stationId)
        }
    }

    fun setSearchVisible(visible: Boolean) {
        _isSearchVisible.value = visible
    }

    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun refreshStations() {
        stationRepo.clearStations()
    }

    fun syncWorkers() {
        workerManager.enqueueStationsSync()
    }
}
