/*
 * Gson model pairing an enabled flag with an optional localized title, disabled by default.
 */
package app.remoteconfig.model

import com.google.gson.annotations.SerializedName
import com.alsaria.zap.model.launchdarkly.MultilingualText

class TitleToggleSettings(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("title") val title: MultilingualText? = null
)
