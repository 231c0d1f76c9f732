/*
 * Declares Retrofit suspend endpoints for reading fuel prices. Each call returns the decoded body
 * or throws when the HTTP status is not a success.
 */
package my.setel.client.api.fuel_pricing

import my.setel.client.model.fuel_pricing.GetCurrentFuelPricesResponseDto
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface FuelPricingApi {
    @GET("prices/current")
    @Headers("Content-Type:application/json")
    suspend fun getCurrentFuelPrices(@Query("stationId") stationId: kotlin.String?): GetCurrentFuelPricesResponseDto

    @GET("prices/public/current")
    @Headers("Content-Type:application/json")
    suspend fun getCurrentFuelPricesForPublic(): GetCurrentFuelPricesResponseDto

    @GET("prices")
    @Headers("Content-Type:application/json")
    suspend fun getFuelPrices(): List<GetCurrentFuelPricesResponseDto>
}
