/*
 * Writes the face feature's bounds, or "N/A" when it is null, into the reporter's FACE_FEATURE
 * slot, then publishes under the "faceFeatureFlow" label.
 */
package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.DebugReporter.DebugField
import com.jallelor.sdk.face.model.FaceFeature

internal class FaceFeatureDebugRecorder(private val reporter: DebugReporter) {
    suspend fun recordFaceFeature(faceFeature: FaceFeature?) {
        reporter.debugStrings[DebugField.FACE_FEATURE.ordinal] = "Face feature: ${faceFeature?.bounds ?: "N/A"}"
        reporter.publish("faceFeatureFlow")
    }
}
