/*
 * A country search entry holds either a country's id, name and iso3, or an error message.
 */
package com.alsaria.zap.ewallet.duitnow

sealed class CountrySearchItemState {

    data class Country(val id: String, val name: String, val iso3: String) :
        CountrySearchItemState()

    data class Error(val message: String) : CountrySearchItemState()
}
