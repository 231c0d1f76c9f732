/*
 * Gson-mapped holder for a single nullable article URL.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class CardContentUrl(
    @SerializedName("articleUrl")
    val articleUrl: String? = null
)
