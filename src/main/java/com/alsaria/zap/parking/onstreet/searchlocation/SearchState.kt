package com.alsaria.zap.parking.onstreet.searchlocation

import com.alsaria.zap.parking.onstreet.searchlocation.SearchParkingOnStreetFragment.SearchParkingType

/**
 * Data class to hold search-related state data.
 */
data class SearchState(
    val searchValue: String? = null,
    val searchType: SearchParkingType = SearchParkingType.NEAR_ME,
    val isShowingDBKLStreets: Boolean = false,
    val previousSearchType: SearchParkingType? = null,
    val searchInProgress: Boolean = false,
) {
    /**
     * Check if current search type is NEAR_ME.
     */
    val isNearMe: Boolean
        get() = searchType == SearchParkingType.NEAR_ME

    /**
     * Check if current search type is SEARCH_PARKING.
     */
    val isSearchParking: Boolean
        get() = searchType == SearchParkingType.SEARCH_PARKING

    /**
     * Check if search value is present.
     */
    val hasSearchValue: Boolean
        get() = searchValue != null
}
