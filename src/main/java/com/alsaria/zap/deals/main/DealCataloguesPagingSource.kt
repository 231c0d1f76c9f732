/*
 * Feeds a Paging pager with deal catalogues fetched page by page from a token-based data source.
 * Each load turns the requested key into a page token and asks the data source for that page. A
 * failure becomes an error result, and a success becomes a forward-only page keyed by the returned
 * token.
 */
package com.alsaria.zap.deals.main

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.deals.DealsCatalogue
import app.receipt.CatalogueMapper.toCatalogueWithDeals
import com.alsaria.zap.data.datasource.CatalogueDataSource
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.PagingException
import javax.inject.Inject

class DealCataloguesPagingSource @Inject constructor(
    private val dealsService: CatalogueDataSource,
    private val isMixedRedemptionEnabled: Boolean,
) : PagingSource<String, DealsCatalogue>() {

    enum class DealType(val value: String) {
        MIXED("mixed")
    }

    /**
     * Returning null makes a refresh start again from the first page token.
     */
    override fun getRefreshKey(state: PagingState<String, DealsCatalogue>): String? = null
    override suspend fun load(params: LoadParams<String>): LoadResult<String, DealsCatalogue> {
        val pageToken = params.key ?: INITIAL_PAGE_TOKEN
        // The type filter is sent only when mixed redemption is enabled.
        val type = if (isMixedRedemptionEnabled) DealType.MIXED.value else null

        return when (val either = dealsService.getCataloguesWithDeals(pageToken, params.loadSize, type)) {
            is Either.Failure -> LoadResult.Error(PagingException(either.error))
            is Either.Value ->
                either.value.run {
                    // Filtering can leave a page shorter than loadSize, or empty. With prevKey
                    // null the list only moves forward, and a null nextPageToken ends it.
                    LoadResult.Page(
                        // Catalogues without any deals are left out of the page
                        data = data
                            .map { it.toCatalogueWithDeals() }
                            .filter { it.deals.isNotEmpty() },
                        prevKey = null,
                        nextKey = nextPageToken,
                    )
                }
        }
    }

    companion object {
        private const val INITIAL_PAGE_TOKEN = "1"
    }
}
