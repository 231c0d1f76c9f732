/*
 * Gson-mapped feature card settings: an enabled flag, a localized description, and optional
 * background color, deeplink and image strings.
 */
package app.remoteconfig.model

import com.google.gson.annotations.SerializedName
import com.alsaria.zap.model.launchdarkly.MultilingualText

/**
 * All parameters have defaults, so an instance can be built disabled and empty.
 */
class FeatureSettings(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("featureDescription") val featureDescription: MultilingualText? = null,
    @SerializedName("backgroundColor") val backgroundColor: String? = null,
    @SerializedName("deeplinkUrl") val deeplinkUrl: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null
)
