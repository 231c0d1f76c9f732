/*
 * Gson-mapped pair of a plain URL and an auth URL, both nullable and defaulting to null.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class SetelSupportUrl(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("authUrl")
    val authUrl: String? = null,
)
