package remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Remote settings of the underage restriction: whether it applies and the minimum age; a missing
 * value is null and the callers apply their defaults.
 */
data class RemoteConfigValue(
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("minimumAge")
    val minimumAge: Int? = null,
)
