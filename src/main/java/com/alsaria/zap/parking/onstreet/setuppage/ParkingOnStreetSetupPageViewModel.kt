/*
 * Drives the on-street parking setup screen by joining feature flag config, location, regions,
 * councils and parking sessions into flows of list rows, region tabs and council groups. Loading
 * runs as a chain. The tab config and location flag pick a LoadState, and a collector turns
 * LoadRegions into a region fetch. applyRegions stores the regions in the tab state and asks for
 * LoadCouncils, and the council fetch fills councilsFlow. The TabState in tabStateFlow is shared
 * by tabs and council groups. The tab builders cache their output in currentRegionTabs and
 * lastTabState so hasTabStateChanged can choose between a full rebuild and a flag refresh.
 * One-shot navigation, session and dialog events go out through shared flows.
 */
package com.alsaria.zap.parking.onstreet.setuppage

import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageViewModel.LoadState
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageViewModel.TabState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.parking.onstreet.selectparkinglocation.SelectParkingLocationAction
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.utils.capitalizeWords
import com.alsaria.zap.utils.combine
import com.alsaria.zap.model.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag
import app.ui.GeoUtils
import repository.CustomerLimitationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.setel.client.model.parking.streetparking.Council
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.ParkingViewType
import my.setel.client.model.parking.streetparking.Region
import my.setel.client.model.parking.streetparking.RegionType
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession
import my.setel.client.model.parking.streetparking.State
import my.setel.client.model.parking.streetparking.StreetParkingData
import my.setel.client.model.parking.streetparking.toRegionMap
import javax.inject.Inject


/**
 * Maps each TabState to region tabs through ViewModelMapCollector, which reads and writes the view
 * model's tab cache while it collects.
 */
internal fun Flow<TabState>.map(model: ParkingOnStreetSetupPageViewModel): Flow<List<RegionTab>?> {
    return ViewModelMapFlow(this, model)
}

// The value of a successful result, or null for a failure.
private val <V> Either<*, V>.successData: V?
    get() = (this as? Either.Value)?.value


/**
 * Drops every LoadState.Idle value and passes LoadRegions and LoadCouncils through unchanged.
 */
internal fun Flow<LoadState>.filterEmptyLoadState(): Flow<LoadState> {
    return ViewModelFilterFlow(this)
}

internal class ViewModelFilterCollector(private val collector: FlowCollector<LoadState>) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        if (value !is LoadState.Idle) {
            collector.emit(value)
        }
    }
}

/**
 * Unlike the view model's own tabs flow, this mapper yields null and clears the cache when the
 * config makes regions unavailable or no regions are loaded.
 */
internal class ViewModelMapCollector(
    private val collector: FlowCollector<List<RegionTab>?>,
    private val model: ParkingOnStreetSetupPageViewModel,
) : FlowCollector<TabState> {
    override suspend fun emit(value: TabState) {
        // No tabs when the region config is switched off or there are no regions to show
        val tabs: List<RegionTab>? = if (value.regionTabConfig?.isRegionUnavailable() == true || value.regions.isEmpty()) {
            // Clearing both cache fields makes hasTabStateChanged return true for the next
            // non-empty state, so tabs are rebuilt from scratch.
            model.currentRegionTabs = null
            model.lastTabState = null
            null
        } else if (!model.hasTabStateChanged(value)) {
            model.updateRegionTabs(value)
        } else {
            model.buildRegionTabs(value)
        }

        collector.emit(tabs)
    }
}

/**
 * Each collect starts a new upstream collection wrapped in ViewModelMapCollector, so every
 * collector runs the mapping on its own.
 */
internal class ViewModelMapFlow(
    private val flow: Flow<TabState>,
    private val model: ParkingOnStreetSetupPageViewModel,
) : Flow<List<RegionTab>?> {
    override suspend fun collect(collector: FlowCollector<List<RegionTab>?>) {
        flow.collect(ViewModelMapCollector(collector, model))
    }
}

internal class ViewModelFilterFlow(
    private val flow: Flow<LoadState>,
) : Flow<LoadState> {
    override suspend fun collect(collector: FlowCollector<LoadState>) {
        flow.collect(ViewModelFilterCollector(collector))
    }
}

/**
 * Hilt supplies the constructor dependencies; the SavedStateHandle is read once, only for the
 * navigation source.
 */
