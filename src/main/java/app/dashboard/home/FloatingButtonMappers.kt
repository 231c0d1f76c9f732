/*
 * Builds floating action button content from one of two sources and returns the same type for
 * both. A content card's extras map can override the images, size, title and priority. A settings
 * object is mapped field by field.
 */
package app.dashboard.home

import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.alsaria.zap.model.launchdarkly.Dimension
import com.alsaria.zap.model.launchdarkly.FloatingActionButtonSettings
import com.alsaria.zap.model.launchdarkly.MultilingualText

/**
 * Extension functions to map different card types to [FloatingActionButtonContent]
 */
fun Card.toFloatingButtonContentFromCard(): FloatingActionButtonContent {
    // Text announcements carry no image, so only the image-bearing card types supply a fallback
    // URL.
    val legacyImageUrl = when (this) {
        is TextAnnouncementCard -> null
        is CaptionedImageCard -> imageUrl
        is ShortNewsCard -> imageUrl
        is ImageOnlyCard -> imageUrl
        else -> null
    }

    // Extract custom properties from card extras
    val priority = extras["priority"] == "true"
    val topic = extras["topic"]

    // Parse multilingual image URLs from extras
    val multilingualImageUrls = if (!extras["imageUrl-en"].isNullOrBlank()) {
        MultilingualText(
            en = extras["imageUrl-en"],
            ms = extras["imageUrl-ms"],
            zhHans = extras["imageUrl-zh-Hans"],
            zhHant = extras["imageUrl-zh-Hant"],
            ta = extras["imageUrl-ta"]
        )
    } else {
        MultilingualText(
            en = legacyImageUrl
        )
    }

    return FloatingActionButtonContent(
        imageUrl = multilingualImageUrls,
        url = url ?: "",
        dimension = Dimension(
            height = extras["fabHeight"]?.toInt() ?: 80,
            width = extras["fabWidth"]?.toInt() ?: 80
        ),
        title = topic,
        priority = priority
    )
}

// Extension function for LaunchDarkly settings to FloatingActionButtonContent
fun FloatingActionButtonSettings.toFloatingButtonContentFromSettings(): FloatingActionButtonContent {
    // Priority is not passed here, so it keeps its default of false, and the single image URL
    // fills only the English slot.
    return FloatingActionButtonContent(
        imageUrl = MultilingualText(
            en = imageUrl
        ),
        url = url,
        dimension = dimension,
        title = title
    )
}
