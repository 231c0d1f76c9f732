package com.alsaria.zap.deals.main

import androidx.paging.PagingData
import androidx.paging.map
import app.deals.Catalogue
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every deal page item through a new ConfigMapper; each PagingData upstream
 * emits is transformed and passed on once.
 */
@OptIn(InternalCoroutinesApi::class)
internal class DealsPagingFlow(
    private val flow: Flow<PagingData<Catalogue>>
) : Flow<PagingData<CataloguePresentationModel>> {
    override suspend fun collect(collector: FlowCollector<PagingData<CataloguePresentationModel>>) {
        flow.collect(
            object : FlowCollector<PagingData<Catalogue>> {
                override suspend fun emit(value: PagingData<Catalogue>) {
                    collector.emit(value.map { ConfigMapper()(it) })
                }
            }
        )
    }
}
