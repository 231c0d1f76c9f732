/*
 * Signals on the model's flow that image processing has finished.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

internal suspend fun emitImageProcessingFinished(model: DocumentCaptureViewModel) {
    model.imageProcessingFinished.emit(true)
}
