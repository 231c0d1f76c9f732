/*
 * Declares the Retrofit endpoints for buying deals and browsing deal catalogues. Retrofit
 * generates the implementation, and each suspend method makes one HTTP call and returns the
 * decoded body, throwing on a non-success response. The catalogue and deal listings page through a
 * pageToken and a perPage count.
 */
package my.setel.client.api.deals

import my.setel.client.model.deals.CatalogueDto
import my.setel.client.model.deals.DealDetailsDto
import my.setel.client.model.deals.EndDealOrderDto
import my.setel.client.model.deals.ListCataloguesOutputDto
import my.setel.client.model.deals.ListCataloguesWithDealsOutputDto
import my.setel.client.model.deals.ListDealsByCatalogueOutputDto
import my.setel.client.model.deals.PurchaseDealRequest
import my.setel.client.model.deals.PurchaseDealsParam

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DealsApi {

    /**
     * Sends the order with no request body. purchaseMixedPriceDeal posts to the same path and
     * differs only by adding a PurchaseDealRequest body.
     */
    @POST("deals/{dealId}/deal-orders")
    suspend fun purchaseDeal(
        @Path("dealId") dealId: String
    ): EndDealOrderDto

    /**
     * Purchase a mixed price deal
     *
     * @param dealId
     * @param purchaseDealRequest
     * @return [EndDealOrderDto]
     */
    @POST("deals/{dealId}/deal-orders")
    suspend fun purchaseMixedPriceDeal(
        @Path("dealId") dealId: String,
        @Body purchaseDealRequest: PurchaseDealRequest
    ): EndDealOrderDto

    /**
     * Uses its own -multiple path and returns a list of EndDealOrderDto instead of a single one.
     */
    @POST("deals/{dealId}/deal-orders-multiple")
    suspend fun purchaseMultipleDeals(
        @Path("dealId") dealId: String,
        @Body purchaseDealsParam: PurchaseDealsParam
    ): List<EndDealOrderDto>

    @GET("deals/{dealId}/details")
    suspend fun getDealDetails(
        @Path("dealId") dealId: String
    ): DealDetailsDto

    /**
     * The Kotlin parameter is named catalogId but fills the catalogueId placeholder, and sort is
     * sent as a raw string.
     */
    @GET("catalogues/{catalogueId}/deals")
    suspend fun getCatalogDeals(
        @Path("catalogueId") catalogId: String,
        @Query("pageToken") pageToken: String,
        @Query("perPage") perPage: Int,
        @Query("sort") sort: String
    ): ListDealsByCatalogueOutputDto

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path, which sets it apart from every other path here.
     */
    @GET("/api/deals/catalogues/{catalogueId}")
    suspend fun getCatalogDetails(
        @Path("catalogueId") catalogId: String
    ): CatalogueDto

    @GET("catalogues")
    suspend fun getCatalogues(
        @Query("pageToken") pageToken: String,
        @Query("perPage") perPage: Int,
        @Query("withActiveDealsCount") withActiveDealsCount: Boolean
    ): ListCataloguesOutputDto

    /**
     * Retrofit leaves a null dealType out of the query string, while pageToken and perPage are
     * always sent.
     */
    @GET("catalogues/deals")
    suspend fun getDealCatalogues(
        @Query("pageToken") pageToken: String,
        @Query("perPage") perPage: Int,
        @Query("dealType") dealType: String?
    ): ListCataloguesWithDealsOutputDto
}
