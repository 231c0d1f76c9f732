/*
 * Holds banner settings that Gson reads through the serialized field names, and turns the
 * free-text state into a NotificationStyle.
 */
package com.alsaria.zap.settings.duitnow.transactionlimit

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.ui.view.NotificationStyle
import com.google.gson.annotations.SerializedName

data class DuitNowBannerSettings(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("description") val description: MultilingualText? = null,
    @SerializedName("state") val state: String? = null,
) {
    /**
     * A null or unknown state, such as "critical", falls back to Info, the same as "information".
     */
    val bannerStyle: NotificationStyle
        get() = when (state) {
            "information" -> NotificationStyle.Info
            "warning" -> NotificationStyle.Warning
            "error" -> NotificationStyle.Error
            else -> NotificationStyle.Info
        }

    companion object
}
