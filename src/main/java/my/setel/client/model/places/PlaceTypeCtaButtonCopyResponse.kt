/*
 * Carries a place type's call-to-action button text, one multilingual text for inside the geofence
 * and one for outside.
 */
package my.setel.client.model.places

import com.google.gson.annotations.SerializedName

data class PlaceTypeCtaButtonCopyResponse(
    @SerializedName("inGeofence") val insideOfGeofenceText: MultilingualTextResponse,
    @SerializedName("notInGeofence") val outsideOfInGeofenceText: MultilingualTextResponse
)
