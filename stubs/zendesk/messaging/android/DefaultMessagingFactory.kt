// Stands in for the Zendesk messaging SDK's DefaultMessagingFactory
// (zendesk.messaging:messaging-android), which the registry doesn't serve (Zendesk publishes it
// only from its own repository): it builds the messaging part that Zendesk.initialize hands out.
package zendesk.messaging.android

import zendesk.android.Zendesk

class DefaultMessagingFactory {
    internal fun create(): Zendesk.Messaging = Zendesk.Messaging()
}
