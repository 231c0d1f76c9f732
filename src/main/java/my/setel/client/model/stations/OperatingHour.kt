/*
 * Parcelable opening hours for one day number, given as a list of time slots.
 */
package my.setel.client.model.stations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OperatingHour(
        val day: Int,
        val timeSlots: List<TimeSlot>
): Parcelable
