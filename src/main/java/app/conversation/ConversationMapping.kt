/*
 * Converts a conversations REST response into a ConversationsPagination, mapping each conversation
 * for the current user and passing d().a() as the second constructor argument.
 */
package app.conversation

import app.mapper.mapConversation
import app.mapper.toConversation
import zendesk.conversationkit.android.internal.rest.model.ConversationsResponseDto
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationsPagination

fun ConversationsResponseDto.toConversationsPagination(
    currentUserId: String
): ConversationsPagination {
    // Each DTO goes through two mapping steps, the first of which takes currentUserId, and the
    // list keeps the response's order and size.
    val conversations: List<Conversation> = c().map {
        it.mapConversation(currentUserId).toConversation()
    }
    return ConversationsPagination(
        conversations,
        d().a(),
    )
}
