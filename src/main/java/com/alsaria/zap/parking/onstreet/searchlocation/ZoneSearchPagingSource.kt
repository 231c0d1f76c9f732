/*
 * Pages through monthly-pass locations from the street parking service, passing the selected zone
 * id along with the council, search and position filters. Results become plain search items tagged
 * with the source, with no distance or council flag. An empty first page is replaced by a
 * no-results placeholder. Keys are page numbers that allow loading in both directions.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.PagingException
import com.alsaria.zap.network.services.StreetParkingService
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment

class ZoneSearchPagingSource(
    private val streetParkingService: StreetParkingService,
    private val searchValue: String?,
    private val masterCouncilName: String?,
    private val councilId: String?,
    private val latitude: Double,
    private val longitude: Double,
    private val source: ParkingOnStreetSetupPageFragment.Source,
    private val selectedZoneId: Int?,
) : PagingSource<Int, ParkingSearchPage>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ParkingSearchPage> {
        // The first load has no key, so it starts at page 1.
        val page = params.key ?: 1
        return when (
            val result = streetParkingService.searchMonthlyPassLocations(
                masterCouncilName,
                councilId,
                selectedZoneId,
                searchValue, latitude,
                longitude,
                params.loadSize,
                page,
            )
            ) {
            is Either.Failure -> {
                LoadResult.Error(PagingException(result.error))
            }

            is Either.Value -> {
                LoadResult.Page(
                    data = result.value.map {
                        ParkingSearchPage.SearchParkingOnStreet(
                            streetParkingData = it,
                            parkingType = source,
                        )
                    }.ifEmpty {
                        // Only page 1 gets the placeholder when empty; other empty pages
                        // contribute no items.
                        if (page == 1) {
                            listOf(ParkingSearchPage.NoResultsStations())
                        } else {
                            emptyList()
                        }
                    },
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if (result.value.size >= params.loadSize) page + 1 else null
                )
            }
        }


    }

    /**
     * Returning null sends a refresh back to page 1 rather than to a page near the current scroll
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, ParkingSearchPage>): Int? {
        return null
    }

}
