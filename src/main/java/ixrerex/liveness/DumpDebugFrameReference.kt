/*
 * Function object that, when invoked, sets the client's z to true.
 */
package ixrerex.liveness

class DumpDebugFrameReference(private val client: LivenessExtractionClient) : () -> Unit {
    override fun invoke() {
        client.z.set(true)
    }
}
