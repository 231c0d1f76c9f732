/*
 * Moshi-mapped visitor attributes keyed by JSON path strings under /visitor and /device, plus an
 * unannotated UNKNOWN.
 */
package app.rules

import com.squareup.moshi.Json

enum class VisitorAttribute {
    @Json(name = "/visitor/path")
    PATH,

    @Json(name = "/visitor/page_title")
    PAGE_TITLE,

    @Json(name = "/visitor/type")
    USER_TYPE,

    @Json(name = "/device/language")
    LANGUAGE,

    UNKNOWN
}
