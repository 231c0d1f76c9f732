/*
 * Adapts a DealsCatalogue paging flow into a presentation-model paging flow. Each collect call
 * runs the upstream flow through a MappingPagingCollector that converts the items.
 */
package com.alsaria.zap.deals.main

import androidx.paging.PagingData
import app.deals.DealsCatalogue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MappingPagingFlow(private val flow: Flow<PagingData<DealsCatalogue>>) :
    Flow<PagingData<CatalogueDealsPresentationModel>> {

    override suspend fun collect(collector: FlowCollector<PagingData<CatalogueDealsPresentationModel>>) {

        return flow.collect(MappingPagingCollector(collector))
    }
}
