/*
 * Forwards each PagingData value to the fragment's deal catalogue adapter. Because submitData
 * suspends, collect must run inside a coroutine.
 */
package com.alsaria.zap.deals.main

import androidx.paging.PagingData

internal class PagingDataCollector2(
    private val fragment: MesraDealsFragment2,
) {
    suspend fun collect(data: PagingData<CatalogueDealsPresentationModel>) {
        fragment.dealCataloguesAdapter.submitData(data)
    }
}
