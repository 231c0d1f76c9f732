/*
 * Lists how a conversation can start, and Moshi reads and writes each constant as its Json name
 * string.
 */
package app.conversation

import com.squareup.moshi.Json

enum class ConversationStartType {
    @Json(name = "conversation:start") CONVERSATION_START,
    @Json(name = "proactiveMessaging") PROACTIVE
}
