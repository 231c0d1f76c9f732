package app.miniapp

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

/**
 * A mini app that a remote setting names: where it loads from and how its screen is dressed.
 */
data class MiniAppSourceItem(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("title")
    val title: MultilingualText = MultilingualText(),
    @SerializedName("logoUrl")
    val logoUrl: String? = null,
    @SerializedName("helpUrl")
    val helpUrl: String? = null,
    @SerializedName("isNative")
    val isNative: Boolean = false,
    @SerializedName("showWebPageTitle")
    val showWebPageTitle: Boolean? = null,
    @SerializedName("headerActionUrl")
    val headerActionUrl: String? = null,
)
