/*
 * Describes a place with its naming, address and contact data, its map position, and a separate
 * geofence centre and radius. Status and sub-place type are stored as raw strings and parsed on
 * each read by the computed flags. The two LatLng helpers wrap the stored coordinate pairs.
 */
package app.model

import com.alsaria.zap.search.PlaceStatus
import com.alsaria.zap.search.SubPlaceType
import my.setel.client.model.places.AdvertisingPin
import my.setel.client.model.stations.OperatingHour
import org.norvevik.g.maps.model.LatLng
import java.util.Date

data class Place(
    val id: String,
    val placeId: String?,
    val displayName: String?,
    val name: String?,
    val status: String,
    val placeTypeId: String?,
    val type: String?,
    val merchantId: String?,
    val address1: String?,
    val address2: String?,
    val phone: String?,
    val latitude: Double,
    val longitude: Double,
    val geofenceLatitude: Double,
    val geofenceLongitude: Double,
    val geofenceRadius: Double,
    val tags: List<String>?,
    val services: List<String>?,
    val operatingHours: List<OperatingHour>?,
    val createdDate: Date,
    val updatedDate: Date,
    val advertisingPin: AdvertisingPin?,
    val metadata: String?,
    val subPlaceType: String?,
    val isDataLinkedWithService: Boolean,
    val isSyncedWithOperationHours: Boolean,
    val isOperating24Hours: Boolean,
    val groupId: String?,
    val groupedPlaceName: String?
) {

    /**
     * isActive and isMaintenance parse the same status string and compare it to different
     * constants, so they can never both be true.
     */
    val isActive: Boolean
        get() = PlaceStatus.fromStatusString(status) == PlaceStatus.ACTIVE

    val isEvCharging: Boolean
        get() = SubPlaceType.fromString(subPlaceType) == SubPlaceType.EV_CHARGING

    val isMaintenance: Boolean
        get() = PlaceStatus.fromStatusString(status) == PlaceStatus.MAINTENANCE

    /**
     * The geofence centre is stored apart from the place's own position, so this may differ from
     * getLatLng.
     */
    fun getGeofenceLatLng(): LatLng = LatLng(geofenceLatitude, geofenceLongitude)

    fun getLatLng(): LatLng = LatLng(latitude, longitude)

}
