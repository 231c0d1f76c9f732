/*
 * Writes the face detector name into the owner's debug strings at its field slot, then publishes
 * the change.
 */
package com.jallelor.sdk.floating

internal class FaceDetectorNameJob(private val owner: DebugReporter) {

    suspend fun setFaceDetectorName(name: String?) {
        // A null name is shown as N/A.
        val shownName = name ?: "N/A"
        with(owner) {
            debugStrings[DebugReporter.DebugField.FACE_DETECTOR_NAME.ordinal] = "Face detector: $shownName"
            publish("faceDetectorName")
        }
    }
}
