/*
 * Emits a validation result to the collector and reports whether it was not Success.
 */
package com.ixsafen.android.sdk.capture.ui.camera.document

import com.ixsafen.android.sdk.capture.internal.usecase.validation.DocumentValidationResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DocumentValidationResult>.emitValidationResult(
    validationResult: DocumentValidationResult
): Boolean {
    emit(validationResult)
    // True means the emitted result is a failure.
    return validationResult != DocumentValidationResult.Success
}
