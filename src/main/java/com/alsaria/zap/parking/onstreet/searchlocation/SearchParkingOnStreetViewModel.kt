/*
 * Backs a street-parking search screen: it reads navigation arguments from the saved state, keeps
 * UI, council, search and header state in StateFlows, and derives the flows the screen collects.
 * When neither a search nor a parking search is active it builds a near-me list. When the search
 * type is SEARCH_PARKING it switches to a paged repository search, with query changes debounced
 * before they reach the search state. Picking a parking loads the user's sessions first, and
 * either emits a processing warning or fetches the parking and emits an AddNewSession event.
 * Councils are grouped by state, with the feature-flag pinned states placed first.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import base.BaseViewModel
import com.google.gson.Gson
import com.alsaria.zap.R
import com.alsaria.zap.model.Either
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.StreetParkingEvent
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.parking.onstreet.searchlocation.SearchParkingOnStreetFragment.SearchParkingType
import com.alsaria.zap.parking.onstreet.searchlocation.SearchParkingOnStreetFragment.StreetSearchPageNavigationType
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.parking.onstreet.setuppage.CouncilGroup
import com.alsaria.zap.repo.StreetParkingRepo
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.State
import my.setel.client.model.parking.streetparking.Street
import my.setel.client.model.parking.streetparking.StreetParkingData
import java.math.BigDecimal

/**
 * Repository, feature flags and analytics are injected, and the saved-state handle is read once
 * into args when the object is built.
 */
