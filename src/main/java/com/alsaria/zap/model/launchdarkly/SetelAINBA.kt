package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * Every field has a default, so a missing key leaves the feature disabled with no animation or
 * tooltip.
 */
data class SetelAINBA(
    @c_2("enable")
    val isEnabled: Boolean = false,
    @c_2("lottieAnimationUrl")
    val lottieAnimationUrl: String? = null,
    @c_2("tooltipContent")
    val tooltipContent: TooltipContent? = null,
) {
    data class TooltipContent(
        @c_2("description")
        val description: MultilingualText,
        @c_2("cta")
        val ctaText: MultilingualText,
        @c_2("actionUrl")
        val actionUrl: String? = null,
    )
}
