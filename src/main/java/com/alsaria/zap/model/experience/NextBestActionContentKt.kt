/*
 * Converts cards into NextBestActionContent and then into list items. Braze cards map by subtype,
 * while their extras supply the per-language descriptions, category, colour and rewards label.
 * PersonalisedNBA rows map with one description copied into every language. The list-item step
 * computes two flags across the whole list and puts the same values on every item.
 */
package com.alsaria.zap.model.experience

import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.alsaria.zap.dashboard.nextBestAction.ItemNextBestAction
import com.alsaria.zap.db.model.PersonalisedNBA
import com.alsaria.zap.model.launchdarkly.MultilingualText

fun Card.toNextBestActionContent(): NextBestActionContent {
    val title = when (this) {
        is TextAnnouncementCard -> title
        is CaptionedImageCard -> title
        is ShortNewsCard -> title
        else -> null
    }

    // Only these three subtypes carry a description; any other card yields null here, which then
    // becomes the fallback below.
    val description = when (this) {
        is TextAnnouncementCard -> description
        is CaptionedImageCard -> description
        is ShortNewsCard -> description
        else -> null
    }

    // The card's domain field becomes the call-to-action text; unlike description, ImageOnlyCard
    // is included here.
    val ctaText = when (this) {
        is TextAnnouncementCard -> domain
        is CaptionedImageCard -> domain
        is ShortNewsCard -> domain
        is ImageOnlyCard -> domain
        else -> null
    }

    // TextAnnouncementCard has no image, so it falls through to null.
    val imageUrl = when (this) {
        is CaptionedImageCard -> imageUrl
        is ShortNewsCard -> imageUrl
        is ImageOnlyCard -> imageUrl
        else -> null
    }

    val fallbackText = description

    return NextBestActionContent(
        cardId = this.id,
        isViewed = this.viewed,
        description = extras["description-en"]?.takeIf { it.isNotBlank() }?.let {
            MultilingualText(
                en = extras["description-en"],
                ms = extras["description-ms"],
                zhHans = extras["description-zh-Hans"],
                zhHant = extras["description-zh-Hant"],
                ta = extras["description-ta"],
            )
        } ?: MultilingualText(fallbackText),
        imageUrl = imageUrl,
        actionUrl = this.url,
        ctaText = ctaText,
        cardCategory = extras[CARD_CATEGORY],
        backgroundColorHex = extras[BACKGROUND_COLOR_HEX],
        rewardsLabel = extras[REWARDS_LABEL],
    )
}

private const val CARD_CATEGORY = "cardCategory"
private const val REWARDS_LABEL = "rewardsLabel"
private const val BACKGROUND_COLOR_HEX = "backgroundColorHex"

fun List<NextBestActionContent>.toItemNextBestActionList(): List<ItemNextBestAction> {
    // More than two items counts as multiple tiles: a list of 3 sets hasMultiTiles true on all
    // three, while a list of 2 sets it false.
    val hasMultipleTiles = this.size > 2
    // A single non-empty label anywhere sets hasRewardsLabel true on every item, including items
    // whose own label is null or empty.
    val hasRewardsLabel = this.any { !it.rewardsLabel.isNullOrEmpty() }

    return this.map {
        ItemNextBestAction.NextBestAction(
            cardId = it.cardId,
            isViewed = it.isViewed,
            description = it.description,
            imageUrl = it.imageUrl,
            actionUrl = it.actionUrl,
            ctaText = it.ctaText,
            cardCategory = it.cardCategory,
            backgroundColorHex = it.backgroundColorHex,
            rewardsLabel = it.rewardsLabel,
            hasMultiTiles = hasMultipleTiles,
            hasRewardsLabel = hasRewardsLabel,
        )
    }
}

fun List<PersonalisedNBA>.toNextBestActionContent(): List<NextBestActionContent> {
    return this.map {
        // isViewed, ctaText, cardCategory, backgroundColorHex and rewardsLabel keep their
        // defaults, so rewardsLabel here is an empty string, not null.
        NextBestActionContent(
            cardId = it.key,
            description = MultilingualText(
                en = it.description,
                ms = it.description,
                zhHans = it.description,
                zhHant = it.description,
                ta = it.description,
            ),
            imageUrl = it.imageUrl,
            actionUrl = it.actionUrl,
            isHighlight = it.isHighlight,
        )
    }
}
