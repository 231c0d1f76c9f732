package account.settings

import com.google.gson.annotations.SerializedName

/**
 * Remote settings of the passcode requirement for on-street parking; a missing value is null.
 */
data class PinOnStreetParkingConfig(
    @SerializedName("enabled")
    val enabled: Boolean? = null,
)
