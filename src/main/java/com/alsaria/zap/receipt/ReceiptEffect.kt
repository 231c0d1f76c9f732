/*
 * Sealed set of one-off receipt effects: start a live chat with tags and an optional visitor path,
 * or open a help-centre URL.
 */
package com.alsaria.zap.receipt

import com.alsaria.zap.analytics.ZendeskChatTag
import zendesk.chat.VisitorPath

sealed class ReceiptEffect {
    data class StartLiveChat(val zendeskChatTags: List<ZendeskChatTag>, val visitorPath: VisitorPath? = null) : ReceiptEffect()
    data class OpenHelpCentre(val url: String) : ReceiptEffect()
}
