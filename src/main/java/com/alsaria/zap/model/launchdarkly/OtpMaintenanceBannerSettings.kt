/*
 * Describes a maintenance banner read through Gson: an on/off flag plus optional text in several
 * languages.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class OtpMaintenanceBannerSettings(
    @SerializedName("enable") val enable: Boolean? = false,
    @SerializedName("description") val description: MultilingualText? = null,
)
