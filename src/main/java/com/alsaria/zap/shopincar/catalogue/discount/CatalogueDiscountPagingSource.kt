/*
 * Loads store combo discounts page by page for the Paging library, calling the stores service with
 * the store id, the trigger's value, the requested load size and a 1-based page number. A failed
 * call becomes an error result, and a successful one becomes a page whose next key is the
 * following page number until an empty page ends paging.
 */
package com.alsaria.zap.shopincar.catalogue.discount

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.PagingException
import com.alsaria.zap.network.services.StoresService
import my.setel.client.model.stores.CatalogueItemDiscount
import my.setel.client.model.stores.StoreTriggerEventEnum

class CatalogueDiscountPagingSource(
    private val storesService: StoresService,
    private val storeId: String,
    private val trigger: StoreTriggerEventEnum
) : PagingSource<Int, CatalogueItemDiscount>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CatalogueItemDiscount> {
        // Pages start at 1
        val page = params.key ?: 1
        val response = storesService.fetchStoreCombos(storeId, trigger.value, params.loadSize, page)
        return when (response) {
            is Either.Failure -> {
                LoadResult.Error(PagingException(response.error))
            }
            is Either.Value -> {
                val discounts = response.value
                LoadResult.Page(
                    data = discounts,
                    prevKey = null,
                    nextKey = if (discounts.isNotEmpty()) page + 1 else null
                )
            }
        }
    }

    /**
     * Returning null means a refresh restarts from page 1, because load falls back to that page
     * when the key is null.
     */
    override fun getRefreshKey(state: PagingState<Int, CatalogueItemDiscount>): Int? = null
}
