/*
 * Holds one cafe store's listing data and derives, in Kuala Lumpur time, whether it is open now,
 * plus a name search. todayOpeningWindow tries three lookups in order: a slot covering the current
 * minute today, then the next listed day, then the first listed day. isAvailable reduces the
 * result to a boolean.
 */
package com.alsaria.zap.db.model

import app.model.apiDayOfWeek
import app.model.minuteOfDay
import app.model.nextApiDayOfWeek
import com.alsaria.zap.utils.formatMinutes
import java.util.Calendar
import java.util.TimeZone
import my.setel.client.model.StoreStatusEnum
import my.setel.client.model.stations.OperatingHour
import my.setel.client.model.stores.StoreTrigger
import org.norvevik.g.maps.model.LatLng

data class CafeMesraStoreInfo(
    val id: String,
    val name: String?,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val logo: String?,
    val isMesraCafePickup: Boolean,
    val stationId: String?,
    val stationName: String?,
    val status: StoreStatusEnum?,
    val triggers: List<StoreTrigger>?,
    val operatingHours: List<OperatingHour>?,
    val geofenceLatitude: Double?,
    val geofenceLongitude: Double?,
    val geofenceRadius: Double?,
    val mesraCafePickupSubcategory: String?
) {
    /**
     * Missing geofence coordinates each fall back to 0.0, so this always yields a point.
     */
    val geofenceLocation get() = LatLng(geofenceLatitude ?: 0.0, geofenceLongitude ?: 0.0)
    val latLng get() = LatLng(latitude, longitude)

    private fun todayOpeningWindow(): Station.StationAvailability? {
        if (status != StoreStatusEnum.ACTIVE) {
            // Any status other than ACTIVE, including null, returns CLOSED with empty times before
            // the hours are read.
            return Station.StationAvailability("", "", Station.StationAvailabilityEnum.CLOSED)
        }
        val operatingHours = operatingHours ?: return null // no data
        val now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kuala_Lumpur"))
        operatingHours.firstOrNull { it.day == now.apiDayOfWeek() }?.let { day ->
            val currentTime = now.minuteOfDay()
            // Start is inclusive and end exclusive. At minute 600, a slot 480–660 leaves 60
            // minutes, which is not over 60, so it gives CLOSING_SOON; a slot 480–720 gives OPEN.
            day.timeSlots.forEach { slot ->
                if (currentTime < slot.to && slot.from <= currentTime) {
                    return Station.StationAvailability(
                        slot.from.formatMinutes(),
                        slot.to.formatMinutes(),
                        if (slot.to - currentTime > 60) Station.StationAvailabilityEnum.OPEN
                        else Station.StationAvailabilityEnum.CLOSING_SOON
                    )
                }
            }
        }
        // Not open now: report the first slot of the first entry, in list order, whose day is at
        // or after tomorrow's, as CLOSED; a day with no slots gives empty times.
        operatingHours.firstOrNull { it.day >= now.nextApiDayOfWeek() }?.let { day ->
            return Station.StationAvailability(
                day.timeSlots.firstOrNull()?.let { it.from.formatMinutes() } ?: "",
                day.timeSlots.firstOrNull()?.let { it.to.formatMinutes() } ?: "",
                Station.StationAvailabilityEnum.CLOSED
            )
        }
        // If no entry qualifies, fall back to the first listed entry.
        operatingHours.firstOrNull()?.let { first ->
            return Station.StationAvailability(
                first.timeSlots.firstOrNull()?.let { it.from.formatMinutes() } ?: "",
                first.timeSlots.firstOrNull()?.let { it.to.formatMinutes() } ?: "",
                Station.StationAvailabilityEnum.CLOSED
            )
        }
        return null
    }

    val isAvailable: Boolean
        get() {
            val todayStatus = todayOpeningWindow()
            // A null window, meaning no hours data, counts as unavailable.
            return todayStatus != null && todayStatus.status != Station.StationAvailabilityEnum.CLOSED
        }

    fun matchesQuery(query: String): Boolean {
        // A blank query matches every store. Name "Cafe Mesra KL" and query "mesra k" compare as
        // "CafeMesraKL" against "mesrak", ignoring case, so they match. A null name never matches
        // a non-blank query.
        if (query.isNotBlank()) {
            // Whitespace is stripped from the name and the query alike.
            if (!name.orEmpty().replace(Regex("\\s"), "").contains(query.replace(Regex("\\s"), ""), true))
                return false
        }
        return true
    }
}
