/*
 * Describes one Cafe Mesra store as Gson reads it from JSON. Each property takes its value from
 * the key named in its SerializedName, so renaming a property leaves the wire format unchanged.
 */
package my.setel.client.model.stores

import my.setel.client.model.StoreStatusEnum
import my.setel.client.model.stations.OperatingHour
import com.google.gson.annotations.SerializedName

/**
 * Only id is declared non-null. operatingHours is nullable but has no default, so Kotlin callers
 * must pass it. The geofence coordinates and radius are separate fields from location, so each can
 * be present without the other.
 */
data class PartialCafeMesraStoreDto(
    @SerializedName("id") val id: String,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("isMesraCafePickup") val isMesraCafePickup: Boolean? = null,
    @SerializedName("status") val status: StoreStatusEnum? = null,
    @SerializedName("triggers") val triggers: List<StoreTrigger>? = null,
    @SerializedName("stationId") val stationId: String? = null,
    @SerializedName("stationName") val stationName: String? = null,
    @SerializedName("operatingHours") val operatingHours: List<OperatingHour>?,
    @SerializedName("name") val name: String? = null,
    @SerializedName("location") val location: Location? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("geofenceLatitude") val geofenceLatitude: Double? = null,
    @SerializedName("geofenceLongitude") val geofenceLongitude: Double? = null,
    @SerializedName("geofenceRadius") val geofenceRadius: Double? = null,
    @SerializedName("mesraCafePickupSubcategory") val mesraCafePickupSubcategory: String? = null,
)
