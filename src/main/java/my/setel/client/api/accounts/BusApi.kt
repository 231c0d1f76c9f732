/*
 * Declares two Retrofit POST endpoints that subscribe and unsubscribe using JSON bodies. Each call
 * carries the access token explicitly in an access-token header.
 */
package my.setel.client.api.accounts

import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.accounts.BusSubscribeSuccess
import my.setel.client.model.accounts.BusUnsubscribeInput
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface BusApi {
    @Headers("Content-Type:application/json")
    @POST("bus/subscribe")
    suspend fun busSubscribe(
        @Body busSubscribeInput: BusSubscribeInput,
        @Header("access-token") accessToken: String,
    ): BusSubscribeSuccess

    /**
     * Unlike busSubscribe, this decodes a bare Boolean body.
     */
    @Headers("Content-Type:application/json")
    @POST("bus/unsubscribe")
    suspend fun busUnsubscribe(
        @Body busUnsubscribeInput: BusUnsubscribeInput,
        @Header("access-token") accessToken: String,
    ): Boolean
}
