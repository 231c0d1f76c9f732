package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * All three entries default to null, so a payload missing any key still parses.
 */
data class WelcomeTitleDescription(
    @c_2("welcome1") val welcome1: TitleDescription? = null,
    @c_2("welcome2") val welcome2: TitleDescription? = null,
    @c_2("welcome3") val welcome3: TitleDescription? = null
)
