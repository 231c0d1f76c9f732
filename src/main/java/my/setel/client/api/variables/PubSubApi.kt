/*
 * Posts subscription requests to the stream endpoint. Two overloads send different input types to
 * the same path, and the overload chosen at compile time decides which JSON body is serialised.
 */
package my.setel.client.api.variables

import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.pubsub.SubscriptionInput
import my.setel.client.model.pubsub.SubscriptionResult

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PubSubApi {

    @Headers("Content-Type:application/json")
    @POST("stream/subscribe")
    suspend fun subscribe(
        @Body input: SubscriptionInput
    ): SubscriptionResult

    @Headers("Content-Type:application/json")
    @POST("stream/subscribe")
    suspend fun subscribe(
        @Body input: BusSubscribeInput
    ): SubscriptionResult

}
