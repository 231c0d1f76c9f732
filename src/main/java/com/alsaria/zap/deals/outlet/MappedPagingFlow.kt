package com.alsaria.zap.deals.outlet

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.vouchers.OutletDto

/**
 * Maps every page stream from the wrapped flow into OutletListPresentationModel items.
 */
class MappedPagingFlow(private val flow: Flow<PagingData<OutletDto>>) : Flow<PagingData<OutletListPresentationModel>> {

    override suspend fun collect(collector: FlowCollector<PagingData<OutletListPresentationModel>>) {
        flow.collect(
            MappedPagingCollector(collector)
        )
    }
}
