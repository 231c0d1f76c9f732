/*
 * Converts the domain Country to and from the search-list Country, copying id, name and iso3.
 */
package com.alsaria.zap.ewallet.duitnow

import com.alsaria.zap.domain.entity.Country

internal fun Country.toCountryItem() = CountrySearchItemState.Country(
    id = id,
    name = name,
    iso3 = iso3
)

internal fun CountrySearchItemState.Country.toCountry() = Country(
    id = id,
    name = name,
    iso3 = iso3
)
