/*
 * Retrofit endpoint that reads one order by id from user/orders and decodes it as an
 * OPTReceiptResponse.
 */
package my.setel.client.api.payments

import my.setel.client.model.payments.OPTReceiptResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface InvencoOrderApi {
    @GET("user/orders/{id}")
    @Headers("Content-Type:application/json")
    suspend fun readOPTOrder(
        @Path("id") referenceId: String
    ): OPTReceiptResponse
}
