/*
 * Contract for loading the list of countries as domain entities.
 */
package repository

import com.alsaria.zap.domain.entity.Country

interface CountriesRepository {
    suspend fun fetchCountries(): List<Country>
}
