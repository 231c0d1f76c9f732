/*
 * Lists the map apps a user can choose, each with its stored string value.
 */
package com.alsaria.zap.utils

enum class MapApp(val value: String) {
    WAZE("waze"),
    GOOGLE_MAP("google"),
    NONE("noMap")
}
