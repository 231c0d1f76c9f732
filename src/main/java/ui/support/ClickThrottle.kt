package ui.support

import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// Returns a handler that ignores calls made within [interval] of the last accepted one.
fun throttleClick(
    interval: Duration = 800.milliseconds,
    onClick: () -> Unit,
): () -> Unit {
    // Starts at 0, so the first call is always accepted.
    val last = Ref.LongRef()

    return { invokeThrottled(last, interval, onClick) }
}

private fun invokeThrottled(last: Ref.LongRef, interval: Duration, onClick: () -> Unit) {
    val currentTimeInMillis = System.currentTimeMillis()
    // Timestamp is updated only after onClick returns; if it throws, the next call is not
    // throttled.
    if (currentTimeInMillis - last.element >= interval.inWholeMilliseconds) {
        onClick()
        last.element = currentTimeInMillis
    }
}
