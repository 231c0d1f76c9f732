/*
 * Pairs a nullable multilingual label with a nullable URL string, both read by Gson.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class EvChargingRates(
    @SerializedName("label")
    val label: MultilingualText? = null,
    @SerializedName("url")
    val url: String? = null
)
