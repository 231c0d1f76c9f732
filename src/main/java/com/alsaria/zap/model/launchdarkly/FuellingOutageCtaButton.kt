package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * The button is off and untitled unless both fields are supplied.
 */
data class FuellingOutageCtaButton(
    @field:c_2("is_enable")
    val isEnable: Boolean = false,
    @field:c_2("title")
    val title: MultilingualText? = null,
)
