package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * Both urls are nullable and default to null when absent.
 */
data class SetelSupportUrl(
    @c_2("url")
    val url: String? = null,
    @c_2("authUrl")
    val authUrl: String? = null,
)
