/*
 * A single GET with no arguments returns the motorist, and a failed response throws.
 */
package my.setel.client.api.fleet

import my.setel.client.model.fleet.MotoristDto
import retrofit2.http.GET
import retrofit2.http.Headers

interface FleetApi {

    @Headers("Content-Type:application/json")
    @GET("motorist")
    suspend fun getMotorist() : MotoristDto
}
