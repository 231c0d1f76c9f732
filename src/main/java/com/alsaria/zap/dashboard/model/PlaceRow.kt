/*
 * Turns a map place into a flat dashboard row. toPlaceRow builds it from a Place plus the
 * distance, CTA text and group flag that the caller supplies. The EV flag is fixed when the row is
 * built, while geofence membership is worked out again on each access. Connector matching parses
 * the JSON metadata with the caller's Gson on every call.
 */
package com.alsaria.zap.dashboard.model

import app.model.Place
import com.google.gson.Gson
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.search.PlaceStatus
import com.alsaria.zap.search.SubPlaceType
import my.setel.client.model.places.AdvertisingPin
import my.setel.client.model.places.EvMetadata
import my.setel.client.model.vehicle.Vehicle
import org.norvevik.g.maps.model.LatLng

data class PlaceRow(
    val id: String,
    val placeId: String,
    val subPlaceType: SubPlaceType,
    val geofenceRadius: Double,
    val typeId: String,
    val name: String?,
    val address1: String?,
    val location: LatLng,
    val distance: Long,
    val isDataLinkedWithService: Boolean,
    val isActive: Boolean,
    // Metadata related to the place. E.g. EVMetadata for EV chargers
    val metadata: String?,
    val advertisingPin: AdvertisingPin?,
    val ctaText: MultilingualText?,
    val services: List<String>?,
    val merchantId: String?,
    val tags: List<String>?,
    val groupId: String?,
    val isGroupActive: Boolean,
    val groupedPlaceName: String?,
) {

    /**
     * This is computed once at construction, which is enough because subPlaceType never changes.
     */
    val isEvCharging: Boolean = subPlaceType == SubPlaceType.EV_CHARGING

    /**
     * A negative distance means unknown and never counts as inside. For example, distance 120 with
     * radius 150 is inside, but -1 is not.
     */
    val isWithinGeofence: Boolean
        get() = distance >= 0L && distance < geofenceRadius

    /**
     * Returns true when there is no vehicle or the vehicle lists no connectors. Only after both
     * checks does it parse the metadata.
     */
    fun matchesVehicleConnectors(
        vehicle: Vehicle?,
        gson: Gson,
    ): Boolean {
        // No vehicle selected
        if (vehicle == null) {
            return true
        }
        // No connector specifications in vehicle
        if (vehicle.connectors.isNullOrEmpty()) {
            return true
        }

        val evMetadata = gson.fromJson(metadata, EvMetadata::class.java)
        // Unable to parse metadata
        if (evMetadata == null) {
            // A null parse result, for example from null metadata, excludes the place instead of
            // letting it through.
            return false
        }
        val evChargerConnectors =
            evMetadata.connectorsAggregatedStatus
                .map { it.type.type }
                .toSet()
        val vehicleConnectors = vehicle.connectors?.map { it.type }?.toSet() ?: emptySet()
        // One shared connector type is enough. Charger types {A, B} and vehicle types {B} give
        // true, and disjoint sets give false.
        return evChargerConnectors.intersect(vehicleConnectors).isNotEmpty()
    }

    companion object {
        /**
         * address2 fills groupId and phone fills groupedPlaceName. A null placeId or placeTypeId
         * becomes an empty string, and only the ACTIVE status sets isActive.
         */
        fun Place.toPlaceRow(
            distanceFromUser: Long = 0L,
            insideGeofenceCtaText: MultilingualText? = null,
            isGroupActive: Boolean = false,
        ): PlaceRow =
            PlaceRow(
                id = id,
                placeId = placeId.orEmpty(),
                subPlaceType = SubPlaceType.fromString(subPlaceType),
                geofenceRadius = geofenceRadius,
                typeId = placeTypeId.orEmpty(),
                name = displayName,
                address1 = address1,
                location = getLatLng(),
                distance =
                    when {
                        // Every negative distance becomes -1, so -5 turns into -1, and
                        // isWithinGeofence reads that as outside.
                        distanceFromUser >= 0L -> distanceFromUser
                        else -> -1L
                    },
                isDataLinkedWithService = isDataLinkedWithService,
                isActive = PlaceStatus.fromStatusString(status) == PlaceStatus.ACTIVE,
                metadata = metadata,
                advertisingPin = advertisingPin,
                ctaText = insideGeofenceCtaText,
                services = services,
                merchantId = merchantId,
                tags = tags,
                groupId = address2,
                isGroupActive = isGroupActive,
                groupedPlaceName = phone,
            )
    }
}
