package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

/**
 * Data class wrapping the pay tab banner config.
 */
data class PayTabBanner(
    @SerializedName("isEnabled") val isEnabled: Boolean? = null,
    @SerializedName("description") val description: MultilingualText? = null
)
