package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * A null articleUrl means no article link is given.
 */
data class CardContentUrl(
    @c_2("articleUrl")
    val articleUrl: String? = null
)
