package com.alsaria.zap.deals.outlet

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.vouchers.OutletDto

/**
 * Maps every page stream from the wrapped flow into NotificationEvent items.
 */
class MappedPagingFlow(private val flow: Flow<PagingData<OutletDto>>) : Flow<PagingData<NotificationEvent>> {

    override suspend fun collect(collector: FlowCollector<PagingData<NotificationEvent>>) {
        flow.collect(
            MappedPagingCollector(collector)
        )
    }
}
