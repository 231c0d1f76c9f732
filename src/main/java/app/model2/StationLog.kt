/*
 * Records a station's position, update time, name and geofence centre and radius for Gson; each
 * @SerializedName fixes the JSON key, so renaming a property leaves the JSON unchanged.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class StationLog(
    @SerializedName("id")
    val id: String,
    @SerializedName("lat")
    val latitude: Double,
    @SerializedName("long")
    val longitude: Double,
    @SerializedName("updatedAt")
    val updatedDate: Long,
    @SerializedName("geoLat")
    val geofenceLat: Double,
    @SerializedName("geoLong")
    val geofenceLong: Double,
    @SerializedName("geoRadius")
    val geofenceRadius: Double,
    @SerializedName("name")
    val name: String,
)
