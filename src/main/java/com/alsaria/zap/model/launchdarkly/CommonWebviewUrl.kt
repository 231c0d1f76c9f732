/*
 * Gson-mapped link with a localized title; both fields optional.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class CommonWebviewUrl(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("title")
    val title: MultilingualText? = null,
)
