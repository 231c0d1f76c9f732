/*
 * Holds one station's display data and derives its opening status from its weekly operating hours,
 * evaluated against the current time in the Asia/Kuala_Lumpur zone. currentHours,
 * minutesUntilClose, minutesUntilOpen and isOpenAllDay each build a fresh Calendar on every
 * access, so their results follow the clock and are never cached. isClosedNow builds on
 * currentHours, and isOutsideGeofence builds on isWithinGeofence.
 */
package app.dashboard.home

import app.model.apiDayOfWeek
import app.model.minuteOfDay
import app.model.nextApiDayOfWeek
import app.ui.GeoUtils
import com.alsaria.zap.db.model.Station.StationAvailability
import com.alsaria.zap.db.model.Station.StationAvailabilityEnum
import com.alsaria.zap.utils.formatMinutes
import java.util.Calendar
import java.util.TimeZone
import my.setel.client.model.stations.OperatingHour
import my.setel.client.model.stations.StationStatusEnum
import org.norvevik.g.maps.model.LatLng

/**
 * distance defaults to -1, which isWithinGeofence treats as not inside any geofence.
 */
data class StationRow(
    val id: String,
    val name: String? = null,
    val address: String? = null,
    val location: LatLng = GeoUtils.defaultLatLng(),
    val distance: Long = -1,
    val isActive: Boolean = false,
    val isSelected: Boolean = false,
    val isMaintenance: Boolean = false,
    val isComingSoon: Boolean = false,
    val geofenceRadius: Double = 0.0,
    val fuelStatus: StationStatusEnum? = null,
    val conciergeStatus: StationStatusEnum? = null,
    val evChargingStatus: StationStatusEnum? = null,
    val sendParcelStatus: StationStatusEnum? = null,
    val operatingHours: List<OperatingHour>? = null,
    val isOperating24Hours: Boolean = false,
    val evStationId: String? = null,
) {
    // Slot times are minutes of the day; falls back to the next opening day when no slot is running now.
    val currentHours: StationAvailability?
        get() = if (!isActive || operatingHours == null) null
        else {
            val zone = TimeZone.getTimeZone("Asia/Kuala_Lumpur")
            val calendar = Calendar.getInstance(zone)
            val today = calendar.apiDayOfWeek()
            // If today has an entry but no slot is running now, this let yields null, so the chain
            // falls through to the next-day lookup.
            operatingHours.firstOrNull { it.day == today }
                ?.let { oh ->
                    val currentMin = calendar.minuteOfDay()
                    // forEach is inline, so the return below exits the whole getter with the first
                    // matching slot.
                    oh.timeSlots.forEach { slot ->
                        val fromMin = slot.from
                        val toMin = slot.to
                        if (currentMin < toMin && fromMin <= currentMin) {
                            val fromTime = slot.from.formatMinutes()
                            val toTime = slot.to.formatMinutes()
                            // A slot's end minute is exclusive; for example, at minute 600 a slot
                            // from 480 to 660 matches, and 660 - 600 = 60 gives CLOSING_SOON
                            // unless the station is 24-hour.
                            return StationAvailability(
                                openingTime = fromTime,
                                closingTime = toTime,
                                status =
                                    if (isOperating24Hours) StationAvailabilityEnum.OPEN
                                    else if (toMin - currentMin <= 60) StationAvailabilityEnum.CLOSING_SOON
                                    else StationAvailabilityEnum.OPEN,
                            )
                        }
                    }
                    null
                }
                ?: operatingHours.firstOrNull { it.day >= calendar.nextApiDayOfWeek() }?.let {
                        oh ->
                    val fromTime = oh.timeSlots.firstOrNull()?.let { it.from.formatMinutes() } ?: ""
                    val toTime = oh.timeSlots.firstOrNull()?.let { it.to.formatMinutes() } ?: ""
                    StationAvailability(
                        openingTime = fromTime,
                        closingTime = toTime,
                        status =
                            if (isOperating24Hours) StationAvailabilityEnum.OPEN
                            else StationAvailabilityEnum.CLOSED,
                    )
                }
                ?: operatingHours.firstOrNull()?.let { oh ->
                    val fromTime = oh.timeSlots.firstOrNull()?.let { it.from.formatMinutes() } ?: ""
                    val toTime = oh.timeSlots.firstOrNull()?.let { it.to.formatMinutes() } ?: ""
                    StationAvailability(
                        openingTime = fromTime,
                        closingTime = toTime,
                        status =
                            if (isOperating24Hours) StationAvailabilityEnum.OPEN
                            else StationAvailabilityEnum.CLOSED,
                    )
                }
        }

    /**
     * Reads the same running slot as currentHours but does not check isActive; it returns 0 when
     * no slot is running.
     */
    val minutesUntilClose: Int
        get() =
            if (operatingHours == null) 0
            else {
                val zone = TimeZone.getTimeZone("Asia/Kuala_Lumpur")
                val calendar = Calendar.getInstance(zone)
                val today = calendar.apiDayOfWeek()
                val oh = operatingHours.firstOrNull { it.day == today }
                if (oh != null) {
                    val currentMin = calendar.minuteOfDay()
                    oh.timeSlots.forEach { slot ->
                        val fromMin = slot.from
                        val toMin = slot.to
                        if (currentMin < toMin && fromMin <= currentMin) {
                            // For example, at minute 600 a slot ending at 720 gives 120.
                            return toMin - currentMin
                        }
                    }
                }
                0
            }

    val minutesUntilOpen: Int
        get() =
            if (operatingHours == null) 0
            else {
                val zone = TimeZone.getTimeZone("Asia/Kuala_Lumpur")
                val calendar = Calendar.getInstance(zone)
                // Same day choice as the fallback in currentHours: the first entry on or after the
                // next day, else the first entry.
                val futureHour =
                    operatingHours.firstOrNull { it.day >= calendar.nextApiDayOfWeek() }
                        ?: operatingHours.firstOrNull()
                if (futureHour != null) {
                    val currentMin = calendar.minuteOfDay()
                    // The first slot's start is compared with the current minute of today and
                    // clamped to zero; for example, a start of 480 at minute 300 gives 180.
                    maxOf(
                        0,
                        futureHour.timeSlots.firstOrNull()?.let { it.from - currentMin } ?: 0,
                    )
                } else 0
            }

    /**
     * CLOSED only comes from the fallback branches of currentHours; a null currentHours makes this
     * false.
     */
    val isClosedNow: Boolean
        get() = currentHours?.status == StationAvailabilityEnum.CLOSED && !isOperating24Hours

    /**
     * A negative distance never counts as inside, and the bound is strict; for example, a distance
     * of 50 with a radius of 100.0 is inside.
     */
    val isWithinGeofence: Boolean
        get() = distance >= 0 && distance < geofenceRadius

    val isOutsideGeofence: Boolean
        get() = !isWithinGeofence

    // Open all day when today's first slot runs from minute 0 to at least 23:59.
    val isOpenAllDay: Boolean
        get() =
            isActive &&
                operatingHours != null &&
                Calendar.getInstance(TimeZone.getTimeZone("Asia/Kuala_Lumpur"))
                    .let { calendar ->
                        operatingHours
                            .firstOrNull { it.day == calendar.apiDayOfWeek() }
                            ?.let { it.timeSlots[0].from == 0 && it.timeSlots[0].to >= 1439 }
                    } == true
}
