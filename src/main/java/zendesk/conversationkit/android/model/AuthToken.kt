/*
 * Represents a credential: a JWT, a session token, or none.
 */
package zendesk.conversationkit.android.model

sealed class AuthToken {
    data class Jwt(val value: String) : AuthToken()
    data class SessionToken(val value: String) : AuthToken()
    object NoToken : AuthToken()
}
