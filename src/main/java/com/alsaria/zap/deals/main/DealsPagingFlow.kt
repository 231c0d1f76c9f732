package com.alsaria.zap.deals.main

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every deal page item through a new ConfigMapper built with null; each PagingData upstream
 * emits is transformed and passed on once.
 */
@OptIn(InternalCoroutinesApi::class)
internal class DealsPagingFlow(
    private val flow: Flow<PagingData<Any>>
) : Flow<PagingData<CataloguePresentationModel>> {
    override suspend fun collect(collector: FlowCollector<PagingData<CataloguePresentationModel>>) {
        flow.collect(
            object : FlowCollector<PagingData<Any>> {
                override suspend fun emit(value: PagingData<Any>) {
                    collector.emit(value.map(ConfigMapper(null)))
                }
            }
        )
    }
}
