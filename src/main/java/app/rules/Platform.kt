/*
 * Moshi-mapped target platform read from lowercase JSON names, with no UNKNOWN constant.
 */
package app.rules

import com.squareup.moshi.Json

enum class Platform {
    @Json(name = "android")
    ANDROID,

    @Json(name = "ios")
    IOS,

    @Json(name = "web")
    WEB
}
