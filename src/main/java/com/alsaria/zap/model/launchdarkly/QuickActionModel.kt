package com.alsaria.zap.model.launchdarkly

import java.io.Serializable

import u5.c_2

data class QuickActionModel(
    @c_2(value = "url")
    val url: QuickActionUrl? = null,

    @c_2(value = "deeplink")
    val deeplink: String? = null,
) : Serializable {
    /**
     * A deeplink alone enables it; a url needs both variants.
     */
    fun isEnabled(): Boolean = deeplink != null || (url?.isEnabled() == true)
}
