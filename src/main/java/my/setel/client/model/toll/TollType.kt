package my.setel.client.model.toll

import com.google.gson.annotations.SerializedName

/**
 * Represents the type of toll
 */
enum class TollType {
    /**
     * name for open toll
     */
    @SerializedName("OPEN")
    OPEN,

    /**
     * name for closed toll
     */
    @SerializedName("CLOSED")
    CLOSED,

    /**
     * default value
     */
    UNKNOWN
    ;

    companion object {

        /**
         * Converts a string to a [TollType].
         * Uses the enum name (e.g., "OPEN") instead of serialized
         */
        fun fromString(value: String?): TollType {
            // Matches on enum names ignoring case, so "open" and "Open" map to OPEN; null or
            // unmatched text yields UNKNOWN.
            return entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
