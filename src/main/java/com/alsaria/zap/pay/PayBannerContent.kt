/*
 * Holds what a pay banner needs to render; every field is nullable, and the defaults describe a
 * disabled, non-priority banner with white text colours and a visible chevron.
 */
package com.alsaria.zap.pay

import com.alsaria.zap.model.launchdarkly.MultilingualText

data class PayBannerContent(
    val enabled: Boolean? = false,
    val imageUrl: MultilingualText? = null,
    val backgroundUrl: String? = null,
    val actionUrl: String? = null,
    val description: MultilingualText? = null,
    val footer: MultilingualText? = null,
    val showChevronIcon: Boolean? = true,
    val descriptionColourHex: String? = "#FFFFFF",
    val footerColourHex: String? = "#FFFFFF",
    val chevronIconColourHex: String? = "#FFFFFF",
    val backgroundColourHex: String? = null,
    val topic: String? = null,
    val priority: Boolean? = false,
)
