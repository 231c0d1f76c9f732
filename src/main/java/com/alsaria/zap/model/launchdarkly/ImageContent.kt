/*
 * Wraps one image URL from Gson-parsed JSON, defaulting to an empty string.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class ImageContent(
    @SerializedName("imageUrl")
    val imageUrl: String = "",
)
