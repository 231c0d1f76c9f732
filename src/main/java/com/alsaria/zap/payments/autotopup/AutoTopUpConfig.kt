package com.alsaria.zap.payments.autotopup

import com.alsaria.zap.model.launchdarkly.MultilingualText
import u5.c_2

/**
 * Every field has a default, so the config can be built with no arguments and stays disabled with
 * no texts until values are supplied.
 */
class AutoTopUpConfig(
    @c_2("enabled") val enabled: Boolean = false,
    @c_2("title") val title: MultilingualText? = null,
    @c_2("activatingDescription") val activatingDescription: MultilingualText? = null,
    @c_2("deactivatingDescription") val deactivatingDescription: MultilingualText? = null,
    @c_2("savingDescription") val savingDescription: MultilingualText? = null,
)
