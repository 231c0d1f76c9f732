/*
 * Result of a country search: the matching countries, or a no-results marker.
 */
package com.alsaria.zap.ewallet.duitnow

sealed class CountrySearchState {

    data class CountriesFound(val results: List<CountrySearchItemState.Country>) :
        CountrySearchState()

    data object NoResultsFound : CountrySearchState()
}
