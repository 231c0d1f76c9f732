/*
 * Declares Retrofit calls that fetch operational-hours config and probe a network endpoint, both
 * parsed into LiveChatHours.
 */
package my.setel.client.api.assets

import my.setel.client.model.assets.LiveChatHours

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface AssetsApi {
    @Headers("Content-Type:application/json")
    @GET("https://assets.fuelapp.example/config/operationalHours.json")
    suspend fun getOperationalHours(): LiveChatHours

    /**
     * The type argument is sent as a query parameter, and the response uses the same LiveChatHours
     * shape.
     */
    @Headers("Content-Type:application/json")
    @GET("http://qa.devhost.example/network")
    suspend fun testNetwork(@Query("type") type: Int): LiveChatHours
}
