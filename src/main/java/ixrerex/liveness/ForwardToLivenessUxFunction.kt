/*
 * Sends a native Long event to the processor's liveness UX, but only while it exists and is not
 * closed.
 */
package ixrerex.liveness

class ForwardToLivenessUxFunction(
    private val receiver: LivenessProcessor
) : (Long) -> Unit {

    override fun invoke(event: Long) {
        // Taking livenessUXLock keeps the closed check and the delivery under the lock that
        // start-up also takes.
        synchronized(receiver.livenessUXLock) {
            if (receiver.livenessUX != null && receiver.livenessUX?.isClosed == false) receiver.livenessUX?.onReceiveNativeEvent(event)
        }
    }
}
