/*
 * Implements CatalogueDataSource as a thin adapter over DealsApi: each override forwards its
 * arguments unchanged to one suspending API call and wraps that call in eitherNetwork, together
 * with the service's application and jsonConverter. No state is kept between calls, so the methods
 * can be called in any order. The read methods cover catalogues, a catalogue's deals and deal
 * details, and the two purchase methods place orders.
 */
package com.alsaria.zap.data.datasource

import com.alsaria.zap.model.Either
import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import com.alsaria.zap.network.services.BaseNetworkService
import javax.inject.Inject
import my.setel.client.api.deals.DealsApi
import my.setel.client.model.deals.CatalogueDto
import my.setel.client.model.deals.DealDetailsDto
import my.setel.client.model.deals.EndDealOrderDto
import my.setel.client.model.deals.ListCataloguesOutputDto
import my.setel.client.model.deals.ListCataloguesWithDealsOutputDto
import my.setel.client.model.deals.ListDealsByCatalogueOutputDto
import my.setel.client.model.deals.PurchaseDealRequest
import my.setel.client.model.deals.PurchaseDealsParam

/**
 * Calls the deals API; HTTP error bodies are parsed as [SetelStandardError]
 * and every failure is returned as a [DomainError].
 */
internal class DealsRemoteDataSource @Inject constructor(
    private val dealsApi: DealsApi,
) : BaseNetworkService(), CatalogueDataSource {

    /**
     * The page is chosen by pageToken and its size by perPage, while sort is passed on as a raw
     * string with no checking here.
     */
    override suspend fun getCatalogDeals(
        catalogId: String,
        pageToken: String,
        perPage: Int,
        sort: String
    ): Either<DomainError, ListDealsByCatalogueOutputDto> {
        return eitherNetwork(application, jsonConverter) {
            dealsApi.getCatalogDeals(catalogId, pageToken, perPage, sort)
        }
    }

    override suspend fun getCatalogDetails(
        catalogId: String
    ): Either<DomainError, CatalogueDto> {
        return eitherNetwork(application, jsonConverter) {
            dealsApi.getCatalogDetails(catalogId)
        }
    }

    override suspend fun getDealDetails(
        dealId: String
    ): Either<DomainError, DealDetailsDto> {
        return eitherNetwork(application, jsonConverter) {
            dealsApi.getDealDetails(dealId)
        }
    }

    /**
     * dealType may be null and is handed to getDealCatalogues as null rather than being replaced
     * by a default value.
     */
    override suspend fun getCataloguesWithDeals(
        pageToken: String,
        perPage: Int,
        dealType: String?
    ): Either<DomainError, ListCataloguesWithDealsOutputDto> {
        return eitherNetwork(application, jsonConverter) {
            dealsApi.getDealCatalogues(pageToken, perPage, dealType)
        }
    }

    /**
     * Yields a single order for the mixed-price purchase, unlike purchaseMultipleDeals, which
     * returns a list of orders for one dealId.
     */
    override suspend fun purchaseMixedPriceDeal(
        dealId: String,
        purchaseDealRequest: PurchaseDealRequest
    ): Either<DomainError, EndDealOrderDto> {
        return eitherNetwork(application, jsonConverter) {
            dealsApi.purchaseMixedPriceDeal(dealId, purchaseDealRequest)
        }
    }

    override suspend fun purchaseMultipleDeals(
        dealId: String,
        purchaseDealsParam: PurchaseDealsParam
    ): Either<DomainError, List<EndDealOrderDto>> {
        return eitherNetwork(application, jsonConverter) {
            dealsApi.purchaseMultipleDeals(dealId, purchaseDealsParam)
        }
    }

    /**
     * withActiveDealsCount is forwarded unchanged, and the result type differs from
     * getCataloguesWithDeals, which calls a different DealsApi method.
     */
    override suspend fun getCatalogues(
        pageToken: String,
        perPage: Int,
        withActiveDealsCount: Boolean,
    ): Either<DomainError, ListCataloguesOutputDto> {
        return eitherNetwork(application, jsonConverter) {
            dealsApi.getCatalogues(pageToken, perPage, withActiveDealsCount)
        }
    }
}
