/*
 * Converts two kinds of source objects into the list's Promotion items. Cards take their text and
 * localized images from string extras. Promotion records carry only single-language text. Neither
 * mapper sets every field: cards get no id, and records keep the default priority.
 */
package com.alsaria.zap.dashboard.promotion

import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.alsaria.zap.model.launchdarkly.MultilingualText
import my.setel.client.model.setel_web.Promotion

fun Card.toPromotion(): ItemPromotion.Promotion {
    // Text-only cards and any card type not listed here have no image of their own.
    val bannerImageUrl = when (this) {
        is TextAnnouncementCard -> null
        is CaptionedImageCard -> imageUrl
        is ShortNewsCard -> imageUrl
        is ImageOnlyCard -> imageUrl
        else -> null
    }
    // Only the exact string "true" sets priority, so a missing key or "TRUE" gives false.
    val priority = extras["priority"] == "true"
    return ItemPromotion.Promotion(
        url = this.url,
        title = extras["topic"],
        description = MultilingualText(
            en = extras["title-en"],
            ms = extras["title-ms"],
            zhHans = extras["title-zh-Hans"],
            zhHant = extras["title-zh-Hant"],
            ta = extras["title-ta"],
        ),
        // Without localized image URLs in the extras, the card's own image is used
        imageUrl = if (extras["imageUrl-en"].isNullOrBlank()) {
            // For example, an imageUrl-en of " " is blank, so only en is set, to the card image or
            // to null.
            MultilingualText(
                en = bannerImageUrl,
            )
        } else {
            MultilingualText(
                en = extras["imageUrl-en"],
                ms = extras["imageUrl-ms"],
                zhHans = extras["imageUrl-zh-Hans"],
                zhHant = extras["imageUrl-zh-Hant"],
                ta = extras["imageUrl-ta"],
            )
        },
        priority = priority,
    )
}

fun Promotion.toItemPromotion(): ItemPromotion.Promotion {
    // Each source string fills only the en slot, and the other languages stay unset.
    return ItemPromotion.Promotion(
        id = this.id,
        url = this.url,
        title = this.title,
        description = MultilingualText(
            en = this.description,
        ),
        imageUrl = MultilingualText(
            en = this.imageUrl,
        ),
    )
}
