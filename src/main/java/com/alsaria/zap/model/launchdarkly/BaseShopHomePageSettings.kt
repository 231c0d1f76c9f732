/*
 * Holds shop home page display settings read from JSON by Gson, with each key mapped through
 * SerializedName; every field is nullable and is null when its key is absent.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName
import java.util.HashMap

open class BaseShopHomePageSettings(
    @SerializedName("title")
    val title: HashMap<String, String>? = null,

    @SerializedName("logoUrl")
    val logoUrl: String? = null,

    @SerializedName("headerType")
    val headerType: String? = null,

    @SerializedName("showWebPageTitle")
    val showWebPageTitle: Boolean? = null,

    @SerializedName("headerActionUrl")
    val headerActionUrl: String? = null
)
