package com.alsaria.zap.model.launchdarkly

import u5.c_2

data class CustomFeatureTileSettings(
    @c_2("id") val id: String? = null,
    @c_2("option") val option: String? = null,
    @c_2("order") val order: Int = DEFAULT_ORDER,
    @c_2("isHighlight") val isHighlight: Boolean = false,
    @c_2("categoryKey") val categoryKey: String = DEFAULT_CATEGORY_KEY,
) {
    companion object {
        /**
         * Tiles with no order use 99, which sorts them after those with a smaller explicit order.
         */
        const val DEFAULT_ORDER = 99
        const val DEFAULT_CATEGORY_KEY = "others"
    }
}
