/*
 * Loads the institutions that offer a web login once, when the view model is created, and exposes
 * them filtered by a search query. The fetched list and the query are kept in two state flows.
 * Combining them makes institutions recompute whenever either one changes, so setQuery can be
 * called at any time, even before the fetch finishes.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.WalletRepository
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.payments.DuitNowInstitutionDto

class BankWebLoginListViewModel @Inject constructor(
    private val walletRepository: WalletRepository,
) : BaseViewModel() {

    private val mutableInstitutions: MutableStateFlow<List<DuitNowInstitutionDto>> =
        MutableStateFlow(emptyList())
    private val mutableQuery = MutableStateFlow("")

    val query: StateFlow<String> = mutableQuery.asStateFlow()

    val institutions: StateFlow<List<DuitNowInstitutionDto>> = combine(mutableInstitutions.asStateFlow(), query) { instIds, q ->
        if (q.isNotEmpty()) {
            // The match is a case-insensitive substring test on defaultName: the query "ALP" keeps
            // "Bank Alpha", because both sides are lowercased before contains runs.
            instIds.filter { it.defaultName.lowercase().contains(q.lowercase()) }
        } else {
            instIds
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        viewModelScope.launch {
            // Loading is switched on before the request and off after either branch of the result
            // is handled.
            setLoading(true)
            // The list is asked for the institutions that offer a web login.
            when (val result = walletRepository.fetchDuitNowInstitutions(requireWebLoginUrl = true)) {
                is Either.Value -> {
                    // Only institutions that are valid and offer a web login are listed
                    mutableInstitutions.value = result.value.filter {
                        it.isValid() && it.webLoginUrl.isNullOrEmpty().not()
                    }
                }
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun setQuery(query: String) {
        // StateFlow ignores a value equal to the current one, so repeating a query does not filter
        // again. An empty string brings back the full list.
        mutableQuery.value = query
    }
}
