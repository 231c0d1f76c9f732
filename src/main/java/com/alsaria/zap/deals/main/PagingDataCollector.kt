/*
 * Submits emitted pages of deal catalogue data to the fragment's adapter; collect suspends for as
 * long as submitData does, until newer data arrives or the coroutine is cancelled.
 */
package com.alsaria.zap.deals.main

import androidx.paging.PagingData

internal class PagingDataCollector(
    private val fragment: MesraDealsFragment
) {
    suspend fun collect(pagingData: PagingData<CatalogueDealsPresentationModel>) {
        with(fragment) {
            dealCataloguesAdapter.submitData(pagingData)
        }
    }
}
