package com.alsaria.zap.shopincar.catalogue

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.PagingException
import com.alsaria.zap.network.services.StoresService
import my.setel.client.model.stores.Store
import my.setel.client.model.stores.StoreTriggerEventEnum

/**
 * PagingSource class for paginating the stores of a station.
 *
 * The first page is served from the preloaded store list; later pages are fetched from the
 * stores service, and the next key is only given while it does not exceed the page count
 * reported in the `x-pages-count` response header.
 */
class ShopInCarStoresPagingSource(
    private val storeList: List<Store>,
    private val storesService: StoresService,
    private val stationId: String,
    private val trigger: StoreTriggerEventEnum,
) : PagingSource<Int, Store>() {
    /**
     * Returning null makes every refresh restart from the first page, which is the preloaded list.
     */
    override fun getRefreshKey(state: PagingState<Int, Store>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Store> {
        // If key is null, start from the first page.
        val nextPageNumber = params.key ?: 1

        // Page 1 never hits the network; it always returns storeList and points to page 2, even
        // when storeList is empty.
        return if (nextPageNumber == 1) {
            // The first page uses the preloaded store list
            LoadResult.Page(
                data = storeList,
                prevKey = null,
                nextKey = 2,
            )
        } else {
            // Results from the service are always returned with prevKey null, so paging only moves
            // forward.
            fetchStores(nextPageNumber, params)
        }
    }

    private suspend fun fetchStores(
        nextPageNumber: Int,
        params: LoadParams<Int>,
    ): LoadResult<Int, Store> {
        return when (
            val result = storesService.fetchStores(stationId, trigger.value, 20, 1, params.loadSize, nextPageNumber)
        ) {
            is Either.Value -> {
                // Example: on page 3 with x-pages-count 3, 4 > 3 gives null and paging stops. A
                // missing header counts as 0, ending paging after this page. A non-numeric header
                // makes toInt throw.
                val nextKey = if (nextPageNumber + 1 <= (result.value.headers()["x-pages-count"]?.toInt() ?: 0)) nextPageNumber + 1 else null
                // A null body still yields an empty page rather than an error.
                LoadResult.Page(
                    data = result.value.body() ?: emptyList(),
                    prevKey = null,
                    nextKey = nextKey,
                )
            }

            is Either.Failure -> LoadResult.Error(PagingException(result.error))
        }
    }

    companion object
}
