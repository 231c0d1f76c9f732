/*
 * Holds two optional integer point thresholds that Gson reads from the JSON keys of the same name.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class MesraLinkingBannerSettings(
    @SerializedName("maxPointsToShowLinkPhysical") val maxPointsToShowLinkPhysical: Int? = null,
    @SerializedName("maxPointsToShowActivateScanNPay") val maxPointsToShowActivateScanNPay: Int? = null,
)
