/*
 * Implements the LivenessUX event handler: each received event is copied, logged and passed to one
 * function, while forwarding timestamps go straight to the other.
 */
package ixrerex.liveness

import com.ixrerex.commons.log.Log
import com.ixrerex.liveness.DaClient2
import com.ixrerex.liveness.LivenessUX

internal class DaClientEventForwarder(
    @JvmField val forwardToDaClient: ForwardToDaClientFunction,
    @JvmField val handleEvent: HandleLivenessUxEventFunction
) : LivenessUX.EventHandler {

    override fun onReceiveEvent(event: DaClient2.EventView) {
        val safeEvent = event.copy()
        Log.logThreadInfoWithMessage("onReceiveEvent: $safeEvent", "DefaultDaClient")

        handleEvent.invoke(safeEvent)
    }

    override fun onReceiveEventForForwarding(timestamp: Long) {
        // This path does no logging; only the timestamp reaches the forwarding function.
        forwardToDaClient.invoke(timestamp)
    }
}
