/*
 * Declares Retrofit endpoints for loyalty point transactions. A transaction can be read by
 * transaction id or by reference id, the redemption cap can be read, and a points redemption can
 * be posted.
 */
package my.setel.client.api.loyalty

import my.setel.client.model.loyalty.RedeemPointsInput
import my.setel.client.model.loyalty.RedeemPointsResponse
import my.setel.client.model.loyalty.RedemptionCapResponse
import my.setel.client.model.loyalty.TransactionDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface LoyaltyTransactionsApi {
    /**
     * transactionId here and referenceId below are URL-encoded path segments. Both lookups decode
     * into the same TransactionDto.
     */
    @GET("transactions/{transactionId}")
    @Headers("Content-Type:application/json")
    suspend fun readTransaction(@Path("transactionId") transactionId: kotlin.String): TransactionDto

    @GET("transactions/by-ref/{referenceId}")
    @Headers("Content-Type:application/json")
    suspend fun readTransactionByRef(@Path("referenceId") referenceId: kotlin.String): TransactionDto

    @GET("transactions/redemptionCap")
    @Headers("Content-Type:application/json")
    suspend fun redeemCap(): RedemptionCapResponse

    /**
     * The input is serialised into the JSON request body by the configured converter.
     */
    @POST("transactions/redeem")
    @Headers("Content-Type:application/json")
    suspend fun redeemPoints(@Body redeemPointsInput: RedeemPointsInput): RedeemPointsResponse
}
