package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * All fields are nullable with null defaults, so any key may be absent.
 */
data class SetelHelpCentreLocales(
    @c_2("label")
    val label: String? = null,
    @c_2("langCode")
    val langCode: String? = null,
    @c_2("value")
    val value: String? = null,
)
