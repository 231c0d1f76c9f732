/*
 * Holds optional light and dark image URLs that Gson fills from matching JSON keys.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class MethodsAcceptedImageUrl(
    @SerializedName("light") val light: String? = null,
    @SerializedName("dark") val dark: String? = null
)
