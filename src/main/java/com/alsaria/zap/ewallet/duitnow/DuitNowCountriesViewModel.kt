/*
 * Loads the countries once from CountriesRepository when created and keeps them in a StateFlow,
 * and each search filters that cached list and emits the outcome as an event. Until loading
 * finishes the list is empty, so searches made before then report no results.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.lifecycle.viewModelScope

import com.alsaria.zap.domain.entity.Country

import base.BaseViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import repository.CountriesRepository

class DuitNowCountriesViewModel @Inject constructor(
    private val countriesRepo: CountriesRepository
) : BaseViewModel() {

    private val mutableCountries = MutableStateFlow<List<Country>>(listOf())
    val countries = mutableCountries.asStateFlow()

    /**
     * It has no replay, so results emitted while nothing collects are lost.
     */
    private val mutableEvents = MutableSharedFlow<CountrySearchState>()
    val events = mutableEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            mutableCountries.emit(countriesRepo.fetchCountries())
        }
    }

    fun searchCountries(query: String) {
        // The match is a case-insensitive substring on the name, so "mal" finds "Malaysia". No
        // matches gives NoResultsFound rather than an empty CountriesFound.
        val results = countries.value
            .filter { it.name.lowercase().contains(query.lowercase()) }
            .takeIf { it.isNotEmpty() }
            ?.map(Country::toCountryItem)
            ?.run(CountrySearchState::CountriesFound) ?: CountrySearchState.NoResultsFound
        viewModelScope.launch {
            mutableEvents.emit(results)
        }
    }
}
