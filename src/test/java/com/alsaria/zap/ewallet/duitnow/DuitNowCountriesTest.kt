/*
 * Checks that the DuitNow countries view model searches the countries bundled with the app, read
 * by CountryDataSourceImpl with Gson, and emits one search state per query. A collector on
 * Dispatchers.Unconfined records each event as it is emitted. Looper idles let the initial load
 * finish first and then both searches.
 */
package com.alsaria.zap.ewallet.duitnow

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.alsaria.zap.data.datasource.CountryDataSourceImpl
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.CountriesRepositoryImpl
import testing.inline

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DuitNowCountriesTest {

    @Test
    fun theCountryListSearchesTheBundledCountries() {
        val source = CountryDataSourceImpl(RuntimeEnvironment.getApplication(), GsonJsonConverter(Gson()))
        val model = DuitNowCountriesViewModel(CountriesRepositoryImpl(source, inline))
        val found = mutableListOf<CountrySearchState>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.events.collect { found += it } }
        // The load must finish before searching; the asserted list shows that the load itself puts
        // no event into events.
        shadowOf(Looper.getMainLooper()).idle()

        // Lower-case "malay" finds only Malaysia, so the match is partial and ignores case.
        model.searchCountries("malay")
        // A query that matches nothing yields NoResultsFound, not an empty CountriesFound.
        model.searchCountries("no such place")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(CountrySearchState.CountriesFound(listOf(CountrySearchItemState.Country("MY", "Malaysia", "MYS"))), CountrySearchState.NoResultsFound),
            found,
        )
    }
}
