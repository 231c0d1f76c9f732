/*
 * Gson-parsed banner pairing an optional tier with optional localized description text.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class Banner(
    @SerializedName("tier") val tier: Tier? = null,
    @SerializedName("description") val description: MultilingualText? = null
)
