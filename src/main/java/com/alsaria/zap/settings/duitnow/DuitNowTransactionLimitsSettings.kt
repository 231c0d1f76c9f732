package com.alsaria.zap.settings.duitnow

import com.alsaria.zap.model.launchdarkly.MultilingualText
import u5.c_2

/**
 * Omitted values default to disabled with no title.
 */
class DuitNowTransactionLimitsSettings(
    @c_2("enabled")
    val enabled: Boolean = false,
    @c_2("title")
    val title: MultilingualText? = null,
)
