/*
 * Fetches the carbon-emission figures for one order, with the order id in the path and serviceType
 * as a query parameter.
 */
package my.setel.client.api.pelraro

import my.setel.client.model.pelraro.CarbonEmissionOfOrderDto

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

public interface PelraRoApi {

    @GET("carbon-emissions/{orderId}")
    public suspend fun getCarbonEmission(
        @Path("orderId") orderId: String,
        @Query("serviceType") serviceType: String,
    ): CarbonEmissionOfOrderDto
}
