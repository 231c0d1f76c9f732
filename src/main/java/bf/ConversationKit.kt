package bf

import af.ConversationKit
import af.ConversationKitEvent
import af.ConversationKitListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Returns a [Flow] that streams [ConversationKitEvent]s sent by this [ConversationKit] instance.
 */
fun ConversationKit.eventFlow(): Flow<ConversationKitEvent> = callbackFlow {
    // trySend does not suspend, so the listener can be called from any thread; if the channel is
    // closed or full the event is dropped.
    val listener = ConversationKitListener { trySend(it) }
    addListener(listener)

    // The listener is removed when the collector cancels, so collection cannot leak it.
    awaitClose { removeListener(listener) }
}
