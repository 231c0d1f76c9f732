/*
 * Chooses a paging source for a search and streams its pages into the given collector. It reads
 * the navigation type, selected location and council state from the view model, then marks the
 * search as in progress. It then emits a null placeholder, street-level pages for one location, or
 * a council-wide search. The call suspends in emitAll until the chosen flow completes.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class SearchResultsLoader(private val vm: SearchParkingOnStreetViewModel) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<PagingData<ParkingSearchPage>?>,
        searchState: SearchState,
    ) {
        val isNearMe = searchState.isNearMe
        val isDirectNavigation =
            vm.searchNavigationType ==
                SearchParkingOnStreetFragment.StreetSearchPageNavigationType.DIRECT_NAVIGATION
        val hasSelectedLocation = vm.uiState.value.hasSelectedLocation
        // Search within a single street location instead of the council-wide listing
        val useStreetSearch =
            isDirectNavigation || (isNearMe && hasSelectedLocation) ||
                (searchState.isShowingDBKLStreets && hasSelectedLocation)
        // The selected location takes priority. With direct navigation and no selection,
        // initialParking is used; otherwise there is no street.
        val streetData =
            when {
                hasSelectedLocation -> {
                    vm.uiState.value.selectedLocation
                }

                isDirectNavigation -> {
                    vm.initialParking
                }

                else -> {
                    null
                }
            }
        vm._searchInProgress.value = true

        val pagingFlow =
            when {
                // A near-me search with no selected location and no direct navigation emits a
                // single null instead of paging data.
                isNearMe && !useStreetSearch -> flowOf(null)

                // If a street search is wanted but streetData is null, for example direct
                // navigation with a null initialParking, control falls through to the council-wide
                // search.
                useStreetSearch && streetData != null -> {
                    // Each refresh takes a new source: an invalidated one cannot load again.
                    vm.createPagingFlow {
                        vm.streetParkingRepo.createStreetParkingPagingSource(searchState.searchValue, streetData)
                    }
                }

                else -> {
                    val council = vm.councilState.value
                    val masterCouncilName = council.masterCouncilName
                    // A master council name overrides the council id: when a master name is
                    // present, councilId is sent as null.
                    val councilId = if (masterCouncilName == null) council.councilId else null
                    vm.createPagingFlow {
                        vm.streetParkingRepo.createSearchPagingSource(
                            search = searchState.searchValue,
                            masterCouncilName = masterCouncilName,
                            councilId = councilId,
                            latitude = vm.userLocation.latitude,
                            longitude = vm.userLocation.longitude,
                            isLocationEnabled = vm.uiState.value.isLocationEnabled,
                            listOfCouncil = vm._nearbyParkings,
                            source = vm.source,
                        )
                    }
                }
            }
        flowCollector.emitAll(pagingFlow)
    }
}
