/*
 * Moshi-mapped send frequency: once per device, once per app session, or every time, plus UNKNOWN.
 */
package app.rules

import com.squareup.moshi.Json

enum class SendFrequency {
    @Json(name = "mobile_once_per_device")
    SEND_ONCE,

    @Json(name = "mobile_once_per_app_session")
    ONCE_PER_SESSION,

    @Json(name = "mobile_every_time")
    SEND_EVERYTIME,

    UNKNOWN
}
