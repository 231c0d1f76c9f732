/*
 * Builds a paged list of parking search results for picking a monthly pass location, from the
 * user's location, street parking data and selection source passed in navigation arguments. The
 * search query and the location-enabled flag are kept as state flows. Each debounced change builds
 * a new Pager whose paging source comes from the repository. The source value fixes once whether
 * zone or list searching is used. The UI supplies input through the two setters and collects
 * pagingData.
 */
package com.alsaria.zap.parking.onstreet.parkingmonthlypassdetail.selectlocation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn

import base.BaseViewModel

import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.parking.onstreet.searchlocation.ParkingSearchPage
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import com.alsaria.zap.repo.StreetParkingRepo

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

import my.setel.client.model.parking.streetparking.DbklZone
import my.setel.client.model.parking.streetparking.StreetParkingData

class ParkingMonthlyPassLocationViewModel @Inject constructor(
    private val streetParkingRepo: StreetParkingRepo,
    handle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Picked once at construction: ZONE only for the zone coverage source, LIST for every other
     * source.
     */
    enum class ViewMode {
        LIST,
        ZONE
    }

    /**
     * Arguments are read once from the saved state, so the location, parking data, source and zone
     * below stay fixed for this view model's lifetime.
     */
    private val args = ParkingMonthlyPassLocationFragmentArgs.fromSavedStateHandle(handle)
    private val userLocation: UserLocation = args.location
    private val streetParkingData: StreetParkingData = args.streetParkingData

    // Source of the flow, e.g. monthly pass or zone coverage
    private val source: ParkingOnStreetSetupPageFragment.Source = args.source

    // Zone passed in through the navigation arguments, used in zone mode
    private val dbklZone: DbklZone? = args.selectedZone

    // Is user's location currently enabled?
    private val locationEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Search query
    private val searchQuery = MutableStateFlow("")

    // two modes: list or zone, depending on the source
    private val viewMode = if (source == ParkingOnStreetSetupPageFragment.Source.ZONE_COVERAGE) ViewMode.ZONE else ViewMode.LIST

    /**
     * Pairs the query with the location flag and waits 300 ms for input to settle, so typing a
     * word builds one pager rather than one per keystroke. Repeated pairs are dropped, and
     * transformLatest cancels the previous pager's flow when a new pair arrives. Eager stateIn
     * starts with empty PagingData, so collectors get a value before the first page loads.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pagingData: StateFlow<PagingData<ParkingSearchPage>> = combine(
        flow = searchQuery,
        flow2 = locationEnabled,
        transform = { query, locEnabled -> query to locEnabled }
    )
        .debounce(timeoutMillis = 300)
        .distinctUntilChanged()
        .transformLatest { (query, locEnabled) ->
            emitAll(
                flow = Pager(
                    config = PagingConfig(pageSize = 50, initialLoadSize = 50),
                    pagingSourceFactory = { buildPagingSource(query, locEnabled) }
                ).flow
            )
        }
        .cachedIn(viewModelScope)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = PagingData.empty()
        )

    /**
     * In both modes, councilId is sent only when the council has no master council name; with a
     * master name set, the master name is sent and councilId is null.
     */
    private fun buildPagingSource(query: String, locEnabled: Boolean): PagingSource<Int, ParkingSearchPage> {
        return when (viewMode) {
            // Zone search ignores locEnabled, yet toggling location still rebuilds the pager. The
            // selected zone id comes from the navigation zone first, then the parking data's smart
            // park zone.
            ViewMode.ZONE -> {
                streetParkingRepo.createNearbyZonePagingSource(
                    search = query,
                    masterCouncilName = streetParkingData.council?.masterCouncilName,
                    councilId = streetParkingData.council?.councilId.takeIf {
                        streetParkingData.council?.masterCouncilName == null
                    },
                    latitude = userLocation.latitude,
                    longitude = userLocation.longitude,
                    source = ParkingOnStreetSetupPageFragment.Source.ZONE_COVERAGE,
                    selectedZoneId = dbklZone?.zoneId ?: streetParkingData.ezklSmartParkZone?.zoneId
                )
            }

            // List search always tags requests with the monthly pass source, whatever source was
            // passed in.
            ViewMode.LIST -> {
                streetParkingRepo.createSearchPagingSource(
                    search = query,
                    masterCouncilName = streetParkingData.council?.masterCouncilName,
                    councilId = streetParkingData.council?.councilId.takeIf {
                        streetParkingData.council?.masterCouncilName == null
                    },
                    latitude = userLocation.latitude,
                    longitude = userLocation.longitude,
                    isLocationEnabled = locEnabled,
                    source = ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS
                )
            }
        }
    }

    /**
     * Null becomes an empty string, so clearing the field and passing null give the same query and
     * trigger no reload.
     */
    fun setSearchQuery(search: String?) {
        searchQuery.value = search ?: ""
    }

    /**
     * Turning location on or off builds a new pager after the 300 ms debounce.
     */
    fun setLocationEnabled(isLocationEnabled: Boolean) {
        locationEnabled.value = isLocationEnabled
    }

    companion object
}
