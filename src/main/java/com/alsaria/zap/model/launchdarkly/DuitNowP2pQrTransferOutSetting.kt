/*
 * Decides whether DuitNow P2P QR transfer out is disabled by comparing an optional start and end
 * timestamp with the time the object was built. It also formats that window in the device time
 * zone.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

data class DuitNowP2pQrTransferOutSetting(
    @SerializedName("enabled")
    val enabled: Boolean = false,

    @SerializedName("startDate")
    val startDate: String? = null,

    @SerializedName("endDate")
    val endDate: String? = null
) {
    private val dateTimeForDisplayFormatter =
        DateTimeFormatter.ofPattern("dd MMM yyyy (hh:mm a)")

    /**
     * Fixed at construction, so later checks keep comparing against that moment.
     */
    private val currentDateTime = OffsetDateTime.now(ZoneId.systemDefault())

    private val startDateTime: OffsetDateTime?
        get() = try {
            // Reparsed on every access; a null or malformed string makes this null.
            OffsetDateTime.parse(startDate)
        } catch (ex: Exception) {
            null
        }

    private val endDateTime: OffsetDateTime?
        get() = try {
            OffsetDateTime.parse(endDate)
        } catch (ex: Exception) {
            null
        }

    /**
     * With both dates, it is disabled only if not enabled and now lies strictly between them.
     * Otherwise it is disabled when not enabled and either start is missing or now is at or past
     * start; an end date alone is ignored.
     */
    val isDisabled: Boolean
        get() = if (startDateTime != null && endDateTime != null) {
            !enabled &&
                currentDateTime.isAfter(startDateTime) &&
                currentDateTime.isBefore(endDateTime)
        } else {
            (
                startDateTime == null ||
                    !currentDateTime.isBefore(startDateTime)
                ) &&
                !enabled
        }

    val startEndDateTimeDisplayPair: Pair<String, String>?
        get() {
            // The format uses a 12-hour clock with an AM/PM marker.
            return if (startDateTime != null && endDateTime != null) {
                Pair(
                    "${startDateTime?.atZoneSameInstant(ZoneId.systemDefault())
                        ?.format(dateTimeForDisplayFormatter)}",
                    "${endDateTime?.atZoneSameInstant(ZoneId.systemDefault())
                        ?.format(dateTimeForDisplayFormatter)}"
                )
            } else {
                null
            }
        }
}
