/*
 * Gson maps the welcome1, welcome2 and welcome3 keys into three optional TitleDescription entries,
 * each null when absent.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class WelcomeTitleDescription(
    @SerializedName("welcome1") val welcome1: TitleDescription? = null,
    @SerializedName("welcome2") val welcome2: TitleDescription? = null,
    @SerializedName("welcome3") val welcome3: TitleDescription? = null
)
