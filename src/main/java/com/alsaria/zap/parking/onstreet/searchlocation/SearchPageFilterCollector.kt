/*
 * Forwards page lists only while the view model's current search state has no search value. Lists
 * that arrive during an active search are dropped, not buffered.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import kotlinx.coroutines.flow.FlowCollector

class SearchPageFilterCollector(
    private val downstream: FlowCollector<List<ParkingSearchPage>>,
    private val viewModel: SearchParkingOnStreetViewModel,
) : FlowCollector<List<ParkingSearchPage>> {

    override suspend fun emit(value: List<ParkingSearchPage>) {
        if (viewModel.searchState.value.hasSearchValue.not()) {
            downstream.emit(value)
        }
    }
}
