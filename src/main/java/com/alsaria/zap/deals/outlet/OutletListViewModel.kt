/*
 * Exposes a searchable, paged list of outlets for one batch, together with the outlet the user
 * picked. Each query change rebuilds the pager, whose source asks the repository for that batch
 * and query. The loaded DTOs are mapped to row models before they reach the UI. Selection is
 * separate state that only the UI sets.
 */
package com.alsaria.zap.deals.outlet

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.alsaria.zap.repo.VouchersRepository
import com.alsaria.zap.utils.savedStateValue
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class OutletListViewModel @Inject constructor(
    private val vouchersRepository: VouchersRepository,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Read from saved state and passed to every paging source that is built.
     */
    private val batchId by savedStateHandle.savedStateValue<String>()

    private val query = MutableStateFlow<String?>(null)

    /**
     * transformLatest cancels the pager for the previous query when a new one arrives. The initial
     * null query triggers a first load too. stateIn starts with empty data and keeps the upstream
     * alive for 5 s after the last collector leaves.
     */
    private val outlets = query.transformLatest<String?, PagingData<OutletListPresentationModel>> { query ->
        emitAll(
            Pager(
                PagingConfig(pageSize = 30, initialLoadSize = 30),
                pagingSourceFactory = { vouchersRepository.listVouchersByBatch(batchId, query) }
            ).flow
                .map { flow ->
                    flow.map { outlet -> outlet.toPresentationModel() }
                }
                .cachedIn(viewModelScope)
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), PagingData.empty())

    /**
     * Kept mutable inside the module. getSelectedOutlet gives callers a read-only view.
     */
    internal val selectedOutlet = MutableStateFlow<OutletListPresentationModel?>(null)

    fun setQuery(query: String?) {
        this.query.value = query
    }

    fun setSelectedOutlet(outlet: OutletListPresentationModel?) {
        this.selectedOutlet.value = outlet
    }

    fun getSelectedOutlet(): StateFlow<OutletListPresentationModel?> = selectedOutlet.asStateFlow()

    fun getPagingFlow() = outlets
}
