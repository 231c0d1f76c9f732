package com.alsaria.zap.model.launchdarkly

import u5.c_2

data class CashTopupGuideAvailableStationsLink(
    @c_2("enable")
    val enable: Boolean? = false,

    @c_2("url")
    val url: String? = null

) {
    /**
     * Requires an explicit true and a non-empty url; an empty string counts as disabled.
     */
    val isEnabled: Boolean
        get() = (enable == true) && !url.isNullOrEmpty()
}
