/*
 * Loads the street search results for one parking location and returns them all as a single paging
 * page. load calls searchStreets with the location id and the search text, then splits the streets
 * into standard and express groups by their express flag. Each non-empty group becomes a header
 * followed by its street rows, standard first. When both groups are empty, a no-results item is
 * added instead. Each row is built by toSearchPage and carries the shared StreetParkingData. A
 * service failure and a thrown exception both end as LoadResult.Error.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alsaria.zap.R
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.PagingException
import com.alsaria.zap.network.services.StreetParkingService
import com.alsaria.zap.parking.onstreet.setuppage.ParkingOnStreetSetupPageFragment
import java.io.IOException
import my.setel.client.model.parking.streetparking.Street
import my.setel.client.model.parking.streetparking.StreetParkingData

class SearchPagingSource(
  private val streetParkingService: StreetParkingService,
  private val searchValue: String?,
  private val streetParkingData: StreetParkingData
) : PagingSource<Int, ParkingSearchPage>() {

  private fun Street.toSearchPage(): ParkingSearchPage.SearchParkingOnStreet {
    return ParkingSearchPage.SearchParkingOnStreet(
        streetParkingData = streetParkingData,
        dbklStreet = this,
        isCouncil = false,
        parkingType = ParkingOnStreetSetupPageFragment.Source.HOURLY_PARKING
    )
  }

  @Throws(IOException::class)
  private suspend fun searchStreets(
    locationId: String,
    searchValue: String
  ): Either<DomainError, List<Street>> = streetParkingService.getStreets(
      locationId = locationId,
      search = searchValue
  )

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ParkingSearchPage> {
    return try {
      val nextPageNumber = params.key

      // All results arrive on the first page; any later page is empty.
      if (nextPageNumber != null && nextPageNumber != 1) {
        // Both keys are null here, so Paging makes no further load calls after this empty page.
        return LoadResult.Page(emptyList(), null, null)
      }

      // streetParkingData.id must be non-null, because a null id throws here and the catch below
      // turns it into LoadResult.Error. A null search value is sent as an empty string.
      val page = when (val result = searchStreets(streetParkingData.id!!, searchValue.orEmpty())) {
        is Either.Failure -> return LoadResult.Error(PagingException(result.error))
        is Either.Value -> {
          val pages = mutableListOf<ParkingSearchPage>()

          // groupBy keeps the service order inside each group, so express A, standard B and
          // express C give [standard header, B, express header, A, C].
          val streets = result.value.groupBy { it.streetIsExpressParking }
          val standardStreet = streets[false]
          if (!standardStreet.isNullOrEmpty()) {
            pages.add(
                ParkingSearchPage.Header(
                    title = R.string.standard_street,
                )
            )

            pages.addAll(standardStreet.map { it.toSearchPage() })
          }

          val expressStreet = streets[true]
          if (!expressStreet.isNullOrEmpty()) {
            pages.add(
                ParkingSearchPage.Header(
                    title = R.string.express_streets,
                )
            )

            pages.addAll(expressStreet.map { it.toSearchPage() })
          }

          // Only two empty groups reach this point, so the page handed to Paging always holds at
          // least one item.
          if (pages.isEmpty()) {
            pages.add(ParkingSearchPage.NoResultsStations(true))
          }

          pages
        }
      }

      LoadResult.Page(
          data = page,
          prevKey = null,
          nextKey = null
      )
    } catch (e: Exception) {
      LoadResult.Error(e)
    }
  }

  /**
   * A null refresh key makes a refresh call load with a null key, which reloads the first page and
   * so the full result set.
   */
  override fun getRefreshKey(state: PagingState<Int, ParkingSearchPage>): Int? = null
}
