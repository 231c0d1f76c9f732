/*
 * Declares Retrofit suspend endpoints for loyalty cards: issuing, activating, linking by number,
 * reading, deleting and switching to a physical card, along with balance, transactions, search and
 * Google Wallet checks. Many calls, such as readMyCard, carry no card id in the path or body. Each
 * call returns the decoded body or throws when the status is not a success.
 */
package my.setel.client.api.loyalty

import my.setel.client.model.EmptyResponse
import my.setel.client.model.loyalty.CardBalanceResponse
import my.setel.client.model.loyalty.CheckMesraNumberAddedToGoogleWalletResponse
import my.setel.client.model.loyalty.CreateCardByNumberInput
import my.setel.client.model.loyalty.IndexMyTransactionsResponse
import my.setel.client.model.loyalty.MesraCardGoogleWalletJWTResponse
import my.setel.client.model.loyalty.ReadCardResponse
import my.setel.client.model.loyalty.SearchLoyaltyCardsResponse
import my.setel.client.model.loyalty.SwitchToLoyaltyCardInput
import my.setel.client.model.loyalty.UpdatePhysicalRedemptionInput
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LoyaltyCardsApi {
    /**
     * PUT declares no body, so Retrofit sends an empty request body.
     */
    @PUT("cards")
    @Headers("Content-Type:application/json")
    suspend fun activateMyCard(): ReadCardResponse

    @GET("cards/device-wallet/{mesraNumber}")
    suspend fun checkMesraNumberAddedToGoogleWallet(@Path("mesraNumber") mesraNumber: kotlin.String): CheckMesraNumberAddedToGoogleWalletResponse

    @POST("cards/existing")
    @Headers("Content-Type:application/json")
    suspend fun createCardByNumber(@Body createCardByNumberInput: CreateCardByNumberInput): ReadCardResponse

    /**
     * The DELETE response is still decoded, into EmptyResponse.
     */
    @DELETE("cards")
    @Headers("Content-Type:application/json")
    suspend fun deleteMyCard(): EmptyResponse

    /**
     * It has no return type, so it completes with Unit and the response body is ignored. A failure
     * status still throws.
     */
    @POST("cards/disable-physical-redemption")
    @Headers("Content-Type:application/json")
    suspend fun disableMyPhysicalRedemption(@Body updatePhysicalRedemptionInput: UpdatePhysicalRedemptionInput)

    @GET("cards/google-wallet")
    @Headers("Content-Type:application/json")
    suspend fun getGoogleWalletJwt(): MesraCardGoogleWalletJWTResponse

    /**
     * limit is required and sent in its string form. A null nextToken, statuses or types drops
     * that parameter. Each list element becomes its own repeated parameter, so types=[A,B] is sent
     * as types=A&types=B.
     */
    @GET("cards/transactions")
    @Headers("Content-Type:application/json")
    suspend fun indexMyTransactions(@Query("limit") limit: java.math.BigDecimal, @Query("nextToken") nextToken: kotlin.String?, @Query("statuses") statuses: kotlin.collections.List<kotlin.String>?, @Query("types") types: kotlin.collections.List<kotlin.String>?): IndexMyTransactionsResponse

    /**
     * POST with no declared body, so Retrofit sends an empty one.
     */
    @POST("cards/issue")
    @Headers("Content-Type:application/json")
    suspend fun issueCard(): ReadCardResponse

    @GET("cards")
    @Headers("Content-Type:application/json")
    suspend fun readMyCard(): ReadCardResponse

    @GET("cards/myBalance")
    @Headers("Content-Type:application/json")
    suspend fun readMyCardBalance(): CardBalanceResponse

    /**
     * Both values are required and are URL-encoded into the query string.
     */
    @GET("cards/searchLoyaltyCards")
    @Headers("Content-Type:application/json")
    suspend fun searchLoyaltyCards(@Query("icNumber") icNumber: kotlin.String, @Query("icType") icType: kotlin.String): SearchLoyaltyCardsResponse

    /**
     * Overloaded with the next method. A String argument selects this path-based variant, and a
     * SwitchToLoyaltyCardInput selects the body-based variant at another path.
     */
    @POST("cards/switchToPhysicalCard/{cardNumber}")
    @Headers("Content-Type:application/json")
    suspend fun switchToPhysicalCard(@Path("cardNumber") cardNumber: kotlin.String): ReadCardResponse

    @POST("cards/webSwitchToPhysicalCard")
    @Headers("Content-Type:application/json")
    suspend fun switchToPhysicalCard(@Body switchToLoyaltyCardInput: SwitchToLoyaltyCardInput): ReadCardResponse
}
