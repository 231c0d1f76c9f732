/*
 * Gson-mapped flag for showing carbon tracking, nullable and defaulting to false.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class CarbonFootprint(
    @SerializedName("isShowCarbonTracking")
    val isShowCarbonTracking: Boolean? = false
)
