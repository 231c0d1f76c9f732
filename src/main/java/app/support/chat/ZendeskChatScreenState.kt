/*
 * Immutable snapshot of Zendesk chat screen state, including chat button coordinates and unread
 * count.
 */
package app.support.chat

import zendesk.chat.ChatState

data class ZendeskChatScreenState(
    val chatState: ChatState? = null,
    val chatFabPositionX: Float? = null,
    val chatFabPositionY: Float? = null,
    val unreadMessageCount: Int? = 0,
    val isActiveChatAvailable: Boolean = false,
) {

    /**
     * True only when both coordinates are known.
     */
    val isChatFabPositioned
        get() = chatFabPositionX != null && chatFabPositionY != null
}
