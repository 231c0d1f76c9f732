/*
 * Function object that passes each extraction update straight to the client's publishUpdate.
 */
package ixrerex.liveness

import com.ixrerex.core.extraction.ExtractionUpdateInterface

class PublishUpdateReference(private val client: LivenessExtractionClient) : (ExtractionUpdateInterface) -> Unit {
    override fun invoke(eui: ExtractionUpdateInterface) {
        client.publishUpdate(eui)
    }
}
