/*
 * Lists a fleet card's expiry states, and Gson maps each constant to the JSON string of the same
 * name.
 */
package my.setel.client.model.fleet

import com.google.gson.annotations.SerializedName

enum class FleetCardExpirationStatus {
    @SerializedName("EXPIRED")
    EXPIRED,

    @SerializedName("EXPIRING")
    EXPIRING,

    @SerializedName("NOT_YET_EXPIRED")
    NOT_YET_EXPIRED,
}
