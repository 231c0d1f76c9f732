package app.remoteconfig.model

import com.google.gson.annotations.SerializedName
import com.alsaria.zap.model.launchdarkly.MultilingualText

/**
 * Configuration for a multilingual toggle feature banner
 */
class BannerToggleConfig(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("bannerText") val bannerText: MultilingualText? = null
)
