package com.alsaria.zap.model.launchdarkly

import u5.SerializedName

data class ThematicSplashScreen(
    @SerializedName("asset")
    val asset: String,
) : FeatureComponent {
    /**
     * Guards against Gson leaving the non-null field null when "asset" is absent.
     */
    override fun isValid(): Boolean =
        asset != null
}
