/*
 * Lists the statuses a place can show and maps raw status text onto them.
 */
package com.alsaria.zap.search

enum class PlaceStatus {
    ACTIVE,
    MAINTENANCE,
    COMING_SOON,
    INACTIVE,
    CLOSED,
    OCCUPIED;

    companion object {
        /**
         * Matching ignores case, "open" also gives ACTIVE, and null or unknown text gives
         * INACTIVE; "Coming-Soon" gives COMING_SOON.
         */
        fun fromStatusString(value: String?) = when (value?.lowercase()) {
            "maintenance" -> MAINTENANCE
            "coming-soon" -> COMING_SOON
            "active" -> ACTIVE
            "closed" -> CLOSED
            "open" -> ACTIVE
            "occupied" -> OCCUPIED
            else -> INACTIVE
        }
    }
}
