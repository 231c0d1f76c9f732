/*
 * Holds a catalog screen's state. refreshCatalog fetches a catalog from the repository into a
 * nullable state flow, and loadDeals builds a paged flow of deals mapped to DealItem. The two
 * paths share only the repository. pagingFlow is replaced on each loadDeals call, so a collector
 * must read the property again after calling it to see a new catalog or sort order.
 */
package com.alsaria.zap.deals.catalog

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import bi.CatalogState
import com.alsaria.zap.deals.main.DealItem
import com.alsaria.zap.deals.main.DealMapper
import com.alsaria.zap.domain.SortOrder
import com.alsaria.zap.model.Either
import ei.DealsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import base.BaseViewModel

/**
 * ViewModel responsible for catalog screen: loads catalog data and
 * provides a paginated flow of deals for a given `catalogId`.
 */
class DealsCatalogViewModel @Inject constructor(
    private val dealsRepo: DealsRepository,
) : BaseViewModel() {

    /**
     * Stays null until the first successful fetch, and a failure leaves the previous value in
     * place.
     */
    private val mutableStateFlow = MutableStateFlow<CatalogState?>(null)
    val stateFlow: StateFlow<CatalogState?> = mutableStateFlow.asStateFlow()
    private var sortOrder = SortOrder.DEFAULT

    /**
     * Stays empty until loadDeals runs, so collecting it before then yields no pages.
     */
    var pagingFlow: Flow<PagingData<DealItem>> = emptyFlow()
        private set

    fun loadDeals(catalogId: String, sortOrder: SortOrder = SortOrder.DEFAULT) {
        this.sortOrder = sortOrder
        // The factory reads the sortOrder field each time the source is recreated. cachedIn keeps
        // loaded pages for the ViewModel's lifetime when the flow is collected again.
        pagingFlow = Pager(
            config = PagingConfig(
                pageSize = 20,
                initialLoadSize = 20,
            ),
            pagingSourceFactory = { dealsRepo.pagingSource(catalogId, this.sortOrder) }
        )
            .flow
            .map { pagingData ->
                pagingData.map { data -> DealMapper.toDealItem(data) }
            }
            .cachedIn(viewModelScope)
    }

    fun refreshCatalog(catalogId: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = dealsRepo.fetchCatalog(catalogId)

            if (result is Either.Value) {
                mutableStateFlow.value = result.value
            }
            // Failures are passed to the base view model's error handling
            if (result is Either.Failure) {
                handleError(result.error)
            }
            // Runs after either result branch, clearing the loading flag set before the fetch.
            setLoading(false)
        }
    }
}
