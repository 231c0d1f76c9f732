/*
 * Drives a catalog screen with two independent calls: fetchCatalog loads the catalogue details
 * into state while toggling the base loading flag, and loadCatalog builds a paged flow of deals
 * mapped to presentation models. pagingData emits nothing until loadCatalog runs, and each call
 * swaps in a new flow, so the UI must read pagingData again after calling it.
 */
package com.alsaria.zap.deals.catalog

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import base.BaseViewModel
import com.alsaria.zap.deals.main.DealPresentationModel
import com.alsaria.zap.deals.main.toDealItem
import com.alsaria.zap.domain.SortOrder
import com.alsaria.zap.model.Either
import app.deals.Catalogue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.remote.api.DealsRepository

class CatalogDealsViewModel @Inject constructor(
    private val dealsRepo: DealsRepository
) : BaseViewModel() {
    private var _pagingData: Flow<PagingData<DealPresentationModel>>

    internal val pagingData: Flow<PagingData<DealPresentationModel>>
        get() = _pagingData

    private val mutableState = MutableStateFlow<Catalogue?>(null)
    val state: StateFlow<Catalogue?> = mutableState.asStateFlow()

    private var sortOrder: SortOrder = SortOrder.DEFAULT

    init {
        _pagingData = emptyFlow()
    }

    fun loadCatalog(catalogId: String, sortOrder: SortOrder = SortOrder.DEFAULT) {
        this.sortOrder = sortOrder
        // cachedIn keeps loaded pages in viewModelScope, so collecting again after a configuration
        // change reuses them instead of reloading from the first page.
        this._pagingData =
            Pager(
                config = PagingConfig(
                    pageSize = 20,
                    initialLoadSize = 20,
                ),
                // reads the current sort order each time a new paging source is created
                pagingSourceFactory = { dealsRepo.getPagedDeals(catalogId, this.sortOrder) }
            )
                .flow
                .map { pagingData -> pagingData.map { it.toDealItem() } }
                .cachedIn(viewModelScope)
    }

    fun fetchCatalog(catalogId: String) {
        viewModelScope.launch {
            setLoading(true)
            // On failure, state keeps its previous value and the error goes to handleError;
            // loading is cleared after either branch.
            when (val result = dealsRepo.getCatalog(catalogId)) {
                is Either.Value -> mutableState.value = result.value
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }
}
