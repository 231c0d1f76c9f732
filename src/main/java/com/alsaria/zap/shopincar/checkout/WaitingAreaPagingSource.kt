/*
 * Loads one station's waiting areas from StoresService page by page for Paging. Page numbers start
 * at 1, and each load keeps only areas that are switched ON.
 */
package com.alsaria.zap.shopincar.checkout

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.PagingException
import com.alsaria.zap.network.services.StoresService
import my.setel.client.model.stores.WaitingArea
import my.setel.client.model.stores.StoreToggleEnum

/**
 * The paging source used for getting list of waiting area from API
 */
class WaitingAreaPagingSource(
    private val storesService: StoresService,
    private val stationId: String
) : PagingSource<Int, WaitingArea>() {
    /**
     * With no refresh key, a refresh always starts again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, WaitingArea>) = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WaitingArea> {
        val page = params.key ?: 1
        return when (val result = storesService.fetchWaitingAreas(stationId, params.loadSize, page)) {
            is Either.Failure -> LoadResult.Error(PagingException(result.error))
            is Either.Value -> {
                // nextKey follows the unfiltered list, so paging stops only on an empty response:
                // if page 2 returns 20 areas with 3 OFF, 17 are shown and page 3 is requested
                // next.
                val filteredList = result.value.filter { it.status == StoreToggleEnum.ON }
                LoadResult.Page(filteredList, prevKey = null, nextKey = if (result.value.isNotEmpty()) page + 1 else null)
            }
        }
    }
}
