package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * Turns an object of type [Deferred] into a [ListenableFuture], exposing the [Deferred]'s completed state. In
 * particular, [ListenableFuture.get] will return [Deferred.getCompleted]. If the [Deferred] is
 * cancelled, [ListenableFuture.get] will throw [CancellationException].
 *
 * @param tag the object used as the future's tag
 **/
public fun <T> Deferred<T>.asListenableFuture(
    tag: Any? = "Deferred.asListenableFuture",
): ListenableFuture<T> {
    // The lambda's return value becomes the future's debug tag, not its result.
    return CallbackToFutureAdapter.getFuture { completer ->
        attachCompleter(
            deferred = this@asListenableFuture,
            tag = tag,
            completer = completer
        )

        tag
    }
}

private fun <T> attachCompleter(
    deferred: Deferred<T>,
    tag: Any?,
    completer: CallbackToFutureAdapter.Completer<T>
) {
    // Completion arrives through the deferred's handler, so the future finishes exactly when the
    // deferred does.
    deferred.invokeOnCompletion { throwable ->
        when {
            throwable != null -> {
                // Cancellation maps to a cancelled future; any other failure becomes an
                // exceptional result.
                when (throwable) {
                    is CancellationException -> completer.setCancelled()
                    else -> completer.setException(throwable)
                }
            }

            else -> {
                // Safe to read here because a null throwable means the deferred completed
                // normally.
                completer.set(deferred.getCompleted())
            }
        }
    }
}
