/*
 * Handles an acknowledgement response for a StreamingSession: flushes its channel provider, passes
 * its progress source to the transport, then reconnects the transport only when the handler was
 * built with retry set to true.
 */
package com.jallelor.sdk.network

import com.jallelor.sdk.return_.Message

internal class AckHandler(private val session: StreamingSession, private val retry: Boolean) : (Message.MessageResponse) -> Unit {
    override fun invoke(response: Message.MessageResponse) {
        // The tag and message are built but not logged
        val tag = StreamingSession.getLogTag()
        val ackId = response.ackId
        "Ack received: $ackId"
        StreamingSession.getChannelProvider(session).flush()
        StreamingSession.getTransportForSession(session).setProgress(StreamingSession.getProgressSource(session))
        if (retry) {
            StreamingSession.getTransportForSession(session).reconnect()
        }
    }
}