@HiltViewModel
class ParkingOnStreetSetupPageViewModel
    @Inject
    constructor(
        private val locationRequester: LocationRequester,
        internal val streetParkingRepo: StreetParkingRepo,
        internal val blacklistRepo: CustomerLimitationRepository,
        private val featureManager: FeatureManager,
        handle: SavedStateHandle,
    ) : BaseViewModel() {
        // Tabs from the last buildRegionTabs or updateRegionTabs call. It is null before the first
        // build, or when the config has no region map. updateRegionTabs can refresh only the tabs
        // held here.
        internal var currentRegionTabs: List<RegionTab>? = null

        // The TabState those tabs came from; hasTabStateChanged compares against it, and null
        // forces a rebuild.
        internal var lastTabState: TabState? = null

        // Read once; it decides whether the monthly pass view starts selected.
        private val source =
            ParkingOnStreetSetupPageFragmentArgs.fromSavedStateHandle(handle).source

        private val notificationsEnabledFlow = MutableStateFlow(true)
        internal val activeSessionsFlow = MutableStateFlow<List<ParkingUserSession>>(emptyList())
        // A default MutableSharedFlow has no replay, so a session emitted while nothing collects
        // is dropped.
        internal val sessionEvents = MutableSharedFlow<ParkingUserSession>()
        private val sessionEventFlow = sessionEvents.asSharedFlow()
        internal val locationPermissionFlow = MutableStateFlow<Boolean?>(null)
        // Holds the selected region, loaded regions, regions marked viewed and the latest config.
        // Every change goes through copy, and StateFlow skips values equal to the current one.
        private val tabStateFlow = MutableStateFlow(TabState())
        internal val loadingFlow = MutableStateFlow(false)
        // Stays null until a council fetch finishes, and a failed fetch stores null again.
        // councilGroups ignores null, so it keeps its last groups until a real list arrives.
        internal val councilsFlow = MutableStateFlow<List<Council>?>(null)
        // In the items flow only its emptiness matters: a non-empty list adds the monthly pass
        // councils section.
        internal val councilSelections = MutableStateFlow<List<CouncilSelection>?>(null)
        internal val councilSelectionsFlow = councilSelections.asStateFlow()
        // Monthly pass sessions filled by loadSessionStatus; a non-empty list adds the active
        // sessions section of the monthly pass view.
        internal val pendingSessionsFlow = MutableStateFlow<List<ParkingUserSession>>(emptyList())
        // Pending mark-as-viewed jobs keyed by region name; scheduleRegionViewed keeps at most one
        // per name, and onCleared cancels what is left.
        private val regionLoadJobs = mutableMapOf<String, Job>()

        // Equality of this data class decides whether tabStateFlow emits, so copying with the same
        // values triggers nothing downstream.
        data class TabState(
            val selectedRegion: String? = null,
            val regions: List<Region> = emptyList(),
            val viewedRegions: Set<String> = emptySet(),
            val regionTabConfig: RegionTabState? = null,
        ) {
            // Explicit selection first, then the region flagged as default, then the first configured region
            val resolvedSelectedRegion: String?
                get() =
                    selectedRegion
                        ?: regions.find { it.isDefaultRegion == true }?.regionName
                        ?: regionTabConfig?.region?.keys?.firstOrNull()
        }

        // Receipt destinations emitted by openReceipt when the receipt flag is on.
        internal val historyEvents = MutableSharedFlow<ReceiptDestination>()
        private val historyEventFlow = historyEvents.asSharedFlow()
        // Starts true only when the screen was opened from the monthly pass source.
        private val monthlyPassSelected = MutableStateFlow(
            source == ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS,
        )
        // The session behind the first typed session's receipt reference. It is null when there is
        // no reference or the fetch fails; a non-null value adds the payment processing row.
        internal val paymentProcessingState = MutableStateFlow<ResponseStreetParkingSession?>(null)
        internal val warningDialogEvents = MutableSharedFlow<SelectParkingLocationAction>()
        private val warningDialogEventFlow = warningDialogEvents.asSharedFlow()

        // Read from the feature flag on every access, not cached.
        val multilingualText: MultilingualText?
            get() {
                val text =
                    featureManager.getValue(
                        FeatureFlag.StreetFraudProfileRestrictionDescriptionFlag,
                        clazz = MultilingualText::class.java,
                    )
                return text
            }

        // Read afresh on each access, so the init check and each items rebuild see the flag value
        // of that moment.
        val monthlyPassEntryPoint: MonthlyPassEntryPoint?
            get() =
                featureManager.getValue(
                    FeatureFlag.MonthlyPassEntryPointsFlag,
                    clazz = MonthlyPassEntryPoint::class.java,
                )

        // Null until setLocationEnabled is called. The loading chain filters out null, so no
        // region or council load starts before that call.
        private val locationEnabled = MutableStateFlow<Boolean?>(null)
        // Null flag values are dropped, so flows that wait on this one start only once a real
        // config exists.
        private val tabConfigFlow =
            featureManager
                .observeValue(
                    FeatureFlag.RegionTabFlag,
                    null,
                    RegionTabState::class.java,
                ).filterNotNull()
        // Read once at construction; isRegionTabEnabled returns this cached value.
        private val regionTabEnabled =
            featureManager.isEnabled(FeatureFlag.BlockPromptEnabledFlag)
        // The collector in init turns this into work: LoadRegions fetches regions, and
        // LoadCouncils fetches councils and then falls back to Idle.
        private val _loadState = MutableStateFlow<LoadState>(LoadState.Idle)

        sealed class LoadState {
            object Idle : LoadState()

            data class LoadCouncils(val regionType: RegionType?) : LoadState()

            data class LoadRegions(val latitude: Double, val longitude: Double) : LoadState()
        }

        // Uses the standard map, not the map(model) extension, so it never yields null for a
        // missing config; buildRegionTabs returns an empty list instead. It writes the same cache
        // fields as ViewModelMapCollector and starts eagerly with null.
        private val tabs: StateFlow<List<RegionTab>?> =
            tabStateFlow
                .map { tabState ->
                    if (hasTabStateChanged(tabState)) {
                        buildRegionTabs(tabState)
                    } else {
                        updateRegionTabs(tabState)
                    }
                }
                .stateIn(viewModelScope, SharingStarted.Eagerly, null)

        // Recomputed whenever the councils or the tab state change, and silent until councilsFlow
        // first holds a non-null list.
        private val councilGroups: Flow<List<CouncilGroup>> =
            combine(councilsFlow.filterNotNull(), tabStateFlow) { councils, tabState ->
                if (councils.isEmpty()) return@combine emptyList()
                var tabCouncils = councils
                val config = tabState.regionTabConfig
                // With the region tabs unavailable, every council is grouped and no region tab is marked
                // as viewed.
                if (config == null || !config.isRegionUnavailable()) {
                    // With no config, no resolved region, or a region missing from the map, this
                    // yields no councils. For example, if North maps to [Kedah, Perlis], only
                    // councils whose state is exactly Kedah or Perlis stay.
                    tabCouncils = filterCouncilsForTab(tabCouncils, tabState)
                    // Starts the five-second viewed timer for the resolved region, but only when
                    // its cached tab is already selected.
                    tabState.resolvedSelectedRegion?.let { selectRegionTab(it) }
                }
                buildCouncilGroups(tabCouncils, tabState)
            }

        init {
            // Loads monthly pass sessions at construction, whatever the entry point flag says.
            loadEligibility()
        }

        init {
            viewModelScope.launch {
                // Runs again on each new config or location flag; both must have a value before
                // the first load.
                combine(tabConfigFlow, locationEnabled.filterNotNull(), ::Pair).collect { (tab, isLocationEnabled) ->
                    val (lat, long) =
                        if (!isLocationEnabled) {
                            // With location off, regions are looked up around the default point
                            // from GeoUtils.
                            GeoUtils.defaultLatLng().run { latitude to longitude }
                        } else {
                            // Takes the requester's current location value at this moment, without
                            // waiting for a new fix.
                            getUserLocation().run { latitude to longitude }
                        }

                    // Unavailable tabs skip the region lookup and load councils with no region
                    // type, and the coordinates go unused; otherwise regions near the point are
                    // fetched first.
                    _loadState.value =
                        if (tab.isRegionUnavailable()) {
                            LoadState.LoadCouncils(regionType = null)
                        } else {
                            LoadState.LoadRegions(
                                latitude = lat,
                                longitude = long,
                            )
                        }
                }
            }
        }

        init {
            viewModelScope.launch {
                _loadState.collect {
                    when (it) {
                        is LoadState.LoadRegions -> {
                            // The region fetch runs in its own coroutine; its applyRegions then
                            // sets LoadCouncils, which this same collector handles next.
                            loadRegionsNearLocation(it.latitude, it.longitude)
                        }

                        is LoadState.LoadCouncils -> {
                            // Resetting to Idle when the fetch job ends lets a later LoadCouncils
                            // equal to the previous one count as a new value instead of being
                            // skipped by the StateFlow.
                            loadCouncils(it.regionType).invokeOnCompletion {
                                _loadState.value = LoadState.Idle
                            }
                        }

                        LoadState.Idle -> Unit
                    }
                }
            }
        }

        init {
            viewModelScope.launch {
                // Copies each config into the tab state so config changes reach both the tabs and
                // councilGroups flows.
                tabConfigFlow.collect { tab ->
                    tabStateFlow.update { it.copy(regionTabConfig = tab) }
                }
            }
        }

        init {
            // The flag is checked once here. refreshActiveSessions is called only here, so with
            // the flag off activeSessionsFlow keeps its empty start value.
            if (monthlyPassEntryPoint?.tab?.enabled == true) {
                refreshActiveSessions()
                loadSessionStatus()
            }
        }

        init {
            viewModelScope.launch {
                streetParkingRepo.typedSessionsFlow.collect {
                    // Only the first typed session's receipt reference counts. Each new list
                    // either fetches that session or clears the processing state.
                    val pendingReceiptRefId = it.firstOrNull()?.latestReceiptRefId
                    if (pendingReceiptRefId != null) {
                        loadSessionByReference(pendingReceiptRefId)
                    } else {
                        paymentProcessingState.value = null
                    }
                }
            }
        }

        // Produces one of three layouts: the monthly pass view, the regular view under the banner,
        // or the regular view alone when the monthly pass tab flag is off.
        private val items: Flow<List<ParkingSetupState>> =
            combine(
                notificationsEnabledFlow,
                activeSessionsFlow,
                loadingFlow,
                councilsFlow,
                tabConfigFlow,
                monthlyPassSelected,
                councilSelections,
                pendingSessionsFlow,
                paymentProcessingState,
            ) { isNotificationEnable, activeSessions, isActiveSessionsLoading, councils, tabConfig,
                isMonthlyPassSelected, selections, monthlyPassSessions, paymentProcessingSessions ->
                val isMonthlyPassEnabled = monthlyPassEntryPoint?.tab?.enabled ?: false
                // The banner is the top row of both views whenever the monthly pass tab is
                // enabled.
                val monthlyPassSwitch =
                    listOf<ParkingSetupState>(
                        ParkingSetupState.ParkingOnStreetBanner(isMonthlyPass = isMonthlyPassSelected),
                    )
                if (isMonthlyPassEnabled && isMonthlyPassSelected) {
                    val sessionItems =
                        if (monthlyPassSessions.isNotEmpty()) {
                            // The header appears only with at least one session, and sessions are
                            // sorted newest start first.
                            listOf<ParkingSetupState>(
                                ParkingSetupState.Header(
                                    isVisible = true,
                                    title = R.string.parking_monthly_pass_active_sessions,
                                    isActivitySession = true,
                                ),
                            ) +
                                monthlyPassSessions
                                    .map { session ->
                                        ParkingSetupState.ParkingOnStreetMonthlyPassActiveSession(true, session)
                                    }.sortedByDescending { it.parkingUserSession.startAt }
                        } else {
                            emptyList()
                        }
                    val councilItems =
                        if (!selections.isNullOrEmpty()) {
                            // The council row does not carry the selections; their emptiness only
                            // decides whether this section shows.
                            listOf(
                                ParkingSetupState.Header(
                                    isVisible = true,
                                    title = R.string.parking_councils,
                                ),
                                ParkingSetupState.ParkingOnStreetMonthlyPassCouncil(),
                            )
                        } else {
                            emptyList()
                        }
                    // While active sessions load, the monthly pass view shows no rows at all, not
                    // even the banner.
                    if (isActiveSessionsLoading) {
                        return@combine emptyList()
                    }
                    // For example, two sessions and a non-empty selection list give seven rows:
                    // banner, header, two sessions, councils header, council row and expired pass
                    // row.
                    return@combine monthlyPassSwitch + sessionItems + councilItems +
                        listOf(ParkingSetupState.ParkingOnStreetViewExpiredPass())
                }
                if (isMonthlyPassEnabled && !isMonthlyPassSelected) {
                    return@combine monthlyPassSwitch +
                        buildListItems(
                            isNotificationEnable,
                            activeSessions,
                            isActiveSessionsLoading,
                            councils,
                            tabConfig,
                            paymentProcessingSessions,
                        )
                }
                // With the monthly pass tab disabled there is no banner, only the regular rows.
                buildListItems(
                    isNotificationEnable,
                    activeSessions,
                    isActiveSessionsLoading,
                    councils,
                    tabConfig,
                    paymentProcessingSessions,
                )
            }

        fun setNotificationsEnabled(isNotificationsEnabled: Boolean) {
            notificationsEnabledFlow.value = isNotificationsEnabled
        }

        // Builds tabs in the config map's iteration order, with regionPriority not consulted. It
        // caches the result together with the state it came from.
        internal fun buildRegionTabs(tabState: TabState): List<RegionTab> {
            // Without a config it returns before touching either cache field.
            val config = tabState.regionTabConfig ?: return emptyList()
            // Each tab's red dot reads the loaded region of the same name; a tab with no loaded
            // region gets no dot.
            val regionMap = tabState.regions.toRegionMap()
            val selected = tabState.resolvedSelectedRegion

            // Regions whose state list is empty get no tab. If region is null, tabs is null,
            // currentRegionTabs becomes null, and an empty list is returned.
            val tabs =
                config.region
                    ?.filter { it.value.isNotEmpty() }
                    ?.map { (region, _) ->
                        RegionTab(
                            region = region,
                            isSelected = region == selected,
                            hasNewLocationOnboarded =
                                regionMap[region]?.let { regionCheck ->
                                    regionCheck.shouldDisplayRedDot && region !in tabState.viewedRegions
                                } ?: false,
                        )
                    }
            // Caching the state makes hasTabStateChanged false for later states that differ only
            // in selection or viewed regions.
            currentRegionTabs = tabs
            lastTabState = tabState
            return tabs.orEmpty()
        }

        // Refreshes selection and red-dot flags of the tabs built last time
        internal fun updateRegionTabs(tabState: TabState): List<RegionTab>? {
            // Keeps the cached tab set and order and refreshes only their flags; with no cache it
            // returns null.
            val tabs =
                currentRegionTabs?.map { tab ->
                    val isSelected = tab.region == tabState.resolvedSelectedRegion
                    // Uses the same red dot rule as buildRegionTabs. For example, once
                    // onRegionTabSelected adds North to viewedRegions, the North tab loses its dot
                    // here without a rebuild.
                    val region = tabState.regions.firstOrNull { it.regionName == tab.region }
                    tab.copy(
                        isSelected = isSelected,
                        hasNewLocationOnboarded =
                            region != null && region.shouldDisplayRedDot && tab.region !in tabState.viewedRegions,
                    )
                }
            currentRegionTabs = tabs
            lastTabState = tabState
            return tabs
        }

        private fun filterCouncilsForTab(
            councils: List<Council>,
            tabState: TabState,
        ): List<Council> {
            // Any missing piece yields an empty list rather than all councils.
            val config = tabState.regionTabConfig ?: return emptyList()
            val selected = tabState.resolvedSelectedRegion ?: return emptyList()
            val stateMap = config.region ?: return emptyList()
            val allowedStates = stateMap[selected] ?: return emptyList()
            // The match is exact and case sensitive: with allowed states [Kedah], a council whose
            // state is KEDAH is dropped.
            return councils.filter { it.state in allowedStates }
        }

        // Returns the launched Job so the loadState collector can reset to Idle when it completes.
        private fun loadCouncils(regionType: RegionType?) =
            viewModelScope.launch {
                loadCouncilsFor(regionType)
            }

        private suspend fun loadCouncilsFor(regionType: RegionType?) {
            // The region type's region text goes through capitalizeWords first; a failed fetch
            // stores null.
            councilsFlow.value =
                streetParkingRepo.fetchCouncils(true, regionType?.region?.capitalizeWords()).successData
        }

        private fun refreshActiveSessions() {
            viewModelScope.launch {
                // loadingFlow is true while the fetch runs, and a failed fetch leaves an empty
                // session list.
                loadingFlow.value = true
                activeSessionsFlow.value =
                    streetParkingRepo.loadSessions().successData.orEmpty()
                loadingFlow.value = false
            }
        }

        private fun loadSessionByReference(referenceId: String) {
            viewModelScope.launch {
                loadSessionByReferenceFor(referenceId)
            }
        }

        private suspend fun loadSessionByReferenceFor(referenceId: String) {
            // A failed fetch clears the processing row by storing null.
            paymentProcessingState.value =
                streetParkingRepo.fetchSessionById(referenceId).successData
        }

        private fun loadRegionsNearLocation(
            latitude: Double?,
            longitude: Double?,
        ) {
            viewModelScope.launch {
                loadRegionsNearLocationFor(latitude, longitude)
            }
        }

        private suspend fun loadRegionsNearLocationFor(
            latitude: Double?,
            longitude: Double?,
        ) {
            // A failed fetch counts as no regions, and applyRegions still requests councils.
            val regions =
                streetParkingRepo.fetchRegions(
                    latitude,
                    longitude,
                ).successData
                    ?: emptyList()

            applyRegions(regions)
        }

        // Groups councils by upper-cased state name and sorts the groups by that name, with a null
        // state last. Groups left empty by the status sort are dropped.
        private fun buildCouncilGroups(
            councils: List<Council>,
            tabState: TabState,
        ): List<CouncilGroup> {
            // State objects from all loaded regions keyed by exact name; for a repeated name the
            // last one wins.
            val region = tabState.regions.flatMap { it.states.orEmpty() }
            val regionStateMap =
                region.associateBy { it.name.orEmpty() }

            // Councils that share a name collapse to the first one seen.
            val councils =
                councils.distinctBy {
                    it.councilName
                }

            // For example, councils with states Kedah and KEDAH fall into the same KEDAH group.
            val grouped = councils.groupBy { it.state?.uppercase() }
            val statesSorted = grouped.keys.sortedWith(nullsLast(String.CASE_INSENSITIVE_ORDER))

            return statesSorted.map { council ->
                val councilList = grouped[council].orEmpty()
                // The group takes the first non-null state string as written, for example Kedah
                // rather than the key KEDAH, and the lookup below uses that spelling.
                val state = councilList.firstOrNull { it.state != null }?.state
                // Without a matching region state, a State carrying only the name is made; the
                // null-state group keeps a null state.
                val resolvedState = state?.let { regionStateMap[it] ?: State(name = it) }
                CouncilGroup(state = resolvedState, councils = sortCouncilsByStatus(councilList))
            }.filter { it.councils.isNotEmpty() }
        }

        // The regions are stored first because resolveRegionType reads the updated state to pick
        // the region type for the council load.
        private fun applyRegions(regions: List<Region>) {
            val updatedState =
                tabStateFlow.value.copy(
                    regions = regions,
                )
            tabStateFlow.value = updatedState
            _loadState.value = LoadState.LoadCouncils(updatedState.resolveRegionType())
        }

        private fun selectRegionTab(selectedRegion: String) {
            // Acts only when a cached tab exists for the region and is already selected; a missing
            // or unselected tab is left alone.
            val currentTab = currentRegionTabs?.firstOrNull { it.region == selectedRegion } ?: return
            if (currentTab.isSelected) {
                scheduleRegionViewed(selectedRegion)
                return
            }
        }

        internal fun hasTabStateChanged(tabState: TabState): Boolean {
            val last = lastTabState ?: return true
            // Only regions and config count, so a change in just the selection or viewed regions
            // leads to updateRegionTabs rather than a rebuild.
            return last.regions != tabState.regions || last.regionTabConfig != tabState.regionTabConfig
        }

        // Region type of the selected tab, only when region tabs are enabled
        private fun TabState.resolveRegionType(): RegionType? {
            val region = resolvedSelectedRegion
            if (region != null && regionTabConfig?.enabled == true) {
                return RegionType.fromRegion(region)
            }

            return null
        }

        internal fun sortCouncilsByStatus(councils: List<Council>): List<Council> {
            // READY councils come first, then MAINTENANCE, each sorted by name. For example, [B
            // ready, A maintenance, C ready, D with another status] gives [B, C, A], and councils
            // with any other status or none are left out.
            val ready =
                councils
                    .filter { it.status == StreetParkingData.CouncilStatusEnum.READY }
                    .sortedBy { it.councilName }
            val maintenance =
                councils
                    .filter { it.status == StreetParkingData.CouncilStatusEnum.MAINTENANCE }
                    .sortedBy { it.councilName }
            return ready + maintenance
        }

        private fun clearSelectedRegion() {
            // After clearing, resolvedSelectedRegion falls back to the default-flagged region or
            // the first configured one.
            tabStateFlow.update {
                it.copy(
                    selectedRegion = null,
                )
            }
        }

        // Marks a region as viewed once it has stayed selected for five seconds
        private fun scheduleRegionViewed(regionName: String) {
            // A region already viewed or with a timer pending is skipped, so repeated calls keep
            // the first timer running.
            if (regionName in tabStateFlow.value.viewedRegions) return
            if (regionLoadJobs.containsKey(regionName)) return
            regionLoadJobs[regionName]?.cancel()
            regionLoadJobs[regionName] =
                viewModelScope.launch {
                    // The region is marked viewed only if the job survives five seconds without
                    // being cancelled.
                    delay(5_000L)
                    tabStateFlow.update { current ->
                        current.copy(
                            viewedRegions = current.viewedRegions + regionName,
                        )
                    }
                    // The job removes its own entry once it has marked the region.
                    regionLoadJobs.remove(regionName)
                }
        }

        override fun onCleared() {
            super.onCleared()
            // Cancels and forgets any viewed timers still pending.
            regionLoadJobs.values.forEach { it.cancel() }
            regionLoadJobs.clear()
        }

        fun loadEligibility() {
            // Launches a coroutine that in turn starts the fetch inside loadSessionStatus.
            viewModelScope.launch {
                loadSessionStatus()
            }
        }

        internal fun onRegionTabSelected(regionTab: RegionTab) {
            // Selecting a tab cancels the previous region's timer and marks the new region viewed
            // at once. Councils load directly rather than through _loadState.
            tabStateFlow.update { currentTabState ->
                currentTabState.selectedRegion?.let {
                    // cancel the pending viewed timer of the previously selected region
                    regionLoadJobs[it]?.cancel()
                }
                currentTabState.copy(
                    selectedRegion = regionTab.region,
                    viewedRegions =
                        if (regionTab.region !in currentTabState.viewedRegions) {
                            // For example, viewed {South} plus a tap on North gives {South,
                            // North}.
                            currentTabState.viewedRegions + regionTab.region
                        } else {
                            currentTabState.viewedRegions
                        },
                )
            }

            loadCouncils(regionType = RegionType.fromRegion(regionTab.region))
        }

        fun refreshBlacklist() {
            viewModelScope.launch {
                // Calls the repository's observeCoolingPeriod within viewModelScope; this class
                // keeps no result from it.
                blacklistRepo.observeCoolingPeriod()
            }
        }

        fun loadSessionStatus() {
            viewModelScope.launch {
                // Loads only monthly pass sessions; a failed fetch leaves an empty list, which
                // hides the monthly pass sessions section.
                pendingSessionsFlow.value =
                    streetParkingRepo.loadSessions(parkingViewType = ParkingViewType.ONLY_MONTHLY_PASS).successData.orEmpty()
            }
        }

        fun getPaymentWarningDialog(
            sessions: List<ParkingUserSession>,
            shouldShowWarningDialog: Boolean,
            isPaymentProcessingWarningEnabled: Boolean,
        ): SelectParkingLocationAction {
            // No dialog when none is asked for, and the processing dialog only when sessions exist
            // and the warning is enabled; otherwise it goes straight to location selection. For
            // example, one session with the warning disabled gives NavigateToSelectLocationScreen.
            if (!shouldShowWarningDialog) {
                return SelectParkingLocationAction.NoAction
            } else if (sessions.isNotEmpty() && isPaymentProcessingWarningEnabled) {
                return SelectParkingLocationAction.ShowWarningProcessingDialog(
                    descriptionResId = R.string.parking_select_location_payment_warning_body_v2,
                )
            }
            return SelectParkingLocationAction.NavigateToSelectLocationScreen
        }

        fun emitPaymentWarning(showPaymentProcessingWarningDialog: Boolean) {
            viewModelScope.launch {
                // Always emits the processing dialog, and the flag only picks its body text; with
                // no collector at that moment the event is dropped.
                warningDialogEvents.emit(
                    SelectParkingLocationAction.ShowWarningProcessingDialog(
                        descriptionResId =
                            if (showPaymentProcessingWarningDialog) {
                                R.string.parking_select_location_payment_warning_h3d_body
                            } else {
                                R.string.parking_select_location_payment_warning_body
                            },
                    ),
                )
            }
        }

        fun loadCompoundSession(compoundSessionGroupId: String) {
            viewModelScope.launch {
                // Emits only on success; a failed fetch emits nothing.
                streetParkingRepo.fetchUserSession(compoundSessionGroupId).successData?.let {
                    sessionEvents.emit(it)
                }
            }
        }

        fun getCouncilGroupsFlow(): Flow<List<CouncilGroup>> = councilGroups

        fun getCouncilSelections(): StateFlow<List<CouncilSelection>?> = councilSelectionsFlow

        companion object {
            // Pairs the region tab config with the location flag, as the loading path reads them.
            suspend fun pairTabWithFlag(
                regionTab: RegionTabState,
                flag: Boolean,
            ): Pair<RegionTabState, Boolean> = regionTab to flag
        }

        fun getItemsFlow(): Flow<List<ParkingSetupState>> = items

        fun buildListItems(
            isNotificationEnable: Boolean,
            activeSessions: List<ParkingUserSession>,
            isActiveSessionsLoading: Boolean,
            councils: List<Council>?,
            parkingOnStreetSetupScreenTab: RegionTabState,
            paymentProcessingSessions: ResponseStreetParkingSession?,
        ): List<ParkingSetupState> {
            // Rows from top to bottom are: loading placeholders, or the processing row and session
            // rows; then the councils section.
            val items = mutableListOf<ParkingSetupState>()
            // While loading, placeholders replace both the processing row and the session rows.
            if (isActiveSessionsLoading) {
                items += buildLoadingItems()
            } else {
                paymentProcessingSessions?.let {
                    items.add(
                        ParkingSetupState.ParkingOnStreetPaymentProcessing(streetParkingSession = it),
                    )
                }
                items += buildSessionItems(activeSessions, isNotificationEnable)
            }
            when {
                // With tabs enabled the councils section shows even before councils load;
                // otherwise only once councils are non-empty.
                parkingOnStreetSetupScreenTab.enabled == true -> {
                    items += buildHeaderItems(parkingOnStreetSetupScreenTab)
                }

                !councils.isNullOrEmpty() -> {
                    items += buildHeaderItems(parkingOnStreetSetupScreenTab)
                }
            }
            // Rows whose isVisible is false are dropped.
            return items.filter { it.isVisible }
        }

        private fun buildLoadingItems(): List<ParkingSetupState> =
            listOf(
                ParkingSetupState.Header(
                    isVisible = true,
                    title = R.string.parking_active_session,
                    isActivitySession = true,
                ),
                ParkingSetupState.ParkingActiveSessionLoading(isVisible = true),
                ParkingSetupState.Header(
                    isVisible = true,
                    title = R.string.parking_history_title,
                ),
                ParkingSetupState.ParkingEmptyStateLoading(isVisible = true),
            )

        // The councils header comes first, then either the tabbed or the plain council row, chosen
        // by the enabled flag.
        private fun buildHeaderItems(
            parkingOnStreetSetupScreenTab: RegionTabState,
        ): List<ParkingSetupState> =
            listOf(
                ParkingSetupState.Header(
                    isVisible = true,
                    title = R.string.parking_councils,
                ),
                when {
                    parkingOnStreetSetupScreenTab.enabled == true -> {
                        ParkingSetupState.ParkingOnStreetCouncilsWithTab()
                    }

                    else -> {
                        ParkingSetupState.ParkingOnStreetCouncils()
                    }
                },
            )

        // The history header, empty-state row and notification row always appear; the active
        // session header and rows are added only when sessions exist. For example, two sessions
        // give six rows.
        private fun buildSessionItems(
            activeSession: List<ParkingUserSession>,
            isNotificationEnable: Boolean,
        ): List<ParkingSetupState> {
            val items = mutableListOf<ParkingSetupState>()
            if (activeSession.isNotEmpty()) {
                items.add(
                    ParkingSetupState.Header(
                        isVisible = true,
                        title = R.string.parking_active_session,
                        isActivitySession = true,
                    ),
                )
                items.addAll(
                    activeSession.map { session ->
                        ParkingSetupState.ParkingOnStreetActiveSession(
                            parkingUserSession = session,
                        )
                    },
                )
            }
            items.add(
                ParkingSetupState.Header(
                    isVisible = true,
                    title = R.string.parking_history_title,
                ),
            )
            items.add(
                when {
                    else -> ParkingSetupState.VehicleEmptyState(isVisible = true)
                },
            )
            items.add(
                ParkingSetupState.ParkingOnStreetNotification(
                    isNotificationEnable = isNotificationEnable,
                ),
            )
            return items
        }

        fun getWarningDialogEventFlow(): SharedFlow<SelectParkingLocationAction> = warningDialogEventFlow

        fun getHistoryEventFlow(): SharedFlow<ReceiptDestination> = historyEventFlow

        fun getSessionEventFlow(): SharedFlow<ParkingUserSession> = sessionEventFlow

        internal fun getRegionTabsFlow(): StateFlow<List<RegionTab>?> = tabs

        // Reads the requester's current location value without waiting.
        fun getUserLocation(): UserLocation = locationRequester.userLocationFlow.value

        fun getLocationPermission(): Boolean? = locationPermissionFlow.value

        // Hands out the mutable flow itself, so callers can change the selection directly as well
        // as through setMonthlyPassSelected.
        fun getMonthlyPassSelectedFlow(): MutableStateFlow<Boolean> = monthlyPassSelected

        fun isRegionTabEnabled(): Boolean = regionTabEnabled

        fun openReceipt(source: String?) {
            // A null source does nothing.
            source ?: return
            viewModelScope.launch {
                // With the compose receipt flag on, a receipt destination is emitted; otherwise
                // the session for that reference is fetched into paymentProcessingState.
                if (featureManager.getBoolean(FeatureFlag.APP_ANDROID_RECEIPT_COMPOSE)) {
                    historyEvents.emit(
                        ReceiptDestination.SetelReceiptData(
                            SetelReceipt.OnStreetParking(source),
                        ),
                    )
                } else {
                    viewModelScope.launch {
                        loadSessionByReferenceFor(source)
                    }
                }
            }
        }

        fun refreshRegionTab() {
            // Clearing the explicit choice makes the default or first region apply before the
            // checks below.
            clearSelectedRegion()
            // Councils reload only when tabs were built before and the config is enabled.
            if (currentRegionTabs == null) return
            with(tabStateFlow.value) {
                val regionType = resolvedSelectedRegion ?: return
                val regionTab = regionTabConfig ?: return
                if (regionTab.enabled == true) {
                    loadCouncils(regionType = RegionType.fromRegion(regionType))
                }
            }
        }

        fun setLocationEnabled(isLocationEnabled: Boolean) {
            // The first call releases the loading chain in init, which waits for a non-null
            // location flag.
            locationEnabled.value = isLocationEnabled
        }

        fun setMonthlyPassSelected(isSelected: Boolean) {
            monthlyPassSelected.value = isSelected
        }
    
}
