/*
 * Declares suspending catalogue and deal operations: paged catalogue lists, deals per catalogue,
 * catalogue and deal details, and deal purchases. Each one returns either a DomainError or the
 * matching DTO.
 */
package com.alsaria.zap.data.datasource

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.deals.CatalogueDto
import my.setel.client.model.deals.DealDetailsDto
import my.setel.client.model.deals.EndDealOrderDto
import my.setel.client.model.deals.ListCataloguesOutputDto
import my.setel.client.model.deals.ListCataloguesWithDealsOutputDto
import my.setel.client.model.deals.ListDealsByCatalogueOutputDto
import my.setel.client.model.deals.PurchaseDealRequest
import my.setel.client.model.deals.PurchaseDealsParam

interface CatalogueDataSource {
    /**
     * Paging goes by pageToken and perPage; withActiveDealsCount is only passed on to the
     * implementation.
     */
    suspend fun getCatalogues(
        pageToken: String,
        perPage: Int,
        withActiveDealsCount: Boolean,
    ): Either<DomainError, ListCataloguesOutputDto>

    /**
     * dealType is nullable, so callers can leave out a deal type.
     */
    suspend fun getCataloguesWithDeals(
        pageToken: String,
        perPage: Int,
        dealType: String?,
    ): Either<DomainError, ListCataloguesWithDealsOutputDto>

    /**
     * sort is a plain String, so any sort value is passed on without checking.
     */
    suspend fun getCatalogDeals(
        catalogId: String,
        pageToken: String,
        perPage: Int,
        sort: String,
    ): Either<DomainError, ListDealsByCatalogueOutputDto>

    suspend fun getCatalogDetails(catalogId: String): Either<DomainError, CatalogueDto>

    suspend fun getDealDetails(dealId: String): Either<DomainError, DealDetailsDto>

    /**
     * Buying several deals returns a list of end orders, while the mixed-price purchase returns a
     * single order.
     */
    suspend fun purchaseMultipleDeals(
        dealId: String,
        purchaseDealsParam: PurchaseDealsParam,
    ): Either<DomainError, List<EndDealOrderDto>>

    suspend fun purchaseMixedPriceDeal(
        dealId: String,
        purchaseDealRequest: PurchaseDealRequest,
    ): Either<DomainError, EndDealOrderDto>
}
