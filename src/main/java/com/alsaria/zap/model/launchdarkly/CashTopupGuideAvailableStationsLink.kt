/*
 * Gson-mapped enable flag and URL for a stations link.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class CashTopupGuideAvailableStationsLink(
    @SerializedName("enable")
    val enable: Boolean? = false,

    @SerializedName("url")
    val url: String? = null

) {
    /**
     * True only when enable is true and url is non-empty, so a null enable counts as off.
     */
    val isEnabled: Boolean
        get() = (enable == true) && !url.isNullOrEmpty()
}
