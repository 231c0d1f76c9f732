/*
 * Paging-source factory for outlets. Pager calls it on every refresh, and each call asks the
 * repository for a new source using the view model's batch id and the captured search term.
 */
package com.alsaria.zap.deals.outlet

import androidx.paging.PagingSource
import my.setel.client.model.vouchers.OutletDto

class OutletPagingSourceFactory(
    private val model: SelectOutletViewModel,
    private val searchTerm: String?,
) : () -> PagingSource<String, OutletDto> {

    override fun invoke(): PagingSource<String, OutletDto> =
        model.repository.listVouchersByBatch(
            model.batchId,
            searchTerm
        )
}
