/*
 * Describes a station as a Parcelable data class and works out its opening status at the current
 * moment in Kuala Lumpur time. getCurrentAvailability looks up today's operating hour entry and a
 * time slot that contains the current minute. If none is found, it returns the first slot of the
 * next matching day, marked CLOSED; isClosed is built on that result. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order, and every nullable enum
 * and the hours list are preceded by an int presence flag.
 */
package com.alsaria.zap.db.model

import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.utils.formatMinutes
import app.model.apiDayOfWeek
import app.model.minuteOfDay
import app.model.nextApiDayOfWeek
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import my.setel.client.model.stations.OperatingHour
import my.setel.client.model.stations.StationStatusEnum
import my.setel.client.model.stations.VendorTypeEnum
import org.norvevik.g.maps.model.LatLng

/**
 * Generic model for Station.
 */
data class Station(
    /** A unique id to identify this Station. */
    val id: String,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val name: String,
    val address: String,
    val createdDate: Date,
    val updatedDate: Date,
    val isActive: Boolean = false,
    val isMaintenance: Boolean = false,
    val isComingSoon: Boolean = false,
    val vendorType: VendorTypeEnum? = null,
    val status: StationStatusEnum? = null,
    val storeStatus: StationStatusEnum? = null,
    val geofenceLatitude: Double = 0.0,
    val geofenceLongitude: Double = 0.0,
    val geofenceRadius: Double = 0.0,
    val conciergeStatus: StationStatusEnum? = null,
    val evChargingStatus: StationStatusEnum? = null,
    val sendParcelStatus: StationStatusEnum? = null,
    val operatingHours: List<OperatingHour>? = null,
    val isOperating24Hours: Boolean = false,
    val evStationId: String? = null,
) : Parcelable {
    /**
     * Declared in the body, not the constructor, so equals, hashCode, copy and toString ignore it;
     * it is also never parcelled, so an unparcelled station has an empty list.
     */
    var tags: List<String> = emptyList()

    /**
     * A null availability (inactive station or no hours) gives false, and the 24-hour flag
     * overrides a CLOSED result.
     */
    val isClosed: Boolean
        get() {
            return getCurrentAvailability()?.status == StationAvailabilityEnum.CLOSED && !isOperating24Hours
        }

    val hasOperatingHours: Boolean
        get() = operatingHours != null

    val geofenceLatLng: LatLng
        get() = LatLng(geofenceLatitude, geofenceLongitude)

    val latLng: LatLng
        get() = LatLng(latitude, longitude)

    /**
     * Returns this Station business operating times for the current day. "Current Day" is
     * calculated based using this timezone: Asia/Kuala Lumpur.
     */
    fun getCurrentAvailability(): StationAvailability? {
        // Inactive stations report no availability at all, so callers such as isClosed treat them
        // as not closed.
        if (!isActive) return null

        // Returning here lets operatingHours be smart-cast to non-null for the rest of the method.
        operatingHours ?: return null

        // The zone is fixed, so the result does not depend on the device's own time zone.
        val currentCalendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kuala_Lumpur"))

        // check if any time window is now available or next available window
        val currentOperatingHour = operatingHours.find { it.day == currentCalendar.apiDayOfWeek() }

        // transform into helper model for displaying
        currentOperatingHour?.let { hour ->
            val currentRunningTime = currentCalendar.minuteOfDay()
            // The slot start is inclusive and the end exclusive: for a slot of 480 to 1020, minute
            // 1020 does not match. If slots overlap, the first one in list order wins.
            val timeSlot = hour.timeSlots.firstOrNull { slot ->
                currentRunningTime < slot.to && slot.from <= currentRunningTime
            }
            if (timeSlot != null) {
                val opening = timeSlot.from.formatMinutes()
                val closing = timeSlot.to.formatMinutes()
                val status = when {
                    // Sixty or fewer minutes left counts as closing soon. For a slot ending at
                    // 1320, minute 1260 (60 left) gives CLOSING_SOON and minute 1259 (61 left)
                    // gives OPEN.
                    timeSlot.to - currentRunningTime <= 60 -> StationAvailabilityEnum.CLOSING_SOON
                    else -> StationAvailabilityEnum.OPEN
                }

                return StationAvailability(opening, closing, status)
            }
        }

        // Reached when no slot of today's entry contains the current minute. find takes the first
        // entry in list order whose day is at or after the next API day, so the result depends on
        // how the list is ordered.
        var nextOperatingHours = operatingHours.find { it.day >= currentCalendar.nextApiDayOfWeek() }
        // Wraps around to the first listed entry when no entry's day is at or after the next day.
        if (nextOperatingHours == null) {
            nextOperatingHours = operatingHours.firstOrNull()
        }
        // Only an empty operatingHours list gets here, and it yields no availability.
        if (nextOperatingHours == null) return null

        // An entry with no time slots still produces a CLOSED result, with empty strings for both
        // times.
        val timeSlot = nextOperatingHours.timeSlots.firstOrNull()
        val openingTime = timeSlot?.let { it.from.formatMinutes() } ?: ""
        val closingTime = nextOperatingHours.timeSlots.firstOrNull()?.let { it.to.formatMinutes() } ?: ""
        return StationAvailability(openingTime, closingTime, StationAvailabilityEnum.CLOSED)
    }

    /**
     * Holds the slot boundaries as text already formatted by formatMinutes, ready for display.
     */
    data class StationAvailability(val openingTime: String, val closingTime: String, val status: StationAvailabilityEnum)

    enum class StationAvailabilityEnum {
        OPEN,
        CLOSED,
        CLOSING_SOON
    }

    companion object {
        /** A placeholder with blank texts, shown until the real station is read. */
        fun empty() = Station(id = "", name = "", address = "", createdDate = Date(0), updatedDate = Date(0))

        @JvmField
        val CREATOR: Parcelable.Creator<Station> = object : Parcelable.Creator<Station> {
            // operating hour entries are taken as read, without checking for null
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): Station {
                // Each read must match the position and type of the matching write in
                // writeToParcel. A nullable enum is read as a flag, then its name, and valueOf
                // throws if the name matches no constant.
                return Station(
                    id = parcel.readString()!!,
                    latitude = parcel.readDouble(),
                    longitude = parcel.readDouble(),
                    name = parcel.readString()!!,
                    address = parcel.readString()!!,
                    createdDate = parcel.readSerializable() as Date,
                    updatedDate = parcel.readSerializable() as Date,
                    isActive = parcel.readInt() != 0,
                    isMaintenance = parcel.readInt() != 0,
                    isComingSoon = parcel.readInt() != 0,
                    vendorType = if (parcel.readInt() == 0) null else VendorTypeEnum.valueOf(parcel.readString()!!),
                    status = if (parcel.readInt() == 0) null else StationStatusEnum.valueOf(parcel.readString()!!),
                    storeStatus = if (parcel.readInt() == 0) null else StationStatusEnum.valueOf(parcel.readString()!!),
                    geofenceLatitude = parcel.readDouble(),
                    geofenceLongitude = parcel.readDouble(),
                    geofenceRadius = parcel.readDouble(),
                    conciergeStatus = if (parcel.readInt() == 0) null else StationStatusEnum.valueOf(parcel.readString()!!),
                    evChargingStatus = if (parcel.readInt() == 0) null else StationStatusEnum.valueOf(parcel.readString()!!),
                    sendParcelStatus = if (parcel.readInt() == 0) null else StationStatusEnum.valueOf(parcel.readString()!!),
                    operatingHours = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // Reads exactly the count written before the entries, using Station's
                        // class loader to resolve OperatingHour.
                        List(size) { parcel.readParcelable<OperatingHour>(Station::class.java.classLoader) } as List<OperatingHour>
                    },
                    isOperating24Hours = parcel.readInt() != 0,
                    evStationId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Station?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * An inactive station with blank texts, so getCurrentAvailability returns null for it.
         * Both dates are taken once, when the companion object is first initialised.
         */
        val mock = run {
            val dateNow = Calendar.getInstance().time
            val dateFuture = Calendar.getInstance().time
            Station(
                "",
                isActive = false,
                latitude = 0.0,
                longitude = 0.0,
                name = "",
                address = "",
                createdDate = dateNow,
                updatedDate = dateFuture
            )
        }
    }

    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the layout that createFromParcel reads back. Adding or moving a
     * field means changing both places together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeString(name)
        dest.writeString(address)
        dest.writeSerializable(createdDate)
        dest.writeSerializable(updatedDate)
        dest.writeInt(if (isActive) 1 else 0)
        dest.writeInt(if (isMaintenance) 1 else 0)
        dest.writeInt(if (isComingSoon) 1 else 0)
        // A 0 flag alone encodes null; a 1 flag is followed by the enum constant's name.
        if (vendorType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(vendorType.name)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        if (storeStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(storeStatus.name)
        }
        dest.writeDouble(geofenceLatitude)
        dest.writeDouble(geofenceLongitude)
        dest.writeDouble(geofenceRadius)
        if (conciergeStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(conciergeStatus.name)
        }
        if (evChargingStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(evChargingStatus.name)
        }
        if (sendParcelStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(sendParcelStatus.name)
        }
        if (operatingHours == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written first so the reader knows how many parcelable entries follow.
            dest.writeInt(operatingHours.size)
            operatingHours.forEach {
                dest.writeParcelable(it, flags)
            }
        }
        dest.writeInt(if (isOperating24Hours) 1 else 0)
        // Written last and read back with a plain readString, so a null evStationId round-trips as
        // null.
        dest.writeString(evStationId)
    }
}
