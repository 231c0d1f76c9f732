/*
 * Receives DaClient2 callbacks and routes them two ways. Raw Long events go straight to the
 * liveness UX. Response views are copied, logged, handled, and then passed to an optional extra
 * callback.
 */
package ixrerex.liveness

import com.ixrerex.commons.log.Log
import com.ixrerex.commons.log.LogLevel
import com.ixrerex.liveness.DaClient2

internal class DefaultDaClientEventHandler(
    private val forwardToLivenessUx: ForwardToLivenessUxFunction,
    private val handleEvent: HandleDaClientEventFunction
) : DaClient2.EventHandler {

    private var callback: ((event: DaClient2.Event) -> Unit)? = null

    fun setCallback(callback: ((event: DaClient2.Event) -> Unit)?) {
        this.callback = callback
    }

    override fun onEventForForwarding(event: Long) {
        forwardToLivenessUx(event)
    }

    override fun onResponse(event: DaClient2.EventView) {
        // Each consumer below gets this copy, not the view passed in.
        val nativeEvent = event.copy()
        Log.logThreadInfoWithMessage("onResponse: $nativeEvent", "DefaultDaClient", LogLevel.DEBUG)
        handleEvent(nativeEvent)
        // Runs after handleEvent, and only if a callback is set; passing null to setCallback
        // removes it.
        callback?.invoke(nativeEvent)
    }
}
