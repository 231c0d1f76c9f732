/*
 * Sends a native Long event to the processor's DaClient, but only while that client exists and is
 * not closed.
 */
package ixrerex.liveness

class ForwardToDaClientFunction(
    private val receiver: LivenessProcessor
) : (Long) -> Unit {

    override fun invoke(event: Long) {
        // Taking daClientLock keeps the closed check and the send together against other code
        // holding the same lock.
        synchronized(receiver.daClientLock) {
            if (receiver.daClient != null && receiver.daClient?.isClosed() == false) receiver.daClient?.sendNativeEvent(event)
        }
    }
}