class SearchParkingOnStreetViewModel @Inject constructor(
    internal val streetParkingRepo: StreetParkingRepo,
    featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle,
) : BaseViewModel() {

    private val args: SearchParkingOnStreetFragmentArgs =
        SearchParkingOnStreetFragmentArgs.fromSavedStateHandle(handle)

    internal val searchNavigationType: StreetSearchPageNavigationType by lazy {
        args.navigationType
    }

    /**
     * One of locationString or location must be present in the arguments, or the non-null
     * assertion throws. Because _uiState reads this value while it is being built, any missing
     * location fails at construction rather than later.
     */
    internal val userLocation: UserLocation by lazy {
        args.locationString?.let { Gson().fromJson(it, UserLocation::class.java) } ?: args.location!!
    }

    internal val source = args.source

    /**
     * A value exists only for DIRECT_NAVIGATION, where the JSON string argument takes precedence
     * over the parcelled one. EXISTING_SEARCH_PAGE always yields null.
     */
    internal val initialParking: StreetParkingData? by lazy {
        when (searchNavigationType) {
            StreetSearchPageNavigationType.DIRECT_NAVIGATION ->
                args.streetParkingDataString?.let { Gson().fromJson(it, StreetParkingData::class.java) } ?: args.streetParkingData
            StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE -> null
        }
    }

    private val _uiState = MutableStateFlow(
        LocationState(
            userLocation = userLocation,
        )
    )
    val uiState = _uiState.asStateFlow()

    internal val _councilState = MutableStateFlow(CouncilState())
    val councilState = _councilState.asStateFlow()

    private val _searchState = MutableStateFlow(SearchState())
    val searchState = _searchState.asStateFlow()

    /**
     * A null value means no result has been received yet, while an empty list means none were
     * found; searchPages renders these two cases differently.
     */
    internal val _searchResults = MutableStateFlow<List<StreetParkingData>?>(null)

    /**
     * distinctUntilChanged makes searchPages recompute only when the location flag actually flips,
     * not on every other _uiState change such as a street selection.
     */
    private val nearbyParkingsLocationEnabled =
        _uiState
            .map { it.isLocationEnabled }
            .distinctUntilChanged()

    /**
     * This is separate from SearchState.searchInProgress: the search bar and pageSelectionSuccess
     * follow different flags.
     */
    internal val _searchInProgress = MutableStateFlow(false)

    private val _headerState = MutableStateFlow(ToolbarTitleState(stringResId = R.string.parking_on_street_select_fragment_label))
    val headerState = _headerState.asStateFlow()

    internal val _nearbyParkings = MutableStateFlow<List<StreetParkingData>>(emptyList())
    val nearbyParkings: Flow<List<StreetParkingData>> = _nearbyParkings.asStateFlow()

    /**
     * The default MutableSharedFlow has no replay, so an event emitted while nothing is collecting
     * is lost.
     */
    internal val _events = MutableSharedFlow<SelectParkingLocationAction>()

    private val pinnedStates =
        featureManager.observeValue(
            FeatureFlag.SearchLocationPinnedStatesFlag,
            null,
            SearchLocationPinedStates::class.java,
        ).filterNotNull()

    private val enableBlockPrompt = featureManager.isEnabled(FeatureFlag.BlockPromptEnabledFlag)

    /**
     * combine waits for both inputs to emit, and null flag values are filtered out, so no grouping
     * is produced until the pinned-states flag yields a non-null value.
     */
    internal val councils =
        combine(pinnedStates, _councilState.map { it.councils.orEmpty() }) { searchLocationPinedStates, councils ->
            groupCouncils(councils, searchLocationPinedStates)
        }

    /**
     * The flow is shared eagerly so that .value is current when updateHeader reads it
     * synchronously, even if nothing else collects it.
     */
    val pageSelectionSuccess: StateFlow<Boolean> =
        _searchState.map { it.searchInProgress }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val _nearMeTrigger = MutableSharedFlow<Unit>()

    // Near-me list, only built while no search is active
    val searchPages: Flow<List<ParkingSearchPage>> =
        combine(
            _searchResults,
            nearbyParkingsLocationEnabled,
            _searchState,
            _nearMeTrigger.onStart { emit(Unit) },
        ) { results, isLocationEnabled, state, _ ->
            if (!state.searchInProgress && !state.isSearchParking) {
                // Example: with location enabled and results = [] the list is Header,
                // NoNearByParking, ParkingCouncil. With results = null it is Header,
                // ParkingCouncil. With location disabled it is Header, EnableLocation,
                // ParkingCouncil, whatever the results are.
                val pages = mutableListOf<ParkingSearchPage>()
                pages.add(ParkingSearchPage.Header(R.string.parking_search_recent))
                if (!isLocationEnabled) {
                    pages.add(ParkingSearchPage.EnableLocation)
                } else if (results != null && results.isEmpty()) {
                    pages.add(ParkingSearchPage.NoNearByParking)
                } else if (results != null) {
                    results.forEach {
                        pages.add(
                            ParkingSearchPage.SearchParkingOnStreet(
                                streetParkingData = it,
                                isLocationEnabled = isLocationEnabled,
                                parkingType = source,
                            ),
                        )
                    }
                }
                pages.add(ParkingSearchPage.ParkingCouncil)
                pages.toList()
            } else {
                // A null is filtered out below, so while a search is active collectors keep the
                // last near-me list instead of getting an empty one. The onStart emission on
                // _nearMeTrigger lets combine produce its first value without waiting for a
                // trigger.
                null
            }
        }.filterNotNull()

    val searchInProgress: StateFlow<Boolean> =
        _searchInProgress.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    val pagedSearchAction: Flow<PagingData<ParkingSearchPage>> =
        _searchState
            .flatMapLatest { state ->
                when (state.searchType) {
                    SearchParkingType.SEARCH_PARKING -> {
                        // Council and location are read as snapshots when the search state emits.
                        // Changing them alone does not rebuild the pager until _searchState emits
                        // again.
                        val masterCouncilName = _councilState.value.masterCouncilName
                        val councilId = _councilState.value.councilId
                        val isLocationEnabled = _uiState.value.isLocationEnabled
                        val searchParkingsFlow =
                            createPagingFlow {
                                streetParkingRepo.createSearchPagingSource(
                                    search = state.searchValue,
                                    masterCouncilName = masterCouncilName,
                                    councilId = councilId,
                                    latitude = userLocation.latitude,
                                    longitude = userLocation.longitude,
                                    isLocationEnabled = isLocationEnabled,
                                    source = source,
                                )
                            }
                        // flatMapLatest cancels the previous pager whenever a new search state
                        // arrives. Other search types map to null and are filtered out, so the
                        // last paged data stays in place.
                        searchParkingsFlow
                    }

                    else -> flowOf(null)
                }
            }
            .filterNotNull()
            .cachedIn(viewModelScope)

    init {
        // Direct navigation opens straight into parking search with searchInProgress set, which
        // starts pagedSearchAction and suppresses the near-me list from the first frame.
        if (searchNavigationType == StreetSearchPageNavigationType.DIRECT_NAVIGATION) {
            _searchState.value = SearchState(
                searchType = SearchParkingType.SEARCH_PARKING,
                searchInProgress = true,
            )
        }
    }

    fun onParkingLocationSelected(streetParkingLocationId: String, streetParkingData: StreetParkingData) {
        viewModelScope.launch {
            // A failed session load (anything other than Either.Value) is treated as an empty
            // list, so it never triggers the processing warning.
            checkParkingSession(
                parkingPaymentProcessingUserSession = (streetParkingRepo.loadTypedSessions() as? Either.Value)?.value.orEmpty(),
                streetParkingData = streetParkingData,
            )
        }
    }

    fun searchNearLocation(latitude: Double, longitude: Double) {
        viewModelScope.launch {
            _nearMeTrigger.emit(Unit)
        }
    }

    internal fun checkParkingSession(
        parkingPaymentProcessingUserSession: List<ParkingUserSession>,
        streetParkingData: StreetParkingData
    ) {
        // The warning is shown only when at least one session exists and the block-prompt flag was
        // on when the view model was created. In that case tracking and loading are skipped.
        if (parkingPaymentProcessingUserSession.isNotEmpty() && enableBlockPrompt) {
            viewModelScope.launch {
                _events.emit(
                    SelectParkingLocationAction.ShowWarningProcessingDialog(
                        R.string.parking_warning_processing_title,
                    ),
                )
            }
            return
        }
        trackNearMeSearch()
        // A parking with a null id is looked up with an empty string.
        loadParkingById(streetParkingData.id ?: "")
    }

    fun loadParkingById(id: String) {
        // Only a successful fetch emits AddNewSession. A failure ends silently with no event.
        viewModelScope.launch {
            (streetParkingRepo.fetchStreetParkingData(id) as? Either.Value)?.value?.let { selectedStreetParkingData ->
                openParkingDetail(selectedStreetParkingData)
            }
        }
    }

    internal fun openParkingDetail(streetParkingData: StreetParkingData) {
        viewModelScope.launch {
            _events.emit(SelectParkingLocationAction.AddNewSession(streetParkingData))
        }
    }

    fun onParkingSelected(streetParkingData: StreetParkingData) {
        viewModelScope.launch {
            (streetParkingRepo.loadTypedSessions() as? Either.Value)?.value.orEmpty()
                .also {
                    checkParkingSession(
                        streetParkingData = streetParkingData,
                        parkingPaymentProcessingUserSession = it
                    )
                }
        }
    }

    fun getCouncilGroups() = councils

    fun onLocationPermissionResult(
        isLocationEnabled: Boolean,
        lat: Double,
        lng: Double
    ) {
        // The enabled flag is stored before the near-me trigger fires, so the recomputed
        // searchPages already sees the new permission state.
        updateLocationEnabled(isLocationEnabled)

        if (isLocationEnabled) {
            searchNearLocation(lat, lng)
        }

        refreshNearbyParkings()
    }

    fun submitSearch() {
        // previousSearchType is captured before resetSearchState replaces the state with defaults,
        // because the reset clears it.
        val searchType = _searchState.value.previousSearchType
        _searchInProgress.value = true

        resetSearchState()

        viewModelScope.launch {
            _events.emit(SelectParkingLocationAction.ClearSearchFocus)
        }

        // SEARCH_PARKING restores the paged search. Any other or null previous type falls back to
        // NEAR_ME and re-triggers the near-me list.
        if (searchType == SearchParkingType.SEARCH_PARKING) {
            _searchState.update {
                it.copy(searchType = SearchParkingType.SEARCH_PARKING, previousSearchType = null)
            }
        } else {
            _searchState.update {
                it.copy(searchType = SearchParkingType.NEAR_ME, previousSearchType = null)
            }
            viewModelScope.launch { _nearMeTrigger.emit(Unit) }
            searchNearLocation(userLocation.latitude, userLocation.longitude)
        }

        resetHeader()
    }

    fun resetSearchState() {
        viewModelScope.launch {
            // Both the search state and the selected location and street are cleared, so no
            // earlier street selection survives into the next search.
            _searchState.value = SearchState()
            _uiState.update { it.copy(selectedLocation = null, selectedStreet = null) }
        }
    }

    fun resetHeader() {
        _headerState.value = ToolbarTitleState(stringResId = R.string.parking_on_street_select_fragment_label)
    }

    private var searchJob: Job? = null
    fun onSearchQueryChanged(search: String?) {
        // This debounces the input: each call cancels the pending job, so only the last query
        // within 800 ms is applied. For example, typing "a" then "ab" 300 ms apart applies only
        // "ab", 800 ms after the second call.
        searchJob?.cancel()

        val trimmed = search?.trim()

        searchJob = viewModelScope.launch {
            delay(800)
            _searchInProgress.value = true
            // Setting the results to null removes the near-me rows and empty-state rows, because
            // searchPages treats null as no result yet.
            _searchResults.value = null
            _searchState.update { state ->
                state.copy(searchValue = trimmed, searchType = SearchParkingType.SEARCH_PARKING)
            }
        }
    }

    fun  onSearchTypeChanged(searchParkingType: SearchParkingType) {
        if (searchParkingType == SearchParkingType.NEAR_ME) {
            _nearbyParkings.value = emptyList()
            _councilState.update { it.copy(councilId = null) }
            // Cancelling the pending debounced query stops it from later switching the type back
            // to SEARCH_PARKING after NEAR_ME was chosen.
            searchJob?.cancel()
            _searchState.update { it.copy(searchValue = null, searchType = searchParkingType) }
            _searchInProgress.value = false

        } else {
            _searchState.update { it.copy(searchType = searchParkingType) }
        }
    }

    fun onDurationRemaining(durationRemain: BigDecimal?, parkingUserSession: ParkingUserSession?) {
        viewModelScope.launch {
            streetParkingRepo.fetchSessionById(parkingUserSession?.latestReceiptRefId ?: "")
        }
    }

    fun trackNearMeSearch() {
        // An analytics event is sent only when the current search type is NEAR_ME.
        if (_searchState.value.searchType != SearchParkingType.NEAR_ME) return
        analyticManager.trackEventModel(StreetParkingEvent.AppStreetParkingSelectNearMe)
    }

    fun updateCouncil(councilId: String?, masterCouncilName: String?) {
        // A null argument keeps the existing value, so this method cannot clear a council.
        // councilId is cleared only when switching to NEAR_ME.
        _councilState.update { state ->
            state.copy(
                councilId = councilId ?: state.councilId,
                masterCouncilName = masterCouncilName ?: state.masterCouncilName
            )
        }
    }

    fun updateLocationEnabled(isLocationEnabled: Boolean) {
        _uiState.update { it.copy(isLocationEnabled = isLocationEnabled) }
    }

    fun updateHeader(councilName: String? = null) {
        // The cases are checked in order. An active page selection wins, then a known master
        // council name, then the given name. Example: with masterCouncilName "X" and councilName
        // null, the title is "X"; with a councilName "Y", it is "Y".
        _headerState.value = when {
            pageSelectionSuccess.value ->
                ToolbarTitleState(stringResId = R.string.parking_on_street_search_title)

            _councilState.value.masterCouncilName != null ->
                ToolbarTitleState(dynamicText = councilName ?: _councilState.value.masterCouncilName)

            councilName != null ->
                ToolbarTitleState(dynamicText = councilName)

            else ->
                ToolbarTitleState()
        }
    }

    fun getEvents(): SharedFlow<SelectParkingLocationAction> {
        return _events.asSharedFlow()
    }

    fun onStreetSelected(
        selectedLocation: StreetParkingData,
        selectedStreet: Street?,
    ) {
        _uiState.update {
            it.copy(
                selectedLocation = selectedLocation,
                selectedStreet = selectedStreet,
            )
        }
        // On an existing search page, the current type is remembered for express parkings or
        // during a search, so that submitSearch can later restore it.
        if (searchNavigationType == StreetSearchPageNavigationType.EXISTING_SEARCH_PAGE &&
            (selectedLocation.isExpressParking == true || searchState.value.searchInProgress)
        ) {
            _searchState.update { it.copy(previousSearchType = it.searchType) }
        }
        // Selection is handed on only while a search is in progress or when the source is
        // HOURLY_PARKING. Otherwise only the UI state is updated.
        if (!searchState.value.searchInProgress && source != ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING) {
            return
        }
        viewModelScope.launch { handleParkingSelection(selectedLocation, this@SearchParkingOnStreetViewModel) }
    }

    fun updateSearchInProgress(inProgress: Boolean) {
        // Only the search-bar flag changes here. SearchState.searchInProgress and
        // pageSelectionSuccess are left untouched, and the same holds for dismissSearch.
        _searchInProgress.value = inProgress
    }

    fun dismissSearch() {
        _searchInProgress.value = false
    }

    private fun groupCouncils(
        councils: List<Council>,
        searchLocationPinedStates: SearchLocationPinedStates,
    ): List<CouncilGroup> {
        // This list holds the states that are left to group. Pinned states are removed from it so
        // they do not appear a second time in the alphabetical section.
        val allStates = councils.map { it.state }.toMutableList()

        val groups = mutableListOf<CouncilGroup>()

        // Pinned states come first, in their configured order
        if (searchLocationPinedStates.enabled == true) {
            val pinnedStateNames = searchLocationPinedStates.state
            if (!pinnedStateNames.isNullOrEmpty()) {
                for (stateName in pinnedStateNames) {
                    groups.add(
                        CouncilGroup(
                            state = State(name = stateName),
                            councils =
                                councils
                                    .filter { it.state == stateName }
                                    .let { sortCouncilsByStatus(it) },
                        ),
                    )
                    // removeIf removes every council entry that has this state name, not only the
                    // first one.
                    allStates.removeIf { isSameState(stateName, it) }
                }
            }
        }

        // Only named states are grouped here; the null-state councils are collected into the
        // separate no-state group below.
        for (stateName in allStates.filterNotNull().sortedBy { it }.distinct()) {
            // Example: with pinned ["B"] and councils in states A, B and null, the order is B, A,
            // then the no-state group. Sorting and distinct give one group per remaining state
            // name.
            groups.add(
                CouncilGroup(
                    state = State(name = stateName),
                    councils =
                        councils
                            .filter { it.state == stateName }
                            .let { sortCouncilsByStatus(it) },
                ),
            )
        }

        val otherCouncils =
            councils
                .filter { it.state == null }
                .takeIf { it.isNotEmpty() }
                ?.let {
                    CouncilGroup(
                        state = null,
                        councils = sortCouncilsByStatus(it),
                    )
                }

        // The filter drops any group left empty, such as a pinned state with no councils, or one
        // whose councils all have a status other than READY or MAINTENANCE.
        return groups
            .let { if (otherCouncils != null) it + otherCouncils else it }
            .filter { it.councils.isNotEmpty() }
    }

    private fun isSameState(
        stateInfoName: String,
        councilStateName: String?,
    ): Boolean = councilStateName == stateInfoName

    private fun sortCouncilsByStatus(councils: List<Council>): List<Council> {
        // Inside a group, READY councils come first and MAINTENANCE councils second, each sorted
        // by name. A council with any other status is left out of the result.
        val readyCouncils =
            councils
                .filter { it.status == StreetParkingData.CouncilStatusEnum.READY }
                .sortedBy { it.name }

        val maintenanceCouncils =
            councils
                .filter { it.status == StreetParkingData.CouncilStatusEnum.MAINTENANCE }
                .sortedBy { it.name }

        return readyCouncils + maintenanceCouncils
    }

    /**
     * Pages of 50 are loaded, and the initial load is also 50. Each refresh gets a new source from
     * the factory; the caller caches the flow.
     */
    internal fun createPagingFlow(pagingSourceFactory: () -> PagingSource<Int, ParkingSearchPage>): Flow<PagingData<ParkingSearchPage>> {
        return Pager(
            config =
                PagingConfig(
                    pageSize = 50,
                    initialLoadSize = 50,
                ),
            pagingSourceFactory = pagingSourceFactory,
        ).flow
    }

    internal fun emitSearchFocus() {
        // Setting SearchState.searchInProgress flips pageSelectionSuccess to true and stops
        // searchPages from emitting until the flag is cleared.
        _searchState.update { it.copy(searchValue = null, searchInProgress = true) }
        viewModelScope.launch {
            _events.emit(SelectParkingLocationAction.ClearSearchFocus)
        }
    }

    fun refreshNearbyParkings() {
        viewModelScope.launch {
            // Only the nearby list is cleared. Nothing is fetched here.
            _nearbyParkings.value = emptyList()
        }
    }

    /**
     * The Kotlin function's result is cast to Boolean, so a null or non-Boolean result throws at
     * the cast.
     */
    companion object {
        // FunctionPredicate's test: the Kotlin predicate's result for obj.
        @JvmStatic
        fun testPredicate(function: Function1<Any?, Any?>, obj: Any?): Boolean = function(obj) as Boolean
    }
}
