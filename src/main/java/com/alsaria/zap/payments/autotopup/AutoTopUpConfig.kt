/*
 * Holds auto top-up settings mapped from JSON keys by Gson: an enabled flag plus optional
 * multilingual texts for the title and each state description.
 */
package com.alsaria.zap.payments.autotopup

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

class AutoTopUpConfig(
    @SerializedName("enabled") val enabled: Boolean = false,
    @SerializedName("title") val title: MultilingualText? = null,
    @SerializedName("activatingDescription") val activatingDescription: MultilingualText? = null,
    @SerializedName("deactivatingDescription") val deactivatingDescription: MultilingualText? = null,
    @SerializedName("savingDescription") val savingDescription: MultilingualText? = null,
)
