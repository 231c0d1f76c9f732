package bo.app

/**
 * Dispatches a [PendingEvent] through the [EventDispatcher] with the given sender and timestamp.
 */
internal class DispatchEventCoroutine(
    private val dispatcher: EventDispatcher,
    private val event: PendingEvent,
    private val sender: EventSender,
    private val timestamp: Long,
) {
    suspend operator fun invoke() {
        // The sender and timestamp come from the caller and are passed on unchanged.
        dispatcher.dispatch(event.payload, event.subscriber, sender, timestamp)
    }
}
