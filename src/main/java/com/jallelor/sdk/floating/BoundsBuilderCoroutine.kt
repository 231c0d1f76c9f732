package com.jallelor.sdk.floating

import com.jallelor.sdk.floating.DebugReporter.StageFrameRates
import com.jallelor.sdk.utils.FrameData

// The constructor takes the values in a different order than they arrive here.
suspend fun buildStageFrameRates(
    renderer: FrameData,
    camera: FrameData,
    encoder: FrameData,
    faceDetector: FrameData,
) = StageFrameRates(
    renderer.value.toFloat(),
    faceDetector.value.toFloat(),
    encoder.value.toFloat(),
    camera.value.toFloat(),
)
