/*
 * Holds a station position as latitude and longitude doubles under matching JSON keys.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName

data class StationLocation(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double
)
