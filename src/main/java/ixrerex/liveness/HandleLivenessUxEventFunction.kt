/*
 * Passes each DaClient2 event on to the processor's handleLivenessUxEvent.
 */
package ixrerex.liveness

import com.ixrerex.liveness.DaClient2

internal class HandleLivenessUxEventFunction(
    private val receiver: LivenessProcessor
) : (DaClient2.Event) -> Unit {

    override fun invoke(event: DaClient2.Event) {
        receiver.handleLivenessUxEvent(event)
    }
}
