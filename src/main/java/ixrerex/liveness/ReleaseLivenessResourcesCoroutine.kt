/*
 * Wraps a LivenessProcessor so that a suspend call invokes its stop.
 */
package ixrerex.liveness

class ReleaseLivenessResourcesCoroutine(private val session: LivenessProcessor) {

    suspend fun run() {
        session.stop()
    }
}
