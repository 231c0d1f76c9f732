package com.jallelor.sdk.floating

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the camera session's debug lines, one slot per [DebugField], and publishes them joined as
 * one text each time a slot changes.
 */
class DebugReporter {

    /** The debug slots, in the order in which their lines are shown. */
    enum class DebugField {
        CAMERA_SDK,
        ENCODER,
        CAMERA_FPS,
        FACE_DETECTOR_NAME,
        FACE_FEATURE,
        LIGHTING_DETECTOR
    }

    /** Frame rates of the session's stages, in frames per second. */
    data class StageFrameRates(
        val renderer: Float,
        val faceDetector: Float,
        val encoder: Float,
        val camera: Float,
    )

    /** One line per [DebugField], by ordinal; null until the slot is first written. */
    val debugStrings: Array<String?> = arrayOfNulls(DebugField.values().size)

    private val _debugText = MutableStateFlow("")

    /** The slots that are set, one per line; [publish] refreshes it. */
    val debugText: StateFlow<String> = _debugText

    /**
     * Publishes the current slots; [source] names the value that changed.
     */
    suspend fun publish(source: String?) {
        _debugText.emit(debugStrings.filterNotNull().joinToString("\n"))
    }
}
