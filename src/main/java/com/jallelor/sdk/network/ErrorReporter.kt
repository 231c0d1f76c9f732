/*
 * Wraps any exception in an UnexpectedErrorException that carries the session's context, and
 * passes it to the session transport's onError.
 */
package com.jallelor.sdk.network

import com.jallelor.sdk.core.exception.UnexpectedErrorException

internal class ErrorReporter(private val session: StreamingSession) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        StreamingSession.getTransportForSession(session).onError(UnexpectedErrorException(StreamingSession.getContextForSession(session), e))
    }
}
