/*
 * Provides the list of countries as domain Country entities.
 */
package com.alsaria.zap.data.datasource

import com.alsaria.zap.domain.entity.Country

interface CountryDataSource {
    fun getCountries(): List<Country>
}
