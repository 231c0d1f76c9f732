package app.remoteconfig.model

import com.google.gson.annotations.SerializedName
import com.alsaria.zap.model.launchdarkly.MultilingualText

/**
 * Configuration for a title toggle feature showing a single localized text
 */
class TitleToggleConfig(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("title") val title: MultilingualText? = null
)
