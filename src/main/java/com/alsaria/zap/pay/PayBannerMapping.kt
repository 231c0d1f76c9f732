/*
 * Converts banner data from two sources into the common PayBannerContent: promotion settings and
 * Braze content cards. Settings map field by field. Cards take their localised text from string
 * extras, keyed by field name plus a language suffix, and fall back to the card's own image.
 */
package com.alsaria.zap.pay

import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.model.launchdarkly.PromotionBannerSettings

/**
 * Settings carry a single image URL, which is wrapped in MultilingualText; topic and priority keep
 * their defaults.
 */
fun PromotionBannerSettings.fromPromotionBannerSettings(): PayBannerContent {
    return PayBannerContent(
        enabled = enabled,
        backgroundUrl = backgroundUrl,
        imageUrl = MultilingualText(imageUrl),
        actionUrl = actionUrl,
        description = description,
        footer = footer,
        showChevronIcon = showChevronIcon,
        descriptionColourHex = descriptionColourHex,
        footerColourHex = footerColourHex,
        chevronIconColourHex = chevronIconColourHex,
        backgroundColourHex = backgroundColourHex,
    )
}

fun Card.fromCard(): PayBannerContent {
    // Only the image-bearing card types expose imageUrl; text announcements and unknown card types
    // give null.
    val imageUrl = when (this) {
        is TextAnnouncementCard -> null
        is CaptionedImageCard -> this.imageUrl
        is ShortNewsCard -> this.imageUrl
        is ImageOnlyCard -> this.imageUrl
        else -> null
    }
    return PayBannerContent(
        imageUrl = if (!extras["imageUrl-en"].isNullOrBlank()) {
            MultilingualText(
                extras["imageUrl-en"],
                extras["imageUrl-ms"],
                extras["imageUrl-zh-Hans"],
                extras["imageUrl-zh-Hant"],
                extras["imageUrl-ta"]
            )
        } else {
            MultilingualText(imageUrl)
        },
        actionUrl = this.url ?: "",
        description = MultilingualText(
            extras["title-en"],
            extras["title-ms"],
            extras["title-zh-Hans"],
            extras["title-zh-Hant"],
            extras["title-ta"]
        ),
        footer = MultilingualText(
            extras["footer-en"],
            extras["footer-ms"],
            extras["footer-zh-Hans"],
            extras["footer-zh-Hant"],
            extras["footer-ta"]
        ),
        topic = extras["topic"],
        priority = extras["priority"] == "true",
        backgroundColourHex = extras["backgroundColourHex"]
    )
}
