package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * An absent order becomes 0, so unordered sections tie at zero.
 */
data class Section(
    @c_2("key") val key: DynamicHomepageKey? = null,
    @c_2("order") val order: Int = 0
)
