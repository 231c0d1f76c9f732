package com.alsaria.zap.model.launchdarkly

import u5.SerializedName

/**
 * Both fields may be null; callers must check url before opening it.
 */
data class CommonWebviewUrl(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("title")
    val title: MultilingualText? = null,
)
