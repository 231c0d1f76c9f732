/*
 * Returns the deals repository's paged deal source each time paging invokes this factory.
 */
package com.alsaria.zap.deals.main

import androidx.paging.PagingSource
import app.deals.DealsCatalogue

internal class PagingSourceFactory(private val model: MesraDealsViewModel) :
    () -> PagingSource<String, DealsCatalogue> {
    override fun invoke() = model.dealsRepo.getPagedDealItems()
}
