/*
 * Hands an accessible document capture use-case result to the model and returns whatever the
 * model's handler returns.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.internal.usecase.AccessibleDocumentCaptureUseCaseResult

internal fun processAccessibleCaptureResult(
    result: AccessibleDocumentCaptureUseCaseResult,
    model: DocumentCaptureViewModel
) = model.processAccessibleDocumentCaptureResult(result)
