/*
 * Converts each emitted PagingData of DealsCatalogue items into presentation models by mapping
 * every item through DealItemMapper, then forwards the result downstream.
 */
package com.alsaria.zap.deals.main

import androidx.paging.PagingData
import androidx.paging.map
import app.deals.DealsCatalogue
import kotlinx.coroutines.flow.FlowCollector

internal class MappingPagingCollector(private val collector: FlowCollector<PagingData<CatalogueDealsPresentationModel>>) :
    FlowCollector<PagingData<DealsCatalogue>> {

    override suspend fun emit(value: PagingData<DealsCatalogue>) =
        collector.emit(value.map { DealItemMapper().map(it) })
}
