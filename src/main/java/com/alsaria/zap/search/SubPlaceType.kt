/*
 * Sorts places into three kinds by their label text, and tells which kinds support a disabled
 * state and a details view.
 */
package com.alsaria.zap.search

enum class SubPlaceType(val value: String) {
    EV_CHARGING("EV Charging"),
    FUEL_STATION("Fuel Station"),
    OTHERS("Others");

    fun isDisabledStateSupported(): Boolean {
        return when (this) {
            EV_CHARGING, FUEL_STATION -> true
            OTHERS -> false
        }
    }

    fun isViewDetailsSupported(): Boolean {
        return when (this) {
            EV_CHARGING, FUEL_STATION -> true
            OTHERS -> false
        }
    }

    companion object {
        fun fromString(string: String?): SubPlaceType {
            // The match is exact and case-sensitive, and null or unknown text falls back to
            // OTHERS.
            return SubPlaceType.entries.firstOrNull { it.value == string }
                ?: OTHERS
        }
    }
}
