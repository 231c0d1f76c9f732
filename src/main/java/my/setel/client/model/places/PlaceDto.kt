package my.setel.client.model.places

import my.setel.client.model.stations.OperatingHour
import serialization.JsonField
import java.util.Date

data class PlaceDto(
    @JsonField("id")
    val id: String,

    @JsonField("placeId")
    val placeId: String,

    @JsonField("displayName")
    val displayName: String? = null,

    @JsonField("name")
    val name: String? = null,

    @JsonField("status")
    val status: String? = null,

    @JsonField("placeTypeId")
    val placeTypeId: String? = null,

    @JsonField("type")
    val type: String? = null,

    @JsonField("merchantId")
    val merchantId: String? = null,

    @JsonField("address1")
    val address1: String? = null,

    @JsonField("address2")
    val address2: String? = null,

    @JsonField("phone")
    val phone: String? = null,

    @JsonField("latitude")
    val latitude: Double? = null,

    @JsonField("longitude")
    val longitude: Double? = null,

    @JsonField("geofenceLatitude")
    val geofenceLatitude: Double? = null,

    @JsonField("geofenceLongitude")
    val geofenceLongitude: Double? = null,

    @JsonField("geofenceRadius")
    val geofenceRadius: Double? = null,

    @JsonField("tags")
    val tags: List<String>? = null,

    @JsonField("services")
    val services: List<String>? = null,

    @JsonField("operatingHours")
    val operatingHours: List<OperatingHour>?,

    @JsonField("createdAt")
    val createdAt: Date? = null,

    @JsonField("updatedAt")
    val updatedAt: Date? = null,

    @JsonField("advertisingPin")
    val advertisingPin: AdvertisingPin? = null,

    @JsonField("metadata")
    val metadata: EvMetadata? = null,

    @JsonField("placeType")
    val placeTypeDto: SubPlaceTypeDto? = null,

    @JsonField("isLinked")
    val isDataLinkedWithService: Boolean? = null,

    @JsonField("isSyncWithOperatingHours")
    val isSyncedWithOperationHours: Boolean? = null,

    @JsonField("isOperating24Hours")
    val isOperating24Hours: Boolean? = null,

    @JsonField("groupId")
    val groupId: String? = null,

    @JsonField("groupedPlaceName")
    val groupedPlaceName: String? = null,
)
