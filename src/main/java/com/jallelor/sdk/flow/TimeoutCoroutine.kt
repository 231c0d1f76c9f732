package com.jallelor.sdk.flow

import com.jallelor.sdk.events.Events
import com.jallelor.sdk.events.ResponseMapper

import kotlinx.coroutines.CoroutineScope

// Coroutine body that maps the request to its payload and hands it to the session.
internal fun timeoutCoroutine(session: FlowHolder, request: Events.Request2): suspend CoroutineScope.() -> Unit = {
    session.emitPayload(ResponseMapper.toPayload(request))
}
