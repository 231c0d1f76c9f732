/*
 * Converts a Braze content card into an InboxMessage for the text announcement, captioned image
 * and short news card types, and returns null for any other card type. Each branch takes the list
 * headline and summary from the card's extras when those keys are present and falls back to the
 * card's own title and description. It scales the creation time to milliseconds and copies the
 * view and web-view flags unchanged.
 */
package com.alsaria.zap.inbox

import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import java.util.Date

/**
 * Extras override card fields only for headline and summary. A missing "message_id" extra becomes
 * an empty messageId rather than null.
 */
fun Card.toInboxMessage(): InboxMessage? {
    return when (this) {
        is TextAnnouncementCard -> {
            // imgUrl is not passed here, because this card type carries no image URL in this
            // mapping.
            InboxMessage(
                id = id,
                headline = extras["list-headline"] ?: this.title ?: "",
                summary = extras["list-summary"] ?: this.description,
                title = this.title ?: "",
                description = this.description,
                url = this.url,
                createdAt = Date(this.created * 1000),
                domain = this.domain,
                isViewed = this.viewed,
                isOpenUriInWebView = this.openUriInWebView,
                messageId = extras["message_id"] ?: ""
            )
        }

        is CaptionedImageCard -> {
            // Unlike the other two branches, title goes in with no "" fallback, both as the
            // headline fallback and as the title.
            InboxMessage(
                id = id,
                headline = extras["list-headline"] ?: this.title,
                summary = extras["list-summary"] ?: this.description,
                title = this.title,
                description = this.description,
                url = this.url,
                imgUrl = this.imageUrl,
                createdAt = Date(this.created * 1000),
                domain = domain,
                isViewed = this.viewed,
                isOpenUriInWebView = this.openUriInWebView,
                messageId = extras["message_id"] ?: ""
            )
        }

        is ShortNewsCard -> {
            // This matches the text announcement branch but also copies imageUrl into imgUrl.
            InboxMessage(
                id = this.id,
                headline = extras["list-headline"] ?: this.title ?: "",
                summary = extras["list-summary"] ?: this.description,
                title = this.title ?: "",
                description = this.description,
                url = this.url,
                imgUrl = this.imageUrl,
                createdAt = Date(this.created * 1000),
                domain = domain,
                isViewed = this.viewed,
                isOpenUriInWebView = this.openUriInWebView,
                messageId = extras["message_id"] ?: ""
            )
        }

        else -> {
            // A card of any other subtype produces no message at all.
            return null
        }
    }
}
