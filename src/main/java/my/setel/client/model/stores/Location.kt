/*
 * Holds a latitude and longitude pair read by Gson; either may be null.
 */
package my.setel.client.model.stores

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null
)
