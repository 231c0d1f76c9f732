/*
 * Holds one quick reply choice as an identifier plus display text.
 */
package zendesk.ui.android.conversation.quickreply

public data class QuickReplyOption(
    val id: String,
    val text: String
)
