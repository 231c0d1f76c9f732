/*
 * Holds Gson-mapped settings for a home page promotion: an on/off flag, string-keyed title and
 * description maps, and a cap on how many items to show.
 */
package com.alsaria.zap.model.launchdarkly

import java.util.HashMap

import com.google.gson.annotations.SerializedName

data class PromotionHomePageSettings(
    @SerializedName(value = "enable")
    val enable: Boolean? = false,

    @SerializedName(value = "title")
    val title: HashMap<String, String>? = null,

    @SerializedName(value = "description")
    val description: HashMap<String, String>? = null,

    @SerializedName(value = "maxItems")
    val maxItems: Int = DEFAULT_MAX_ITEMS,
) {
    companion object {
        const val DEFAULT_MAX_ITEMS = 10
    }

    /**
     * A null enable counts as off; only an explicit true turns the promotion on.
     */
    fun isEnabled(): Boolean = enable == true
}
