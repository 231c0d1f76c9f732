package com.ixsafen.android.sdk.capture.internal.usecase.validation

/**
 * The outcome of one validation of a captured document; anything but [Success] fails it.
 */
sealed class DocumentValidationResult {
    object Success : DocumentValidationResult()
}
