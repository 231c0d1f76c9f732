/*
 * Gson response model holding a price validity window, the regular fuel prices and an optional
 * list of subsidy prices.
 */
package my.setel.client.model.fuel_pricing

import java.util.Date

import com.google.gson.annotations.SerializedName

data class GetCurrentFuelPricesResponseDto (

    @SerializedName("startDate")
    val startDate: Date,

    @SerializedName("endDate")
    val endDate: Date,

    @SerializedName("prices")
    val prices: List<FuelPriceDto>,

    @SerializedName("subsidyPrices")
    val subsidyPrices: List<FuelPriceDto>?
)
