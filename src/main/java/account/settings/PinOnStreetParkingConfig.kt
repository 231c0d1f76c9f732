package account.settings

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

/**
 * Remote settings of the passcode requirement for on-street parking, with the description of
 * what it covers; a missing value is null.
 */
data class PinOnStreetParkingConfig(
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("description")
    val description: MultilingualText? = null,
)
