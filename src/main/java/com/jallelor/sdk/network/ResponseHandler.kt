/*
 * Turns a message response's payload into an Outcome using the session context. On success, the
 * new config is installed on the session transport and then saved in ConfigStore. On failure, the
 * outcome's exception goes to the transport's onError.
 */
package com.jallelor.sdk.network

import com.jallelor.sdk.ConfigStore
import com.jallelor.sdk.return_.Message
import com.jallelor.sdk.return_.Outcome

internal class ResponseHandler(private val session: StreamingSession) : (Message.MessageResponse) -> Unit {
    override fun invoke(response: Message.MessageResponse) {
        // The tag is fetched but not used
        val tag = StreamingSession.getLogTag()
        val context = StreamingSession.getContext(session)
        Outcome.from(context, response.payload).let {
            when (it) {
                is Outcome.Success -> {
                    StreamingSession.getTransportForSession(session).setConfigProvider(it.config)
                    ConfigStore.save(it.config)
                }
                is Outcome.Failure -> {
                    StreamingSession.getTransportForSession(session).onError(it.exception)
                }
                else -> {}
            }
        }
    }
}
