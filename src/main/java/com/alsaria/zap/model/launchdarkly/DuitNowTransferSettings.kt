/*
 * Holds Gson-mapped settings for a transfer entry, where the enabled flag on its own does not
 * switch the entry on.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class DuitNowTransferSettings(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("isNew")
    val isNew: Boolean = false,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("title")
    val title: MultilingualText? = null,
) {
    /**
     * True only when the flag is set and both imageUrl and title are present.
     */
    fun isEnabled(): Boolean = enabled && imageUrl != null && title != null
}
