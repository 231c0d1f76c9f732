/*
 * Gson model holding one asset string; it counts as valid only when asset is non-null.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class ThematicSplashScreen(
    @SerializedName("asset")
    val asset: String,
) : FeatureComponent {
    override fun isValid(): Boolean =
        asset != null
}
