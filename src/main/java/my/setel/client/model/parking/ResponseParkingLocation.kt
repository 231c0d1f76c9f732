/*
 * Wraps the parking locations sent under "data", together with the accompanying "metadata".
 */
package my.setel.client.model.parking

import com.google.gson.annotations.SerializedName

data class ResponseParkingLocation(
    @SerializedName("data") val parkingLocations: List<ParkingLocation>? = null,
    @SerializedName("metadata") val metaData: MetaData? = null
)
