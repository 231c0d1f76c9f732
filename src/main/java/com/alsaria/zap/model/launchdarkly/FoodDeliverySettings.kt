/*
 * Holds food delivery entry settings read from JSON by Gson. Its flags default to false and its
 * title map defaults to empty rather than null, and it reports whether the header is native.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class FoodDeliverySettings(
    @SerializedName("enabled")
    val enabled: Boolean = false,

    @SerializedName("isNew")
    val isNew: Boolean = false,

    @SerializedName("isPilot")
    val isPilot: Boolean = false,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("title")
    val title: HashMap<String, String> = hashMapOf(),

    @SerializedName("logoUrl")
    val logoUrl: String? = null,

    @SerializedName("helpUrl")
    val helpUrl: String? = null,

    @SerializedName("headerType")
    val headerType: String? = null,

    @SerializedName("showWebPageTitle")
    val showWebPageTitle: Boolean = false,

    @SerializedName("headerActionUrl")
    val headerActionUrl: String? = null
) {

    /**
     * Case-sensitive match on native; a null headerType yields false rather than throwing.
     */
    val isNative: Boolean
        get() = headerType.equals("native")
}
