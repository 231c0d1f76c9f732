/*
 * Wraps a LivenessProcessor so that a suspend call stops its liveness UX.
 */
package ixrerex.liveness

class CloseLivenessSessionCoroutine(private val session: LivenessProcessor) {

    suspend fun run() {
        session.stopLivenessUX()
    }
}
