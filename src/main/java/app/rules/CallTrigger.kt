/*
 * Moshi-mapped call trigger: JSON "call" reads as CALL, alongside an unannotated UNKNOWN.
 */
package app.rules

import com.squareup.moshi.Json

enum class CallTrigger {
    @Json(name = "call")
    CALL,
    UNKNOWN
}
