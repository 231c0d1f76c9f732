/*
 * Gson-mapped cash top-up settings: two flags for showing cash top-up in top-up and a guide prompt
 * in the pay tab, plus optional guide text and a station link. Fields missing from the JSON keep
 * these defaults.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class CashTopupSettings(
    @SerializedName("showCashTopUpOptionInTopup")
    val showCashTopUpOptionInTopup: Boolean? = false,
    @SerializedName("promptGuideInPayTab")
    val promptGuideInPayTab: Boolean? = false,
    @SerializedName("promptGuideText")
    val promptGuideText: List<CashTopupGuideText>? = null,
    @SerializedName("promptGuideAvailableStations")
    val promptGuideAvailableStations: CashTopupGuideAvailableStationsLink? = null,
)
