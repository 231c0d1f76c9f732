/*
 * Moshi-mapped page event kinds, "on_page" and "load_page", plus an unannotated UNKNOWN.
 */
package app.rules

import com.squareup.moshi.Json

enum class PageEventType {
    @Json(name = "on_page")
    ON_PAGE,

    @Json(name = "load_page")
    LOAD_PAGE,

    UNKNOWN
}
