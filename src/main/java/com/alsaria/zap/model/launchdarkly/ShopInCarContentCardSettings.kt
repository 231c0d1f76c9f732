package com.alsaria.zap.model.launchdarkly

import u5.c_2

data class ShopInCarContentCardSettings(
    @c_2("imageUrl") val imageUrl: String?
) : FeatureComponent {

    /**
     * Null, empty or whitespace-only imageUrl makes the card invalid.
     */
    override fun isValid(): Boolean {
        return !imageUrl.isNullOrBlank()
    }
}
