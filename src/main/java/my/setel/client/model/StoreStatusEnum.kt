/*
 * Store statuses that Gson maps through @SerializedName, accepting both the lowercase and the
 * uppercase spelling of each status. fromValue is a separate lookup that matches only the
 * lowercase value.
 */
package my.setel.client.model

import com.google.gson.annotations.SerializedName

enum class StoreStatusEnum(val value: String) {

    /**
     * Both "active" and "ACTIVE" deserialize to ACTIVE, while a mixed-case "Active" matches
     * neither. Serializing writes "active".
     */
    @SerializedName(value = "active", alternate = ["ACTIVE"])
    ACTIVE("active"),

    @SerializedName(value = "inactive", alternate = ["INACTIVE"])
    INACTIVE("inactive"),

    @SerializedName(value = "coming-soon", alternate = ["COMING-SOON"])
    COMING_SOON("coming-soon"),

    @SerializedName(value = "maintenance", alternate = ["MAINTENANCE"])
    MAINTENANCE("maintenance"),

    @SerializedName(value = "busy", alternate = ["BUSY"])
    BUSY("busy");

    companion object {
        /**
         * Convert the provided [text] into an instance of [StoreStatusEnum].
         */
        fun fromValue(text: kotlin.String): StoreStatusEnum? {
            // Compares only against value, so fromValue("ACTIVE") returns null even though Gson
            // accepts that spelling.
            for (v in entries) {
                if (v.value == text) {
                    return v
                }
            }
            return null
        }
    }
}
