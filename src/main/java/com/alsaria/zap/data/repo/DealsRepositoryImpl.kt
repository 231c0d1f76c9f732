/*
 * Implements DealsRepository over one CatalogueDataSource. Single-item lookups and purchases call
 * the data source and turn DTOs into domain models with CatalogueMapper, while list screens get
 * new PagingSource objects built on that same data source. Results stay wrapped in Either, so
 * errors pass through and only successes are mapped. The DealMixedRedemption flag is read whenever
 * a catalogue paging source is built.
 */
package com.alsaria.zap.data.repo

import app.deals.Catalogue
import app.deals.DealDetails
import app.deals.DealsCatalogue
import app.deals.EndDealOrder
import app.featureflags.FeatureFlag
import app.remote.api.DealsRepository
import com.alsaria.zap.data.datasource.DealsPagingSource
import com.alsaria.zap.data.datasource.CatalogueDataSource
import com.alsaria.zap.deals.catalog.CatalogDealsPagingSource
import com.alsaria.zap.deals.main.DealCataloguesPagingSource
import com.alsaria.zap.domain.SortOrder
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.map
import javax.inject.Inject
import androidx.paging.PagingSource
import app.receipt.CatalogueMapper.toCatalogue
import app.receipt.CatalogueMapper.toDeal
import app.receipt.CatalogueMapper.toEndDealOrder
import my.setel.client.model.deals.CatalogueDto
import my.setel.client.model.deals.DealDetailsDto
import my.setel.client.model.deals.EndDealOrderDto
import my.setel.client.model.deals.PurchaseDealRequest
import my.setel.client.model.deals.PurchaseDealsParam

internal class DealsRepositoryImpl @Inject constructor(
    private val dealsService: CatalogueDataSource,
    private val featureManager: FeatureManager,
) : DealsRepository {

    override fun getPagedDeals(
        catalogId: String,
        sortOrder: SortOrder,
    ): PagingSource<String, DealDetails> {
        // A new source is built on every call, because a PagingSource cannot be reused after it
        // has been invalidated.
        return CatalogDealsPagingSource(
            dealsService = dealsService,
            catalogId = catalogId,
            sortOrder = sortOrder,
        )
    }

    override suspend fun getDeal(dealId: String): Either<DomainError, DealDetails> {
        return dealsService.getDealDetails(dealId = dealId).map { it.toDeal() }
    }

    override suspend fun getCatalog(catalogId: String): Either<DomainError, Catalogue> {
        return dealsService.getCatalogDetails(catalogId).map { it.toCatalogue() }
    }

    override fun getPagedDealItems(): PagingSource<String, DealsCatalogue> =
        DealCataloguesPagingSource(
            dealsService = dealsService,
            isMixedRedemptionEnabled = featureManager.isEnabled(FeatureFlag.DealMixedRedemption),
        )

    override fun getPagedDealBundles(): PagingSource<String, Catalogue> =
        DealsPagingSource(dealsService = dealsService)

    override suspend fun purchaseMixedPriceDeal(
        dealId: String,
        purchaseDealRequest: PurchaseDealRequest
    ): Either<DomainError, EndDealOrder> {
        // The request goes to the data source as given, and the single order DTO it returns
        // becomes one EndDealOrder.
        return dealsService.purchaseMixedPriceDeal(dealId, purchaseDealRequest).map { it.toEndDealOrder() }
    }

    override suspend fun purchaseMultipleDeals(
        dealId: String,
        purchaseDealsParam: PurchaseDealsParam
    ): Either<DomainError, List<EndDealOrder>> {
        // Each returned DTO becomes one EndDealOrder in the same order through toEndDealOrders
        // below, and an empty list stays empty.
        return dealsService.purchaseMultipleDeals(dealId, purchaseDealsParam).map { it.toEndDealOrders() }
    }

    private fun List<EndDealOrderDto>.toEndDealOrders(): List<EndDealOrder> {
        return this.map { it.toEndDealOrder() }
    }
}
