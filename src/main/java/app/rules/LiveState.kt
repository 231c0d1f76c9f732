/*
 * Moshi-mapped rule state: JSON "live" reads as LIVE, and UNKNOWN has no annotation.
 */
package app.rules

import com.squareup.moshi.Json

enum class LiveState {
    @Json(name = "live")
    LIVE,
    UNKNOWN
}
