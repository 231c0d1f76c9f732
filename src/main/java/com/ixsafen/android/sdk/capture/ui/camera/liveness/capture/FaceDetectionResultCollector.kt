/*
 * Collects face detection results and forwards each one to the view model by setting
 * faceDetectionResultLiveData. The latest result overwrites the previous one.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness.capture

import com.ixsafen.android.sdk.capture.detector.face.FaceDetectionResult
import kotlinx.coroutines.flow.FlowCollector

internal class FaceDetectionResultCollector(
    private val viewModel: LivenessCaptureViewModel
):
    FlowCollector<FaceDetectionResult> {
    override suspend fun emit(value: FaceDetectionResult) {
        viewModel.faceDetectionResultLiveData.value = value
    }

}
