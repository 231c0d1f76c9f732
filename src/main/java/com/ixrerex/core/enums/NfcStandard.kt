/*
 * Lists NFC document standards and converts them to and from text.
 */
package com.ixrerex.core.enums

enum class NfcStandard {
    ICAO9303,
    UNDEFINED;

    override fun toString(): String {
        return when(this) {
            ICAO9303 -> "ICAO9303"
            UNDEFINED -> "UNDEFINED"
        }
    }

    companion object {
        fun fromString(value: String): NfcStandard {
            // Matching ignores case, so "icao9303" gives ICAO9303; any other text, empty included,
            // falls back to UNDEFINED.
            return when(value.uppercase()) {
                "ICAO9303" -> ICAO9303
                else -> UNDEFINED
            }
        }
    }
}
