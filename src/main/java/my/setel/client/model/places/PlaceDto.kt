/*
 * Holds one place record as it appears in JSON, with each property bound to its JSON key through
 * Gson's SerializedName annotation. Some Kotlin names differ from their keys: "placeType" fills
 * placeTypeDto, "isLinked" fills isDataLinkedWithService, and "isSyncWithOperatingHours" fills
 * isSyncedWithOperationHours. When tracing a JSON key, search for the annotation string rather
 * than the property name.
 */
package my.setel.client.model.places

import my.setel.client.model.stations.OperatingHour
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Only id, placeId and operatingHours lack defaults, so code that builds a PlaceDto directly must
 * pass all three, with operatingHours allowed to be null. Gson sets fields by their serialized
 * names when parsing. Because operatingHours has no default, the class has no no-argument
 * constructor, so the Kotlin defaults apply only to objects built in code.
 */
data class PlaceDto(
    @SerializedName("id")
    val id: String,

    @SerializedName("placeId")
    val placeId: String,

    @SerializedName("displayName")
    val displayName: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("placeTypeId")
    val placeTypeId: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("merchantId")
    val merchantId: String? = null,

    @SerializedName("address1")
    val address1: String? = null,

    @SerializedName("address2")
    val address2: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("longitude")
    val longitude: Double? = null,

    @SerializedName("geofenceLatitude")
    val geofenceLatitude: Double? = null,

    @SerializedName("geofenceLongitude")
    val geofenceLongitude: Double? = null,

    @SerializedName("geofenceRadius")
    val geofenceRadius: Double? = null,

    @SerializedName("tags")
    val tags: List<String>? = null,

    @SerializedName("services")
    val services: List<String>? = null,

    @SerializedName("operatingHours")
    val operatingHours: List<OperatingHour>?,

    @SerializedName("createdAt")
    val createdAt: Date? = null,

    @SerializedName("updatedAt")
    val updatedAt: Date? = null,

    @SerializedName("advertisingPin")
    val advertisingPin: AdvertisingPin? = null,

    @SerializedName("metadata")
    val metadata: EvMetadata? = null,

    @SerializedName("placeType")
    val placeTypeDto: SubPlaceTypeDto? = null,

    @SerializedName("isLinked")
    val isDataLinkedWithService: Boolean? = null,

    @SerializedName("isSyncWithOperatingHours")
    val isSyncedWithOperationHours: Boolean? = null,

    @SerializedName("isOperating24Hours")
    val isOperating24Hours: Boolean? = null,

    @SerializedName("groupId")
    val groupId: String? = null,

    @SerializedName("groupedPlaceName")
    val groupedPlaceName: String? = null,
)
