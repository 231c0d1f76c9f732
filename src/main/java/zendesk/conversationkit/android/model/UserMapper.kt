/*
 * Turns REST responses for an app user into the User model, building its realtime and typing
 * settings and its conversations from the same response, and answers questions about authorship
 * and the latest conversation. The settings mappers are called by toUser, which passes the app id
 * and the user's id through to them.
 */
package zendesk.conversationkit.android.model

import conversation.ConversationStatus
import conversation.toConversation
import zendesk.conversationkit.android.internal.rest.model.AppUserResponseDto
import zendesk.conversationkit.android.internal.rest.model.RealtimeSettingsDto
import zendesk.conversationkit.android.internal.rest.model.TypingSettingsDto

internal fun User.isAuthoredByOtherUser(author: Author) = author.id != id

internal fun RealtimeSettingsDto.toRealtimeSettings(
    appId: String,
    userId: String,
): RealtimeSettings =
    RealtimeSettings(
        app = app,
        url = url,
        pusher_key = pusher_key,
        pusher_cluster = pusher_cluster,
        pusher_channel = pusher_channel,
        integrationId = appId,
        userId = userId,
    )

internal fun TypingSettingsDto.toTypingSettings(): TypingSettings =
    TypingSettings(
        disabled = disabled,
    )

/**
 * The token defaults to a session token when the response carries one, else NoToken; NoToken fills
 * neither sessionToken nor jwt, so both stay null.
 */
internal fun AppUserResponseDto.toUser(
    appId: String,
    authenticationType: AuthToken = sessionToken?.let { AuthToken.SessionToken(it) } ?: AuthToken.NoToken,
): User =
    User(
        id = user._id,
        externalId = user.externalId,
        signedUpAt = user.signedUpAt,
        givenName = user.givenName,
        surname = user.surname,
        email = user.email,
        language = user.language,
        conversations = conversations.map { it.toConversation(user._id, appUsers) },
        realtimeSettings = realtimeSettings.pusher.toRealtimeSettings(appId, user._id),
        typingSettings = realtimeSettings.typing.toTypingSettings(),
        sessionToken = (authenticationType as? AuthToken.SessionToken)?.value,
        jwt = (authenticationType as? AuthToken.Jwt)?.value,
        clients = conversationsPagination.hasMore
    )

// True when the most recently updated conversation is still active.
internal fun User?.isLatestConversationActive(): Boolean {
    // A null user or an empty conversation list yields null here, so the function returns false; a
    // descending sort puts the newest lastUpdatedAt first.
    val lastConversation = this?.conversations?.sortedByDescending { it.lastUpdatedAt }?.firstOrNull()

    return lastConversation?.status == ConversationStatus.ACTIVE
}
