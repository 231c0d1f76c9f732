/*
 * Holds one place's display data for the search and map screens, and derives from it a marker
 * style, query matching, geofence membership and opening status. The marker style is fixed when
 * the instance is built from isSelected, placeType, theme and anchorPoint, so changing selection
 * means building a new copy. getAvailability checks operatingHours against the current Kuala
 * Lumpur clock. It first looks for a slot that is open now, and otherwise searches forward for the
 * next opening, sorting entries with DayOfWeekComparator and reporting the result as a
 * PlaceAvailability.
 */
package com.alsaria.zap.search

import com.alsaria.zap.model.launchdarkly.MapThemeParams
import com.alsaria.zap.model.launchdarkly.MultilingualText
import app.model.apiDayOfWeek
import app.model.minuteOfDay
import app.model.nextApiDayOfWeek
import geo.isValidDistance
import java.util.Calendar
import java.util.TimeZone
import app.dashboard.home.MapMarkerStyle
import app.dashboard.home.MapMarkerStyle.ActiveMarker
import app.dashboard.home.MapMarkerStyle.NewActiveStationMarker
import app.dashboard.home.MapMarkerStyle.SelectedActiveMarker
import my.setel.client.model.places.AnchorPoint
import my.setel.client.model.stations.OperatingHour
import org.norvevik.g.maps.model.LatLng

