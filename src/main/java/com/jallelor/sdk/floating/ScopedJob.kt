package com.jallelor.sdk.floating

import com.jallelor.sdk.network.StreamingSession
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend lambda run in a coroutine scope; the scope itself is never used.
 */
internal class ScopedJob(
    private val source: SessionStreamer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val streamer = SessionStreamer.getStreamer(source)
        // Dispatches with only the streamer in the argument array, keyed by its identity hash.
        StreamingSession.dispatch(
            arrayOf<Any?>(streamer),
            -1574627647,
            1574627659,
            System.identityHashCode(streamer)
        )
    }
}
