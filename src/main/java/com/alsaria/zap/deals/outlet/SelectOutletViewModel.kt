/*
 * Holds the outlet search query and the chosen outlet for one voucher batch, and turns the query
 * into a paged outlet list. Each new query value restarts paging through
 * OutletSearchFlowCollector. The batch id comes from saved state and is read whenever the paging
 * source factory builds a source.
 */
package com.alsaria.zap.deals.outlet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.alsaria.zap.repo.VouchersRepository
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import base.BaseViewModel

class SelectOutletViewModel @Inject constructor(
    internal val repository: VouchersRepository,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    internal val batchId: String by savedStateHandle.savedStateValue()

    /**
     * Starts as null, so the first load runs with no search term. StateFlow ignores a value equal
     * to the current one, so setting the same query again does not restart paging.
     */
    private val query = MutableStateFlow<String?>(null)

    fun setQuery(value: String?) {
        query.value = value
    }

    /**
     * transformLatest cancels the previous term's pager collection when the query changes. stateIn
     * shares one upstream among subscribers, keeps it running for 5 seconds after the last one
     * leaves, and starts with empty data.
     */
    val pagedOutlets: Flow<PagingData<OutletListPresentationModel>> =
        query.transformLatest<String?, PagingData<OutletListPresentationModel>> { term ->
            OutletSearchFlowCollector(
                model = this@SelectOutletViewModel,
                collector = this,
                searchTerm = term
            ).collectOutlets()
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            PagingData.empty()
        )

    /**
     * The chosen outlet, or null for none. It is exposed read-only, so only setSelectedOutlet
     * changes it.
     */
    private val _selectedOutlet = MutableStateFlow<OutletListPresentationModel?>(null)
    val selectedOutlet: StateFlow<OutletListPresentationModel?> = _selectedOutlet.asStateFlow()

    fun setSelectedOutlet(outlet: OutletListPresentationModel?) {
        _selectedOutlet.value = outlet
    }
}
