/*
 * Waits out the animation delay and hides the video-recording info. It then sends the captured
 * image to the validation flow, or to proof-of-address completion for that document type.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.internal.camera.IxsafenImage
import kotlinx.coroutines.delay

internal suspend fun applyValidationsAfterAnimationDelay(
    animationDelayMs: Long,
    model: DocumentCaptureViewModel
) {
    delay(animationDelayMs)
    model._showVideoRecordingInfo.value =
        DocumentCaptureViewModel.VideoRecordingEvent(false)
    // Returns without validating when no image has been captured.
    val image: IxsafenImage = model.capturedImage ?: return
    if (!model.isProofOfAddress()) {
        model.applyValidationsFlow.emit(image)
    } else {
        model.onCaptureForProofOfAddressDone(image)
    }
}
