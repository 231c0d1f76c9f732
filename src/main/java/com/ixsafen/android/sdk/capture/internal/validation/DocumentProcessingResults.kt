package com.ixsafen.android.sdk.capture.internal.validation

/**
 * The results of the on-device checks of one captured document photo; DocumentUtils turns the
 * first failing one into the error that the capture screen shows.
 */
internal data class DocumentProcessingResults(
    val blurResults: BlurResults,
    val mrzValidationResult: MrzValidationResult,
    val barcodeResults: BarcodeResults,
    val faceOnDocumentDetectionResult: FaceOnDocumentDetectionResult
)

/** Whether the photo is too blurred to read. */
internal data class BlurResults(val hasBlur: Boolean)

/** Whether the machine-readable zone was found and read. */
internal data class MrzValidationResult(val isValid: Boolean)

/** Whether the document's barcode was found and read. */
internal data class BarcodeResults(private val valid: Boolean) {
    fun isValid() = valid
}

/** Whether the face photo on the document was found. */
internal data class FaceOnDocumentDetectionResult(private val valid: Boolean) {
    fun isValid() = valid
}
