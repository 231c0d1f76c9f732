/*
 * Gson-mapped guide step and its text, where step defaults to -1.
 */
package com.alsaria.zap.model.launchdarkly

import com.google.gson.annotations.SerializedName

data class CashTopupGuideText(
    @SerializedName("step")
    val step: Int = -1,

    @SerializedName("text")
    val text: MultilingualText? = null

)
