/*
 * Carries one store entry from a store index response, with Gson mapping each JSON key to the
 * field of the same name.
 */
package my.setel.client.model.stores

import my.setel.client.model.stations.OperatingHour
import my.setel.client.model.stations.StationStatusEnum
import com.google.gson.annotations.SerializedName

public data class IndexStoresResponseDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("stationId")
    val stationId: String? = null,
    @SerializedName("stationName")
    val stationName: String? = null,
    @SerializedName("status")
    val status: StationStatusEnum? = null,
    @SerializedName("isMesra")
    val isMesra: Boolean? = null,
    @SerializedName("triggers")
    val triggers: List<StoreTrigger>? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("operatingHours")
    val operatingHours: List<OperatingHour>?,
    @SerializedName("hasCookingGas")
    val hasCookingGas: Boolean? = null
)
