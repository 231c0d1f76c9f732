/*
 * Declares Retrofit endpoints for payment receipts: GET calls that stream a receipt file back as a
 * raw ResponseBody, and calls that ask the server to send a receipt again for one order or
 * transaction. Every method is a suspend function, so it must run in a coroutine and reports a
 * non-2xx status by throwing. Resend calls return a status DTO, while the DuitNow and QR-payment
 * resends decode the e-wallet variant.
 */
package my.setel.client.api.payments

import my.setel.client.model.orders.ResendEWalletReceiptSuccessDto
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.TransactionDto
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Resend and download payment receipts
 *
 */
interface ReceiptApi {

    @GET("receipt/duitnow-transfer/{referenceId}/download")
    @Streaming
    suspend fun downloadDuitNowTransferPDFReceipt(
        @Path("referenceId") referenceId: String,
        @Query("userId") userId: String,
        @Query("transactionType") transactionType: TransactionDto.TypeEnum?,
        @Query("transactionSubType") transactionSubType: TransactionDto.SubtypeEnum?
    ): ResponseBody

    /**
     * Unlike the other downloads, all four values, including the access token, go in the query
     * string and none in the path.
     */
    @GET("receipt/pdf")
    @Streaming
    suspend fun downloadPDFReceipt(
        @Query("userId") userId: String,
        @Query("referenceId") referenceId: String,
        @Query("type") type: String,
        @Query("token") accessToken: String
    ): ResponseBody

    /**
     * Takes only the reference id, and its body is streamed like the other downloads.
     */
    @GET("receipt/{referenceId}/qr-payment")
    @Streaming
    suspend fun downloadQRPaymentReceipt(
        @Path("referenceId") referenceId: String
    ): ResponseBody

    /**
     * Path values are URL-encoded by Retrofit, so an id containing a slash stays one path segment.
     */
    @POST("receipt/{referenceId}/auto-assistance")
    suspend fun resendAutoAssistance(
        @Path("referenceId") referenceId: String
    ): ResendReceiptStatusSuccessDto

    /**
     * Resend calls such as this one send no body. The request only triggers the resend and returns
     * its status.
     */
    @Headers("Content-Type:application/json")
    @POST("receipt/{orderId}/auto-topup")
    suspend fun resendAutoTopupOrder(
        @Path(value = "orderId") orderId: String
    ): ResendReceiptStatusSuccessDto

    @POST("receipt/{referenceId}/bills-reloads")
    suspend fun resendBillsReloadsReceipt(
        @Path("referenceId") referenceId: String
    ): ResendReceiptStatusSuccessDto

    @Headers("Content-Type:application/json")
    @POST("receipt/{orderId}/checkout")
    suspend fun resendCheckoutOrder(
        @Path("orderId") orderId: String
    ): ResendReceiptStatusSuccessDto

    @POST("receipt/{referenceId}/deal-order")
    suspend fun resendDealOrderReceipt(
        @Path("referenceId") referenceId: String
    ): ResendReceiptStatusSuccessDto

    /**
     * This is the only resend with query parameters. A null type or subtype is omitted, and the
     * reply is decoded as the e-wallet receipt DTO.
     */
    @POST("receipt/duitnow-transfer/{referenceId}")
    suspend fun resendDuitNowTransfer(
        @Path("referenceId") referenceId: String,
        @Query("transactionType") transactionType: TransactionDto.TypeEnum?,
        @Query("transactionSubType") transactionSubType: TransactionDto.SubtypeEnum?
    ): ResendEWalletReceiptSuccessDto

    @POST("receipt/{referenceId}/ev-charge")
    suspend fun resendEVChargingOrder(
        @Path("referenceId") referenceId: String
    ): ResendReceiptStatusSuccessDto

    @POST("receipt/{orderId}/petrol-order")
    suspend fun resendFuelReceipt(
        @Path("orderId") orderId: String
    ): ResendReceiptStatusSuccessDto

    @Headers("Content-Type:application/json")
    @POST("receipt/{orderId}/insurance")
    suspend fun resendInsurance(
        @Path("orderId") orderId: String
    ): ResendReceiptStatusSuccessDto

    @POST("receipt/{orderId}/invenco-order")
    suspend fun resendOPTOrder(
        @Path("orderId") orderId: String
    ): ResendReceiptStatusSuccessDto

    @POST("receipt/{orderId}/pos-transaction")
    suspend fun resendPOSOrder(
        @Path("orderId") orderId: String
    ): ResendReceiptStatusSuccessDto

    @POST("receipt/{orderId}/parking-order")
    suspend fun resendParkingOrder(
        @Path("orderId") orderId: String
    ): ResendReceiptStatusSuccessDto

    @POST("receipt/{referenceId}/pos-cds-order")
    suspend fun resendPosCdsOrder(
        @Path("referenceId") referenceId: String
    ): ResendReceiptStatusSuccessDto

    /**
     * Shares its GET path with resendQRPaymentReceipt but decodes the reply as
     * ResendReceiptStatusSuccessDto. The orderId argument fills the referenceId placeholder.
     */
    @GET("receipt/{referenceId}/qr-payment/notifications/download-file")
    suspend fun resendQRParkingOrder(
        @Path("referenceId") orderId: String
    ): ResendReceiptStatusSuccessDto

    /**
     * Sends the same request as resendQRParkingOrder; only the decoded response type differs.
     */
    @GET("receipt/{referenceId}/qr-payment/notifications/download-file")
    @Headers("Content-Type:application/json")
    suspend fun resendQRPaymentReceipt(
        @Path("referenceId") referenceId: String
    ): ResendEWalletReceiptSuccessDto

    @POST("receipt/{orderId}/store-order")
    suspend fun resendStoreOrder(
        @Path("orderId") orderId: String
    ): ResendReceiptStatusSuccessDto

    @POST("receipt/{referenceId}/street-parking-order")
    suspend fun resendStreetParkingOrder(
        @Path("referenceId") referenceId: String
    ): ResendReceiptStatusSuccessDto

    /**
     * As with the other resends, an HTTP error status surfaces as a thrown exception rather than a
     * DTO.
     */
    @POST("receipt/{referenceId}/toll-order")
    suspend fun resendTollOrder(
        @Path("referenceId") referenceId: String
    ): ResendReceiptStatusSuccessDto
}
