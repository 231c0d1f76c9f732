/*
 * Finish callback: getAndSet(true) on y lets only the first invocation set result, log and publish
 * the data model, so later calls do nothing.
 */
package ixrerex.liveness

import com.ixrerex.commons.log.Log
import com.ixrerex.core.extraction.liveness.extraction.LivenessDataModel

internal class FinishReference(private val client: LivenessExtractionClient) : (LivenessDataModel) -> Unit {
    override fun invoke(livenessDataModel: LivenessDataModel) {
        if (!client.y.getAndSet(true)) {
            client.result = true
            Log.i("LivenessExtractionClient", "Finished image capturing")
            client.publishResult(livenessDataModel)
        }
    }
}
