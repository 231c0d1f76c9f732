/*
 * Gives a quick action's target as a deeplink or as a URL pair for logged-in and logged-out users.
 */
package com.alsaria.zap.model.launchdarkly

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class QuickActionModel(
    @SerializedName(value = "url")
    val url: QuickActionUrl? = null,

    @SerializedName(value = "deeplink")
    val deeplink: String? = null,
) : Serializable {
    /**
     * A non-null deeplink alone is enough; otherwise the url must exist and be enabled.
     */
    fun isEnabled(): Boolean = deeplink != null || (url?.isEnabled() == true)
}
