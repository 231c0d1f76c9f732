package my.setel.client.model.stores

import my.setel.client.model.StoreStatusEnum
import my.setel.client.model.stations.OperatingHour
import u5.c_2

/**
 * Only id is required; operatingHours must be passed explicitly though it may be null.
 */
data class PartialCafeMesraStoreDto(
    @c_2("id") val id: String,
    @c_2("logo") val logo: String? = null,
    @c_2("isMesraCafePickup") val isMesraCafePickup: Boolean? = null,
    @c_2("status") val status: StoreStatusEnum? = null,
    @c_2("triggers") val triggers: List<StoreTrigger>? = null,
    @c_2("stationId") val stationId: String? = null,
    @c_2("stationName") val stationName: String? = null,
    @c_2("operatingHours") val operatingHours: List<OperatingHour>?,
    @c_2("name") val name: String? = null,
    @c_2("location") val location: Location? = null,
    @c_2("address") val address: String? = null,
    @c_2("geofenceLatitude") val geofenceLatitude: Double? = null,
    @c_2("geofenceLongitude") val geofenceLongitude: Double? = null,
    @c_2("geofenceRadius") val geofenceRadius: Double? = null,
    @c_2("mesraCafePickupSubcategory") val mesraCafePickupSubcategory: String? = null,
)
