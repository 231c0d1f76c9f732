/*
 * Loads pages of street parking search results for the Paging library. It calls the monthly-pass
 * search when the source is MONTHLY_PASS and the general location search for any other source. If
 * listOfCouncil is given, each successful page is published to it. Each result is then mapped into
 * a search item that carries the nearest coordinate distance to the user. An empty first page
 * becomes a single no-results placeholder, and paging only moves forward from page 1 until the
 * service returns nothing.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.ui.GeoUtils
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.PagingException
import com.alsaria.zap.network.services.StreetParkingService
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.model.parking.streetparking.StreetParkingData
import org.norvevik.g.maps.model.LatLng

class CouncilSearchPagingSource(
    private val streetParkingService: StreetParkingService,
    private val search: String?,
    private val masterCouncilName: String?,
    private val councilId: String?,
    private val latitude: Double,
    private val longitude: Double,
    private val isLocationEnabled: Boolean,
    private val listOfCouncil: MutableStateFlow<List<StreetParkingData>>?,
    private val source: ParkingOnStreetSetupPageFragment.Source,
) : PagingSource<Int, ParkingSearchPage>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ParkingSearchPage> {
        // Keys are 1-based page numbers, and a load with no key starts at page 1.
        val nextPageNumber = params.key ?: 1
        val response = when (source) {
            // The third argument is left null here; ZoneSearchPagingSource passes its selected
            // zone id in that position.
            ParkingOnStreetSetupPageFragment.Source.MONTHLY_PASS -> streetParkingService.searchMonthlyPassLocations(
                masterCouncilName,
                councilId,
                null,
                search,
                latitude,
                longitude,
                params.loadSize,
                nextPageNumber
            )
            else -> streetParkingService.searchLocations(
                masterCouncilName,
                councilId,
                search,
                latitude,
                longitude,
                params.loadSize,
                nextPageNumber
            )
        }

        return when (response) {
            is Either.Failure -> {
                LoadResult.Error(PagingException(response.error))
            }

            is Either.Value -> {
                // Every item on the page is flagged as a council result when either a council id
                // or a master council name narrowed the search.
                val searchCouncil = councilId != null || masterCouncilName != null
                // The flow is overwritten with only this page's raw results, not a list built up
                // across pages.
                listOfCouncil?.value = response.value
                val userLatLng = LatLng(latitude, longitude)
                val items = response.value.map { data ->
                    val distance = data.location?.coordinates?.filter {
                        it.size == 2
                    }?.map {
                        GeoUtils.distanceBetween(
                            userLatLng,
                            it.toLatLng(),
                        ).toLong()
                    }?.minOrNull()
                    ParkingSearchPage.SearchParkingOnStreet(
                        streetParkingData = data,
                        isCouncil = searchCouncil,
                        isLocationEnabled = isLocationEnabled,
                        parkingType = source,
                        distance = distance
                    )
                }.ifEmpty {
                    // Only an empty first page shows the placeholder, so later empty pages append
                    // nothing.
                    if (nextPageNumber == 1) {
                        listOf(ParkingSearchPage.NoResultsStations())
                    } else {
                        emptyList()
                    }
                }
                LoadResult.Page(
                    data = items,
                    prevKey = null,
                    nextKey = if (response.value.isEmpty()) null else nextPageNumber + 1
                )
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ParkingSearchPage>): Int? {
        return null
    }

    /**
     * Index 1 becomes latitude and index 0 becomes longitude, so [101.7, 3.1] becomes LatLng(3.1,
     * 101.7).
     */
    private fun List<Double>.toLatLng(): LatLng {
        return LatLng(this[1], this[0])
        // Must order is {lon, lat}
    }

}
