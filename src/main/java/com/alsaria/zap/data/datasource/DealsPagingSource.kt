/*
 * Pages deal catalogues from CatalogueDataSource for the Paging library, keyed by a string page
 * token. Each load fetches the page for its token, maps the items to Catalogue and keeps only
 * those with active deals. A failed fetch becomes a LoadResult.Error wrapping a PagingException.
 */
package com.alsaria.zap.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.deals.Catalogue
import app.receipt.CatalogueMapper.toCatalogue
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.PagingException
import javax.inject.Inject

class DealsPagingSource @Inject constructor(
    private val dealsService: CatalogueDataSource,
) : PagingSource<String, Catalogue>() {

    /**
     * With no refresh key, a refresh reloads from the first page token.
     */
    override fun getRefreshKey(state: PagingState<String, Catalogue>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Catalogue> {
        // The initial load has no key and starts at "1".
        val pageToken = params.key ?: "1"
        return when (val result = dealsService.getCatalogues(pageToken, params.loadSize, true)) {
            is Either.Failure -> LoadResult.Error(PagingException(result.error))
            is Either.Value -> {
                val data = result.value
                // Only catalogues with at least one active deal are listed
                LoadResult.Page(
                    data.data.map { it.toCatalogue() }.filter { item -> item.activeDealsCount.let { it != null && it > 0 } },
                    prevKey = null,
                    nextKey = data.nextPageToken,
                )
            }
        }
    }
}