data class PlaceViewState(
    val id: String,
    val placeId: String,
    val placeType: SearchResult,
    val displayName: String,
    val address: String,
    val operatingHours: List<OperatingHour>?,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val geofenceLatitude: Double = 0.0,
    val geofenceLongitude: Double = 0.0,
    val status: PlaceStatus,
    val isUnderMaintenance: Boolean = false,
    val isFuellingOutage: Boolean = false,
    val fuellingOutageText: MultilingualText? = null,
    val isSelected: Boolean = false,
    val isComingSoon: Boolean = false,
    val theme: MapThemeParams,
    val distance: Long = -1L,
    val geofenceRadius: Double,
    val anchorPoint: AnchorPoint? = null,
    val metadata: String,
    val subPlaceType: SubPlaceType,
    val isDataLinkedWithService: Boolean = false,
    val isSyncedWithOperationHours: Boolean = false,
    val isOperating24Hours: Boolean = false
) {
    /**
     * Selection is checked first, so a selected station gets SelectedActiveMarker rather than
     * NewActiveStationMarker; only the station branch ignores theme and anchorPoint.
     */
    val availabilityStyle: MapMarkerStyle = when {
        isSelected -> {
            SelectedActiveMarker(
                theme = theme,
                customAnchorU = anchorPoint?.u,
                customAnchorV = anchorPoint?.v
            )
        }
        placeType is SearchResult.Station -> {
            NewActiveStationMarker()
        }
        else -> {
            ActiveMarker(
                theme = theme,
                customAnchorU = anchorPoint?.u,
                customAnchorV = anchorPoint?.v
            )
        }
    }

    /**
     * Every status other than INACTIVE counts as active.
     */
    fun isActive(): Boolean {
        return status != PlaceStatus.INACTIVE
    }

    /**
     * Whitespace is removed from the name, the address and the query before they are compared.
     */
    fun matchesQuery(query: String) = query.isBlank() ||
        displayName.replace("\\s".toRegex(), "").contains(query.replace("\\s".toRegex(), ""), ignoreCase = true) ||
        address.replace("\\s".toRegex(), "").contains(query.replace("\\s".toRegex(), ""), ignoreCase = true)

    /**
     * Returns null when operatingHours is null, and also when no entry with time slots is found at
     * or after today. Slot from and to values are minutes since midnight, as the division and
     * remainder by 60 further down show.
     */
    fun getAvailability(): PlaceAvailability? {
        if (operatingHours == null) return null

        val malaysiaTime = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kuala_Lumpur"))
        val currentHour = malaysiaTime.apiDayOfWeek()

        operatingHours.find { it.day == currentHour }?.timeSlots?.forEach { timeSlot ->
            val minutesFrom12AMToNow = malaysiaTime.minuteOfDay()
            // A slot covers from inclusively and to exclusively. For example, a slot from 360 to
            // 1320 at minute 1280 leaves 40 minutes, which gives CLOSING_SOON; at minute 1200 the
            // same slot gives OPEN.
            if (minutesFrom12AMToNow < timeSlot.to && timeSlot.from <= minutesFrom12AMToNow) {
                return PlaceAvailability(
                    openingTime = timeSlot.from,
                    closingTime = timeSlot.to,
                    status = if (timeSlot.to - minutesFrom12AMToNow <= 60) {
                        PlaceAvailabilityEnum.CLOSING_SOON
                    } else {
                        PlaceAvailabilityEnum.OPEN
                    }
                )
            }
        }

        val nextDayOfWeek = malaysiaTime.nextApiDayOfWeek()
        // Days already behind in the week are shifted a week ahead so the sort puts them last
        return operatingHours.map { openingHour ->
            when {
                // Today's entry stays unshifted only while one of its slots starts later than now;
                // otherwise it falls into the next branch and is treated as the same day next
                // week.
                openingHour.day == currentHour && openingHour.timeSlots.any { timeSlot ->
                    malaysiaTime.minuteOfDay() < timeSlot.from
                } -> {
                    openingHour
                }
                openingHour.day < nextDayOfWeek -> {
                    openingHour.copy(day = openingHour.day + 7)
                }
                else -> openingHour
            }
        }.sortedWith(DayOfWeekComparator())
            .firstOrNull { it.day >= currentHour && it.timeSlots.isNotEmpty() }
            ?.let { closestOpeningHour ->
                closestOpeningHour.timeSlots.firstOrNull()?.run {
                    // The result is set as Calendar.DAY_OF_WEEK below, and shifted days wrap: day
                    // 9 gives 10, which becomes 3.
                    val openingDayOfWeek = (closestOpeningHour.day + 1).let { if (it > 7) it % 7 else it }
                    return@getAvailability Calendar.getInstance(TimeZone.getTimeZone("Asia/Kuala_Lumpur")).let { dateOfOpening ->
                        if (closestOpeningHour.day + 1 > 7) dateOfOpening.apply {
                            add(Calendar.DATE, 7)
                        }
                        dateOfOpening.set(Calendar.DAY_OF_WEEK, openingDayOfWeek)
                        dateOfOpening.set(Calendar.HOUR_OF_DAY, from / 60)
                        dateOfOpening.set(Calendar.MINUTE, from % 60)
                        val tomorrow = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kuala_Lumpur")).apply {
                            add(Calendar.DATE, 1)
                        }
                        // Openings more than a day from now report only the weekday. Nearer
                        // openings report the slot's opening and closing times, and both cases
                        // carry the status CLOSED.
                        return@let if (dateOfOpening.after(tomorrow)) {
                            PlaceAvailability(
                                dayOfWeek = openingDayOfWeek,
                                status = PlaceAvailabilityEnum.CLOSED
                            )
                        } else {
                            PlaceAvailability(
                                openingTime = from,
                                closingTime = to,
                                status = PlaceAvailabilityEnum.CLOSED
                            )
                        }
                    }
                }
            }
    }

    fun toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    fun isWithinGeofence(): Boolean {
        // The distance must pass isValidDistance before it is compared with the radius, and the
        // comparison is inclusive.
        return distance.isValidDistance() && distance <= geofenceRadius
    }

    fun hasSpecialPlaceType() = placeType is SearchResult.Station

    /**
     * dayOfWeek is filled only for a CLOSED result whose next opening is more than a day away;
     * otherwise openingTime and closingTime hold minutes since midnight.
     */
    data class PlaceAvailability(
        val dayOfWeek: Int? = null,
        val openingTime: Int? = null,
        val closingTime: Int? = null,
        val status: PlaceAvailabilityEnum,
    )

    enum class PlaceAvailabilityEnum {
        OPEN, CLOSED, CLOSING_SOON
    }

    /**
     * Orders entries by ascending day, so days shifted forward by seven sort after the rest of the
     * week.
     */
    class DayOfWeekComparator: Comparator<OperatingHour> {
        override fun compare(o1: OperatingHour, o2: OperatingHour): Int {
            return compareValues(o1.day, o2.day)
        }
    }
}
