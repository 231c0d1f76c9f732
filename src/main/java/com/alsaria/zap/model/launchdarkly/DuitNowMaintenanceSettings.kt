/*
 * Parses optional offset date-time strings for a maintenance window to decide whether the DuitNow
 * modules are disabled, and formats that window in the device's time zone for display. The current
 * time is read once, when the object is built, so isDisabled reflects that moment on every call.
 * Missing or unparseable dates become null and change which branch isDisabled takes.
 */
package com.alsaria.zap.model.launchdarkly

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

import com.google.gson.annotations.SerializedName

/**
 * Model representing settings for the DuitNow maintenance.
 *
 * This class is used to store and manage whether the DuitNow modules are available.
 *
 * @property enabled Indicates whether the DuitNow modules are enabled
 */
data class DuitNowMaintenanceSettings(
    @SerializedName("enabled")
    val enabled: Boolean = false,

    @SerializedName("startDate")
    val startDate: String? = null,

    @SerializedName("endDate")
    val endDate: String? = null,
) {
    private val dateTimeForDisplayFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy (hh:mm a)")
    private val currentDateTime = OffsetDateTime.now(ZoneId.systemDefault())

    private val endDateTime: OffsetDateTime?
        get() = try {
            // OffsetDateTime.parse throws on null or malformed text, and the catch turns both into
            // null.
            OffsetDateTime.parse(endDate)
        } catch (e: Exception) {
            null
        }

    private val startDateTime: OffsetDateTime?
        get() = try {
            OffsetDateTime.parse(startDate)
        } catch (e: Exception) {
            null
        }

    val isDisabled: Boolean
        get() {
            val startDateTime = startDateTime
            val endDateTime = endDateTime

            // With both dates, the window counts only when enabled is false. For example, with
            // enabled false, a start of 10:00 and an end of 12:00, a time of 11:00 gives true and
            // 13:00 gives false.
            return if (startDateTime != null && endDateTime != null) {
                return !enabled && currentDateTime.isAfter(startDateTime) && currentDateTime.isBefore(endDateTime)
            } else if (startDateTime != null && currentDateTime.isBefore(startDateTime)) {
                false
            } else !enabled
        }

    fun startEndDateTimeDisplayPair(
        formatter: DateTimeFormatter = dateTimeForDisplayFormatter
    ): Pair<String, String>? {
        val startDateTime = startDateTime
        val endDateTime = endDateTime

        // Both ends must parse, or there is nothing to show.
        if (startDateTime == null || endDateTime == null) return null

        val localStartDate = startDateTime
            .atZoneSameInstant(ZoneId.systemDefault())
            .formatToString(formatter)

        val localEndDate = endDateTime
            .atZoneSameInstant(ZoneId.systemDefault())
            .formatToString(formatter)

        return Pair(localStartDate, localEndDate)
    }

    private fun ZonedDateTime.formatToString(formatter: DateTimeFormatter = dateTimeForDisplayFormatter): String {
        return format(formatter)
            .replace("am", "AM")
            .replace("pm", "PM")
    }
}
