package com.alsaria.zap.model.launchdarkly

import java.util.HashMap

import u5.c_2

data class PromotionHomePageSettings(
    @c_2(value = "enable")
    val enable: Boolean? = false,

    @c_2(value = "title")
    val title: HashMap<String, String>? = null,

    @c_2(value = "description")
    val description: HashMap<String, String>? = null,

    @c_2(value = "maxItems")
    val maxItems: Int = DEFAULT_MAX_ITEMS,
) {
    companion object {
        const val DEFAULT_MAX_ITEMS = 10
    }

    /**
     * A null enable counts as disabled, the same as false.
     */
    fun isEnabled(): Boolean = enable == true
}
