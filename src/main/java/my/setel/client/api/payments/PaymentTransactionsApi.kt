/*
 * Retrofit interface for transaction history. It covers a timeline for an order or transaction,
 * paged lists for the user or a circle member, a parking receipt, and single transaction reads. It
 * also has two status checks, for bank top-ups and held transactions. Most calls suspend, but
 * those two status reads return a Call, which the caller must execute or enqueue and may cancel.
 */
package my.setel.client.api.payments

import my.setel.client.model.parking.QRParkingHistoryInput
import my.setel.client.model.parking.ResponseQRParkingReceipt
import my.setel.client.model.payments.HoldTransactionStatusResponse
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TransactionDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentTransactionsApi {
    /**
     * Both ids are optional, and a null one is left out of the query.
     */
    @GET("transactions/timeline")
    @Headers("Content-Type:application/json")
    suspend fun fetchTimeline(
        @Query("orderId") orderId: String?,
        @Query("transactionId") transactionId: String?
    ): List<TimelineTransactionDto>

    /**
     * The member id fills the path, and paging is driven by page and perPage exactly as passed.
     */
    @GET("transactions/{memberId}/circle-transactions")
    @Headers("Content-Type:application/json")
    suspend fun indexMemberTransactions(
        @Path("memberId") memberId: String,
        @Query("perPage") perPage: Int,
        @Query("page") page: Int
    ): List<IndexTransactionsDto>

    /**
     * Only view, perPage and page are required, and every other filter left at its null default is
     * omitted. A call with only a view, perPage=20 and page=1 therefore sends exactly those three
     * parameters.
     */
    @GET("transactions")
    @Headers("Content-Type:application/json")
    suspend fun indexTransactions(
        @Query("view") view: String,
        @Query("perPage") perPage: Int,
        @Query("page") page: Int,
        @Query("from") from: String? = null,
        @Query("to") to: String? = null,
        @Query("referenceType") referenceType: String? = null,
        @Query("paymentMethod") paymentMethod: String? = null,
        @Query("isCircleTransaction") isCircleTransaction: Boolean? = null,
        @Query("isProcessing") isProcessing: Boolean? = null,
        @Query("referenceId") referenceId: String? = null
    ): List<IndexTransactionsDto>

    /**
     * Sends the lookup as a JSON body on a POST rather than as query values, and returns the
     * parking receipt.
     */
    @POST("transactions/receipt-data")
    suspend fun loadQRParkingReceipt(
        @Body qrParkingHistoryInput: QRParkingHistoryInput
    ): ResponseQRParkingReceipt

    /**
     * Not a suspend function, so nothing is sent until the returned Call is executed or enqueued.
     * A Call runs once, so repeat checks need clone().
     */
    @GET("transactions/bank-accounts/tokens/{kipleToken}/transactions/{kipleTransactionid}")
    @Headers("Content-Type:application/json")
    fun readBankTopupTransactionStatus(
        @Path("kipleToken") kipleToken: String,
        @Path("kipleTransactionid") kipleTransactionid: String
    ): Call<TransactionDto>

    /**
     * Same Call contract as the bank top-up read, with only the transaction id in the path.
     */
    @GET("transactions/hold/{kipleTransactionId}/status")
    @Headers("Content-Type:application/json")
    fun readKipleHoldTransactionStatus(
        @Path("kipleTransactionId") kipleTransactionId: String
    ): Call<HoldTransactionStatusResponse>

    /**
     * A suspend read of one transaction by id, returning the same TransactionDto type as the bank
     * top-up status call.
     */
    @GET("transactions/{id}")
    @Headers("Content-Type:application/json")
    suspend fun readTransaction(
        @Path("id") id: String
    ): TransactionDto

}
