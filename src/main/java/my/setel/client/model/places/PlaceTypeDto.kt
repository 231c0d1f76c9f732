/*
 * Describes one place type as read from JSON by Gson. It nests the multilingual display name and
 * the inside and outside geofence button copy, and it keeps the icons, deeplink and services as
 * plain strings.
 */
package my.setel.client.model.places

import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * The id comes from the "_id" key. displayName has no default, so Kotlin callers must pass it,
 * even as null.
 */
data class PlaceTypeDto(
    @SerializedName("_id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("displayName") val displayName: MultilingualTextResponse?,
    @SerializedName("subPlaceType") val subPlaceType: String? = null,
    @SerializedName("placeTypeIdentifier") val placeTypeIdentifier: String? = null,
    @SerializedName("services") val services: List<String>? = null,
    @SerializedName("generalIcon") val generalIcon: String? = null,
    @SerializedName("selectedIcon") val selectedIcon: String? = null,
    @SerializedName("isStation") val isStation: Boolean? = null,
    @SerializedName("ctaButtonCopy") val ctaButtonCopy: PlaceTypeCtaButtonCopyResponse? = null,
    @SerializedName("deeplink") val deeplink: String? = null,
    @SerializedName("createdAt") val createdAt: Date? = null,
    @SerializedName("updatedAt") val updatedAt: Date? = null,
)
