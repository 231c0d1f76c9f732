/*
 * Gson-mapped settings with an enable switch that defaults to false, an optional animation URL and
 * optional tooltip content.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class SetelAINBA(
    @SerializedName("enable")
    val isEnabled: Boolean = false,
    @SerializedName("lottieAnimationUrl")
    val lottieAnimationUrl: String? = null,
    @SerializedName("tooltipContent")
    val tooltipContent: TooltipContent? = null,
) {
    /**
     * Description and CTA have no defaults, so if the JSON omits them, Gson can leave these
     * non-null fields null.
     */
    data class TooltipContent(
        @SerializedName("description")
        val description: MultilingualText,
        @SerializedName("cta")
        val ctaText: MultilingualText,
        @SerializedName("actionUrl")
        val actionUrl: String? = null,
    )
}
