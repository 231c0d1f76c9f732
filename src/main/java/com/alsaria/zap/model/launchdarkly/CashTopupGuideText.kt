package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * A step of -1 marks a step that was never set.
 */
data class CashTopupGuideText(
    @c_2("step")
    val step: Int = -1,

    @c_2("text")
    val text: MultilingualText? = null

)
