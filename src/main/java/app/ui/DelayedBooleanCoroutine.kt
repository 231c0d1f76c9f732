package app.ui

import kotlinx.coroutines.delay

/**
 * Calls action with state after waiting millis; cancellation during the wait skips it.
 */
suspend fun DelayedBooleanCoroutine(millis: Long, action: suspend (Boolean) -> Unit, state: Boolean) {
    delay(millis)
    action(state)
}
