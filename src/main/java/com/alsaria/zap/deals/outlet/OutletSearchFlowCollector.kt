/*
 * Builds the outlet pager for one search term and sends its mapped, cached pages into the given
 * collector. It is called from the view model's query transform and suspends in emitAll until that
 * collection is cancelled.
 */
package com.alsaria.zap.deals.outlet

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class OutletSearchFlowCollector(
    private val model: SelectOutletViewModel,
    private val collector: FlowCollector<PagingData<OutletListPresentationModel>>,
    private val searchTerm: String?,
) {

    suspend fun collectOutlets() {
        // The initial load is set equal to the page size; without it, Paging would first load
        // three pages' worth.
        val config =
            PagingConfig(pageSize = 30, initialLoadSize = 30)

        val pager =
            Pager(
                config = config,
                pagingSourceFactory =
                    OutletPagingSourceFactory(
                        model = model,
                        searchTerm = searchTerm
                    )
            )

        val paging =
            pager.flow

        val mappedFlow =
            MappedPagingFlow(
                flow = paging
            )

        // cachedIn keeps loaded pages in viewModelScope, so a collector that subscribes again, for
        // example after a configuration change, gets the cached data without a new load.
        collector.emitAll(
            mappedFlow.cachedIn(model.viewModelScope)
        )
    }
}
