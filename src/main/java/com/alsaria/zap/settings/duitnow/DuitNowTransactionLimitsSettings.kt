/*
 * Gson-mapped flag payload for the transaction-limits entry: an enabled switch, off by default,
 * and an optional title.
 */
package com.alsaria.zap.settings.duitnow

import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.google.gson.annotations.SerializedName

class DuitNowTransactionLimitsSettings(
    @SerializedName("enabled")
    val enabled: Boolean = false,
    @SerializedName("title")
    val title: MultilingualText? = null,
)
