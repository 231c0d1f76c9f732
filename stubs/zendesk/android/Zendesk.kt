// Stands in for the Zendesk messaging SDK's entry point zendesk.android.Zendesk
// (zendesk.messaging:messaging-android), which the registry doesn't serve (Zendesk publishes it
// only from its own repository): it keeps the one initialised instance, the signed-in user's JWT
// and the conversation tags. No messaging account is reached here, so no message is ever unread.
package zendesk.android

import android.content.Context
import android.content.Intent
import zendesk.classic.messaging.MessagingActivity
import zendesk.messaging.android.DefaultMessagingFactory

class Zendesk private constructor(val messaging: Messaging) {

    @Volatile
    private var jwt: String? = null

    /** Signs the user in under [jwt]; the callbacks tell how it went. */
    fun loginUser(jwt: String, successCallback: (String) -> Unit, failureCallback: (Throwable) -> Unit) {
        this.jwt = jwt
        successCallback(jwt)
    }

    /** Signs the signed-in user out and forgets the conversation tags. */
    suspend fun logoutUser() {
        jwt = null
        messaging.clearConversationTags()
    }

    /** The conversation screen and its tags. */
    class Messaging internal constructor() {
        private val conversationTags = mutableListOf<String>()

        val unreadMessageCount: Int
            get() = 0

        fun setConversationTags(tags: List<String>) {
            synchronized(conversationTags) {
                conversationTags.clear()
                conversationTags.addAll(tags)
            }
        }

        fun clearConversationTags() {
            synchronized(conversationTags) { conversationTags.clear() }
        }

        fun showMessaging(context: Context) {
            val intent = Intent(context, MessagingActivity::class.java)
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    companion object {
        @Volatile
        private var instance: Zendesk? = null

        /** Builds the one instance for [channelKey] and hands it to [successCallback]. */
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: (Zendesk) -> Unit,
            failureCallback: (Throwable) -> Unit,
            messagingFactory: DefaultMessagingFactory,
        ) {
            val zendesk = instance ?: Zendesk(messagingFactory.create())
            instance = zendesk
            successCallback(zendesk)
        }

        fun getInstance(): Zendesk =
            instance ?: throw IllegalStateException("Zendesk is not initialized")
    }
}
