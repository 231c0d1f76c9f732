/*
 * Retrofit endpoint that fetches receipt data for one user session, with the caller's reference id
 * filling the {id} path segment.
 */
package my.setel.client.api.payments

import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface CheckoutApi {
    @GET("user/sessions/{id}/receipt-data")
    @Headers("Content-Type:application/json")
    suspend fun readReceiptOrder(
        @Path("id") referenceId: String
    ): CheckoutReceiptOrderResponse
}
