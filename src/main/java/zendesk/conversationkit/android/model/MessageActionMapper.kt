/*
 * Maps a transport message action DTO to a MessageAction, choosing the subtype from the DTO's type
 * string. Missing optional strings become empty strings, and missing flags become false.
 * Unrecognized types yield null.
 */
package zendesk.conversationkit.android.model

import payment.BuyType
import zendesk.conversationkit.android.internal.rest.model.MessageActionDto

fun MessageActionDto.toMessageAction(): MessageAction? {
    // Returning early on an unknown type lets the when below cover every MessageActionType without
    // an else branch.
    val type = MessageActionType.findByValue(type) ?: return null

    return when (type) {
        // A missing price becomes 0. A priceType of "paid" maps to PAID, and any other value,
        // including null, maps to OFFERED.
        MessageActionType.BUY -> MessageAction.Buy(
            text = text,
            metadata = metadata.orEmpty(),
            title = title.orEmpty(),
            url = url.orEmpty(),
            amount = price ?: 0L,
            currency = currency.orEmpty(),
            buyType = when (priceType) {
                "paid" -> BuyType.PAID
                else -> BuyType.OFFERED
            }

        )
        MessageActionType.LINK -> MessageAction.Link(
            text = text,
            metadata = metadata.orEmpty(),
            title = title.orEmpty(),
            url = url.orEmpty(),
            inNewWindow = inNewWindow ?: false
        )
        MessageActionType.LOCATION_REQUEST -> MessageAction.LocationRequest(
            text = text,
            metadata = metadata.orEmpty(),
            title = title.orEmpty()
        )
        // The DTO's payload becomes the postback value, and the last argument is passed
        // positionally as false.
        MessageActionType.POSTBACK -> MessageAction.Postback(
            text = text,
            metadata = metadata.orEmpty(),
            title = title.orEmpty(),
            value = payload.orEmpty(),
            false
        )
        // Unlike the other string fields, icon is passed through without a default.
        MessageActionType.REPLY -> MessageAction.Reply(
            text = text,
            metadata = metadata.orEmpty(),
            title = title.orEmpty(),
            icon = icon,
            value = payload.orEmpty()
        )
        // Share keeps only text and metadata and ignores title and url.
        MessageActionType.SHARE -> MessageAction.Share(
            text = text,
            metadata = metadata.orEmpty()
        )
        // A missing fallbackUrl defaults to an empty string, like url.
        MessageActionType.WEBVIEW -> MessageAction.WebView(
            text = text,
            metadata = metadata.orEmpty(),
            title = title.orEmpty(),
            url = url.orEmpty(),
            fallbackUrl = fallbackUrl.orEmpty(),
            inNewWindow = inNewWindow ?: false
        )
    }
}
