/*
 * Lists upload resolutions and converts them to and from their text labels.
 */
package com.ixrerex.core.enums

enum class UploadResolution {
    DEBUG,
    FHD,
    UHD;

    /**
     * Labels differ from constant names: FHD prints as "FULL_HD" and UHD as "4K".
     */
    override fun toString(): String {
        return when(this) {
            DEBUG -> "DEBUG"
            FHD -> "FULL_HD"
            UHD -> "4K"
        }
    }

    companion object {
        fun fromString(value: String): UploadResolution {
            // Parses the toString labels ignoring case; unknown text, including the name "UHD",
            // falls back to FHD.
            return when(value.uppercase()) {
                "DEBUG" -> DEBUG
                "FULL_HD" -> FHD
                "4K" -> UHD
                else -> FHD
            }
        }
    }
}
