package com.alsaria.zap.model.launchdarkly

import u5.c_2

data class PetrolCreditCardUpsellSettings(
    @c_2("enabled")
    val isEnabled: Boolean = false,
    @c_2("icon")
    val icon: IconType? = null,
    @c_2("description")
    val description: MultilingualText? = null,
    @c_2("action")
    val action: MultilingualText? = null,
    @c_2("url")
    val url: String? = null
) {
    /**
     * This is false when icon or its type is null, because equals on a null receiver only matches
     * null.
     */
    val isLottie = icon?.type.equals("lottie", ignoreCase = true)
}
