/*
 * Moshi-mapped action type: JSON "call" reads as CALL, and UNKNOWN carries no annotation.
 */
package app.rules

import com.squareup.moshi.Json

enum class ActionType {
    @Json(name = "call")
    CALL,
    UNKNOWN
}
