package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * Null and false should both be treated as not showing tracking.
 */
data class CarbonFootprint(
    @c_2("isShowCarbonTracking")
    val isShowCarbonTracking: Boolean? = false
)
