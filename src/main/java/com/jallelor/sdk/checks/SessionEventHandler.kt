/*
 * Drives a Session2's lifecycle from stream-state events and stamps the session's current time
 * into JSON messages. onEvent resets on the connected state and closes on the streamed state only
 * while the session is not interactive, while handleMessage writes only while it is interactive.
 */
package com.jallelor.sdk.checks

import com.jallelor.sdk.abstract_value.Session2
import com.jallelor.sdk.continuation.StreamState
import org.json.JSONObject

class SessionEventHandler(
    name: String,
    private val session: Session2,
    private val connectedState: StreamState = StreamState.Connected,
    private val streamedState: StreamState = StreamState.Streamed,
    acceptableInputs: Set<StreamState> = StreamState.entries.toSet(),
) : Check(name, acceptableInputs) {

    // Records the session's current time under this check's key while the session is interactive
    private fun writeJson(json: JSONObject) {
        if (session.isInteractive) {
            json.put(jsonKey(), session.currentTime)
        }
    }

    private fun start() {
        session.resetSession()
    }

    private fun stop() {
        session.closeSession()
    }

    override fun handleMessage(data: Any?) {
        // The cast throws if data is null or not a JSONObject.
        writeJson(data as JSONObject)
    }

    fun onEvent(eventType: StreamState) {
        if (session.isInteractive) return
        // Other states are ignored; if both configured states are equal, start wins.
        when (eventType) {
            connectedState -> start()
            streamedState -> stop()
            else -> {}
        }
    }
}
