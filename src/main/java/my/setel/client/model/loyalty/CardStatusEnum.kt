/*
 * Lists loyalty card statuses. Gson maps each JSON name to a constant through its SerializedName
 * annotation, while fromValue does the same lookup for plain strings.
 */
package my.setel.client.model.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Status
 *
 * Values: ACTIVE,ISSUED,SUSPENDED,BLOCKED,FRAUDBLOCKED,CLPBLOCKED,CLOSED
 */

enum class CardStatusEnum(val value: String) {
    @SerializedName(value = "ACTIVE")
    ACTIVE("ACTIVE"),
    @SerializedName(value = "ISSUED")
    ISSUED("ISSUED"),
    @SerializedName(value = "SUSPENDED")
    SUSPENDED("SUSPENDED"),
    @SerializedName(value = "BLOCKED")
    BLOCKED("BLOCKED"),
    @SerializedName(value = "FRAUDBLOCKED")
    FRAUDBLOCKED("FRAUDBLOCKED"),
    @SerializedName(value = "CLPBLOCKED")
    CLPBLOCKED("CLPBLOCKED"),
    @SerializedName(value = "CLOSED")
    CLOSED("CLOSED");
    companion object {
        /**
         * Scans all seven constants for an exact, case-sensitive value and returns null when
         * nothing matches, as for "active".
         */
        fun fromValue(text: String) = values().find { it.value == text }
    }
}
