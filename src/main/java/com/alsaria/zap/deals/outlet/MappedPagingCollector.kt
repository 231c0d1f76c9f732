/*
 * Adapts a downstream collector so that each PagingData of outlet DTOs it receives is forwarded as
 * PagingData of list rows. PagingData.map converts each item as its page loads, not at the moment
 * of this emit.
 */
package com.alsaria.zap.deals.outlet

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.vouchers.OutletDto

class MappedPagingCollector(
    private val collector: FlowCollector<PagingData<OutletListPresentationModel>>,
) : FlowCollector<PagingData<OutletDto>> {

    override suspend fun emit(value: PagingData<OutletDto>) {
        val mapped =
            value.map(
                OutletMappingFunction()
            )

        collector.emit(mapped)
    }
}
