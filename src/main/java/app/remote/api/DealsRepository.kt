/*
 * Declares deal data access: suspend fetches and purchases return Either with DomainError, while
 * non-suspending factories build Paging sources with String keys for deals, bundles and items.
 */
package app.remote.api

import androidx.paging.PagingSource
import app.deals.Catalogue
import app.deals.DealDetails
import app.deals.DealsCatalogue
import app.deals.EndDealOrder
import com.alsaria.zap.domain.SortOrder
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.deals.PurchaseDealRequest
import my.setel.client.model.deals.PurchaseDealsParam

interface DealsRepository {

    suspend fun getDeal(dealId: String): Either<DomainError, DealDetails>

    /**
     * Returns a list of EndDealOrder, whereas purchaseMixedPriceDeal returns a single order.
     */
    suspend fun purchaseMultipleDeals(
        dealId: String,
        purchaseDealsParam: PurchaseDealsParam
    ): Either<DomainError, List<EndDealOrder>>

    suspend fun getCatalog(catalogId: String): Either<DomainError, Catalogue>

    /**
     * Deals come from one catalogue, ordered by the given SortOrder.
     */
    fun getPagedDeals(
        catalogId: String,
        sortOrder: SortOrder
    ): PagingSource<String, DealDetails>

    fun getPagedDealBundles(): PagingSource<String, Catalogue>

    fun getPagedDealItems(): PagingSource<String, DealsCatalogue>

    suspend fun purchaseMixedPriceDeal(
        dealId: String,
        purchaseDealRequest: PurchaseDealRequest
    ): Either<DomainError, EndDealOrder>

}
