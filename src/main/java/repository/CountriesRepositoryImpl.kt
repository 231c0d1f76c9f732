/*
 * Loads countries from the country data source on the background dispatcher, through a single
 * shared instance.
 */
package repository

import app.dispatch.DispatcherProvider
import com.alsaria.zap.data.datasource.CountryDataSource
import com.alsaria.zap.domain.entity.Country
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

@Singleton
class CountriesRepositoryImpl @Inject constructor(
    private val countriesDataSource: CountryDataSource,
    private val dispatchersProvider: DispatcherProvider
) : CountriesRepository {

    /**
     * Returns whatever list the data source gives, without caching, so each call goes back to the
     * data source.
     */
    override suspend fun fetchCountries(): List<Country> = withContext(dispatchersProvider.backgroundDispatcher) {
        countriesDataSource.getCountries()
    }
}
