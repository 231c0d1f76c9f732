/*
 * Retrofit interface for scan-to-pay purchases. It prepares a purchase for a method and merchant,
 * and reads purchase details by reference id and transaction type.
 */
package my.setel.client.api.payments

import my.setel.client.model.payments.PayWithScanQRCodeResponse
import my.setel.client.model.payments.PreparePurchaseResponse
import my.setel.client.model.payments.TransactionDto
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface PaymentPurchaseApi {
    /**
     * Unlike the other calls here, no JSON content-type header is declared.
     */
    @GET("users/purchase/prepare")
    suspend fun preparePurchase(
        @Query("method") method: String,
        @Query("merchantId") merchantId: String
    ): PreparePurchaseResponse

    /**
     * Either query value may be null and is then omitted. The enum is sent through Retrofit's
     * string conversion.
     */
    @GET("users/purchase/details")
    @Headers("Content-Type:application/json")
    suspend fun readPayWithScanQRHistory(
        @Query("referenceId") referenceId: String?,
        @Query("transactionType") type: TransactionDto.TypeEnum?
    ): PayWithScanQRCodeResponse

}
