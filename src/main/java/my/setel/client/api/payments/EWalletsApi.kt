/*
 * Retrofit interface for wallet operations. It reads wallet stats, auto top-up settings, supported
 * top-up banks and payment details for a merchant. It also calculates a convenience fee, starts
 * top-ups through GrabPay or ShopeePay, and cancels a top-up by reference id.
 */
package my.setel.client.api.payments

import java.math.BigDecimal
import my.setel.client.model.ewallet.EWalletScanQRResponse
import my.setel.client.model.payments.AutoTopUpResponse
import my.setel.client.model.payments.BankTopupMethod
import my.setel.client.model.payments.ConvenienceFee
import my.setel.client.model.payments.CreateTopupResponse
import my.setel.client.model.payments.GrabPayTopupInput
import my.setel.client.model.payments.GrabPayTopupSuccess
import my.setel.client.model.payments.ReadWalletSuccess
import my.setel.client.model.payments.ShopeePayTopupInput
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface EWalletsApi {
    /**
     * Returns Response<Unit> instead of a body, so Retrofit does not throw on a non-2xx status and
     * the caller must check isSuccessful or the code.
     */
    @Headers("Content-Type:application/json")
    @PUT("topups/{referenceId}/cancel")
    suspend fun cancelTopup(
        @Path("referenceId") referenceId: String
    ): Response<Unit>

    @GET("auto-topups")
    @Headers("Content-Type:application/json")
    suspend fun getAutoTopup(): AutoTopUpResponse

    /**
     * The amount goes into the query in its BigDecimal toString form, so an amount of 10.50 is
     * sent as amount=10.50. The type is a free string passed as given.
     */
    @GET("transaction-fees/calculate")
    @Headers("Content-Type:application/json")
    suspend fun getConvenienceFee(
        @Query("type") type: String,
        @Query("amount") amount: BigDecimal
    ): ConvenienceFee

    @GET("users/payment/details")
    @Headers("Content-Type:application/json")
    suspend fun getPaymentDetail(
        @Query("merchantId") merchantId: String?
    ): EWalletScanQRResponse

    @GET("topups/payment-method/supported-banks")
    @Headers("Content-Type:application/json")
    suspend fun getTopupSupportedBanks(): List<BankTopupMethod>

    @GET("wallets/stats")
    @Headers("Content-Type:application/json")
    suspend fun readWallet(): ReadWalletSuccess

    @Headers("Content-Type:application/json")
    @POST("topups/grab")
    suspend fun topupViaGrabPay(
        @Body grabPayTopupInput: GrabPayTopupInput
    ): GrabPayTopupSuccess

    /**
     * The ShopeePay body goes to topups/shopeepay and is decoded as CreateTopupResponse, unlike
     * the GrabPay call's GrabPayTopupSuccess.
     */
    @Headers("Content-Type:application/json")
    @POST("topups/shopeepay")
    suspend fun topupViaShopeePay(
        @Body grabPayTopupInput: ShopeePayTopupInput
    ): CreateTopupResponse
}
