/*
 * Declares one Retrofit call that reads a user transaction by id and decodes it as a POS receipt.
 */
package my.setel.client.api.payments

import my.setel.client.model.payments.POSReceiptResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface TransactionsApi {

    @GET("user/transactions/{id}")
    @Headers("Content-Type:application/json")
    suspend fun readPOSOrder(
        @Path("id") referenceId: String
    ): POSReceiptResponse
}
