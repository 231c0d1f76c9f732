@file:JvmName("AdvertisingBannerSettingsKt")

package com.alsaria.zap.model.launchdarkly

/**
 * Convert a Card to AdvertisingBannerContent with locale-specific image selection
 * @receiver The promotional content from Braze SDK
 * @param type The type of promotion (HOME, FUEL_IN_PROGRESS, or FUEL_COMPLETED)
 * @return AdvertisingBannerContent with appropriate image based on type
 */
fun com.braze.models.cards.Card.toAdvertisingBannerContent(type: AdvertisingBannerType): AdvertisingBannerSettings.AdvertisingBannerContent {
    // Image URL of the card itself, used when no type-specific English image is set
    val defaultImageUrl = when (this) {
        is com.braze.models.cards.TextAnnouncementCard -> null
        is com.braze.models.cards.CaptionedImageCard -> imageUrl
        is com.braze.models.cards.ShortNewsCard -> imageUrl
        is com.braze.models.cards.ImageOnlyCard -> imageUrl
        else -> null
    }

    // Only the exact string "true" enables the flag; any other value or absence means false.
    val showAdsLogo = extras["showAdsLogo"] == "true"

    val priority = extras["priority"] == "true"

    // Determine the prefix based on type
    val prefix = when (type) {
        AdvertisingBannerType.FUEL_IN_PROGRESS -> "imageUrl-inProgress-"
        AdvertisingBannerType.FUEL_COMPLETED -> "imageUrl-completed-"
        AdvertisingBannerType.HOME -> "imageUrl-"
    }

    // First try to build multilingual image URLs from type-specific Braze custom fields
    val localizedImageUrl = if (!extras["${prefix}en"].isNullOrBlank()) {
        MultilingualText(
            en = extras["${prefix}en"],
            ms = extras["${prefix}ms"],
            zhHans = extras["${prefix}zh-Hans"],
            zhHant = extras["${prefix}zh-Hant"],
            ta = extras["${prefix}ta"]
        )
    } else {
        // Fallback carries only English, taken from the card image, which is null for text cards.
        MultilingualText(en = defaultImageUrl)
    }

    return AdvertisingBannerSettings.AdvertisingBannerContent(
        topic = extras["topic"],
        imageUrl = localizedImageUrl,
        actionUrl = url,
        order = 0,
        showAdsLogo = showAdsLogo,
        priority = priority
    )
}
