package app.events

/**
 * Events delivered to [EventListener]s.
 */
sealed class Event {
    /**
     * Carries the cause of the failed authentication so listeners can inspect or report it.
     */
    data class AuthenticationFailed(val error: Throwable) : Event()

    /**
     * @property[currentUnreadCount] The current number of unread messages.
     */
    data class UnreadMessageCountChanged(val currentUnreadCount: Int) : Event()
}
