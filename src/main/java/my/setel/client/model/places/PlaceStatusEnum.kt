/*
 * Lists the place statuses and how each is named in JSON and in code. Gson writes the lowercase
 * annotation value and also accepts the uppercase alternate when reading.
 */
package my.setel.client.model.places

import com.google.gson.annotations.SerializedName

enum class PlaceStatusEnum(val value: String) {
    /**
     * The annotation applies only to Gson; fromValue matches against the uppercase constructor
     * argument instead.
     */
    @SerializedName(value = "open", alternate = ["OPEN"])
    OPEN("OPEN"),
    @SerializedName(value = "inactive", alternate = ["INACTIVE"])
    INACTIVE("INACTIVE"),
    @SerializedName(value = "active", alternate = ["ACTIVE"])
    ACTIVE("ACTIVE"),
    @SerializedName(value = "maintenance", alternate = ["MAINTENANCE"])
    MAINTENANCE("MAINTENANCE"),
    @SerializedName(value = "closed", alternate = ["CLOSED"])
    CLOSED("CLOSED"),
    @SerializedName(value = "coming-soon", alternate = ["COMING-SOON"])
    COMING_SOON("COMING_SOON"),
    @SerializedName(value = "occupied", alternate = ["OCCUPIED"])
    OCCUPIED("OCCUPIED");

    companion object {
        /**
         * Linear, case-sensitive scan over the value strings that returns null when none match:
         * "COMING_SOON" gives COMING_SOON, but the JSON forms "coming-soon" and "open" both give
         * null.
         */
        fun fromValue(text: String): PlaceStatusEnum? {
            values().forEach {
                if (it.value == text) {
                    return it
                }
            }

            return null
        }
    }
}
