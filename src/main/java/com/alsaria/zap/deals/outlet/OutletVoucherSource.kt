/*
 * Supplies a Paging library pager with outlet entries for one voucher batch, optionally filtered
 * by a search query. It makes one voucher API call per page. Pages are keyed by server-issued
 * tokens, so paging only moves forward and a refresh restarts from the first page.
 */
package com.alsaria.zap.deals.outlet

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.PagingException
import com.alsaria.zap.network.services.VoucherApiClient
import my.setel.client.model.vouchers.OutletDto

class OutletVoucherSource(
    private val vouchersService: VoucherApiClient,
    private val batchId: String,
    private val query: String?,
) : PagingSource<String, OutletDto>() {

    /**
     * A null key (the first load) sends "1" as the token. Each page's nextKey is the server's
     * nextPageToken, and a null token ends paging. A Failure is wrapped in PagingException so the
     * pager reports a load error.
     */
    override suspend fun load(params: LoadParams<String>): LoadResult<String, OutletDto> =
        when (val response =
            vouchersService.listVoucherOutlets(batchId, query, params.key ?: "1", params.loadSize)) {
            is Either.Failure -> LoadResult.Error(PagingException(response.error))
            is Either.Value -> LoadResult.Page(
                data = response.value.data,
                prevKey = null,
                nextKey = response.value.nextPageToken
            )
        }

    /**
     * Returning null means a refresh reloads from the first page, not near the last viewed item.
     */
    override fun getRefreshKey(state: PagingState<String, OutletDto>): String? {
        return null
    }
}
