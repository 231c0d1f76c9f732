/*
 * Carries a nullable enabled flag and an optional multilingual description, which Gson binds to
 * the JSON keys enabled and description.
 */
package account.settings

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

data class PinOnStreetParking(
    @SerializedName("enabled") val enabled: Boolean? = false,
    @SerializedName("description") val description: MultilingualText? = null,
)
