/*
 * Wraps a CameraXPreviewRenderer as a CameraX effect on the preview stream. The renderer is its
 * surface processor and also supplies the executor.
 */
package ixrerex.camerax

import androidx.camera.core.CameraEffect

internal class CameraXAnalysisUseCase private constructor(
    cameraXProcessor: CameraXPreviewRenderer
) : CameraEffect(
    CameraEffect.PREVIEW,
    cameraXProcessor.executor,
    cameraXProcessor,
    ErrorLogConsumer()
) {

    constructor() : this(CameraXPreviewRenderer())

    /**
     * The same renderer passed to the effect, exposed as a CameraXProcessor.
     */
    val processor: CameraXProcessor = cameraXProcessor

    val self: CameraXAnalysisUseCase = this
}
