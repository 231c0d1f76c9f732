/*
 * Retrofit interface for dunning. It checks the user's dunning state, lists dunning items, and
 * pays the debt for one order by its id.
 */
package my.setel.client.api.payments

import my.setel.client.model.payments.InfoDunningResponse
import my.setel.client.model.payments.UserDunningResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentDunningApi {
    @GET("dunning/check")
    @Headers("Content-Type:application/json")
    suspend fun checkUserDunning(): InfoDunningResponse

    /**
     * With the defaults, orderId is null and omitted, while isCircleTransaction=true is still
     * sent. Pass null explicitly to drop that filter.
     */
    @GET("dunning")
    @Headers("Content-Type:application/json")
    suspend fun getDunningItems(
        @Query("orderId") orderId: String? = null,
        @Query("isCircleTransaction") isCircleTransaction: Boolean? = true
    ): List<UserDunningResponse>

    /**
     * The path takes the order id, and the reply is the single dunning item after payment.
     */
    @Headers("Content-Type:application/json")
    @POST("dunning/{orderId}/pay")
    suspend fun payDebt(@Path("orderId") orderId: String): UserDunningResponse
}
