/*
 * Loads catalogue deals one page at a time from the data source for a fixed catalog id and sort
 * order, mapping each item with toEndDealItem. Keys are page tokens: a missing key starts at "1",
 * and the next key is whatever token the response returns, so paging only moves forward, with no
 * previous key.
 */
package com.alsaria.zap.deals.catalog

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alsaria.zap.data.datasource.CatalogueDataSource
import com.alsaria.zap.domain.SortOrder
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.PagingException
import app.deals.DealDetails
import app.receipt.CatalogueMapper.toEndDealItem

/**
 * Responsible to return and load paged deals item
 */
class CatalogDealsPagingSource(
    private val dealsService: CatalogueDataSource,
    private val catalogId: String,
    private val sortOrder: SortOrder
) : PagingSource<String, DealDetails>() {

    override fun getRefreshKey(state: PagingState<String, DealDetails>): String? {
        // Returning null makes every refresh restart from the first page instead of near the last
        // viewed position.
        return null
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, DealDetails> {
        val currentPage = params.key ?: "1"
        val rawSortOrder =
            when (sortOrder) {
                SortOrder.ASC -> "priceAsc"
                SortOrder.DESC -> "priceDesc"
                SortOrder.DEFAULT -> "default"
            }
        // A failure is wrapped in PagingException and returned as LoadResult.Error, so Paging
        // reports it to the UI instead of throwing.
        return when (val result = dealsService.getCatalogDeals(catalogId, currentPage, params.loadSize, rawSortOrder)) {
            is Either.Value -> {
                val catalogues = result.value.data.map { item ->
                    item.toEndDealItem()
                }

                LoadResult.Page(
                    data = catalogues,
                    prevKey = null,
                    nextKey = result.value.nextPageToken
                )
            }

            is Either.Failure -> LoadResult.Error(PagingException(result.error))
        }
    }

    companion object
}
