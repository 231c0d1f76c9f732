package com.alsaria.zap.model.launchdarkly

import serialization.SerializedName

data class MesraLinkingBannerSettings(
    @SerializedName("maxPointsToShowLinkPhysical") val maxPointsToShowLinkPhysical: Int? = null
)
